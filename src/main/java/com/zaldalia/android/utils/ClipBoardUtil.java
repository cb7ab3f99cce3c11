/*
 * Reads and clears the system clipboard through the application context held in App.mContext, so
 * App.onCreate must have run first.
 */
package com.zaldalia.android.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.zaldalia.android.base.App;

/**
 * The system clipboard.
 */
public class ClipBoardUtil {

    private static ClipboardManager manager() {
        return (ClipboardManager) App.mContext.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /** Text of the primary clip, "" when there is none. */
    public static String paste() {
        ClipData clip = manager().getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            // coerceToText also turns a URI or intent item into text, so non-text clips still
            // yield a string.
            CharSequence text = clip.getItemAt(0).coerceToText(App.mContext);
            if (text != null) {
                return text.toString();
            }
        }
        return "";
    }

    public static void clear() {
        // Clears by setting an empty plain-text clip; after this, paste returns "".
        manager().setPrimaryClip(ClipData.newPlainText("", ""));
    }
}
