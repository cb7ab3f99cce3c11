package com.zaldalia.android.callback;

/**
 * 联系人列表回调
 */
public interface PhoneItemClick {

    /**
     * 点击联系人回调
     * @param name 人的名称
     * @param num  position
     */
    void onItemClick(String name, int num);

    /**
     * 快速拨号信息的点击回调
     * @param position
     */
    void onPhoneItemClick(int position);
}
