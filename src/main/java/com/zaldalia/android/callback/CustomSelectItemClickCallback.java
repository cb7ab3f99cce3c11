package com.zaldalia.android.callback;

/**
 * 规则选择的条目点击事件
 */
public interface CustomSelectItemClickCallback {
    /**
     * 条目点击事件
     * @param num 1:联系人，2：添加客户
     */
    void onItemClick(int num);
}
