/*
 * Single-method callback delivering an int position when an item is clicked.
 */
package com.zaldalia.android.callback;

public interface RightClickCallback {

    void onRightClick(int position);
}
