/*
 * Fetches a picture URL with the shared OkHttp client on a new background thread. It writes the
 * body to a .jpg named after the save time under the external storage folder erweima16, then asks
 * the media scanner to index it. donwloadImg starts the download and reports nothing back;
 * download also takes an optional SavedListener, and the share helpers in this package use it to
 * act on the saved file. An unsuccessful reply or any exception ends the work with no callback.
 */
package com.zaldalia.android.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zaldalia.android.http.HttpAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a picture into the gallery folder (<external storage>/erweima16).
 */
public class DonwloadSaveImg {

    /**
     * Receives file.getPath() of the picture just written, on the main thread.
     */
    interface SavedListener {
        void onSaved(String path);
    }

    public static void donwloadImg(Context context, String url) {
        download(context, url, null);
    }

    /** Downloads on a worker thread; listener (if any) gets the saved path on the main thread. */
    static void download(final Context context, final String url, final SavedListener listener) {
        // A null or empty URL returns before any thread starts, so the listener is never called.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // execute() blocks until the reply arrives, which is why this runs on its own
                    // thread.
                    Response response = HttpAPI.getOKHTTP().newCall(new Request.Builder().url(url).build()).execute();
                    if (!response.isSuccessful()) {
                        response.close();
                        return;
                    }
                    // bytes() reads the whole body into memory and closes it, so large pictures
                    // are held in memory in full.
                    byte[] bytes = response.body().bytes();
                    File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "erweima16");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // Colons are replaced by hyphens in the time part; names have one-second
                    // resolution.
                    final File file = new File(dir, new SimpleDateFormat("yyyy-MM-dd HH-mm-ss").format(new Date()) + ".jpg");
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        out.write(bytes);
                    } finally {
                        out.close();
                    }
                    // Without this broadcast, gallery apps may not list the new file until the
                    // next media scan.
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    if (listener != null) {
                        // Posting to the main looper lets the listener start activities or touch
                        // views.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSaved(file.getPath());
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
