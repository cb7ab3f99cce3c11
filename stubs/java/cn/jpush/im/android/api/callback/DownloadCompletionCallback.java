// Stand-in for JMessage IM (cn.jiguang.sdk:jmessage): only the members this app calls; a small IM
// that keeps its users, conversations and messages in this process (see JMessageClient).
package cn.jpush.im.android.api.callback;

import java.io.File;

public abstract class DownloadCompletionCallback {
    public abstract void onComplete(int responseCode, String responseMessage, File file);
}
