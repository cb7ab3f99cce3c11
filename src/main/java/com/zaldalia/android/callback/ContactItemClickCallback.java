/*
 * Same two events as Contact1ItemClickCallback, but each passes a NetDetailBean list record as its
 * argument.
 */
package com.zaldalia.android.callback;

import com.zaldalia.android.bean.mine.NetDetailBean;

/**
 * 联系人item条目电话点击的回调
 */
public interface ContactItemClickCallback {

    void onItemPhoneClick(NetDetailBean.DataBeanX.DataBean.ListBean data);

    void onItemAddressClick(NetDetailBean.DataBeanX.DataBean.ListBean data);
}
