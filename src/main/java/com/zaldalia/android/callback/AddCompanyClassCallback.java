/*
 * Receives an add event plus delete, update and sort events keyed by item position.
 */
package com.zaldalia.android.callback;

/**
 * 自定义公司分类的回调
 */
public interface AddCompanyClassCallback {
    void setOnItemClickAdd();

    void setOnItemClickDel(int position);
    void setOnItemClickUpd(int position);
    void setOnItemClickSort(int position);
}
