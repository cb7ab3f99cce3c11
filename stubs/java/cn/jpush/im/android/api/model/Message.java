// Stand-in for JMessage IM (cn.jiguang.sdk:jmessage): only the members this app calls; a small IM
// that keeps its users, conversations and messages in this process (see JMessageClient).
package cn.jpush.im.android.api.model;

import android.text.TextUtils;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.api.BasicCallback;

/**
 * One copy per conversation: the target is that conversation's peer (the receiver in the sender's
 * copy, the sender in the receiver's copy).
 */
public class Message {
    private final UserInfo from;
    private final UserInfo target;
    private final MessageContent content;
    private final long createTime;
    private transient BasicCallback sendCompleteCallback;

    /** Made by JMessageClient. */
    public Message(UserInfo from, UserInfo target, MessageContent content, long createTime) {
        this.from = from;
        this.target = target;
        this.content = content;
        this.createTime = createTime;
    }

    public MessageContent getContent() {
        return content;
    }

    public String getFromID() {
        return from.getUserName();
    }

    public String getFromName() {
        return TextUtils.isEmpty(from.getNickname()) ? from.getUserName() : from.getNickname();
    }

    public Object getTargetInfo() {
        return target;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        this.sendCompleteCallback = callback;
    }

    /** Read by JMessageClient.sendMessage. */
    public BasicCallback getOnSendCompleteCallback() {
        return sendCompleteCallback;
    }
}
