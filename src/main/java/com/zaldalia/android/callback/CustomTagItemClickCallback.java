/*
 * Delivers the tapped LabelListBean record itself, not its position, to the implementer.
 */
package com.zaldalia.android.callback;

import com.zaldalia.android.bean.custom.LabelListBean;

public interface CustomTagItemClickCallback {
    void onItemClick(LabelListBean.DataBean data);
}
