/*
 * Same pair of position events as ShopAdd1Callback, under different method names.
 */
package com.zaldalia.android.callback;

public interface ShopAdd2Callback {
    void onItem2Click(int position);

    void onItem2RemoveClick(int position);
}
