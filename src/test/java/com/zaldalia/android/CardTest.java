/*
 * Tests the card preview screen against StubServer data. openCard logs in as the seeded owner and
 * waits until the main screen has cached the profile before it opens the preview, so each card
 * test starts from the same state. The tests tap rows, tabs and popup buttons, then check the
 * clipboard, toasts, started intents and list rows. The one test that edits the server's card
 * restores it in finally. Two further tests cover phone login with an SMS code and the WeChat
 * entry activities started without any WeChat response.
 */
package com.zaldalia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zaldalia.android.activity.MainActivity;
import com.zaldalia.android.activity.PhoneLoginActivity;
import com.zaldalia.android.activity.home.LookCardActivity;
import com.zaldalia.android.activity.mine.ShopManagerActivity;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.wxapi.WXEntryActivity;
import com.zaldalia.android.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import cn.jpush.im.android.api.JMessageClient;

import stubserver.StubServer;

/** The card preview's tabs; phone login for WeChat users; the WeChat entries. */
public class CardTest extends AppTest {

    /** A seeded card with every contact field, in a company with goods and an introduction. */
    static final String OWNER = "13816000001";

    /** Logs in as the card's owner, lets the main screen cache the card, then opens the preview. */
    static LookCardActivity openCard() {
        login(OWNER);
        // Clearing the cached profile lets the wait below detect MainActivity's fresh fetch;
        // otherwise a value left by an earlier test would satisfy it at once.
        PreferencesUtils.putString("mineinfo", "");
        start(MainActivity.class);
        waitFor(() -> !PreferencesUtils.getString("mineinfo").isEmpty());
        return start(LookCardActivity.class);
    }

