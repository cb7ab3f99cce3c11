package com.zaldalia.android.callback;

import com.zaldalia.android.bean.home.CompanySearchBean;

/**
 * 公司搜索回调
 */
public interface CompanyCallback {
    /**
     * 获取网络数据的回调
     * @param data 公司实体
     */
    void getHttpData(CompanySearchBean data);
}
