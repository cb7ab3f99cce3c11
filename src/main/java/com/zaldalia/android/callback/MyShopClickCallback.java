/*
 * Three events for sort, update and plain click, each carrying the MineShopListBean record rather
 * than a position.
 */
package com.zaldalia.android.callback;

import com.zaldalia.android.bean.mine.MineShopListBean;

public interface MyShopClickCallback {

    void onItemSortClick(MineShopListBean.DataBeanX.DataBean data);
    void onItemUpdateClick(MineShopListBean.DataBeanX.DataBean data);
    void onItemClick(MineShopListBean.DataBeanX.DataBean data);
}
