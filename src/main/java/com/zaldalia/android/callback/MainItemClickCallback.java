package com.zaldalia.android.callback;

/**
 * 主条目第二项和第三项的点击
 */
public interface MainItemClickCallback {

    /**
     * 在线预约的条目点击回调
     */
    void onItem2Click();

    /**
     * 预约开场和预约组队条目点击回调
     */
    void onItem3Click();
}
