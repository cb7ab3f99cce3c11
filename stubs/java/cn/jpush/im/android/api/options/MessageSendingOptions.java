// Stand-in for JMessage IM (cn.jiguang.sdk:jmessage): only the members this app calls; a small IM
// that keeps its users, conversations and messages in this process (see JMessageClient).
package cn.jpush.im.android.api.options;

/** Kept for the callers; delivery here is the same whatever they say (no notifications, no receipts). */
public class MessageSendingOptions {
    public void setNeedReadReceipt(boolean need) {
    }

    public void setRetainOffline(boolean retain) {
    }

    public void setShowNotification(boolean show) {
    }

    public void setNotificationTitle(String title) {
    }

    public void setNotificationText(String text) {
    }

    public void setCustomNotificationEnabled(boolean enabled) {
    }
}
