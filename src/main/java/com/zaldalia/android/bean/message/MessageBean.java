/*
 * Pairs a JPush IM Conversation with an int red_point; red_point is 0 and conversation is null
 * until something assigns them.
 */
package com.zaldalia.android.bean.message;

import cn.jpush.im.android.api.model.Conversation;

import com.zaldalia.android.base.BaseEntity;

public class MessageBean extends BaseEntity {
    /**
     * conversation : Conversation
     * red_point : 0
     */

    public Conversation conversation;
    public int red_point;
}
