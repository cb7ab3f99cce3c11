/*
 * Robolectric tests that drive the supply-and-demand screens against an in-process stub server,
 * checking both what each screen shows and what the server's Store holds afterwards. Each test
 * logs in a fresh phone number first, so PreferencesUtils holds the uid that seeded rows and
 * requests carry. Rows are seeded straight into the Store, and screens are chained by taking the
 * intent one activity started, starting it, and handing its result back with returnResult. List
 * loads are asynchronous, so every check of loaded data waits with waitFor instead of asserting at
 * once.
 */
package com.zaldalia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zaldalia.android.activity.WebActivity;
import com.zaldalia.android.activity.home.LevelMsgActivity;
import com.zaldalia.android.activity.home.LocationActivity;
import com.zaldalia.android.activity.home.ReportActivity;
import com.zaldalia.android.activity.home.SupplyActivity;
import com.zaldalia.android.activity.home.SupplyBannerActivity;
import com.zaldalia.android.activity.home.SupplyClassActivity;
import com.zaldalia.android.activity.home.SupplyInfoActivity;
import com.zaldalia.android.activity.home.SupplyListActivity;
import com.zaldalia.android.activity.home.SupplyMyListActivity;
import com.zaldalia.android.activity.home.SupplyTwoActivity;
import com.zaldalia.android.activity.home.SupplyUpdateActivity;
import com.zaldalia.android.utils.PreferencesUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.zaldalia.android.bean.home.SupplyBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;
import stubserver.StubServer;

/** Supply and demand (供求信息). */
public class SupplyTest extends AppTest {

    // ---- helpers ----

    /** An item of the given user put straight into the stand-in server's data. */
    private static Map<String, Object> addItem(String uid, int type, int cls, String title, String... photos) {
        // Builds a full item row and inserts it. Tests later read "id" from the returned map, so
        // the caller gets back the stored row with its assigned id.
        Map<String, Object> row = new LinkedHashMap<>();
        // The uid from preferences is numeric text, and the row stores it as a long; a non-numeric
        // uid would throw NumberFormatException here.
        row.put("uid", Long.parseLong(uid));
        row.put("type", (long) type);
        row.put("class_id", (long) cls);
        row.put("title", title);
        row.put("content", title + "的说明");
        row.put("consigne", "王五");
        row.put("phone", "13912345678");
        row.put("address", "杭州市");
        row.put("look", 0L);
        // Copied into a mutable list; with no photos passed the item has an empty photo list.
        row.put("photos", new ArrayList<>(Arrays.asList(photos)));
        // Timestamps are in seconds, the same unit becomeVip uses for the member end time.
        row.put("created_at", System.currentTimeMillis() / 1000);
        row.put("updated_at", System.currentTimeMillis() / 1000);
        Store store = StubServer.store();
        // Held on the store's own lock so the insert cannot interleave with other users of the
        // same Store.
        synchronized (store.lock()) {
            return store.insert("supply_items", row);
        }
    }

    /**
     * Returns a copy taken inside the lock, so the test asserts on a snapshot. It returns null
     * when no row matches, which the delete test relies on.
     */
    private static Map<String, Object> row(String table, String field, Object value) {
        Store store = StubServer.store();
        synchronized (store.lock()) {
            Map<String, Object> row = store.find(table, field, value);
            return row == null ? null : new LinkedHashMap<>(row);
        }
    }

    /**
     * Fails unless from has started an activity of class cls; the screen is then started from that
     * exact intent.
     */
    private static <T extends Activity> T startNext(Activity from, Class<T> cls) {
        return start(cls, nextStarted(from, cls));
    }

    /** The result a finished screen set, handed to the screen that started it. */
    private static void returnResult(Activity from, Intent request, Activity to) {
        // Delivers from's result code and data to to as if the request had completed; idle() lets
        // to handle it before anything is asserted.
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    private static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    /** Rows of a paging list (its footer row left out). */
    private static int rows(RecyclerView list) {
        // Paging lists end with a footer row, so 11 adapter items mean 10 data rows, and an empty
        // list with only its footer gives 0.
        return list.getAdapter().getItemCount() - 1;
    }

    private static View rowView(RecyclerView list, int position) {
        // The holder lookup only finds positions that are laid out, so the list scrolls there and
        // idles first; an unreachable position would throw on itemView.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void scrollToEnd(RecyclerView list) {
        // The large offset reaches the bottom in one call, which makes the list ask for its next
        // page.
        list.scrollBy(0, 1_000_000);
        idle();
    }

    /**
     * Depth-first and pre-order, root included, so results follow layout order. The my-lists tests
     * rely on this: get(0) is the first list in the screen.
     */
    private static <T extends View> List<T> all(View root, Class<T> cls, List<T> out) {
        if (cls.isInstance(root)) out.add(cls.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all(((ViewGroup) root).getChildAt(i), cls, out);
            }
        }
        return out;
    }

