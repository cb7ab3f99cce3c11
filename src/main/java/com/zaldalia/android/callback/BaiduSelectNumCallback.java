/*
 * Receives a picked Baidu map point as either a PoiInfo or a BaiduBean result, plus a separate
 * completion signal.
 */
package com.zaldalia.android.callback;

import com.baidu.mapapi.search.core.PoiInfo;
import com.zaldalia.android.bean.home.BaiduBean;

/**
 * 百度地图选择经纬度回调
 */
public interface BaiduSelectNumCallback {
    /**
     * 获取经纬度的回调
     */
    void getBaiduNum(PoiInfo num);
    void getBaiduNum1(BaiduBean.ResultsBean num);

    /**
     * 获取成功的回调，用来结束界面
     */
    void getBaiduSuccess();
}
