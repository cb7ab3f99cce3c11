/*
 * Exercises the map lead collection screen and the screens that use its saved leads. Collection
 * tests log in, let the main screen load the region lists, open PhoneMapActivity and choose a
 * region or radius plus a keyword or industry. They then run the app's timed collection until the
 * start button shows its idle label and check the list, the counters and the JSON list in
 * preferences. Lead tests seed that list themselves and check filtering, member gating, contact
 * import and deletion, SMS, dialling and sheet export. Static Constant fields carry map choices,
 * so they are reset before each test.
 */
package com.zaldalia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProviderOperation;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldalia.android.activity.MainActivity;
import com.zaldalia.android.activity.home.PhoneDataActivity;
import com.zaldalia.android.activity.home.PhoneMapActivity;
import com.zaldalia.android.activity.home.PhoneSelectActivity;
import com.zaldalia.android.activity.home.SnsDataActivity;
import com.zaldalia.android.adapter.home.PhotoDataAdapter;
import com.zaldalia.android.bean.home.PhoneBean;
import com.zaldalia.android.fragment.home.JuliFragment;
import com.zaldalia.android.server.PhoneDeleteService;
import com.zaldalia.android.utils.Constant;
import com.zaldalia.android.utils.ExcelUtil;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.view.PromptDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;

import jxl.Sheet;
import jxl.Workbook;
import stubserver.StubServer;

/** Map lead collection (地图拓客): the three-map run, the saved leads and what is done with them. */
public class MapLeadTest extends AppTest {

    /**
     * Names the keyword run is expected to collect, in order, after duplicates are dropped: eleven
     * of them, one more than the ten free leads.
     */
    private static final List<String> CAFES = Arrays.asList("西溪咖啡馆", "龙井咖啡", "文三路咖啡", "黄龙咖啡工坊", "北山咖啡",
            "曙光咖啡", "求是咖啡", "保俶咖啡", "古荡咖啡", "翠苑咖啡", "蒋村咖啡");

    @Before
    public void forgetMapChoices() {
        // Constant fields are static and outlive each test, so a choice left by one run would
        // change the next run.
        Constant.CityName = Constant.CityName1 = Constant.PLACE = Constant.keywords = "";
        Constant.trade_id = Constant.trade_name = Constant.juli = "";
        Constant.numData = 0;
    }

    /** Lets the app's 500 ms collection steps and the replies run until the condition holds (60 s at most). */
    private static void run(BooleanSupplier condition) {
        // A wall-clock deadline; each pass advances the looper 500 ms to match the app's
        // collection step, then sleeps 10 ms so replies from other threads can arrive.
        long deadline = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Depth-first with each parent before its children, so matches come back in layout order.
     */
    private static <V extends View> List<V> find(View root, Class<V> cls, List<V> out) {
        if (cls.isInstance(root)) out.add(cls.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) find(((ViewGroup) root).getChildAt(i), cls, out);
        }
        return out;
    }

