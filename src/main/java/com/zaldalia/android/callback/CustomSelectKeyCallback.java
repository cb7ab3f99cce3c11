/*
 * Single-method callback that hands the implementer a search key string.
 */
package com.zaldalia.android.callback;

public interface CustomSelectKeyCallback {

    void onKeySearch(String key);

}
