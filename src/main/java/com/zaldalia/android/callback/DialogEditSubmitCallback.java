package com.zaldalia.android.callback;

/**
 * 提交按钮的点击事件
 */
public interface DialogEditSubmitCallback {
    /**
     * 点击提交回调(文章)
     * @param newmd
     */
    void OnClickListener(String newmd);
}
