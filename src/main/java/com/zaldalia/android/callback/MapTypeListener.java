/*
 * Single-method callback passing the chosen Hotmaptypes object to the implementer.
 */
package com.zaldalia.android.callback;

import com.zaldalia.android.bean.home.Hotmaptypes;

public interface MapTypeListener {
    void onItemAddClick(Hotmaptypes data);
}
