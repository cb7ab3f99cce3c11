/*
 * Three position events; only onItemMakeClick also receives the clicked Android View.
 */
package com.zaldalia.android.callback;

import android.view.View;

/**
 * 发布动态条目点击回调
 */
public interface TrendsMackCallback {
    void onItemMakeClick(View view, int position);

    void onItemCopy(int position);

    void onItemDeleteClick(int position);
}
