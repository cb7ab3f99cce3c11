/*
 * Receives a chosen Tencent map result as either a SearchResultData or a TengXunBean entry, plus a
 * separate completion signal that takes no argument.
 */
package com.zaldalia.android.callback;

import com.tencent.lbssearch.object.result.SearchResultObject;
import com.zaldalia.android.bean.home.TengXunBean;

/**
 * 腾讯地图关键词检索回调
 */
public interface TxSelectNumCallback {
    /**
     * 获取经纬度的回调
     */
    void getTxNum(SearchResultObject.SearchResultData num);
    void getTxNum1(TengXunBean.DataBean num);

    /**
     * 获取成功的回调，用来结束界面
     */
    void getTxSuccess();
}
