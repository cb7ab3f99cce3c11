// Stand-in for Luban (top.zibin:Luban 1.1.x): only the members this app calls; the compression
// callbacks, called on the main thread.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