    private static View popup() {
        // The share, save and dial menus on this screen are PopupWindows, so their buttons and
        // text are looked up in the latest one's content view.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static String clipboard(Activity activity) {
        // Reads the first item of the primary clip; if nothing was copied, getPrimaryClip returns
        // null and the test fails with an exception rather than an assertion.
        return activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void theCardShowsItsTemplateAndCopiesAField() throws Exception {
        LookCardActivity look = openCard();
        assertEquals(View.VISIBLE, look.findViewById(R.id.card_layout3).getVisibility());
        assertNotNull(viewWithText(look.findViewById(R.id.card_layout3), "王芳"));
        assertNotNull(viewWithText(look.findViewById(R.id.card_layout3), "云帆示例贸易有限公司"));
        click(rowWithText(look.findViewById(R.id.card_home_info), "加我微信"));
        assertEquals("wangfang_wx", clipboard(look));
        assertEquals("\"嗅客\"读取了你的剪切板内容", toast());
        click(rowWithText(look.findViewById(R.id.card_home_info), "电话号码"));
        // The dial menu shows the owner's number with its middle four digits masked.
        assertNotNull(viewWithText(popup(), "138****0001"));

        // Draining first lets the first preview's pending replies land, so any change seen by the
        // second preview can only come from the server edit below.
        drainMainLooper(); // the profile is cached; now the card changes on the server only
        Map<String, Object> card = HomeTest.myCard();
        // The store is shared with the server's threads, so every edit holds its lock.
        synchronized (StubServer.store().lock()) { card.put("desc", "新到一批样品"); }
        try {
            TextView desc = start(LookCardActivity.class).findViewById(R.id.card_home_msg);
            // Waits rather than asserts, because the description is filled only after the server
            // answers.
            waitFor(() -> "新到一批样品".contentEquals(desc.getText()));
        } finally {
            // Restores the seeded description even if the wait times out, so other tests that read
            // this card see the original.
            synchronized (StubServer.store().lock()) { card.put("desc", "外贸整柜与样品服务"); }
        }
    }

    @Test
    public void sharingNeedsWeChatAndSavingOpensTheContactsEditor() {
        LookCardActivity look = openCard();
        click(look, R.id.card_home_send);
        click(popup().findViewById(R.id.share_wx));
        // WeChat is not installed in the test environment, so sharing to a chat only shows the
        // install toast.
        assertEquals("请先安装微信应用", toast());
        // Clears the queue so the null check below sees only what the second share button started.
        shadowOf(look.getApplication()).clearNextStartedActivities();
        click(popup().findViewById(R.id.share_pyq));
        assertNull(shadowOf(look).getNextStartedActivity());

        click(look, R.id.card_home_save);
        // The photo_take button of the save menu builds the insert-contact intent from the card's
        // name and the owner's phone.
        click(popup().findViewById(R.id.photo_take));
        Intent insert = shadowOf(look).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("王芳", insert.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals(OWNER, insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));
    }

    @Test
    public void theGoodsTabListsByCategoryAndOpensTheShopManager() {
        LookCardActivity look = openCard();
        click(look, R.id.card_serve);
        ViewGroup goods = look.findViewById(R.id.shop_recycler);
        waitFor(() -> rowWithText(goods, "玻璃杯样品") != null);
        assertNotNull(rowWithText(goods, "餐具整柜(40尺)"));
        TabLayout tabs = look.findViewById(R.id.shop_tag);
        // Waits for three tabs and a quiet server so that the first tab's reload is answered
        // before switching; a late reply could otherwise refill the list after the third tab
        // filters it.
        waitFor(() -> tabs.getTabCount() == 3 && StubServer.quiet(300)); // the first tab's reload is answered
        idle();
        tabs.getTabAt(2).select();
        // The third category drops the glass sample but still lists the container item.
        waitFor(() -> rowWithText(goods, "玻璃杯样品") == null);
        assertNotNull(rowWithText(goods, "餐具整柜(40尺)"));

        click(look, R.id.card_shop_update);
        nextStarted(look, ShopManagerActivity.class);
    }

    @Test
    public void theIntroductionListsTheSectionsAndDialsAContact() {
        LookCardActivity look = openCard();
        click(look, R.id.card_introduce);
        ViewGroup sections = look.findViewById(R.id.net_manager_recycler);
        waitFor(() -> rowWithText(sections, "联系我们") != null);
        assertNotNull(rowWithText(sections, "公司简介"));
        View row = viewWithText(sections, "销售热线");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        click(row);
        assertNotNull(viewWithText(popup(), "138****0001"));
        // Cleared so the assertion below sees only what the introduce button starts, which is
        // nothing.
        shadowOf(look.getApplication()).clearNextStartedActivities();
        click(look, R.id.introduce);
        assertNull(shadowOf(look).getNextStartedActivity());
    }

    @Test
    public void aPhoneLoginSignsInWithAnSmsCode() {
        PhoneLoginActivity login = start(PhoneLoginActivity.class);
        // An empty phone is rejected with a toast before any request is made.
        click(login, R.id.wx_get);
        assertEquals("手机号不能为空", toast());
        String phone = newPhone();
        type(login, R.id.wx_phone, phone);
        click(login, R.id.wx_get);
        waitForToast("发送成功");
        click(login, R.id.wx_bing);
        assertEquals("验证码不能为空", toast());
        type(login, R.id.wx_code, StubServer.lastSmsCode(phone));
        click(login, R.id.wx_bing);
        waitFor(login::isFinishing);
        nextStarted(login, MainActivity.class);
        // The uid saved after login is the id the server stored for this phone, and the unionid
        // the server issued starts with "stub-".
        assertEquals(StubServer.store().find("users", "phone", phone).get("id").toString(),
                PreferencesUtils.getString("uid"));
        assertTrue(PreferencesUtils.getString("unionid").startsWith("stub-"));
        assertNotNull("signed in to the IM", JMessageClient.getMyInfo());
    }

    @Test
    public void theWeChatEntriesCloseWithoutLoginOrPayment() {
        // A one-element array lets both lambdas set a flag that the test can read afterwards.
        boolean[] called = new boolean[1];
        WXEntryActivity.setLoginCallback(() -> called[0] = true);
        WXPayEntryActivity.setSuccessCallback(() -> called[0] = true);
        // Started with an empty intent, neither activity receives a response, so no callback runs
        // and no failure toast appears; both finish in onCreate.
        assertTrue(start(WXEntryActivity.class).isFinishing());
        assertTrue(start(WXPayEntryActivity.class).isFinishing());
        assertEquals(false, called[0]);
        assertNull(toast());
    }
}
