// Stand-in for AppUpdate (com.azhon:appupdate 2.x): only the members this app calls; the progress
// of the apk download, called on the main thread.
package com.azhon.appupdate.listener;

import java.io.File;

public interface OnDownloadListener {
    void start();

    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Exception e);
}
