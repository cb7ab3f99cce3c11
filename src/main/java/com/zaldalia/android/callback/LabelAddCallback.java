/*
 * Four position-based events: add, delete, remove and a plain item click.
 */
package com.zaldalia.android.callback;

/**
 * 标签管理条目的点击回调
 */
public interface LabelAddCallback {
    void onAddItemClick(int position);
    void onDeleteItemClick(int position);
    void onRemoveItemClick(int position);
    void onItemClick(int position);
}
