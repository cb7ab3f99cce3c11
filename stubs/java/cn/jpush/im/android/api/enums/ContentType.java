// Stand-in for JMessage IM (cn.jiguang.sdk:jmessage): only the members this app calls; a small IM
// that keeps its users, conversations and messages in this process (see JMessageClient).
package cn.jpush.im.android.api.enums;

public enum ContentType {
    text, image
}
