package com.zaldalia.android.view.wheelview;

/**
 * Wheel adapter interface
 */
public interface WheelAdapter {

	/**
     * Gets items count
     * @return the count of wheel items
     */
    int getItemsCount();
    
    /**
     * Gets a wheel item by index.
     * @param index the item index
     * @return the wheel item text or null
     */
    String getItem(int index);

    /**
     * Unlike the methods above, this length has no documented meaning or unit.
     */
    public int getMaximumLength();

}
