/*
 * Single-method callback handing the implementer the selected HomeHkVideoClassBean object.
 */
package com.zaldalia.android.callback;

import com.zaldalia.android.bean.home.HomeHkVideoClassBean;

/**
 * 首页分类点击的回调
 */
public interface HomeClassCallback {
    void onClassItemClick(HomeHkVideoClassBean data);
}
