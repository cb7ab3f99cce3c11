// Stand-in for JMessage IM (cn.jiguang.sdk:jmessage): only the members this app calls; a small IM
// that keeps its users, conversations and messages in this process (see JMessageClient).
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public class MessageEvent {
    private final Message message;

    public MessageEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