    /** The screen's last web view (WebActivity stacks one per page). */
    private static WebView webView(Activity a) {
        List<WebView> views = all(a.getWindow().getDecorView(), WebView.class, new ArrayList<>());
        // Takes the most recently added web view and throws if the screen has none.
        return views.get(views.size() - 1);
    }

    /** The system picker's answer: one small picture file. */
    private static Intent picked(Activity a, String name) throws IOException {
        // Writes a few bytes to a file in the cache directory and returns its file Uri as the
        // picker's result data.
        File file = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3});
        }
        return new Intent().setData(Uri.fromFile(file));
    }

    /** Taps the grid's add tile (row 0) and answers the picker it opens. */
    private static void addPicture(Activity a, String name) throws IOException {
        click(rowView(list(a, R.id.add_info_recycler), 0));
        // Consumes the recorded request, so a later call sees only newer starts.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, picked(a, name));
        idle();
    }

    /** Taps the address, picks a place in LocationActivity's map page, confirms it. */
    private static void pickAddress(Activity form, String address) {
        click(form, R.id.card_my_address);
        Intent request = nextStarted(form, LocationActivity.class);
        LocationActivity location = start(LocationActivity.class, request);
        WebView page = webView(location);
        // The map page loads asynchronously; the check after it confirms the starting coordinates
        // were passed in the URL.
        waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("coord=30.2592,120.13"));
        // Fakes the page navigating to its callback URL with the chosen name, coordinates, address
        // and city. The address is encoded so Chinese text and digits arrive intact.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "http://callback?name=x&latng=30.27,120.15&addr=" + Uri.encode(address) + "&city=%E6%9D%AD%E5%B7%9E");
        click(location, R.id.view_delete);
        returnResult(location, request, form);
        // After the result comes back, the form's address field shows exactly the text that was
        // picked.
        assertEquals(address, text(form.getWindow().getDecorView(), R.id.card_my_address));
    }

    private static void search(Activity a, int id, String keyword) {
        EditText edit = a.findViewById(id);
        edit.setText(keyword);
        // Fires the editor action as the keyboard's search key would, without any key events.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The WebActivity a supply list row opens. */
    private static WebActivity openRow(Activity host, RecyclerView list, int position) {
        click(rowView(list, position));
        return startNext(host, WebActivity.class);
    }

    private static void becomeVip(String phone) {
        // One year ahead in seconds: 86400 × 365 = 31,536,000 s past now, well within int range.
        setMemberEndTime(phone, System.currentTimeMillis() / 1000 + 86400 * 365);
        start(SupplyActivity.class);
        // Opening SupplyActivity is what refreshes end_time_cord; "-1" means not yet fetched, so
        // this waits for the fetch to land.
        waitFor(() -> !"-1".equals(PreferencesUtils.getString("end_time_cord")));
    }


    @Test
    public void supplyScreenShowsBannerAndPagedListAndOpensThem() {
        login(newPhone());
        String uid = PreferencesUtils.getString("uid");
        // 21 items give pages of 10, 10 and 1. The list shows the newest first, so "物流专线20" is row
        // 0.
        for (int i = 0; i < 21; i++) addItem(uid, 1, 9, "物流专线" + i, "http://cdn.example/seed/x.png");
        SupplyActivity supply = start(SupplyActivity.class);
        RecyclerView list = list(supply, R.id.supply_recycler);
        waitFor(() -> rows(list) == 10);
        View first = rowView(list, 0);
        assertEquals("物流专线20", text(first, R.id.item_title));
        // The list masks the middle four digits of 13912345678.
        assertEquals("139****5678", text(first, R.id.item_phone));
        scrollToEnd(list);
        // The first scroll to the end loads page two; the second asks for a third page and only
        // requires more than 20 rows.
        waitFor(() -> rows(list) == 20);
        scrollToEnd(list);
        waitFor(() -> rows(list) > 20);

        // The banner's first child is its ViewPager, which holds two pages once the banner data
        // loads.
        ViewPager banner = (ViewPager) ((ViewGroup) supply.findViewById(R.id.supply_banner)).getChildAt(0);
        waitFor(() -> banner.getChildCount() == 2);
        click(banner.getChildAt(0));
        Intent web = nextStarted(supply, WebActivity.class);
        assertEquals("供求信息使用说明", web.getStringExtra("title"));
        assertEquals("http://supply.app.example/supply/Supply/detail?id=1", web.getStringExtra("url"));
        click(banner.getChildAt(1));
        SupplyBannerActivity notice = startNext(supply, SupplyBannerActivity.class);
        assertTrue(text(notice.getWindow().getDecorView(), R.id.detail_content).startsWith("请如实填写供应或求购信息"));

        WebActivity detail = openRow(supply, list, 0);
        // A row click passes the extras "supply" = "1" and the item title, which switch
        // WebActivity into supply-detail mode.
        assertEquals("1", detail.getIntent().getStringExtra("supply"));
        assertEquals("物流专线20", detail.getIntent().getStringExtra("title"));
    }


    @Test
    public void typePageShowsItsCategoriesSearchesAndOpensACategory() {
        login(newPhone());
        SupplyActivity supply = start(SupplyActivity.class);
        click(supply, R.id.supply_right);
        SupplyTwoActivity two = startNext(supply, SupplyTwoActivity.class);
        RecyclerView list = list(two, R.id.supply_two_list);
        waitFor(() -> rows(list) > 1);
        // Row 0 is the category header, so item rows start at 1, and none of them are the type-1
        // logistics items.
        for (int i = 1; i < rows(list); i++) assertFalse(text(rowView(list, i), R.id.item_title).contains("物流专线"));
        ViewPager grid = rowView(list, 0).findViewById(R.id.supply_two_grid);
        assertEquals(1, grid.getAdapter().getCount());

        search(two, R.id.supply_two_edit, "叉车");
        // A search hit leaves the header plus one match, hence 2 rows. Clearing with
        // supply_two_delete brings the fuller list back.
        waitFor(() -> rows(list) == 2);
        assertEquals("求购二手叉车", text(rowView(list, 1), R.id.item_title));
        click(two, R.id.supply_two_delete);
        waitFor(() -> rows(list) > 2);

        ViewGroup tiles = (ViewGroup) rowView(list, 0).findViewById(R.id.supply_two_grid);
        // Child 0 of the grid is its first page; child 1 on that page is the second tile.
        View tile = ((ViewGroup) tiles.getChildAt(0)).getChildAt(1);
        assertEquals("求购设备", text(tile, R.id.item_title));
        click(tile);
        Intent category = nextStarted(two, SupplyListActivity.class);
        // The tile passes type, category id and title as string extras, the same keys the category
        // tests start SupplyListActivity with.
        assertEquals("2", category.getStringExtra("type"));
        assertEquals("13", category.getStringExtra("id"));
        assertEquals("求购设备", category.getStringExtra("title"));
    }

    @Test
    public void categoryListIsPagedAndSaysWhenEmpty() {
        login(newPhone());
        String uid = PreferencesUtils.getString("uid");
        // Eleven items make one full page of 10 and a one-item second page.
        for (int i = 0; i < 11; i++) addItem(uid, 1, 2, "衬衫" + i);
        SupplyListActivity clothes = start(SupplyListActivity.class, "type", "1", "id", "2", "title", "服装鞋帽");
        RecyclerView list = list(clothes, R.id.home_work_recycler);
        waitFor(() -> rows(list) == 10);
        assertEquals("服装鞋帽", text(clothes.getWindow().getDecorView(), R.id.view_title));
        scrollToEnd(list);
        waitFor(() -> rows(list) == 11);
        // Newest first, so the oldest seeded item, "衬衫0", ends up at position 10 after the second
        // page loads.
        assertEquals("衬衫0", text(rowView(list, 10), R.id.item_title));

        SupplyListActivity empty = start(SupplyListActivity.class, "type", "1", "id", "8", "title", "办公用品");
        // Category 8 has no items here, so the empty-state layout appears instead of rows.
        waitFor(() -> empty.findViewById(R.id.activity_apply_layout).getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", text(empty.getWindow().getDecorView(), R.id.work_msg));
    }


    @Test
    public void postingAnItemUploadsItsPictureAndListsIt() throws IOException {
        login(newPhone());
        SupplyActivity supply = start(SupplyActivity.class);
        click(supply, R.id.supply_submit);
        Intent formRequest = nextStarted(supply, SupplyInfoActivity.class);
        SupplyInfoActivity form = start(SupplyInfoActivity.class, formRequest);

        click(form, R.id.add_info_type);
        Intent classRequest = nextStarted(form, SupplyClassActivity.class);
        SupplyClassActivity classes = start(SupplyClassActivity.class, classRequest);
        RecyclerView classList = list(classes, R.id.type_list_recycler);
        // This class list has 15 entries; the last one, position 14, is saved below as class 15
        // with type 2.
        waitFor(() -> classList.getAdapter().getItemCount() == 15);
        click(rowView(classList, 14));
        returnResult(classes, classRequest, form);
        assertEquals("其他求购", text(form.getWindow().getDecorView(), R.id.add_info_type));

        type(form, R.id.add_info_title, "求购注塑机");
        type(form, R.id.add_info_name, "赵六");
        type(form, R.id.add_info_phone, "13700001111");
        type(form, R.id.add_info_edit, "二手也可");
        // The picture is added before the address so the upload happens as part of submitting.
        addPicture(form, "machine.png");
        pickAddress(form, "杭州市西湖区文三路100号");
        click(form, R.id.add_info_submit);
        waitFor(form::isFinishing);
        assertEquals("添加成功", toast());

        Map<String, Object> item = row("supply_items", "title", "求购注塑机");
        assertEquals("2", Store.str(item, "type"));
        assertEquals("15", Store.str(item, "class_id"));
        assertEquals("杭州市西湖区文三路100号", Store.str(item, "address"));
        String photo = String.valueOf(((List<?>) item.get("photos")).get(0));
        // The saved photo is a URL from the upload service, not the local file Uri, so the picture
        // was uploaded before the item was saved.
        assertTrue(photo.startsWith("http://upload.example/files/"));

        // Handing the form's result to SupplyActivity makes it reload, and the new item then
        // appears at the top.
        returnResult(form, formRequest, supply);
        RecyclerView list = list(supply, R.id.supply_recycler);
        waitFor(() -> rows(list) > 0 && "求购注塑机".equals(text(rowView(list, 0), R.id.item_title)));
    }

    @Test
    public void postFormAsksForEachFieldInTurn() throws IOException {
        login(newPhone());
        SupplyInfoActivity form = start(SupplyInfoActivity.class, "type", "1");
        click(form, R.id.add_info_submit);
        assertEquals("请选择行业类别", toast());
        click(form, R.id.add_info_type);
        Intent classRequest = nextStarted(form, SupplyClassActivity.class);
        SupplyClassActivity classes = start(SupplyClassActivity.class, classRequest);
        RecyclerView classList = list(classes, R.id.type_list_recycler);
        // A type-1 form offers 11 classes, unlike the 15 offered above.
        waitFor(() -> classList.getAdapter().getItemCount() == 11);
        click(rowView(classList, 0));
        returnResult(classes, classRequest, form);
        int[] fields = {R.id.add_info_title, R.id.add_info_name, R.id.add_info_phone, R.id.add_info_edit};
        String[] asks = {"请输入标题", "请输入联系人", "请输入手机号", "请输入内容描述"};
        // Each pass submits before field i is filled, so the toast must ask for exactly that
        // field; filling it moves the check on to the next one.
        for (int i = 0; i < fields.length; i++) {
            click(form, R.id.add_info_submit);
            assertEquals(asks[i], toast());
            type(form, fields[i], "值" + i);
        }
        click(form, R.id.add_info_submit);
        // The picture is checked after all text fields, and the form stays open because nothing
        // was sent.
        assertEquals("请选择图片", toast());
        assertFalse(form.isFinishing());
    }


    @Test
    public void detailPageLoadsTheItemAndGatesCommentsForNonMembers() {
        login(newPhone());
        SupplyListActivity machines = start(SupplyListActivity.class, "type", "2", "id", "13", "title", "求购设备");
        RecyclerView list = list(machines, R.id.home_work_recycler);
        waitFor(() -> rows(list) > 0);
        WebActivity detail = openRow(machines, list, 0);
        // In category 13 the first row is item 4, and the detail URL carries the viewer's uid.
        assertTrue(shadowOf(webView(detail)).getLastLoadedUrl()
                .startsWith("http://supply.app.example/supply/Supply/detail?id=4&uid=" + PreferencesUtils.getString("uid")));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.supply_layout).getVisibility());

        click(detail, R.id.supply_layout4);
        // For a non-member the comments button only shows the VIP dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("抱歉，该功能只对VIP用户开放",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_message));
        WebView page = webView(detail);
        // The page's link to comments is intercepted (returns true) but, as the loop below checks,
        // starts no LevelMsgActivity.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "http://supply.app.example/supply/Supply/detail?id=4&msg=1"));
        // Drains every recorded start, so no comments screen was launched by either path.
        for (Intent i; (i = shadowOf(detail).getNextStartedActivity()) != null; ) {
            assertFalse(String.valueOf(i.getComponent()).contains("LevelMsgActivity"));
        }

        click(detail, R.id.supply_layout1);
        // The report button passes the item id as a string extra.
        assertEquals("4", nextStarted(detail, ReportActivity.class).getStringExtra("id"));
    }

    @Test
    public void reportingAnItemNeedsAReason() {
        login(newPhone());
        ReportActivity report = start(ReportActivity.class, "id", "2");
        click(report, R.id.report_submit);
        assertEquals("请选择举报的理由", toast());
        // Reason row 4 is "其他"; it is saved joined to the typed text with one space.
        click(rowView(list(report, R.id.report_recycler), 4));
        type(report, R.id.report_edit, "电话打不通");
        click(report, R.id.report_submit);
        waitFor(report::isFinishing);
        assertEquals("控诉成功", toast());
        Map<String, Object> saved = row("supply_reports", "content", "其他 电话打不通");
        assertEquals("2", Store.str(saved, "supply_id"));
        assertEquals(PreferencesUtils.getString("uid"), Store.str(saved, "uid"));
    }


    @Test
    public void membersReadAndLeaveComments() {
        String phone = login(newPhone());
        becomeVip(phone);
        // Started with an empty url because the "supply" and "id" extras are enough for the member
        // view.
        WebActivity detail = start(WebActivity.class, "url", "", "title", "新鲜龙井茶叶批发", "id", "1", "supply", "1");
        click(detail, R.id.supply_layout4);
        LevelMsgActivity comments = startNext(detail, LevelMsgActivity.class);
        RecyclerView list = list(comments, R.id.home_work_recycler);
        waitFor(() -> rows(list) > 0);
        // Newest first, so the oldest seeded comment is the last row.
        assertEquals("请问最低起批量是多少？", text(rowView(list, rows(list) - 1), R.id.item_content));

        click(comments, R.id.level_msg_send);
        assertEquals("内容不许为空", toast());
        type(comments, R.id.level_msg_edit, "可以寄样品吗");
        click(comments, R.id.level_msg_send);
        waitForToast("留言成功");
        // The sent comment comes back at row 0, and the input field is cleared afterwards.
        waitFor(() -> "可以寄样品吗".equals(text(rowView(list, 0), R.id.item_content)));
        assertEquals("", text(comments.getWindow().getDecorView(), R.id.level_msg_edit));
    }


    @Test
    public void myListsShowMyItemsPerTypeAndDeleteOne() {
        login(newPhone());
        String uid = PreferencesUtils.getString("uid");
        addItem(uid, 1, 3, "旧显示器");
        Map<String, Object> wanted = addItem(uid, 2, 12, "求购钢材");
        SupplyActivity supply = start(SupplyActivity.class);
        // view_delete on the supply screen is the button that opens the user's own lists.
        click(supply, R.id.view_delete);
        ActivityController<SupplyMyListActivity> screen =
                Robolectric.buildActivity(SupplyMyListActivity.class, nextStarted(supply, SupplyMyListActivity.class)).setup();
        SupplyMyListActivity mine = screen.get();
        List<RecyclerView> lists = all(mine.getWindow().getDecorView(), RecyclerView.class, new ArrayList<>());
        // One list per type, in layout order: type 1 first, then type 2, each holding one seeded
        // item.
        waitFor(() -> lists.size() == 2 && rows(lists.get(0)) == 1 && rows(lists.get(1)) == 1);
        assertEquals("旧显示器", text(rowView(lists.get(0), 0), R.id.item_title));
        assertEquals("求购钢材", text(rowView(lists.get(1), 0), R.id.item_title));

        WebActivity detail = openRow(mine, lists.get(1), 0);
        // Opened from the user's own list, the detail gets "update" = "1" and shows the edit
        // button.
        assertEquals("1", detail.getIntent().getStringExtra("update"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.view_update).getVisibility());
        click(detail, R.id.view_delete);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit));
        waitFor(detail::isFinishing);
        assertEquals("删除成功", toast());
        // After the confirmed delete, the row is gone from the Store entirely.
        assertNull(row("supply_items", "id", wanted.get("id")));

        // Resuming the screen reloads both lists; the type-2 list is now empty and shows the
        // empty-state layout two parents above it.
        screen.pause().resume();
        waitFor(() -> rows(lists.get(1)) == 0);
        assertEquals(View.VISIBLE, ((View) lists.get(1).getParent().getParent()).findViewById(R.id.activity_apply_layout).getVisibility());
    }


    @Test
    public void editingMyItemKeepsOldPicturesAndUploadsOnlyNewOnes() throws IOException {
        login(newPhone());
        String uid = PreferencesUtils.getString("uid");
        Map<String, Object> item = addItem(uid, 1, 1, "春茶", "http://cdn.example/seed/tea1.png",
                "http://cdn.example/seed/tea2.png");
        SupplyMyListActivity mine = start(SupplyMyListActivity.class);
        RecyclerView list = all(mine.getWindow().getDecorView(), RecyclerView.class, new ArrayList<>()).get(0);
        waitFor(() -> rows(list) == 1);
        WebActivity detail = openRow(mine, list, 0);
        click(detail, R.id.view_update);
        Intent editRequest = nextStarted(detail, SupplyUpdateActivity.class);
        SupplyUpdateActivity edit = start(SupplyUpdateActivity.class, editRequest);
        assertEquals("春茶", text(edit.getWindow().getDecorView(), R.id.add_info_title));

        RecyclerView pictures = list(edit, R.id.add_info_recycler);
        // After these taps and picks the grid holds three entries, and only tea2 and new.png are
        // saved, in that order.
        click(rowView(pictures, 1));
        addPicture(edit, "wrong.png");
        click(rowView(pictures, 2));
        addPicture(edit, "new.png");
        assertEquals(3, pictures.getAdapter().getItemCount());
        type(edit, R.id.add_info_title, "明前春茶");
        pickAddress(edit, "杭州市西湖区龙井村");
        click(edit, R.id.add_info_submit);
        waitFor(edit::isFinishing);
        assertEquals("编辑成功", toast());

        Map<String, Object> saved = row("supply_items", "id", item.get("id"));
        assertEquals("明前春茶", Store.str(saved, "title"));
        assertEquals("杭州市西湖区龙井村", Store.str(saved, "address"));
        List<?> photos = (List<?>) saved.get("photos");
        assertEquals(2, photos.size());
        // The kept old picture keeps its original URL; only the new file went through the upload.
        assertEquals("http://cdn.example/seed/tea2.png", photos.get(0));
        assertTrue(String.valueOf(photos.get(1)).endsWith("new.png"));

        returnResult(edit, editRequest, detail);
        // The edit result handed back makes the detail page finish.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void editingOnlyTheTextSavesWithTheOldPictures() {
        login(newPhone());
        Map<String, Object> item = addItem(PreferencesUtils.getString("uid"), 2, 12, "求购铝材",
                "http://cdn.example/seed/al.png");
        // The bean mirrors the seeded row so the form opens already filled without loading
        // anything. Store.num falls back to 0 if the row has no id.
        SupplyBean.DataBean bean = new SupplyBean.DataBean();
        bean.id = (int) Store.num(item, "id", 0);
        bean.type = 2;
        bean.class_id = 12;
        bean.class_name = "求购原料";
        bean.title = "求购铝材";
        bean.content = "求购铝材的说明";
        bean.consigne = "王五";
        bean.consigne_phone = "13912345678";
        bean.address = "杭州市";
        bean.photos = new ArrayList<>(Arrays.asList("http://cdn.example/seed/al.png"));
        Intent intent = new Intent().putExtra("bean", bean);
        SupplyUpdateActivity edit = start(SupplyUpdateActivity.class, intent);
        type(edit, R.id.add_info_title, "求购铝型材");
        click(edit, R.id.add_info_submit);
        waitFor(edit::isFinishing);
        assertEquals("编辑成功", toast());
        Map<String, Object> saved = row("supply_items", "id", item.get("id"));
        assertEquals("求购铝型材", Store.str(saved, "title"));
        // With no picture changes, the saved photo list equals the old one exactly.
        assertEquals(Arrays.asList("http://cdn.example/seed/al.png"), saved.get("photos"));
    }
}
