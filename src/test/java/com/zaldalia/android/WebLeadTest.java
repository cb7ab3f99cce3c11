/*
 * Tests the collecting of leads from directory sites in WebActivity, their management in
 * MyCollectActivity and their use as SMS recipients in SnsDataActivity. Leads are kept in
 * preferences as JSON maps from keyword to lead list, one preference key per site (collectList1 to
 * collectList4). collect() runs one collection and reads that map back, and assertFromServer
 * matches every lead against the stub server's directory_companies rows, read under the store's
 * lock. Membership is granted through setMemberEndTime, and member screens are used only after
 * "end_time_cord" has changed from "-1".
 */
package com.zaldalia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.zaldalia.android.activity.MainActivity;
import com.zaldalia.android.activity.WebActivity;
import com.zaldalia.android.activity.home.MyCollectActivity;
import com.zaldalia.android.activity.home.NetWorkActivity;
import com.zaldalia.android.activity.home.SnsDataActivity;
import com.zaldalia.android.bean.home.NetCompanyBean;
import com.zaldalia.android.bean.home.PhoneBean;
import com.zaldalia.android.fragment.home.NetDataFragment;
import com.zaldalia.android.server.PhoneDeleteService;
import com.zaldalia.android.utils.GsonUtil;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.view.PromptDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import jxl.Sheet;
import jxl.Workbook;
import stubserver.StubServer;
import stubserver.Store;

/** Leads collected from the four directory sites, managed and used as recipients. */
public class WebLeadTest extends AppTest {

    // ---- helpers ----

