package com.zaldalia.android.view.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel adapter interface
 */
public interface WheelViewAdapter {
	/**
     * Create a view for an item in the data set.
     * @return The view containing the item data.
     */
    public View getItem(int index, View convertView, ViewGroup parent);
    
    /**
     * Get the count of items in the data set represented by this Adapter.
     * @return Count of items.
     */
    public int getItemsCount();
    
    /**
     * Create a view for a non-existing item if it is need.
     * @param convertView the old view to reuse if possible.
     * @return The view representing empty view. 
     */
    public View getEmptyItem(View convertView, ViewGroup parent);

	/** Register an observer that is called when changes happen to the data used
	 *  by this adapter.
	 * @param observer the object that gets notifications
	 */
	public void registerDataSetObserver(DataSetObserver observer);

	/** Unregister an observer that has previously been registered with this
	 * adapter via {@link #registerDataSetObserver}.
	 * @param observer the object to unregister
	 */
	public void unregisterDataSetObserver(DataSetObserver observer);
}
