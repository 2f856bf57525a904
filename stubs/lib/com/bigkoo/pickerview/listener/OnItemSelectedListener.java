/* Stand-in for Android-PickerView (com.bigkoo.pickerview), not served: a working replacement with
 * the members this app calls. */
package com.bigkoo.pickerview.listener;

/**
 * Told the index a WheelView settles on after the user turns or taps it.
 */
public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
