// Stand-in for the YUtils library (com.github.yechaoa:YUtils): only the members this app calls;
// initialize(Application) tracks the resumed activity, closeSoftKeyboard hides its soft keyboard.
package com.yechaoa.yutils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

public class YUtils {
    static Application app;
    private static Activity current;

    public static void initialize(Application application) {
        app = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { current = a; }
            public void onActivityPaused(Activity a) { if (current == a) current = null; }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { }
        });
    }

    public static void closeSoftKeyboard() {
        if (current == null) return;
        InputMethodManager imm = (InputMethodManager) current.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(current.getWindow().getDecorView().getWindowToken(), 0);
    }
}
