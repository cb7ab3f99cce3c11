// Stand-in for JMessage IM (cn.jiguang.sdk:jmessage): only the members this app calls; a small IM
// that keeps its users, conversations and messages in this process (see JMessageClient).
package cn.jpush.im.android.api.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;

public class UserInfo {
    public enum Field {
        nickname
    }

    private final String userName;
    private String nickname = "";
    /** Absolute path of the avatar file, or null. */
    private String avatar;

    /** Made by JMessageClient.register. */
    public UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    /** Set by JMessageClient.updateUserAvatar. */
    public void setAvatar(String avatarPath) {
        this.avatar = avatarPath;
    }

    /** Decodes the avatar file; answers on the main thread (code 0 with the bitmap, else an error). */
    public void getAvatarBitmap(final GetAvatarBitmapCallback callback) {
        final String path = avatar;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
                if (bitmap != null) {
                    callback.gotResult(0, "Success", bitmap);
                } else {
                    callback.gotResult(871310, "avatar not found", null);
                }
            }
        });
    }
}
