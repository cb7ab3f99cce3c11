package com.zaldalia.android.callback;

/**
 * 我的文章分类删除按钮回调
 */
public interface ArticleMyClassCallback {

    /**
     * 点击删除的回调
     * @param position item的位置
     */
    void onMyClassOnItemClickDelete(int position);
}
