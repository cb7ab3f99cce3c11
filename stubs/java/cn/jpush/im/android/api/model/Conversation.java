// Stand-in for JMessage IM (cn.jiguang.sdk:jmessage): only the members this app calls; a small IM
// that keeps its users, conversations and messages in this process (see JMessageClient).
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.enums.ContentType;

/** A single conversation of one user with one peer (the target). */
public class Conversation {
    private final UserInfo target;
    private final List<Message> messages = new ArrayList<>();
    private int unReadMsgCnt;

    /** Made by JMessageClient. */
    public Conversation(UserInfo target) {
        this.target = target;
    }

    /** Used by JMessageClient.sendMessage; an unread message raises the unread count. */
    public void addMessage(Message message, boolean unread) {
        messages.add(message);
        if (unread) {
            unReadMsgCnt++;
        }
    }

    public String getTargetId() {
        return target.getUserName();
    }

    public Object getTargetInfo() {
        return target;
    }

    public List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    public Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public ContentType getLatestType() {
        Message latest = getLatestMessage();
        return latest == null ? null : latest.getContent().getContentType();
    }

    public long getLastMsgDate() {
        Message latest = getLatestMessage();
        return latest == null ? 0 : latest.getCreateTime();
    }

    public int getUnReadMsgCnt() {
        return unReadMsgCnt;
    }

    public boolean setUnReadMessageCnt(int count) {
        unReadMsgCnt = count;
        return true;
    }
}
