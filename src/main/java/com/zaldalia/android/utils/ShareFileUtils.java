package com.zaldalia.android.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.zaldalia.android.base.App;

import java.io.File;

/**
 * Hands a local file to the WeChat app: to a chat, or (pictures) to Moments with a caption.
 */
public class ShareFileUtils {
    private static final String WECHAT = "com.tencent.mm";
    private static final String CHAT_UI = "com.tencent.mm.ui.tools.ShareImgUI";
    private static final String MOMENTS_UI = "com.tencent.mm.ui.tools.ShareToTimeLineUI";
    private static final String AUTHORITY = "com.zaldalia.android";

    public static void shareImageToWeChat(Context context, String path) {
        share(context, CHAT_UI, new File(path), "image/*", null);
    }

    public static void shareImageToWeChatFriend(Context context, String path) {
        share(context, MOMENTS_UI, new File(path), "image/*", null);
    }

    /** Moments share of a picture with text as its caption. */
    static void shareImageToWeChatFriend(Context context, String path, String text) {
        share(context, MOMENTS_UI, new File(path), "image/*", text);
    }

    /** Sends any file (e.g. an exported sheet) to a WeChat chat. */
    public static void shareWechatFriend(Context context, File file) {
        share(context, CHAT_UI, file, "*/*", null);
    }

    private static void share(Context context, String ui, File file, String type, String text) {
        if (!App.getIwxapi().isWXAppInstalled()) {
            ToastUtil.show("请先安装微信应用");
            return;
        }
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(new ComponentName(WECHAT, ui));
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        if (text != null) {
            intent.putExtra("Kdescription", text);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
