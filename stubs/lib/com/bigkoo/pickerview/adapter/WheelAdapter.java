/* Stand-in for Android-PickerView (com.bigkoo.pickerview), not served: a working replacement with
 * the members this app calls. */
package com.bigkoo.pickerview.adapter;

/**
 * The items a WheelView shows; an item is shown by its toString().
 */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);
}
