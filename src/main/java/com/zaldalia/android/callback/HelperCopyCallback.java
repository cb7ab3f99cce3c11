/*
 * Passes the whole HomeHelperBean to the implementer rather than a list position.
 */
package com.zaldalia.android.callback;

import com.zaldalia.android.bean.home.HomeHelperBean;

/**
 * 微助手复制按钮的点击回调
 */
public interface HelperCopyCallback {
    void ItemClickCopy(HomeHelperBean dataBean);
}
