// Stand-in for AppUpdate (com.azhon:appupdate 2.x): only the members this app calls; download()
// shows the update dialog when apkVersionCode is newer than the installed version (a forced
// upgrade cannot be cancelled), reports the button pressed, and "升级" downloads apkUrl into the
// external cache dir, reporting start/downloading/done/error to the OnDownloadListener.
package com.azhon.appupdate.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {
    private static DownloadManager manager;

    private Context context;
    private String apkName;
    private String apkUrl;
    private boolean showNewerToast;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private int apkVersionCode = Integer.MIN_VALUE;
    private String apkVersionName = "";
    private String apkDescription = "";
    private final Handler main = new Handler(Looper.getMainLooper());

    public static DownloadManager getInstance(Context context) {
        if (manager == null) manager = new DownloadManager();
        manager.context = context;
        return manager;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /**
     * Ignored here; the library uses this icon for its download notification, which this stub
     * never shows.
     */
    public DownloadManager setSmallIcon(int smallIcon) {
        return this;
    }

    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        this.showNewerToast = showNewerToast;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    /**
     * Ignored here; the library uses this string as the FileProvider authority when it passes the
     * downloaded apk to the installer.
     */
    public DownloadManager setAuthorities(String authorities) {
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    public void download() {
        if (apkVersionCode == Integer.MIN_VALUE) {
            startDownload();
            return;
        }
        int installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            installed = -1;
        }
        if (apkVersionCode <= installed) {
            if (showNewerToast) Toast.makeText(context, "当前已是最新版本!", Toast.LENGTH_SHORT).show();
            return;
        }
        final OnButtonClickListener buttons = configuration.getButtonClickListener();
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版v" + apkVersionName + "可以下载啦！")
                .setMessage(apkDescription)
                .setCancelable(!configuration.isForcedUpgrade())
                .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (buttons != null) buttons.onButtonClick(OnButtonClickListener.UPDATE);
                        startDownload();
                    }
                });
        if (!configuration.isForcedUpgrade()) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (buttons != null) buttons.onButtonClick(OnButtonClickListener.CANCEL);
                }
            });
        }
        builder.show();
    }

    /**
     * Downloads on a plain thread with no notification and never calls the listener's cancel();
     * the library runs the download in its own service.
     */
    private void startDownload() {
        final OnDownloadListener listener = configuration.getOnDownloadListener();
        final File apk = new File(context.getExternalCacheDir(), apkName);
        if (listener != null) listener.start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(apkUrl).openConnection();
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new java.io.IOException("HTTP " + conn.getResponseCode() + " for " + apkUrl);
                    }
                    final int max = conn.getContentLength();
                    InputStream in = conn.getInputStream();
                    OutputStream out = new FileOutputStream(apk);
                    byte[] buf = new byte[8192];
                    int n;
                    int progress = 0;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        progress += n;
                        final int p = progress;
                        if (listener != null) main.post(new Runnable() {
                            public void run() {
                                listener.downloading(max, p);
                            }
                        });
                    }
                    out.close();
                    in.close();
                    if (listener != null) main.post(new Runnable() {
                        public void run() {
                            listener.done(apk);
                        }
                    });
                } catch (final Exception e) {
                    if (listener != null) main.post(new Runnable() {
                        public void run() {
                            listener.error(e);
                        }
                    });
                }
            }
        }).start();
    }
}
