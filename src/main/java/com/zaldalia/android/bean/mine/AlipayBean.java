/*
 * Carries a response whose data is one plain String, not a nested object.
 */
package com.zaldalia.android.bean.mine;

import com.zaldalia.android.base.BaseEntity;

public class AlipayBean extends BaseEntity {
    public String data;
}