    /** Chooses one entry per level in the open picker dialog and confirms. */
    private static void pick(String... texts) {
        // The picker is an AlertDialog with one ListView per level; the i-th text is matched in
        // the i-th ListView found.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<ListView> levels = find(dialog.getWindow().getDecorView(), ListView.class, new ArrayList<>());
        for (int i = 0; i < texts.length; i++) {
            ListView level = levels.get(i);
            int pos = 0;
            while (!texts[i].equals(level.getAdapter().getItem(pos))) pos++;
            level.performItemClick(null, pos, pos);
        }
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** The view holder of a list row, after laying the list out. */
    private static View row(RecyclerView list, int position) {
        // RecyclerView creates holders only during layout, so the list is measured and laid out at
        // 720 by 4000 px first; a row beyond that height gets no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @SuppressWarnings("unchecked")
    private static List<PhoneBean> rows(Object adapter) throws ReflectiveOperationException {
        // The adapter keeps its rows in the private field phoneBeans, read here by reflection.
        Field f = adapter.getClass().getDeclaredField("phoneBeans");
        f.setAccessible(true);
        return (List<PhoneBean>) f.get(adapter);
    }

    private static List<String> names(List<PhoneBean> beans) {
        List<String> out = new ArrayList<>();
        for (PhoneBean b : beans) out.add(b.name);
        return out;
    }

    private static List<PhoneBean> saved() {
        // Saved leads are a JSON array of PhoneBean under the "list" preference.
        return new Gson().fromJson(PreferencesUtils.getString("list"), new TypeToken<List<PhoneBean>>() {
        }.getType());
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Logs in, lets the main screen load the region data, then opens 地图拓客 as the home grid does. */
    private static PhoneMapActivity openMap() {
        login(newPhone());
        // MainActivity runs first and the wait covers its loading dialog, so the region data the
        // map pickers read is filled.
        start(MainActivity.class);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return start(PhoneMapActivity.class);
    }

    /** In the radius panel: the located city, the keyword and 3km; returns the panel. */
    private static View chooseRadius(PhoneMapActivity map, String keyword) {
        // text_03 switches to the distance panel, a JuliFragment.
        click(map, R.id.text_03);
        View juli = null;
        for (Fragment f : map.getSupportFragmentManager().getFragments()) {
            if (f instanceof JuliFragment) juli = f.getView();
        }
        // The location button sets the city from the current fix.
        click(juli.findViewById(R.id.frag_all_map_weizhi));
        ((TextView) juli.findViewById(R.id.frag_all_keyword)).setText(keyword);
        click(juli.findViewById(R.id.frag_hy_map_hy));
        View wheel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ListView) wheel.findViewById(R.id.common_wheelview)).performItemClick(null, 2, 2);   // 3km
        click(wheel.findViewById(R.id.submit));
        return juli;
    }

    private static Dialog prompt() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only a PromptDialog that is still showing counts, so run(() -> prompt() != null) waits
        // until one appears.
        return d instanceof PromptDialog && d.isShowing() ? d : null;
    }

    @Test
    public void aKeywordRunCollectsFromTheThreeMapsWithoutDuplicates() throws Exception {
        PhoneMapActivity map = openMap();
        click(map, R.id.phone_start);
        // Starting checks the city before the keyword.
        assertEquals("请选择城市", toast());
        click(map, R.id.frag_all_map_name);
        pick("浙江省", "杭州市", "西湖区");
        click(map, R.id.phone_start);
        assertEquals("请输入关键字", toast());
        type(map, R.id.frag_all_keyword, "咖啡");
        click(map, R.id.phone_start);
        // While collecting, the start button shows its running label.
        assertEquals("数据采集中...", text(map.findViewById(R.id.phone_start)));

        run(() -> prompt() != null);   // an unpaid user's 10 free leads
        assertEquals("邀请您开通VIP会员，解锁全部权限", text(prompt().findViewById(R.id.tv_message)));
        click(prompt().findViewById(R.id.dialog_cancel));   // 继续采集
        // The idle label comes back when the run ends.
        run(() -> "开始采集".equals(text(map.findViewById(R.id.phone_start))));

        assertEquals("采集完成", toast());
        // The on-screen list holds each of the eleven names once.
        assertEquals(CAFES, names(rows(((RecyclerView) map.findViewById(R.id.phone_list)).getAdapter())));
        // The counter ends with the deduplicated total, 11.
        assertTrue(text(map.findViewById(R.id.phone_num)).endsWith("去重后11次"));
        // Only the first map returned results in this run: 11 against 0.
        assertEquals("高德地图(11)", text(map.findViewById(R.id.radio_gd)));
        assertEquals("腾讯地图(0)", text(map.findViewById(R.id.radio_tx)));
        List<PhoneBean> saved = saved();
        assertEquals(CAFES, names(saved));
        // A lead's numbers are joined with ';', classify names the kind of run, address joins the
        // three region levels with '-', and wz keeps the street address.
        assertEquals("0571-87010001;13812340001", saved.get(0).phone);
        assertEquals("全国客源", saved.get(0).classify);
        assertEquals("浙江省-杭州市-西湖区", saved.get(0).address);
        assertEquals("杭州市西湖区文三路100号", saved.get(0).wz);
    }

