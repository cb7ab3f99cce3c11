package com.zaldalia.android.callback;

/**
 * 首页item按钮点击回调
 */
public interface CardHomeItemCallback {
    /**
     * 首页点击的回调
     * @param num 1：向我转方第一个点击，2：向我转方第二个点击，3：电话，居第二个点击，5：添加微信
     */
    void onCardItemClick(int num);
}
