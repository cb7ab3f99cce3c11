/*
 * Reports phone or address taps, handing the implementer the full CardNetListBean record rather
 * than its position.
 */
package com.zaldalia.android.callback;

import com.zaldalia.android.bean.home.CardNetListBean;

public interface Contact1ItemClickCallback {

    void onItemPhoneClick(CardNetListBean.DataBeanX.ListBean.DataBean data);

    void onItemAddressClick(CardNetListBean.DataBeanX.ListBean.DataBean data);
}