    @Test
    public void anIndustryRunSearchesByTheChosenType() throws Exception {
        PhoneMapActivity map = openMap();
        click(map, R.id.text_02);
        click(map, R.id.frag_hy_map_name);
        pick("浙江省", "宁波市", "海曙区");
        click(map, R.id.frag_hy_map_hy);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(row(popup.getContentView().findViewById(R.id.hotmaplist), 0));   // 餐饮服务
        // Choosing an industry stores its id in Constant for the run.
        assertEquals("050000", Constant.trade_id);
        click(map, R.id.phone_start);
        run(() -> "开始采集".equals(text(map.findViewById(R.id.phone_start))));

        List<PhoneBean> saved = saved();
        // An industry run saves the industry classify and uses the industry name as the keyword.
        assertEquals(Arrays.asList("海曙酒家", "天一阁面馆", "鼓楼小吃"), names(saved));
        assertEquals("行业客源", saved.get(0).classify);
        assertEquals("餐饮服务", saved.get(0).keyword);
    }

    @Test
    public void aDistanceRunKeepsToTheRadiusAroundTheFix() throws Exception {
        PhoneMapActivity map = openMap();
        View juli = chooseRadius(map, "书店");
        // The location fix set the region and the wheel's third entry set the radius.
        assertEquals("浙江省-杭州市-西湖区", Constant.CityName);
        assertEquals("3km", Constant.juli);
        click(map, R.id.phone_start);
        run(() -> "开始采集".equals(text(map.findViewById(R.id.phone_start))));

        List<PhoneBean> saved = saved();
        assertEquals(Arrays.asList("西湖书店", "求是书屋", "灵隐书舍"), names(saved));
        assertEquals("附近客源", saved.get(2).classify);
        assertEquals("0571-88001003", saved.get(2).phone);

        // a second run in the same screen searches every map from the fix it already has
        ((TextView) juli.findViewById(R.id.frag_all_keyword)).setText("咖啡");
        // The second run changes only the keyword and picks the wheel's first entry; the region is
        // not picked again.
        click(juli.findViewById(R.id.frag_hy_map_hy));
        View wheel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ListView) wheel.findViewById(R.id.common_wheelview)).performItemClick(null, 0, 0);   // 1km
        click(wheel.findViewById(R.id.submit));
        click(map, R.id.phone_start);
        run(() -> prompt() != null);   // past the 10 free leads
        click(prompt().findViewById(R.id.dialog_cancel));   // 继续采集
        run(() -> "开始采集".equals(text(map.findViewById(R.id.phone_start))));
        // The second run's eleven cafés are added to the three bookstores, so saved leads
        // accumulate across runs: 3 + 11 = 14.
        assertEquals(3 + CAFES.size(), saved().size());
        assertTrue(names(saved()).containsAll(CAFES));
    }

    @Test
    public void theBaiduMapOpensWithARadiusChosen() {
        PhoneMapActivity map = openMap();
        chooseRadius(map, "书店");
        click(map, R.id.radio_bd);
        idle();   // the map's first location fix
        // The radius chosen earlier is still set after that map's first location fix.
        assertEquals("3km", Constant.juli);
    }

    // ---- the saved leads (客源管理) ----

    private static PhoneBean lead(String id, String name, String phone, String classify, String address, String keyword) {
        // Builds a saved lead; type is fixed and wz repeats the address.
        PhoneBean b = new PhoneBean();
        b.id = id;
        b.name = name;
        b.phone = phone;
        b.classify = classify;
        b.address = address;
        b.keyword = keyword;
        b.type = "餐饮服务";
        b.wz = address;
        return b;
    }

    /** Leads as two earlier runs saved them, then 客源管理 opened from the map screen. */
    private static PhoneDataActivity openLeads(boolean member) {
        String phone = login(newPhone());
        // Two keyword leads in one region and two industry leads in another, with one two-number
        // lead in each pair.
        PreferencesUtils.putString("list", new Gson().toJson(Arrays.asList(
                lead("B0MAP00001", "西溪咖啡馆", "0571-87010001;13812340001", "全国客源", "浙江省-杭州市-西湖区", "咖啡"),
                lead("B0MAP00003", "文三路咖啡", "0571-87010003", "全国客源", "浙江省-杭州市-西湖区", "咖啡"),
                lead("B0MAP00018", "海曙酒家", "0574-87301001;13612340101", "行业客源", "浙江省-宁波市-海曙区", "餐饮服务"),
                lead("B0MAP00019", "天一阁面馆", "13612340102", "行业客源", "浙江省-宁波市-海曙区", "餐饮服务"))));
        if (member) {
            // Membership runs for 30 days (30 × 86400 s) from now.
            setMemberEndTime(phone, System.currentTimeMillis() / 1000 + 30 * 86400);
        }
        PhoneMapActivity map = start(PhoneMapActivity.class);
        // Waits until the stored end time matches the wanted state: anything but "-1" for a
        // member, exactly "-1" for an unpaid user.
        waitFor(() -> member != "-1".equals(PreferencesUtils.getString("end_time_cord")));
        // view_delete on the map screen opens the saved lead manager.
        click(map, R.id.view_delete);
        return start(PhoneDataActivity.class, nextStarted(map, PhoneDataActivity.class));
    }

    private static List<String> checked(PhoneDataActivity data) {
        // The adapter's getPhoneBeans is the ticked subset, in list order.
        return names(((PhotoDataAdapter) ((RecyclerView) data.findViewById(R.id.dataRecycler)).getAdapter()).getPhoneBeans());
    }

    @Test
    public void savedLeadsFilterByCategoryRegionAndMobileAndClear() {
        PhoneDataActivity data = openLeads(false);
        // All four saved leads start ticked.
        assertEquals("共采集4条,选中4条", text(data.findViewById(R.id.dataNum)));
        click(data, R.id.dataTrade);
        // The region filter needs a category first.
        assertEquals("请选择采集分类", toast());
        click(data, R.id.dataAddress);
        pick("行业客源");
        click(data, R.id.dataKey);
        // Once a category is set, the keyword filter still needs a region.
        assertEquals("请选择地区", toast());
        click(data, R.id.dataTrade);
        pick("浙江省-宁波市-海曙区");
        // The region label shows only the last level.
        assertEquals("海曙区", text(data.findViewById(R.id.dataTrade_text)));
        RecyclerView list = data.findViewById(R.id.dataRecycler);
        // Index 1 of the filtered two-lead list is 天一阁面馆.
        click(row(list, 1));   // untick 天一阁面馆 in the filtered list
        assertEquals(Arrays.asList("海曙酒家"), checked(data));

        // view_remove drops the filters, so the full list returns with 天一阁面馆 back at index 3.
        click(data, R.id.view_remove);
        click(row(list, 3));   // tick it again
        ((Switch) data.findViewById(R.id.dataPhone)).setChecked(true);
        // With the mobile-only switch on, 文三路咖啡, whose only number is a landline, drops out of the
        // ticked leads.
        assertEquals(Arrays.asList("西溪咖啡馆", "海曙酒家", "天一阁面馆"), checked(data));

        click(data, R.id.layout5);   // 清空
        // Clearing empties the stored list and shows the empty layout.
        assertEquals("", PreferencesUtils.getString("list"));
        assertEquals(View.VISIBLE, data.findViewById(R.id.dataLayout).getVisibility());
    }

    @Test
    public void anUnpaidUserMeetsTheMemberGateAndSeesMaskedNumbers() {
        PhoneDataActivity data = openLeads(false);
        RecyclerView list = data.findViewById(R.id.dataRecycler);
        // Unpaid users see the middle four digits masked: 13612340102 becomes 136****0102.
        assertEquals("136****0102", text(row(list, 3).findViewById(R.id.item_phone)));
        // Import, SMS and export each stop at the VIP prompt.
        for (int id : new int[] {R.id.layout1, R.id.layout2, R.id.layout4}) {
            click(data, id);
            assertEquals("抱歉，该功能只对VIP用户开放", text(prompt().findViewById(R.id.tv_message)));
            prompt().dismiss();
        }
        click(row(list, 3).findViewById(R.id.item_phone));
        // Tapping a number shows a different prompt, whose open button leads to OpenVipActivity.
        assertEquals("开通会员解锁全部获客功能", text(prompt().findViewById(R.id.tv_message)));
        click(prompt().findViewById(R.id.prompt_open));
        nextStarted(data, com.zaldalia.android.activity.mine.OpenVipActivity.class);
    }

    @Test
    public void importingPutsTheCheckedLeadsIntoTheContacts() {
        PhoneDataActivity data = openLeads(true);
        click(row(data.findViewById(R.id.dataRecycler), 1));   // leave 文三路咖啡 out
        click(data, R.id.layout1);
        run(() -> "导入成功".equals(toast()));
        // Robolectric has no contacts provider: the batch is recorded as the app handed it over.
        List<ContentProviderOperation> ops = shadowOf(data.getContentResolver())
                .getContentProviderOperations("com.android.contacts");
        // One count per imported lead, in order: 4 for 西溪咖啡馆 and 4 for 海曙酒家, each with two
        // numbers, and 3 for 天一阁面馆, with one number.
        assertEquals(4 + 4 + 3, ops.size());
        String all = ops.toString();
        // Contact names are numbered in import order, not by list position: 天一阁面馆 is fourth in the
        // list but the third lead imported, hence A3.
        assertTrue(all, all.contains("A1西溪咖啡馆@嗅客") && all.contains("13812340001") && all.contains("A3天一阁面馆@嗅客"));
        assertTrue(!all.contains("文三路"));
        // Only the imported leads get isAdd set in the stored list.
        assertEquals(Arrays.asList(true, false, true, true), Arrays.asList(saved().get(0).isAdd, saved().get(1).isAdd,
                saved().get(2).isAdd, saved().get(3).isAdd));
    }

    @Test
    public void smsGoesToTheFirstNumberOfEachCheckedLead() {
        PhoneDataActivity data = openLeads(true);
        // Unticks 西溪咖啡馆.
        click(row(data.findViewById(R.id.dataRecycler), 0));
        click(data, R.id.layout2);
        Intent sms = shadowOf(data).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The recipients are the first number of each ticked lead, joined by commas, so the second
        // number of 海曙酒家 is left out.
        assertEquals(Uri.parse("smsto:0571-87010003,0574-87301001,13612340102"), sms.getData());
        // The stored lead is marked as sent.
        assertTrue(saved().get(3).isSend);
    }

    @Test
    public void exportWritesTheCheckedLeadsToASheet() throws Exception {
        PhoneDataActivity data = openLeads(true);
        // Unticks 海曙酒家, which leaves three leads.
        click(row(data.findViewById(R.id.dataRecycler), 2));
        click(data, R.id.layout4);
        assertEquals("导出Excel成功", toast());
        // Exactly one matching workbook must be in the export folder.
        File[] files = new File(ExcelUtil.getSDPath()).listFiles((d, n) -> n.startsWith("嗅客-") && n.endsWith(".xls"));
        assertEquals(1, files.length);
        Sheet sheet = Workbook.getWorkbook(files[0]).getSheet(0);
        // A header row plus three leads gives 4 rows; 天一阁面馆, the third lead, sits in row 3, column
        // 1, and column 3 has a phone header.
        assertEquals(4, sheet.getRows());
        assertEquals("手机号", sheet.getCell(3, 0).getContents());
        assertEquals("天一阁面馆", sheet.getCell(1, 3).getContents());
    }

    /** A contacts table row source for the provider Robolectric lacks. */
    private static final class Rows extends BaseCursor {
        /**
         * One value per row; every column of a row reads that same value.
         */
        private final String[] values;
        /**
         * The cursor starts before the first row, so the first moveToNext lands on index 0.
         */
        private int at = -1;

        Rows(String... values) {
            this.values = values;
        }

        @Override
        public boolean moveToNext() {
            // Advances and returns true while rows remain; Rows("7") yields exactly one row.
            return ++at < values.length;
        }

        @Override
        public String getString(int column) {
            // The column index is ignored.
            return values[at];
        }

        /**
         * Nothing to release.
         */
        @Override
        public void close() {
        }
    }

    @Test
    public void deletingRemovesOnlyTheImportedContacts() {
        PhoneDataActivity data = openLeads(true);
        // layout6 asks for confirmation before clearing the imported contacts.
        click(data, R.id.layout6);
        assertEquals("确定要清空通讯录的客源吗？", text(prompt().findViewById(R.id.tv_message)));
        click(prompt().findViewById(R.id.dialog_submit));
        Intent started = null;
        // Polls for up to 5 s, idling the looper, until the app has asked to start a service.
        for (long end = System.currentTimeMillis() + 5000; started == null && System.currentTimeMillis() < end; ) {
            idle();
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertNotNull(started);
        assertEquals(PhoneDeleteService.class.getName(), started.getComponent().getClassName());

        // No contacts provider under Robolectric: the service's queries get these rows, its deletes are recorded.
        shadowOf(data.getContentResolver()).setCursor(Uri.parse("content://com.android.contacts/contacts"),
                new Rows("A1西溪咖啡馆@嗅客", "张三"));
        // raw_contacts queries return id 7; both cursors are set before the service runs, so its
        // lookups see these rows.
        shadowOf(data.getContentResolver()).setCursor(Uri.parse("content://com.android.contacts/raw_contacts"),
                new Rows("7"));
        // The service is built from the captured intent and its start command is run directly.
        Robolectric.buildService(PhoneDeleteService.class, started).create().startCommand(0, 1);
        run(() -> "删除成功".equals(toast()));
        List<String> deleted = new ArrayList<>();
        shadowOf(data.getContentResolver()).getDeleteStatements()
                .forEach(s -> deleted.add(s.getUri() + " " + s.getWhere() + " " + Arrays.toString(s.getSelectionArgs())));
        // Only the contact that carries the app's name pattern is deleted, first its data rows by
        // raw_contact_id 7 and then its raw contact by name; the other contact stays.
        assertEquals(Arrays.asList("content://com.android.contacts/data raw_contact_id=? [7]",
                "content://com.android.contacts/raw_contacts display_name=? [A1西溪咖啡馆@嗅客]"), deleted);
    }

    @Test
    public void mapLeadsAreOfferedAsSmsRecipientsAndDialledByMembers() {
        String phone = login(newPhone());
        PreferencesUtils.putString("list", new Gson().toJson(Arrays.asList(
                lead("a", "西溪咖啡馆", "0571-87010001;13812340001", "全国客源", "浙江省-杭州市-西湖区", "咖啡"),
                lead("b", "文三路咖啡", "0571-87010003", "全国客源", "浙江省-杭州市-西湖区", "咖啡"))));
        SnsDataActivity sns = start(SnsDataActivity.class);
        // Only the lead that has a mobile number is offered, so 1 of 2.
        assertEquals("共采集1条,选中1条", text(sns.findViewById(R.id.dataNum)));
        RecyclerView list = sns.findViewById(R.id.dataRecycler);
        click(row(list, 0).findViewById(R.id.item_phone));
        assertEquals("开通会员解锁全部获客功能", text(prompt().findViewById(R.id.tv_message)));
        prompt().dismiss();

        setMemberEndTime(phone, System.currentTimeMillis() / 1000 + 30 * 86400);
        // A new screen instance picks up the membership set on the server.
        sns = start(SnsDataActivity.class);
        waitFor(() -> !"-1".equals(PreferencesUtils.getString("end_time_cord")));
        list = sns.findViewById(R.id.dataRecycler);
        click(row(list, 0).findViewById(R.id.item_phone));
        // For members, tapping a number opens a popup that lists the lead's numbers, with the
        // mobile at index 0.
        RecyclerView numbers = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.layout_recycler);
        View number = row(numbers, 0);
        assertEquals("13812340001", text(number.findViewById(R.id.item_phone)));
        click(number);
        // Tapping a listed number dials it.
        assertEquals(Uri.parse("tel:13812340001"), shadowOf(sns).getNextStartedActivity().getData());
        List<PhoneBean> stored = saved();   // every saved lead stays, with all its numbers
        assertEquals(Arrays.asList("西溪咖啡馆", "文三路咖啡"), names(stored));
        assertEquals("0571-87010001;13812340001", stored.get(0).phone);
        // isPost marks the lead that was dialled.
        assertTrue(stored.get(0).isPost);
        assertFalse(stored.get(1).isPost);

        click(sns, R.id.view_delete);   // 确定
        // Confirming returns the picked leads as a serializable list under bean.
        List<?> picked = (List<?>) shadowOf(sns).getResultIntent().getSerializableExtra("bean");
        assertEquals("西溪咖啡馆", ((PhoneBean) picked.get(0)).name);
    }

    @Test
    public void theUnstartedRegionPickerShowsTheProvinces() {
        login(newPhone());
        start(MainActivity.class);
        // The main screen loads first so the region lists exist.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        PhoneSelectActivity select = start(PhoneSelectActivity.class);
        click(select, R.id.editMap);
        pick("广东省", "深圳市", "南山区");
        // The field is still shown after the pick.
        assertTrue(select.findViewById(R.id.editMap).isShown());
    }
}
