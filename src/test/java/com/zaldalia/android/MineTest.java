/*
 * Robolectric tests that drive the Mine tab screens against an in-process stub server. Each test
 * logs a user in, starts activities, clicks and types into their views, waits for the asynchronous
 * replies, and then checks views, toasts, preferences and rows in the server's Store. Store rows
 * are read and written only while holding the store's lock, because the server answers from
 * another thread. Screens that are started for a result are launched by the test with the captured
 * intent, and their result is handed back with receiveResult. Order matters: newCompany must run
 * before member, since member reads the team id from preferences.
 */
package com.zaldalia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.activity.LoginActivity;
import com.zaldalia.android.activity.MainActivity;
import com.zaldalia.android.activity.WebActivity;
import com.zaldalia.android.activity.home.CardActivity;
import com.zaldalia.android.activity.home.LocationActivity;
import com.zaldalia.android.activity.home.CardCompanyContactActivity;
import com.zaldalia.android.activity.home.CardCompanyDetailActivity;
import com.zaldalia.android.activity.home.CardCompanyMemberActivity;
import com.zaldalia.android.activity.home.CardCompanyNewsActivity;
import com.zaldalia.android.activity.mine.AddAdminActivity;
import com.zaldalia.android.activity.mine.AddCompanyClassActivity;
import com.zaldalia.android.activity.mine.AddShopActivity;
import com.zaldalia.android.activity.mine.AddCompanyActivity;
import com.zaldalia.android.activity.mine.CompanyActivity;
import com.zaldalia.android.activity.mine.CompanyAdminsActivity;
import com.zaldalia.android.activity.mine.CompanyClassActivity;
import com.zaldalia.android.activity.mine.CompanyInfoActivity;
import com.zaldalia.android.activity.mine.HandoverActivity;
import com.zaldalia.android.activity.mine.HelpActivity;
import com.zaldalia.android.activity.mine.MemberActivity;
import com.zaldalia.android.activity.mine.MyTeamActivity;
import com.zaldalia.android.activity.mine.NetDetailActivity;
import com.zaldalia.android.activity.mine.SelectShopClassActivity;
import com.zaldalia.android.activity.mine.ShopClassActivity;
import com.zaldalia.android.activity.mine.ShopManagerActivity;
import com.zaldalia.android.activity.mine.UpdateShopActivity;
import com.zaldalia.android.activity.mine.MineTgCardActivity;
import com.zaldalia.android.activity.mine.OpenMaActivity;
import com.zaldalia.android.activity.mine.KefuActivity;
import com.zaldalia.android.activity.mine.OpenVipActivity;
import com.zaldalia.android.activity.mine.OurActivity;
import com.zaldalia.android.fragment.mine.CompanyFragment;
import com.zaldalia.android.fragment.mine.LeaveFragment;
import com.zaldalia.android.fragment.mine.MineFragment;
import com.zaldalia.android.fragment.mine.VerifyFragment;
import com.zaldalia.android.utils.Constant;
import com.zaldalia.android.utils.PreferencesUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;
import stubserver.StubServer;

/** Mine tab: profile, card, company, team, website, shop and membership. */
public class MineTest extends AppTest {

    // ---- helpers ----

