package com.zaldalia.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.arialyy.aria.core.TaskRecord;
import com.arialyy.aria.core.ThreadRecord;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.orm.DbEntity;
import com.zaldalia.android.activity.LoginActivity;
import com.zaldalia.android.activity.MainActivity;
import com.zaldalia.android.utils.DoubleClickListener;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;

/** Base of the app's tests: the stand-in server behind, the main looper driven by hand. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {

    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.SEND_SMS, Manifest.permission.INTERNET};

    private static int phones;

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /** The app's fast-click guard keeps its last tap in statics, on a clock that starts anew each test. */
    @Before
    public void forgetLastTap() throws ReflectiveOperationException {
        for (String name : new String[] {"lastClickTime", "clicked"}) {
            Field field = DoubleClickListener.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, field.getType() == boolean.class ? (Object) false : (Object) 0L);
        }
    }

    /** The user grants what the app asks for. */
    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    /** The device's storage has room (1 GiB): Robolectric's StatFs reports none unless told, and Aria checks it. */
    @Before
    public void giveStorageRoom() {
        ShadowStatFs.registerStats("/", 262_144, 262_144, 262_144);
    }

    /** Each test is a fresh install, but Aria's database outlives the test's files in this JVM: empty it. */
    @Before
    public void forgetDownloads() {
        DbEntity.clean(DownloadEntity.class);
        DbEntity.clean(TaskRecord.class);
        DbEntity.clean(ThreadRecord.class);
    }

    /**
     * Lets the replies to this test's requests arrive while this test still runs (so none reaches
     * the next one), and runs ButterKnife's posted task that re-enables clicks.
     */
    @After
    public void drainMainLooper() throws InterruptedException {
        long start = System.currentTimeMillis();
        while ((System.currentTimeMillis() - start < 300 || !StubServer.quiet(300))
                && System.currentTimeMillis() - start < 5_000) {
            idle();
            Thread.sleep(20);
        }
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, at most 15 s. */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Clicks, then lets more than the app's fast-click window pass. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void waitForToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    public static <T extends Activity> T start(Class<T> cls, String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i + 1 < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return start(cls, intent);
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** The next screen the app started, checked to be of the given class. */
    public static Intent nextStarted(Activity from, Class<?> cls) {
        Intent next = shadowOf(from.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    /** A phone number no test used before in this JVM. */
    public static String newPhone() {
        return String.format("139%08d", (System.nanoTime() / 1000 + ++phones) % 100_000_000L);
    }

    /** Logs in through LoginActivity as the app does (privacy consent, SMS code, login); returns the phone. */
    public static String login(String phone) {
        LoginActivity login = start(LoginActivity.class);
        if (login.getSharedPreferences("xhapp", 0).getString("app", "").isEmpty()) {
            click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_go));
        }
        type(login, R.id.wx_phone, phone);
        System.clearProperty("stub.sms." + phone); // a phone logged in before still has its old code there
        click(login, R.id.logon_get_code);
        waitFor(() -> StubServer.lastSmsCode(phone) != null);
        type(login, R.id.wx_code, StubServer.lastSmsCode(phone));
        click(login, R.id.login_submit);
        waitFor(login::isFinishing);
        nextStarted(login, MainActivity.class);
        return phone;
    }

    /** The child of the list (a row) that shows the text somewhere inside it, or null. */
    public static View rowWithText(android.view.ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (viewWithText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }

    /** The first TextView at or under the view whose text is the given text, or null. */
    public static TextView viewWithText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = viewWithText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Marks a user paid (or unpaid with -1): only tests do this, no route of the stand-in server does. */
    public static void setMemberEndTime(String phone, long endTime) {
        Store store = StubServer.store();
        synchronized (store.lock()) {
            store.find("users", "phone", phone).put("end_time", endTime);
        }
    }
}
