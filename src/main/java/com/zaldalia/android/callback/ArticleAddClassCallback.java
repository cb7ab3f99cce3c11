package com.zaldalia.android.callback;

import com.zaldalia.android.bean.home.ArticleClassBean;

/**
 * 文章我的分类添加按钮的回调
 */
public interface ArticleAddClassCallback {
    /**
     * 点击添加按钮的回调
     * @param data item的实体
     * @param position 条目的位置
     */
    void onItemAddClick(ArticleClassBean.DataBean.ClassBean data, int position);
}
