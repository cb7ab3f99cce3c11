package com.zaldalia.android.callback;

/**
 * 内容页输入框点击回调，关键词检索
 */
public interface GaodeSelectCallback {
    /**
     * 点击输入框回调
     */
    void startSelectKeyword();
}
