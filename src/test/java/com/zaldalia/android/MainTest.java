/*
 * Checks the main screen after login: tab switching once the region data has loaded, the unread
 * message badge, the double back press, and the profile stored when a screen resumes. Each test
 * starts MainActivity for a freshly logged-in phone, acts on it and watches the fragments, badge,
 * toasts and preferences. The badge test also signs a second IM account in to send the user a
 * message, then returns the session to the user.
 */
package com.zaldalia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zaldalia.android.activity.MainActivity;
import com.zaldalia.android.fragment.customer.CustomFragment;
import com.zaldalia.android.fragment.home.HomeFragment;
import com.zaldalia.android.fragment.message.MessageFragment;
import com.zaldalia.android.fragment.mine.MineFragment;
import com.zaldalia.android.fragment.radar.RadarFragment;
import com.zaldalia.android.utils.Constant;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.StringUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

/** The main screen after login, and the profile refresh every screen runs on resume. */
public class MainTest extends AppTest {

    /**
     * Callback that discards the results of the IM register and login calls.
     */
    private static final BasicCallback IGNORE = new BasicCallback() {
        @Override
        public void gotResult(int code, String message) {
        }
    };

    /**
     * Tabs are fragments in frameLayout switched by hiding, so the current tab is the one not
     * hidden; returns null if every one is hidden.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.frameLayout && !f.isHidden()) return f;
        }
        return null;
    }

    @Test
    public void tabsSwitchAfterTheProvinceDataLoads() {
        login(newPhone());
        MainActivity main = start(MainActivity.class);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The region lists are filled by the time the loading dialog closes.
        assertFalse(Constant.options1Items.isEmpty());
        assertTrue(shown(main) instanceof HomeFragment);
        // Each tab's radio button paired with the fragment class it must show; ending on home
        // checks switching back to the first tab.
        Object[][] tabs = {{R.id.redio_leida, RadarFragment.class}, {R.id.redio_message, MessageFragment.class},
                {R.id.redio_kehu, CustomFragment.class}, {R.id.redio_mine, MineFragment.class},
                {R.id.redio_home, HomeFragment.class}};
        for (Object[] tab : tabs) {
            click(main, (Integer) tab[0]);
            assertEquals(tab[1], shown(main).getClass());
        }
    }

    @Test
    public void theUnreadBadgeFollowsTheImCount() {
        String phone = login(newPhone());
        // The user's IM account name, derived from the numeric uid.
        String me = StringUtils.setUidIm(Integer.parseInt(PreferencesUtils.getString("uid")));
        MainActivity main = start(MainActivity.class);
        TextView badge = main.findViewById(R.id.main_message_num);
        assertEquals(View.INVISIBLE, badge.getVisibility());

        // A peer account named after the phone registers and logs in, sends one text to the user,
        // and then the session switches back to the user's account using the password the code
        // builds from its name.
        JMessageClient.register("peer" + phone, "pw", IGNORE);
        JMessageClient.login("peer" + phone, "pw", IGNORE);
        JMessageClient.sendMessage(JMessageClient.createSingleTextMessage(me, "你好"), null);
        JMessageClient.login(me, me + "PUSH", IGNORE);
        // The badge starts invisible and turns visible with the count 1.
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void backTwiceLeavesForTheHomeScreen() {
        login(newPhone());
        MainActivity main = start(MainActivity.class);
        // The first back press only warns with a toast; the second starts an intent in the home
        // category.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", toast());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void resumingAScreenStoresTheUsersProfile() {
        login(newPhone());
        // mineinfo is emptied, so the wait below ends only when the resume refresh writes it
        // again.
        PreferencesUtils.putString("mineinfo", "");
        start(MainActivity.class);
        waitFor(() -> !PreferencesUtils.getString("mineinfo").isEmpty());
        assertEquals("-1", PreferencesUtils.getString("end_time_cord"));
        assertNotEquals("", PreferencesUtils.getString("card_id"));
    }
}
