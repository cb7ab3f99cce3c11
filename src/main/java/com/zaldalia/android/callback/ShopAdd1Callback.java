/*
 * Position-based callbacks for removing an item and for a plain click.
 */
package com.zaldalia.android.callback;

/**
 * 名片付费条目的点击状态回调
 */
public interface ShopAdd1Callback {
    void onItemRemoveClick(int position);

    void onItemClick(int position);
}
