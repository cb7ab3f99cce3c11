package com.zaldalia.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldalia.android.activity.LoginActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * Starts the app: the stand-in server, then the launcher activity (or -Dapp.activity=<class> with
 * -Dapp.extras=key=value,key=value) under Robolectric. Prints each screen's views, follows the
 * screens the app starts, and keeps the main looper running for -Dapp.seconds (-1 = until killed).
 * With -Dapp.login=<phone> it agrees to the privacy terms and logs in with that phone as a user
 * would: it asks for the SMS code, types the code the stand-in SMS gateway sent and taps login.
 *
 *   mvn -q test -Dtest=RunApp -Dapp.seconds=60 [-Dapp.login=13900000001]
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {

    @Test
    public void run() throws Exception {
        System.out.println("[app] stand-in server on port " + StubServer.start());
        String name = System.getProperty("app.activity", LoginActivity.class.getName());
        long seconds = Long.parseLong(System.getProperty("app.seconds", "5"));
        Intent intent = new Intent();
        for (String pair : System.getProperty("app.extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
        }
        Activity activity = start(Class.forName(name), intent);
        String phone = System.getProperty("app.login");
        if (phone != null) login(activity, phone);
        long end = seconds < 0 ? Long.MAX_VALUE : System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                activity = start(Class.forName(next.getComponent().getClassName()), next);
            }
            Thread.sleep(200);
        }
        System.out.println("[app] stopped after " + seconds + " s");
    }

    private static void login(Activity login, String phone) throws InterruptedException {
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) privacy.findViewById(R.id.dialog_go).performClick();
        ((TextView) login.findViewById(R.id.wx_phone)).setText(phone);
        login.findViewById(R.id.logon_get_code).performClick();
        while (StubServer.lastSmsCode(phone) == null) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        System.out.println("[app] typing the SMS code " + StubServer.lastSmsCode(phone));
        ((TextView) login.findViewById(R.id.wx_code)).setText(StubServer.lastSmsCode(phone));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        login.findViewById(R.id.login_submit).performClick();
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Class<?> cls, Intent intent) {
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("[app] screen " + cls.getName());
        dump(activity.getWindow().getDecorView(), "");
        return activity;
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = " @" + v.getResources().getResourceEntryName(v.getId());
            } catch (Exception ignored) {
                id = " #" + Integer.toHexString(v.getId());
            }
        }
        String text = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        System.out.println("[app] " + indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
