/* Stand-in for Android-PickerView (com.bigkoo.pickerview), not served: a working replacement with
 * the members this app calls. */
package com.bigkoo.pickerview.adapter;

import java.util.List;

/**
 * A WheelAdapter over a list.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return null;
    }
}