    /** Logs a new user in and opens the Mine tab. */
    private static MineFragment mineTab(MainActivity main) {
        // Clicking the Mine radio button makes MainActivity add or show the Mine fragment. The
        // loop then returns the first MineFragment that the support fragment manager holds. If
        // there is none, it throws AssertionError so the test fails at this point rather than
        // later on a null.
        click(main, R.id.redio_mine);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return (MineFragment) f;
        }
        throw new AssertionError("no mine tab");
    }

    private static View view(Fragment f, int id) {
        // getView() is only non-null once the fragment has created its view, so callers pass
        // fragments that are already on screen.
        return f.getView().findViewById(id);
    }

    private static String text(View v) {
        // The cast throws ClassCastException for views that are not TextViews. toString() turns
        // styled text into a plain String so assertEquals can compare it.
        return ((TextView) v).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    private static PopupWindow popup() {
        // The shadow application records the most recently shown PopupWindow, so this must be read
        // right after the click that opened the popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The row at position of a list, after layout. */
    private static View row(RecyclerView list, int position) {
        // A RecyclerView only has view holders for positions that are laid out. Scrolling first
        // and waiting until a holder exists keeps the call below from returning null for rows that
        // are off screen.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Answers the picture picker the activity opened last with these new files. */
    private static void pick(Activity activity, String... names) throws IOException {
        // This takes the oldest pending start-for-result intent that the shadow recorded, so the
        // click that opened the picker must come just before. If nothing was started, .intent
        // throws NullPointerException.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent result = new Intent();
        for (String name : names) {
            // Files are written to the activity's cache dir, and each name becomes its own file,
            // so names must differ within one call.
            File f = new File(activity.getCacheDir(), name);
            if (!name.startsWith("gone")) {   // "gone..." is deleted before it is sent: its upload fails
                try (FileOutputStream out = new FileOutputStream(f)) {
                    // The bytes only give the upload a small non-empty file. Nothing in the test
                    // reads them back.
                    out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
                }
            }
            // The first file goes in the intent's data, as a single pick. From the second file on,
            // a ClipData is created that starts with that first Uri, and each later file is added
            // to it. For names a, b, c: data is a, and the clip items are a, b, c.
            if (result.getData() == null) result.setData(Uri.fromFile(f));
            else {
                if (result.getClipData() == null) {
                    result.setClipData(android.content.ClipData.newRawUri("", result.getData()));
                }
                result.getClipData().addItem(new android.content.ClipData.Item(Uri.fromFile(f)));
            }
        }
        // The original intent is passed back so the activity's onActivityResult sees its own
        // request. idle() then runs the main looper so the uploads the activity starts are sent.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, result);
        idle();
    }

    /** Picks a cover that is gone before it is sent into a grid of eight: it leaves the grid again. */
    private static void pickGoneCover(Activity activity) throws IOException {
        // add_shop_recycler1 is the cover grid of the shop screens.
        RecyclerView grid = activity.findViewById(R.id.add_shop_recycler1);
        click(row(grid, 0));
        pick(activity, "gone.png");
        // The file was never written, so its upload fails and the activity shows this network
        // toast. The test then waits for the shared progress dialog to close.
        waitForToast("当前网络不佳");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Nine items in the adapter afterwards means the failed cover did not stay in the grid.
        assertEquals(9, grid.getAdapter().getItemCount());
    }

    private static Map<String, Object> row(String table, Object id) {
        // The Store is shared with the stub server's thread, so the lookup runs under its lock.
        // find() matches the row whose "id" equals id.
        Store s = StubServer.store();
        synchronized (s.lock()) {
            return s.find(table, "id", id);
        }
    }

    /** The user's membership ends at t (test only), and a resumed screen has stored it. */
    private static void paid(String phone) {
        // End time is in seconds: the current time divided by 1000, plus 86400, is one day ahead.
        // Starting MainActivity makes it refresh the stored end_time_cord, which is "-1" for an
        // unpaid user (see the first test). The wait lasts until that value changes.
        setMemberEndTime(phone, System.currentTimeMillis() / 1000 + 86400);
        start(MainActivity.class);
        waitFor(() -> !"-1".equals(PreferencesUtils.getString("end_time_cord")));
    }


    /** A new user creates a team through AddCompanyActivity and is its creator (numberType "2"). */
    private static String newCompany() {
        // login returns the phone. The characters from index 7 on make the team name differ per
        // new phone.
        String phone = login(newPhone());
        AddCompanyActivity add = start(AddCompanyActivity.class);
        type(add, R.id.add_company_nickname, "刘洋");
        type(add, R.id.add_company_name, "测试团队" + phone.substring(7));
        type(add, R.id.add_company_post, "经理");
        click(add, R.id.add_company_submit);
        // The activity finishing is the sign that creation succeeded. Only after that is the toast
        // read.
        waitFor(add::isFinishing);
        assertEquals("创建成功", toast());
        // Opening the Mine tab makes the app reload the user's info, which stores numberType. The
        // wait holds until it reads "2", so the team id in preferences is current before callers
        // use it.
        mineTab(start(MainActivity.class));
        waitFor(() -> "2".equals(PreferencesUtils.getString("numberType")));
        return phone;
    }

    /** Server data only (no screen adds a member): a user with a card in the team, status 0/1/2. */
    private static String member(String name, long status, long type) {
        // Users, cards and memberships are inserted in this order because insert fills in each
        // map's id, and the next row needs it. The user's card_id is set after the card exists.
        Store s = StubServer.store();
        synchronized (s.lock()) {
            Map<String, Object> user = new java.util.LinkedHashMap<>();
            user.put("phone", "");
            user.put("company_id", 69L);
            user.put("end_time", -1L);
            s.insert("users", user);
            Map<String, Object> card = new java.util.LinkedHashMap<>();
            card.put("user_id", user.get("id"));
            card.put("name", name);
            card.put("job", "职员");
            s.insert("cards", card);
            user.put("card_id", card.get("id"));
            Map<String, Object> m = new java.util.LinkedHashMap<>();
            // The membership joins the team whose id is in preferences, so a team must already be
            // logged in (newCompany). Otherwise parseLong fails on an empty or non-numeric value.
            m.put("company_id", Long.parseLong(PreferencesUtils.getString("companyId")));
            m.put("user_id", user.get("id"));
            m.put("card_id", card.get("id"));
            // Tests use status 0 with type 0 for a pending applicant, status 1 for a verified
            // member, and status 2 with type 4 for one who has left.
            m.put("status", status);
            m.put("type", type);
            s.insert("mine_members", m);
            return String.valueOf(user.get("id"));
        }
    }

    private static <T extends Fragment> T fragment(androidx.fragment.app.FragmentActivity a, Class<T> cls) {
        // Only fragments the manager currently holds are searched. A ViewPager page that has not
        // been created yet is not found, which is why one test changes page before looking.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static int count(View list) {
        // This is the raw adapter count, including any footer row. It suits lists that have no
        // footer.
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    /** Rows of a paged list (its footer row not counted). */
    private static int rowsOf(View list) {
        RecyclerView.Adapter<?> a = ((RecyclerView) list).getAdapter();
        // A LuRecyclerViewAdapter adds one footer row. For example, 11 data rows plus the footer
        // give getItemCount() 12, so this returns 11.
        return a.getItemCount() - (a instanceof com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter ? 1 : 0);
    }

    /** Scrolls a paged list to its end, which asks for the next page. */
    private static void scrollToEnd(View list) {
        RecyclerView r = (RecyclerView) list;
        // The scroll targets the last adapter position, which is the footer on a paged list. The
        // idle-state callback is then fired by hand, and the idle() calls let layout and the page
        // request run.
        r.scrollToPosition(r.getAdapter().getItemCount() - 1);
        idle();
        r.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        idle();
    }

    private static List<Map<String, Object>> rows(String table, String field, Object value) {
        Store s = StubServer.store();
        synchronized (s.lock()) {
            // Both sides are compared as strings, so a String preference such as a uid matches a
            // numeric field in the store.
            return s.select(table, r -> String.valueOf(value).equals(Store.str(r, field)));
        }
    }


    @Test
    public void mineTabShowsTheProfileOfANewUnpaidUserWithoutCompany() {
        String phone = login(newPhone());
        MineFragment mine = mineTab(start(MainActivity.class));
        // The first assertions only hold once the user info reply has reached the screen, so the
        // test waits for that first.
        waitFor(() -> !text(view(mine, R.id.mine_name)).isEmpty()); // the info reply has been shown
        assertEquals("去开通", text(view(mine, R.id.mine_open)));
        // The name shows the phone masked: the first three digits, four stars, then the digits
        // from index 7. For example, 13812345678 shows as 138****5678.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(view(mine, R.id.mine_name)));
        assertEquals("完善团队信息", text(view(mine, R.id.mine_company_name)));
        assertEquals(View.GONE, view(mine, R.id.mine_company_time).getVisibility());
        // A new user outside any team is given companyId "69", and the "-1" end time marks no
        // membership.
        assertEquals("69", PreferencesUtils.getString("companyId"));
        assertEquals("-1", PreferencesUtils.getString("end_time_cord"));
        // no inviter: the sales check answers 301, so the customer-service row replaces "my promotion"
        waitFor(() -> view(mine, R.id.kefu).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(mine, R.id.mine_my_tg).getVisibility());
    }

    @Test
    public void logOutClearsTheSessionAndReturnsToLogin() {
        login(newPhone());
        MainActivity main = start(MainActivity.class);
        MineFragment mine = mineTab(main);
        waitFor(() -> StubServer.quiet(300));   // the tab's requests have been answered
        click(view(mine, R.id.mine_outLogin));
        // The confirm dialog's submit button logs out. The uid is cleared, MainActivity finishes,
        // and LoginActivity is started.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit));
        assertEquals("", PreferencesUtils.getString("uid"));
        assertTrue(main.isFinishing());
        nextStarted(main, LoginActivity.class);
    }

    @Test
    public void guidePrivacyAndPartnerPagesOpenAndThePartnerPageAsksToJoinFirst() {
        login(newPhone());
        MainActivity main = start(MainActivity.class);
        MineFragment mine = mineTab(main);
        click(view(mine, R.id.main_guide));
        // The guide page opens WebActivity with Constant.make followed by the user's uid as its
        // url.
        assertEquals(Constant.make + PreferencesUtils.getString("uid"), nextStarted(main, WebActivity.class).getStringExtra("url"));
        click(view(mine, R.id.yinsi));
        assertEquals("隐私协议", nextStarted(main, WebActivity.class).getStringExtra("title"));
        // For an unpaid user, the partner row shows the membership prompt instead of a page. The
        // prompt's open button leads to OpenVipActivity.
        click(view(mine, R.id.mine_tg));
        assertEquals("开通会员解锁全部获客功能", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.prompt_open));
        nextStarted(main, OpenVipActivity.class);
    }

    @Test
    public void contactUsDialsAndBrowses() {
        login(newPhone());
        OurActivity our = start(OurActivity.class);
        click(our, R.id.layout_phone);
        // The phone row opens a popup that lists numbers. Tapping the first number's phone view
        // starts an ACTION_DIAL intent with a tel: Uri.
        RecyclerView numbers = popup().getContentView().findViewById(R.id.layout_recycler);
        click(row(numbers, 0).findViewById(R.id.item_phone));
        Intent dial = shadowOf(our).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        click(our, R.id.layout_net);
        // The website row starts an intent whose data is the site URL.
        assertEquals("http://www.company.example", shadowOf(our).getNextStartedActivity().getDataString());
    }

    @Test
    public void customerServiceShowsTheContactAndCopiesTheWechatId() {
        login(newPhone());
        MainActivity main = start(MainActivity.class);
        MineFragment mine = mineTab(main);
        waitFor(() -> view(mine, R.id.kefu).getVisibility() == View.VISIBLE);
        click(view(mine, R.id.kefu));
        // nextStarted only checks the intent that was recorded, because Robolectric does not
        // launch it. The test therefore starts KefuActivity itself.
        nextStarted(main, KefuActivity.class);
        KefuActivity kefu = start(KefuActivity.class);
        // The name, phone and wechat id come from the server's contact reply, so the test waits
        // for the name before reading the other fields.
        waitFor(() -> text(kefu, R.id.kefu_name).equals("小嗅"));
        assertEquals("13800000901", text(kefu, R.id.kefu_phone));
        click(kefu, R.id.kefu_wechat_copy);
        ClipboardManager clip = (ClipboardManager) kefu.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the wechat id into the clipboard's first clip item.
        assertEquals("kefu_wx", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void feedbackWithAPictureIsStored() throws IOException {
        login(newPhone());
        HelpActivity help = start(HelpActivity.class);
        // Clicking the picture list opens the picker that pick() answers.
        click(help, R.id.help_and_feedback_rv);
        pick(help, "feedback.png");
        type(help, R.id.help_and_feedback_et, "希望增加导出功能");
        // The toolbar's right button submits the feedback, and the activity finishing means it was
        // stored.
        click(help, R.id.toolbar_right);
        waitFor(help::isFinishing);
        assertEquals("提交成功", toast());
        // Rows are looked up by the user's uid. A new user has just this one, so the first row is
        // checked.
        List<Map<String, Object>> stored = rows("mine_feedback", "uid", PreferencesUtils.getString("uid"));
        assertEquals("希望增加导出功能", Store.str(stored.get(0), "content"));
    }


    @Test
    public void myCardIsEditedWithAvatarPhotoAndPickedAddressAndShownAgain() throws IOException {
        login(newPhone());
        MainActivity main = start(MainActivity.class);
        // The wait for mineinfo in preferences makes sure the profile row and the card screen have
        // the user's data.
        waitFor(() -> !PreferencesUtils.getString("mineinfo").isEmpty());
        click(view(mineTab(main), R.id.mine_info_layout));
        // CardActivity is started with the exact intent MainActivity sent.
        CardActivity card = start(CardActivity.class, nextStarted(main, CardActivity.class));
        click(card, R.id.card_my_avatar);
        // The avatar button opens a popup. Its select-photo item opens the picker answered by the
        // next line.
        click(popup().getContentView().findViewById(R.id.photo_select));
        pick(card, "avatar.png");
        // Row 0 of the photo grid opens the picker for a card photo. The upload then shows a
        // progress dialog, and the next step waits for it to close.
        click(row(card.findViewById(R.id.card_recycler), 0));
        pick(card, "photo.png");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        type(card, R.id.card_my_name, "周杰");
        type(card, R.id.card_my_zw, "区域经理");
        type(card, R.id.card_my_wx, "zj_wx");
        type(card, R.id.card_my_email, "zj@company.example");

        click(card, R.id.card_my_address);
        // The address field starts LocationActivity for a result. The test runs that screen itself
        // with the same intent so the result can be passed back.
        Intent ask = shadowOf(card).getNextStartedActivityForResult().intent;
        LocationActivity location = start(LocationActivity.class, ask);
        android.webkit.WebView web = location.findViewById(R.id.web_view);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The map page is loaded with the current coordinates in a coord parameter.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("coord="));
        // This mimics the page's callback link. The WebViewClient reads latng, as latitude then
        // longitude, and addr from it.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "http://callback?name=x&latng=30.28,120.16&addr=%E6%96%87%E4%B8%89%E8%B7%AF");
        // After view_delete is clicked, the result code and intent that LocationActivity set are
        // read from its shadow and handed to the card screen.
        click(location, R.id.view_delete);
        shadowOf(card).receiveResult(ask, shadowOf(location).getResultCode(), shadowOf(location).getResultIntent());
        assertEquals("文三路", text(card, R.id.card_my_address));

        click(card, R.id.card_submit);
        waitFor(card::isFinishing);
        assertEquals("编辑成功", toast());
        Map<String, Object> saved = row("cards", PreferencesUtils.getString("card_id"));
        // latitude is the first half of latng: "30.28,120.16" gives 30.28.
        assertEquals("30.28", Store.str(saved, "latitude"));
        // The avatar was uploaded first, and the card keeps the upload URL the stub server
        // returned.
        assertTrue(Store.str(saved, "avatar").startsWith("http://upload.example/files/"));
        assertEquals(1, ((List<?>) saved.get("images")).size());
        synchronized (StubServer.store().lock()) {   // a second photo, added elsewhere
            List<Object> images = (List<Object>) saved.get("images");
            images.add(images.get(0));
        }

        // A fresh MainActivity reloads mineinfo. The wait for the new job title makes sure
        // CardActivity fills its fields from the saved card.
        start(MainActivity.class);
        waitFor(() -> PreferencesUtils.getString("mineinfo").contains("区域经理"));
        CardActivity again = start(CardActivity.class);
        assertEquals("周杰", text(again, R.id.card_my_name));
        assertEquals("zj_wx", text(again, R.id.card_my_wx));
        assertEquals("文三路", text(again, R.id.card_my_address));

        RecyclerView grid = again.findViewById(R.id.card_recycler);
        click(row(grid, 0));   // the first photo goes and the add tile comes first
        click(row(grid, 1));
        // Removing the two photos one by one leaves a single item in the grid.
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    @Test
    public void promotionPosterLoadsAndSharingNeedsMembershipThenWechat() {
        String phone = login(newPhone());
        MineTgCardActivity poster = start(MineTgCardActivity.class);
        // Opening the poster screen makes the server create a poster row for the user's card,
        // which shows the screen's request was answered.
        waitFor(() -> !rows("mine_posters", "card_id", PreferencesUtils.getString("card_id")).isEmpty());
        click(poster, R.id.tg_card_submit);
        // Unpaid users get the membership prompt instead of the share popup.
        assertEquals("开通会员解锁全部获客功能", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)));

        paid(phone);
        MineTgCardActivity again = start(MineTgCardActivity.class);
        click(again, R.id.tg_card_submit);
        // After paying, the share popup opens. Its wechat item is refused with a toast because the
        // test device has no wechat app.
        click(popup().getContentView().findViewById(R.id.share_wx));
        assertEquals("请先安装微信应用", toast());
    }


    @Test
    public void openingMembershipMakesOrdersThatNeverPay() {
        login(newPhone());
        String uid = PreferencesUtils.getString("uid");
        OpenVipActivity vip = start(OpenVipActivity.class);
        RecyclerView packs = vip.findViewById(R.id.open_vip1_recycler);
        // The screen shows three packages once the package list reply has arrived.
        waitFor(() -> packs.getAdapter().getItemCount() == 3);
        // Submitting without choosing anything orders the first package, paid by wechat, and the
        // store records one order for this user.
        click(vip, R.id.open_vip1_submit);
        waitFor(() -> rows("mine_orders", "uid", uid).size() == 1);
        assertEquals("wechat", Store.str(rows("mine_orders", "uid", uid).get(0), "way"));
        assertEquals("1", Store.str(rows("mine_orders", "uid", uid).get(0), "package_id"));

        // Choosing the third package and the vip1_zfb option makes a second order with package 3.
        // Its payment fails with a toast.
        click(row(packs, 2));
        click(vip, R.id.vip1_zfb);
        click(vip, R.id.open_vip1_submit);
        waitForToast("支付失败");
        assertEquals("3", Store.str(rows("mine_orders", "uid", uid).get(1), "package_id"));
        // A failed payment changes neither the stored end time nor the server's user row, and the
        // screen stays open.
        assertEquals("-1", PreferencesUtils.getString("end_time_cord"));
        assertEquals("-1", Store.str(row("users", uid), "end_time"));
        assertTrue(!vip.isFinishing());
    }

    @Test
    public void redemptionCodesAreCheckedAndNeedTheAgreement() {
        login(newPhone());
        // The extras are all passed as strings.
        Intent intent = new Intent().putExtra("packId", "1").putExtra("is_upgrade", "0").putExtra("number", "1");
        OpenMaActivity ma = start(OpenMaActivity.class, intent);
        // The first two codes reach the server and are refused with their own toasts, one for an
        // unknown code and one for a used code.
        type(ma, R.id.open_ma_edit, "NOSUCHCODE");
        click(ma, R.id.open_ma_submit);
        waitForToast("兑换码不存在");
        type(ma, R.id.open_ma_edit, "VIP2024USED");
        click(ma, R.id.open_ma_submit);
        waitForToast("兑换码已被使用");
        // Clicking open_xy unticks the agreement, so the third submit is refused at once with a
        // local toast and no request. That is why toast() is read without waiting.
        click(ma, R.id.open_xy);
        click(ma, R.id.open_ma_submit);
        assertEquals("请勾选服务协议", toast());
        assertTrue(!ma.isFinishing());
    }


    @Test
    public void createdTeamHasItsCreatorAndItsInformationAndCategoryAreSaved() {
        newCompany();
        String cid = PreferencesUtils.getString("companyId");
        // The server records the creator's uid as the team's admin_user.
        assertEquals(PreferencesUtils.getString("uid"), Store.str(row("companies", cid), "admin_user"));
        CompanyInfoActivity info = start(CompanyInfoActivity.class);
        waitFor(() -> text(info, R.id.company_name).startsWith("测试团队"));
        click(info, R.id.company_class);
        Intent ask = shadowOf(info).getNextStartedActivityForResult().intent;
        CompanyClassActivity classes = start(CompanyClassActivity.class, ask);
        // The category screen is started for a result. Its right list holds two categories, and
        // row 1 is picked, which sets the category shown on the info screen.
        waitFor(() -> count(classes.findViewById(R.id.company_class_right)) == 2);
        click(row(classes.findViewById(R.id.company_class_right), 1));
        click(classes, R.id.view_delete);
        shadowOf(info).receiveResult(ask, shadowOf(classes).getResultCode(), shadowOf(classes).getResultIntent());
        assertEquals("电子商务", text(info, R.id.company_class));
        // An empty name is refused locally with a toast, and nothing is saved.
        type(info, R.id.company_name, "");
        click(info, R.id.company_submit);
        assertEquals("请填写团队名称", toast());
        type(info, R.id.company_name, "新名字团队");
        click(info, R.id.company_submit);
        waitFor(info::isFinishing);
        assertEquals("保存成功", toast());
        assertEquals("新名字团队", Store.str(row("companies", cid), "name"));
        // Saving stores both the new name and the picked category's id.
        assertEquals("3", Store.str(row("companies", cid), "category"));
    }

    @Test
    public void pendingMembersAreApprovedOrTurnedAwayAndLoadMoreAppends() {
        newCompany();
        // Eleven applicants fill one page of ten, so the eleventh only appears after scrolling to
        // the end.
        for (int i = 0; i < 11; i++) member("申请人" + i, 0, 0);
        CompanyActivity team = start(CompanyActivity.class);
        LeaveFragment pending = fragment(team, LeaveFragment.class);
        View list = pending.getView().findViewById(R.id.admin1_recycler);
        waitFor(() -> rowsOf(list) == 10);
        scrollToEnd(list);
        waitFor(() -> rowsOf(list) == 11);
        // Submitting with no row selected is refused with a toast.
        click(pending.getView().findViewById(R.id.admin1_submit));
        assertEquals("请选择审核人员", toast());
        // Selecting row 0 and confirming the batch submit removes that row, leaving ten.
        click(row((RecyclerView) list, 0).findViewById(R.id.item1_type));
        click(pending.getView().findViewById(R.id.admin1_submit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit));
        waitFor(() -> rowsOf(list) == 10);
        click(row((RecyclerView) list, 0).findViewById(R.id.item1_type));
        // The per-row button opens a dialog, and pressing cancel in it still takes the row off the
        // list, leaving nine.
        click(row((RecyclerView) list, 0).findViewById(R.id.item1_submit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel));
        waitFor(() -> rowsOf(list) == 9);
        String cid = PreferencesUtils.getString("companyId");
        // Two rows reach status 1, and all eleven membership rows remain, so neither action
        // deletes a membership.
        assertEquals(2, rows("mine_members", "company_id", cid).stream().filter(m -> Store.num(m, "status", 0) == 1).count());
        assertEquals(11, rows("mine_members", "company_id", cid).size());
    }

    @Test
    public void aMemberLeavesHandsOverAndALeftMemberIsRestored() {
        newCompany();
        // Two verified members and one who left (status 2, type 4) give the team lists their rows.
        member("钱进", 1, 0);
        String heir = member("孙立", 1, 0);
        String left = member("周敏", 2, 4);
        CompanyActivity team = start(CompanyActivity.class);
        VerifyFragment verified = fragment(team, VerifyFragment.class);
        View list = verified.getView().findViewById(R.id.home_work_recycler);
        waitFor(() -> rowsOf(list) == 3);
        // Row 1 of the verified list is the member 钱进. That is checked by waiting for the name on
        // the member screen.
        click(row((RecyclerView) list, 1).findViewById(R.id.item_look));
        MemberActivity member = start(MemberActivity.class, nextStarted(team, MemberActivity.class));
        waitFor(() -> text(member, R.id.member_name).equals("钱进"));
        // A verified member shows the leave button, not the restore button.
        assertTrue(member.findViewById(R.id.member_leave).isShown());
        assertFalse(member.findViewById(R.id.member_restore).isShown());
        click(member, R.id.member_leave);
        // Confirming the leave starts the handover screen for a result, which lists the two
        // remaining candidates.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit));
        Intent ask = shadowOf(member).getNextStartedActivityForResult().intent;
        HandoverActivity handover = start(HandoverActivity.class, ask);
        View heirs = handover.findViewById(R.id.handover_recycler);
        waitFor(() -> rowsOf(heirs) == 2);
        // Submitting before choosing someone to take over is refused with a toast.
        click(handover, R.id.handover_submit);
        assertEquals("请选择交接人员", toast());
        click(row((RecyclerView) heirs, 1));
        click(handover, R.id.handover_submit);
        waitFor(handover::isFinishing);
        assertEquals("交接成功", toast());
        // The handover row records the chosen heir as to_user.
        assertEquals(heir, Store.str(rows("mine_handovers", "to_user", heir).get(0), "to_user"));

        ((androidx.viewpager.widget.ViewPager) team.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Page 2 of the pager is the list of members who left. Its fragment is only looked up
        // after the page change and idle().
        idle();
        CompanyFragment quit = fragment(team, CompanyFragment.class);
        View leftList = quit.getView().findViewById(R.id.home_work_recycler);
        waitFor(() -> rowsOf(leftList) == 2);
        // The order of the two left rows is not fixed, so the row whose title is 周敏 is chosen.
        View leftRow = text(row((RecyclerView) leftList, 0).findViewById(R.id.item_title)).equals("周敏")
                ? row((RecyclerView) leftList, 0) : row((RecyclerView) leftList, 1);
        click(leftRow.findViewById(R.id.item_look));
        MemberActivity gone = start(MemberActivity.class, nextStarted(team, MemberActivity.class));
        waitFor(() -> text(gone, R.id.member_name).equals("周敏"));
        // A member who left has the handover and restore buttons instead of leave. The handover
        // button passes the member's name to the screen it starts.
        assertFalse(gone.findViewById(R.id.member_leave).isShown());
        assertTrue(gone.findViewById(R.id.member_handover).isShown());
        click(gone, R.id.member_handover);
        assertEquals("周敏", shadowOf(gone).getNextStartedActivityForResult().intent.getStringExtra("name"));
        assertTrue(gone.findViewById(R.id.member_restore).isShown());
        click(gone, R.id.member_restore);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit));
        waitForToast("恢复成功");
        // Restoring puts the user back in the team, so the user's company_id again equals the team
        // id in preferences.
        assertEquals(PreferencesUtils.getString("companyId"), Store.str(row("users", left), "company_id"));
    }

    @Test
    public void invitingNeedsMembershipAndAFreeSeat() {
        String phone = newCompany();
        CompanyActivity team = start(CompanyActivity.class);
        click(team, R.id.company_add_member);
        // Without membership, the invite button shows a dialog whose submit button opens
        // OpenVipActivity.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit));
        nextStarted(team, OpenVipActivity.class);
        paid(phone);
        CompanyActivity again = start(CompanyActivity.class);
        // After paying, the screen loads the seat count into the static Constant.memberN. With it
        // at 1, inviting shows the seat-limit message.
        waitFor(() -> Constant.memberN == 1);
        click(again, R.id.company_add_member);
        assertEquals("您购买的产品已达到团队邀请上限，添加更多成员请在续费页面调整人数",
                text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)));
    }

    @Test
    public void administratorsAreAddedAndRevoked() {
        newCompany();
        String staff = member("吴刚", 1, 0);
        CompanyAdminsActivity admins = start(CompanyAdminsActivity.class);
        // The creator, with the nickname typed in newCompany, is shown as the team's
        // administrator.
        waitFor(() -> text(admins, R.id.admin_name).equals("刘洋"));
        click(admins, R.id.admin_submit);
        Intent ask = shadowOf(admins).getNextStartedActivityForResult().intent;
        AddAdminActivity add = start(AddAdminActivity.class, ask);
        View list = add.findViewById(R.id.add_recycler);
        // The only candidate is the member inserted above. Submitting with nothing selected is
        // refused with a toast.
        waitFor(() -> rowsOf(list) == 1);
        click(add, R.id.add_submit);
        assertEquals("请选择将要设置为管理员的成员", toast());
        click(row((RecyclerView) list, 0).findViewById(R.id.item1_type));
        click(add, R.id.add_submit);
        waitFor(add::isFinishing);
        shadowOf(admins).receiveResult(ask, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        View adminList = admins.findViewById(R.id.admin_recycler);
        waitFor(() -> rowsOf(adminList) == 1);
        // Making the member an admin stores their user id as the team's operator.
        assertEquals(staff, Store.str(row("companies", PreferencesUtils.getString("companyId")), "operator"));
        click(row((RecyclerView) adminList, 0).findViewById(R.id.item_delete));
        waitFor(() -> rowsOf(adminList) == 0);
        // Revoking the admin clears operator to an empty string.
        assertEquals("", Store.str(row("companies", PreferencesUtils.getString("companyId")), "operator"));
    }

    @Test
    public void myTeamIsRankedByTheChosenCountBothWays() {
        // This seeded phone belongs to a user whose team already has ranking data.
        login("13800000002");
        MyTeamActivity team = start(MyTeamActivity.class);
        RecyclerView ranks = team.findViewById(R.id.team_bottom);
        waitFor(() -> count(ranks) == 2);
        assertEquals("张明", text(row(ranks, 0).findViewById(R.id.item_name)));
        RecyclerView tags = team.findViewById(R.id.team_top);
        // Tag 1 ranks by another count, which puts 李华 first with 20.
        click(row(tags, 1));
        waitFor(() -> text(row(ranks, 0).findViewById(R.id.item_name)).equals("李华"));
        assertEquals("20", text(row(ranks, 0).findViewById(R.id.item_num)));
        // Clicking the same tag again reverses the order, so 张明 is first again.
        click(row(tags, 1));
        waitFor(() -> text(row(ranks, 0).findViewById(R.id.item_name)).equals("张明"));
    }


    @Test
    public void companyWebsiteSectionsOpenTheirNewsMembersContactsAndProfile() {
        login("13800000002");
        NetDetailActivity site = start(NetDetailActivity.class);
        RecyclerView sections = site.findViewById(R.id.net_manager_recycler);
        // The site has six sections. looks pairs three section positions with the list screen each
        // one opens, and each of those lists shows two rows.
        waitFor(() -> count(sections) == 6);
        Object[][] looks = {{2, CardCompanyNewsActivity.class}, {3, CardCompanyMemberActivity.class},
                {5, CardCompanyContactActivity.class}};
        for (Object[] look : looks) {
            click(row(sections, (Integer) look[0]).findViewById(R.id.net_detail_news_look));
            @SuppressWarnings("unchecked")
            Activity list = start((Class<Activity>) look[1], nextStarted(site, (Class<?>) look[1]));
            waitFor(() -> rowsOf(list.findViewById(R.id.card_news_list_recycler)) == 2);
        }
        // Section 1 opens the company profile, whose text comes from the seeded site.
        click(row(sections, 1).findViewById(R.id.net_detail_news_look));
        CardCompanyDetailActivity profile = start(CardCompanyDetailActivity.class, nextStarted(site, CardCompanyDetailActivity.class));
        assertTrue(text(profile, R.id.company_detail_text).contains("专注企业获客服务"));
        // After item_move is clicked on row 0, that row's title still reads 公司简介.
        click(row(sections, 0).findViewById(R.id.item_move));
        assertEquals("公司简介", text(row(sections, 0).findViewById(R.id.net_detail_news_title)));
    }


    @Test
    public void shopCategoriesAndGoodsAreAddedSortedEditedAndDeleted() throws Exception {
        newCompany();
        String cid = PreferencesUtils.getString("companyId");
        AddCompanyClassActivity addClass = start(AddCompanyClassActivity.class);
        // The shop category added here is the one picked later for the goods.
        type(addClass, R.id.add_company_class_name, "课程");
        click(addClass, R.id.add_class_submit);
        waitForToast("添加成功");

        AddShopActivity add = start(AddShopActivity.class);
        type(add, R.id.add_shop_name, "入门课");
        click(add, R.id.add_shop_submit);
        // Checks run in order: the price is checked before the covers, so each submit shows the
        // first rule that fails.
        assertEquals("未填写价格", toast());
        type(add, R.id.add_shop_price, "99");
        click(add, R.id.add_shop_submit);
        assertEquals("至少上传一张封面图", toast());
        click(add, R.id.add_shop_type_layout);
        Intent ask = shadowOf(add).getNextStartedActivityForResult().intent;
        // The category picker is started for a result. Its first row is the new category, and the
        // result sets the type text on the add screen.
        SelectShopClassActivity select = start(SelectShopClassActivity.class, ask);
        waitFor(() -> rowsOf(select.findViewById(R.id.type_list_recycler)) > 0);
        click(row(select.findViewById(R.id.type_list_recycler), 0));
        shadowOf(add).receiveResult(ask, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("课程", text(add, R.id.add_shop_type));
        click(row(add.findViewById(R.id.add_shop_recycler1), 0));
        pick(add, "cover.png");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // one shared progress dialog: one upload at a time
        click(row(add.findViewById(R.id.add_shop_recycler1), 0));   // eight more covers, picked later, fill the grid
        pick(add, "cover2.png", "cover3.png", "cover4.png", "cover5.png", "cover6.png", "cover7.png", "cover8.png",
                "cover9.png");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        Thread.sleep(300);   // lets an upload still on its way land
        click(row(add.findViewById(R.id.add_shop_recycler1), 0));   // the first goes
        // A cover whose file does not exist fails to upload and does not stay in the grid.
        pickGoneCover(add);
        click(row(add.findViewById(R.id.add_shop_recycler2), 0));
        pick(add, "detail.png");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(add, R.id.add_shop_submit);
        waitFor(add::isFinishing);
        assertEquals("添加成功", toast());
        assertEquals("入门课", Store.str(rows("mine_goods", "company_id", cid).get(0), "name"));
        List<?> covers = (List<?>) rows("mine_goods", "company_id", cid).get(0).get("carousel");
        assertEquals(8, covers.size());   // each picked cover uploaded once, in the grid's order
        for (int i = 0; i < 8; i++) {
            // The first cover was removed, so the eight kept covers are cover2 to cover9 in order.
            // For i = 0 the path ends with _cover2.png.
            assertTrue(Store.str((Map<String, Object>) covers.get(i), "path").endsWith("_cover" + (i + 2) + ".png"));
        }
        synchronized (StubServer.store().lock()) {   // goods without detail images, which AddShopActivity allows
            rows("mine_goods", "company_id", cid).get(0).put("images", java.util.Collections.emptyList());
        }

        ShopManagerActivity shop = start(ShopManagerActivity.class);
        // The shop screen shows one tab per category reply. The wait for two tabs makes sure both
        // fragments have been added.
        waitFor(() -> ((com.google.android.material.tabs.TabLayout) shop.findViewById(R.id.shop_tag)).getTabCount() == 2);
        // the visible list is the activity's; each tab's fragment has installed the row handlers
        RecyclerView goods = shop.findViewById(R.id.shop_recycler);
        waitFor(() -> rowsOf(goods) == 1);
        // The sort button opens a dialog. The number typed there is sent as the goods' top value,
        // and the wait holds until the store shows it.
        click(row(goods, 0).findViewById(R.id.item_sort));
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.edit_dialog_edit)).setText("5");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.edit_dialog_submit));
        waitFor(() -> Store.str(rows("mine_goods", "company_id", cid).get(0), "top").equals("5"));
        // the screen's own sort, which handles the rows while it is their callback (before its tabs land)
        com.zaldalia.android.adapter.mine.MineGoodsListAdapter.setClickCallback(shop);
        // With the screen itself as the adapter's callback, the same sort dialog stores the new
        // value 7.
        click(row(goods, 0).findViewById(R.id.item_sort));
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.edit_dialog_edit)).setText("7");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.edit_dialog_submit));
        waitFor(() -> Store.str(rows("mine_goods", "company_id", cid).get(0), "top").equals("7"));

        // The edit button starts UpdateShopActivity for a result with the goods' data.
        click(row(goods, 0).findViewById(R.id.item_update));
        Intent edit = shadowOf(shop).getNextStartedActivityForResult().intent;
        assertEquals(UpdateShopActivity.class.getName(), edit.getComponent().getClassName());
        UpdateShopActivity update = start(UpdateShopActivity.class, edit);
        // The edit screen is ready once both the name and the category are filled from the server.
        waitFor(() -> text(update, R.id.add_shop_name).equals("入门课") && text(update, R.id.add_shop_type).equals("课程"));
        click(row(update.findViewById(R.id.add_shop_recycler1), 0));   // eight covers more fill the grid
        pick(update, "cover10.png", "cover11.png", "cover12.png", "cover13.png", "cover14.png", "cover15.png",
                "cover16.png", "cover17.png");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(row(update.findViewById(R.id.add_shop_recycler1), 0));   // the first goes
        pickGoneCover(update);
        type(update, R.id.add_shop_name, "进阶课");
        click(update, R.id.add_shop_submit);
        waitFor(update::isFinishing);
        assertEquals("编辑成功", toast());
        assertEquals("进阶课", Store.str(rows("mine_goods", "company_id", cid).get(0), "name"));
        covers = (List<?>) rows("mine_goods", "company_id", cid).get(0).get("carousel");
        assertEquals(8, covers.size());
        for (int i = 0; i < 8; i++) {   // the one the sort kept is gone
            // The eight new covers replace the grid, so the stored carousel is cover10 to cover17.
            // For i = 0 the path ends with _cover10.png.
            assertTrue(Store.str((Map<String, Object>) covers.get(i), "path").endsWith("_cover" + (i + 10) + ".png"));
        }
        // A second UpdateShopActivity is started with the same edit intent and used only to delete
        // the goods.
        UpdateShopActivity remove = start(UpdateShopActivity.class, edit);
        waitFor(() -> text(remove, R.id.add_shop_name).equals("进阶课"));
        click(remove, R.id.add_shop_delete);
        waitForToast("删除成功");
        // Deleting removes the company's only goods row.
        assertTrue(rows("mine_goods", "company_id", cid).isEmpty());

        ShopClassActivity classes = start(ShopClassActivity.class);
        RecyclerView list = classes.findViewById(R.id.type_list_recycler);
        waitFor(() -> rowsOf(list) == 2);
        // Clicking a category row and confirming the dialog deletes it. The wait holds until the
        // company has no category rows left.
        click(row(list, 0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit));
        waitFor(() -> rows("mine_shop_classify", "company_id", cid).isEmpty());
    }
}
