/*
 * Pairs a JPush IM Message and its ContentType with content, file and sender strings, and an isOk
 * flag that starts false.
 */
package com.zaldalia.android.bean.home;

import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Message;

public class HomeChatBean {
    public Message message;
    public ContentType type;
    public String content;
    public String file;
    public String fromId;
    public boolean isOk;
}
