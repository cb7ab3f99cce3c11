// Stand-in for JMessage IM (cn.jiguang.sdk:jmessage): only the members this app calls; a small IM
// that keeps its users, conversations and messages in this process (see JMessageClient).
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

public class TextContent extends MessageContent {
    private final String text;

    public TextContent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.text;
    }
}