    static View row(RecyclerView list, int position) {
        // A RecyclerView binds view holders only after measure and layout, so it is laid out at a
        // fixed 1080 by 6000 pixels; without that, findViewHolderForAdapterPosition returns null
        // and the call throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The shown PromptDialog with this message, or null. */
    static PromptDialog prompt(String message) {
        // The shown-dialog list also keeps dialogs that have since closed, so isShowing is checked
        // along with the message.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof PromptDialog && d.isShowing()
                    && message.equals(((TextView) d.findViewById(R.id.tv_message)).getText().toString())) {
                return (PromptDialog) d;
            }
        }
        return null;
    }

    /** Picks one entry per level in the latest options picker and confirms. */
    static void pick(int... positions) {
        // The picker's ListViews are collected depth-first in view order, and positions[i] is
        // clicked in level i; for example pick(2, 0) takes the third entry of level one and the
        // first of level two, then confirms.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<ListView> levels = new ArrayList<>();
        collectLists(dialog.getWindow().getDecorView(), levels);
        for (int i = 0; i < positions.length; i++) {
            levels.get(i).performItemClick(null, positions[i], positions[i]);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void collectLists(View v, List<ListView> out) {
        if (v instanceof ListView) out.add((ListView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectLists(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The server's companies whose name or scope holds the keyword (in the city, when given). */
    static List<Map<String, Object>> serverCompanies(String city, String keyword) {
        synchronized (StubServer.store().lock()) {
            // A null city matches every city; the keyword is a substring match against either Name
            // or Scope.
            return StubServer.store().select("directory_companies", c -> (city == null || city.equals(Store.str(c, "City")))
                    && (Store.str(c, "Name").contains(keyword) || Store.str(c, "Scope").contains(keyword)));
        }
    }

    static Map<String, Object> serverCompany(String name) {
        synchronized (StubServer.store().lock()) {
            return StubServer.store().find("directory_companies", "Name", name);
        }
    }

    static void becomeMember(String phone) {
        // Thirty days from now in epoch seconds: 86400 * 30 = 2,592,000 seconds past the current
        // time.
        setMemberEndTime(phone, System.currentTimeMillis() / 1000 + 86400 * 30);
    }

    /** Starts a collection with the keyword (and city picker choice) and waits for its end dialog. */
    private static List<NetCompanyBean> collect(WebActivity web, String key, String keyword, int... city) {
        // The city picker is only opened when positions are given; the calls without positions
        // collect with no city.
        if (city.length > 0) {
            click(web, R.id.web_edit_all);
            pick(city);
        }
        type(web, R.id.web_edit_edit, keyword);
        click(web, R.id.web_edit_get);
        // The button reads "停止" while a run is active and returns to "采集" when it ends.
        assertEquals("停止", ((TextView) web.findViewById(R.id.web_edit_get)).getText().toString());
        // leads are stored as they come; the end message is sent before the worker thread stores them all
        waitFor(() -> prompt("您的采集已完成，请前往客源管理页面查看采集结果") != null
                && "采集".equals(((TextView) web.findViewById(R.id.web_edit_get)).getText().toString())
                && PreferencesUtils.getString(key).contains(keyword) && GsonUtil.json2map(PreferencesUtils.getString(key))
                .get(keyword).size() == ((List<?>) RadarTest.field(web, "companyBeans")).size());
        // Returns the list stored in preferences, not the activity's own list, so the tests check
        // what was persisted.
        return GsonUtil.json2map(PreferencesUtils.getString(key)).get(keyword);
    }

    /** Each collected lead is the server's company of that name with its numbers and address. */
    private static void assertFromServer(List<NetCompanyBean> leads, String city, String keyword, boolean tel) {
        // An empty result would pass the loop without checking anything, so emptiness fails first.
        assertFalse(leads.isEmpty());
        for (NetCompanyBean lead : leads) {
            Map<String, Object> c = serverCompany(lead.name);
            assertNotNull(lead.name, c);
            assertTrue(serverCompanies(city, keyword).contains(c));
            String mtel = Store.str(c, "Mtel");
            // The lead's phone is the mobile Mtel, or the landline Dtel when Mtel is empty; with
            // Mtel "" and Dtel "x" the expected phone is "x".
            assertEquals(mtel.isEmpty() ? Store.str(c, "Dtel") : mtel, lead.phone);
            assertEquals(Store.str(c, "Address"), lead.address);
            // A null tel on the lead counts as an empty string; tel is only compared when the
            // caller asks.
            if (tel) assertEquals(Store.str(c, "Dtel"), lead.tel == null ? "" : lead.tel);
        }
    }

    /**
     * Carries the two extras this test gives WebActivity: the site title and its start URL.
     */
    private static Intent site(String title, String url) {
        return new Intent().putExtra("title", title).putExtra("url", url);
    }

    // ---- jobs ----

    @Test
    public void theIndustrySiteCollectsEveryMatchingCompanyAndOpensTheCollection() {
        login(newPhone());
        MainActivity main = start(MainActivity.class);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The second tile of the home grid opens the site list.
        click(row(main.findViewById(R.id.grid_recycler), 1));
        NetWorkActivity net = start(NetWorkActivity.class, nextStarted(main, NetWorkActivity.class));
        RecyclerView tiles = net.findViewById(R.id.network_recycler);
        // Tile 5 is not opened and only shows this toast.
        click(row(tiles, 5));
        assertEquals("站点升级中……", toast());
        click(row(tiles, 0));
        Intent intent = nextStarted(net, WebActivity.class);
        assertEquals("行业信息网", intent.getStringExtra("title"));
        WebActivity web = start(WebActivity.class, intent);

        // Collecting with an empty keyword is refused with a toast.
        click(web, R.id.web_edit_get);
        assertEquals("请输入采集关键字", toast());
        List<NetCompanyBean> leads = collect(web, "collectList1", "五金");
        assertFromServer(leads, null, "五金", true);
        assertEquals(serverCompanies(null, "五金").size(), leads.size());
        View shown = ShadowToast.getLatestToast().getView();
        String phone = ((TextView) shown.findViewById(R.id.web_phone)).getText().toString();
        // The toast shows a masked mobile: "1", two digits, four asterisks and four digits.
        assertTrue(phone, phone.matches("1\\d\\d\\*{4}\\d{4}"));

        prompt("您的采集已完成，请前往客源管理页面查看采集结果").dismiss();
        List<NetCompanyBean> textiles = collect(web, "collectList1", "纺织");
        assertFromServer(textiles, null, "纺织", true);
        assertEquals(serverCompanies(null, "纺织").size(), textiles.size());
        // The second keyword is stored next to the first, and the first keyword's list keeps its
        // size.
        assertEquals(leads.size(), GsonUtil.json2map(PreferencesUtils.getString("collectList1")).get("五金").size());
        // Confirming the end dialog opens the collection with the site title and the latest
        // keyword.
        click(prompt("您的采集已完成，请前往客源管理页面查看采集结果").findViewById(R.id.dialog_submit));
        Intent view = nextStarted(web, MyCollectActivity.class);
        assertEquals("行业信息网", view.getStringExtra("title"));
        assertEquals("纺织", view.getStringExtra("name"));
    }

    @Test
    public void theOtherThreeSitesCollectByCityAndKeyword() {
        login(newPhone());
        start(MainActivity.class);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        String industry = "{\"五金\":[{\"name\":\"杭州永固五金工具有限公司\"}]}";
        PreferencesUtils.putString("collectList1", industry);
        // 浙江省 / 杭州市 in the city picker
        List<NetCompanyBean> hc360 = collect(start(WebActivity.class, site("慧聪网", "https://m.hc360.com")),
                "collectList3", "五金", 2, 0);
        // Landlines are not compared for these two sites, only phone and address.
        assertFromServer(hc360, "杭州市", "五金", false);
        assertEquals(serverCompanies("杭州市", "五金").size(), hc360.size());
        List<NetCompanyBean> mic = collect(start(WebActivity.class, site("中国制造", "https://3g.made-in-china.com")),
                "collectList4", "五金", 2, 0);
        assertFromServer(mic, "杭州市", "五金", false);
        assertEquals(serverCompanies("杭州市", "五金").size(), mic.size());
        // This site is collected without a city and its landlines are compared.
        List<NetCompanyBean> yiwugo = collect(start(WebActivity.class, site("义乌购", "http://wap.yiwugo.com")),
                "collectList2", "五金");
        assertFromServer(yiwugo, null, "五金", true);
        assertEquals(serverCompanies(null, "五金").size(), yiwugo.size());
        assertEquals(industry, PreferencesUtils.getString("collectList1"));   // 行业信息网's store stays as it was
    }

    @Test
    public void theSitesPageThroughLongResultsToTheLastCompany() {
        List<Map<String, Object>> valves = new ArrayList<>();
        synchronized (StubServer.store().lock()) {   // 11 companies: two result pages of 10
            for (int i = 0; i < 11; i++) {
                // Each copy drops its id so that insert stores it as a new row; the ids it returns
                // are used for the deletes in the finally block.
                Map<String, Object> c = new LinkedHashMap<>(serverCompany("杭州永固五金工具有限公司"));
                c.remove("id");
                c.put("Name", "杭州第" + i + "阀门厂");
                c.put("Scope", "阀门制造");
                valves.add(StubServer.store().insert("directory_companies", c));
            }
        }
        try {
            login(newPhone());
            start(MainActivity.class);
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertEquals(11, collect(start(WebActivity.class, site("慧聪网", "https://m.hc360.com")),
                    "collectList3", "阀门", 2, 0).size());
            assertEquals(11, collect(start(WebActivity.class, site("中国制造", "https://3g.made-in-china.com")),
                    "collectList4", "阀门", 2, 0).size());
        } finally {
            // The copies are removed even on failure, so later keyword counts against the server
            // are not changed.
            synchronized (StubServer.store().lock()) {
                for (Map<String, Object> c : valves) StubServer.store().delete("directory_companies", c.get("id"));
            }
        }
    }

    @Test
    public void backFromAStackedPageKeepsTheHandlerForLaterTaps() throws Exception {
        login(newPhone());
        WebActivity web = start(WebActivity.class, site("使用帮助", "http://app.example/wechathtml/znDetail.php?id=37"));
        // Reads the private handler field by reflection so the same object can be compared after
        // going back.
        java.lang.reflect.Field field = WebActivity.class.getDeclaredField("handler");
        field.setAccessible(true);
        android.os.Handler handler = (android.os.Handler) field.get(web);
        // A message with what 14 and a second page URL is posted to the handler; after it is
        // handled, back must leave the activity open with the field still holding that handler.
        handler.sendMessage(handler.obtainMessage(14, "http://app.example/wechathtml/page2.html"));
        idle();
        web.onBackPressed();
        assertFalse(web.isFinishing());
        assertTrue(field.get(web) == handler);
    }

    // ---- my collection ----

    private static NetCompanyBean lead(String name, String phone, String tel) {
        Map<String, Object> c = serverCompany(name);
        NetCompanyBean b = new NetCompanyBean();
        b.name = name;
        b.phone = phone;
        b.tel = tel;
        // The address comes from the server row, while phone and tel are given by the caller.
        b.address = Store.str(c, "Address");
        return b;
    }

    /** A stored collection as WebActivity writes it: 3 hardware leads, the second without a mobile. */
    private static List<NetCompanyBean> storeCollection() {
        List<NetCompanyBean> leads = new ArrayList<>();
        for (Map<String, Object> c : serverCompanies("杭州市", "五金")) {
            // On the second pass leads.size() is 1, so only the second lead gets an empty mobile.
            leads.add(lead(Store.str(c, "Name"), leads.size() == 1 ? "" : Store.str(c, "Mtel"), Store.str(c, "Dtel")));
        }
        Map<String, List<NetCompanyBean>> map = new LinkedHashMap<>();
        map.put("五金", leads);
        // Written with Gson under key "五金" in collectList1.
        PreferencesUtils.putString("collectList1", new Gson().toJson(map));
        return leads;
    }

    private static MyCollectActivity openCollection(boolean member) {
        String phone = login(newPhone());
        if (member) becomeMember(phone);
        MyCollectActivity my = start(MyCollectActivity.class, "title", "行业信息网", "name", "五金");
        // Members wait for "end_time_cord" to be fetched, since the screen reads it to decide what
        // to unlock.
        if (member) waitFor(() -> !"-1".equals(PreferencesUtils.getString("end_time_cord")));
        return my;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theCollectionFiltersAndARowTapTogglesTheRowShown() {
        List<NetCompanyBean> leads = storeCollection();
        MyCollectActivity my = openCollection(false);
        RecyclerView list = my.findViewById(R.id.collect_recycler);
        // Every lead starts out selected.
        assertEquals("共采集3条,选中3条", text(my, R.id.dataNum));
        String shown = ((TextView) row(list, 0).findViewById(R.id.item_phone)).getText().toString();
        // The mobile is masked after its first three digits.
        assertTrue(shown, shown.startsWith(leads.get(0).phone.substring(0, 3) + "****"));
        // For a non-member, the import action only shows the membership prompt.
        click(my, R.id.layout1);
        assertNotNull(prompt("开通会员解锁全部获客功能"));
        prompt("开通会员解锁全部获客功能").dismiss();

        ((RadioButton) my.findViewById(R.id.collect_phone)).setChecked(true);
        // The mobile filter drops the second lead, which has no mobile.
        assertEquals(2, list.getAdapter().getItemCount());
        click(row(list, 1));
        // Tapping a row deselects it, so the count drops to 2 collected, 1 selected.
        assertEquals("共采集2条,选中1条", text(my, R.id.dataNum));
        ((RadioButton) my.findViewById(R.id.collect_all)).setChecked(true);
        assertEquals(3, list.getAdapter().getItemCount());
        // After going back to all leads, the select-all box selects all three again.
        click(my, R.id.dataCheck);
        assertEquals("共采集3条,选中3条", text(my, R.id.dataNum));
    }

    @Test
    public void importThenClearTheImportedContacts() {
        List<NetCompanyBean> leads = storeCollection();
        MyCollectActivity my = openCollection(true);
        click(my, R.id.layout1);
        // Advancing the main looper by 1100 ms lets the delayed import finish before the toast is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("导入成功", toast());
        String ops = shadowOf(my.getContentResolver()).getContentProviderOperations("com.android.contacts").toString();
        // Contact names take the lead's place in the full list (A1, A3) and a suffix; the second
        // lead, without a mobile, is not imported.
        assertTrue(ops, ops.contains("A1" + leads.get(0).name + "@嗅客") && ops.contains("A3" + leads.get(2).name + "@嗅客"));
        assertFalse(ops, ops.contains(leads.get(1).name));

        click(my, R.id.layout6);
        click(prompt("确定要清空通讯录的客源吗？").findViewById(R.id.dialog_submit));
        waitFor(() -> shadowOf(my.getApplication()).peekNextStartedService() != null);
        Intent service = shadowOf(my.getApplication()).getNextStartedService();
        assertEquals(PhoneDeleteService.class.getName(), service.getComponent().getClassName());
        // Robolectric only records started services, so the deletion service is built and run here
        // by hand.
        Robolectric.buildService(PhoneDeleteService.class, service).create().startCommand(0, 1);
        waitForToast("删除成功");
    }

    @Test
    public void smsExportAndRemovingAKeyword() throws Exception {
        List<NetCompanyBean> leads = storeCollection();
        MyCollectActivity my = openCollection(true);
        ((RadioButton) my.findViewById(R.id.collect_tel)).setChecked(true);
        RecyclerView list = my.findViewById(R.id.collect_recycler);
        // Under the landline filter the phone field shows the landline.
        assertEquals(leads.get(0).tel, ((TextView) row(list, 0).findViewById(R.id.item_phone)).getText().toString());
        ((RadioButton) my.findViewById(R.id.collect_all)).setChecked(true);
        click(my, R.id.layout2);
        Intent sms = shadowOf(my).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The SMS target lists only the leads with a mobile, separated by commas and in list
        // order.
        assertEquals("smsto:" + leads.get(0).phone + "," + leads.get(2).phone, sms.getData().toString());

        click(my, R.id.layout4);
        File[] files = new File(Environment.getExternalStorageDirectory().getPath())
                .listFiles((dir, name) -> name.startsWith("嗅客-") && name.endsWith(".xls"));
        assertEquals(1, files.length);
        Sheet sheet = Workbook.getWorkbook(files[0]).getSheet(0);
        // Four rows: a header row and the three leads; cell (1, 3) holds the third lead's name and
        // cell (4, 3) its landline.
        assertEquals(4, sheet.getRows());
        assertEquals(leads.get(2).name, sheet.getCell(1, 3).getContents());
        assertEquals(leads.get(2).tel, sheet.getCell(4, 3).getContents());
        files[0].delete();

        click(my, R.id.layout5);
        // Removing the keyword empties the list and drops its key from the stored map.
        assertEquals("共采集0条,选中0条", text(my, R.id.dataNum));
        assertFalse(GsonUtil.json2map(PreferencesUtils.getString("collectList1")).containsKey("五金"));
        click(my, R.id.web_edit_get);
        // Starting a collection from here with nothing stored only shows this toast.
        assertEquals("暂无数据", toast());
    }


    @Test
    public void collectedLeadsWithAMobileAreSmsRecipients() {
        List<NetCompanyBean> leads = storeCollection();
        // a second site's leads (义乌购) are shown too; the map leads under "list" are not theirs
        NetCompanyBean other = lead("宁波甬江五金电器有限公司", "13710237570", "");
        PreferencesUtils.putString("collectList2", new Gson().toJson(java.util.Collections.singletonMap("五金", Arrays.asList(other))));
        String mapLeads = "[{\"name\":\"地图客户\",\"phone\":\"13800000000\"}]";
        PreferencesUtils.putString("list", mapLeads);
        String phone = login(newPhone());
        SnsDataActivity sns = start(SnsDataActivity.class);
        RecyclerView list = netLeads(sns);
        // Three rows: the two leads with a mobile from collectList1 and the other site's lead.
        assertEquals(3, list.getAdapter().getItemCount());
        click(row(list, 0).findViewById(R.id.item_phone));
        assertNotNull(prompt("开通会员解锁全部获客功能"));
        prompt("开通会员解锁全部获客功能").dismiss();

        click(sns, R.id.view_delete);
        // The screen finishes with the picked recipients under "bean", in row order.
        List<PhoneBean> picked = (List<PhoneBean>) shadowOf(sns).getResultIntent().getSerializableExtra("bean");
        List<String> phones = new ArrayList<>();
        for (PhoneBean b : picked) phones.add(b.phone);
        assertEquals(Arrays.asList(leads.get(0).phone, leads.get(2).phone, other.phone), phones);

        becomeMember(phone);
        SnsDataActivity paid = start(SnsDataActivity.class);
        waitFor(() -> !"-1".equals(PreferencesUtils.getString("end_time_cord")));
        click(row(netLeads(paid), 2).findViewById(R.id.item_phone));
        // Tapping a row as a member leaves the map leads stored under "list" unchanged.
        assertEquals(mapLeads, PreferencesUtils.getString("list"));
    }

    /** The 全网客源 tab's list of the screen. */
    private static RecyclerView netLeads(SnsDataActivity sns) {
        ((ViewPager) sns.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Idling lets the pager create the second page's fragment view before it is searched for.
        idle();
        View page = null;
        for (Fragment f : sns.getSupportFragmentManager().getFragments()) {
            // The last NetDataFragment in the manager's list supplies the page.
            if (f instanceof NetDataFragment) page = f.getView();
        }
        return page.findViewById(R.id.dataRecycler);
    }
}
