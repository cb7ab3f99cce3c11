/*
 * Robolectric tests of the company directory search in CompanySelectActivity and of what is done
 * with its results: contact import, SMS, spreadsheet export, email, clearing imported contacts and
 * the saved list in SnsDataActivity. Expected results come straight from the stub server's store
 * through hangzhou, while the rows the screen holds are read from its private list adapter through
 * shown, and each test compares the two. search is the shared setup. It optionally grants
 * membership, picks the region and submits a keyword. It then waits until the screen holds as many
 * rows as the store has matches, which means every page has arrived.
 */
package com.zaldalia.android;

import static com.zaldalia.android.WebLeadTest.becomeMember;
import static com.zaldalia.android.WebLeadTest.pick;
import static com.zaldalia.android.WebLeadTest.prompt;
import static com.zaldalia.android.WebLeadTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldalia.android.activity.MainActivity;
import com.zaldalia.android.activity.home.CompanyEmailActivity;
import com.zaldalia.android.activity.home.CompanySelectActivity;
import com.zaldalia.android.activity.home.CompanyTradeActivity;
import com.zaldalia.android.activity.home.SnsDataActivity;
import com.zaldalia.android.bean.home.CompanySearchBean;
import com.zaldalia.android.bean.home.PhoneBean;
import com.zaldalia.android.fragment.home.CompanyListFragment;
import com.zaldalia.android.server.PhoneDeleteService;
import com.zaldalia.android.utils.PreferencesUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import jxl.Sheet;
import jxl.Workbook;
import stubserver.StubServer;
import stubserver.Store;

/** The company directory search and what is done with its result. */
public class DirectoryTest extends AppTest {

    /** The server's companies in Hangzhou whose name holds the keyword, in search order. */
    private static List<Map<String, Object>> hangzhou(String keyword, String subIndustry) {
        // The store lock is held so the select does not interleave with other holders of the same
        // lock. A null subIndustry drops the industry condition. An empty keyword matches every
        // name, because contains of an empty string is always true.
        synchronized (StubServer.store().lock()) {
            return StubServer.store().select("directory_companies", c -> "3301".equals(Store.str(c, "citycode"))
                    && Store.str(c, "Name").contains(keyword)
                    && (subIndustry == null || subIndustry.equals(Store.str(c, "subindustrycode"))));
        }
    }

    /**
     * listAdapter is private, so it is read by reflection, and getDataList gives the adapter's
     * current data. Any reflection failure is rethrown as AssertionError, which fails the test
     * without a checked exception on every caller. The cast is unchecked.
     */
    private static List<CompanySearchBean.ListBean> shown(CompanySelectActivity select) {
        try {
            java.lang.reflect.Field f = CompanySelectActivity.class.getDeclaredField("listAdapter");
            f.setAccessible(true);
            return ((com.zaldalia.android.base.ListBaseAdapter<CompanySearchBean.ListBean>) f.get(select)).getDataList();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** 浙江省 / 杭州市 / 杭州市 in the region picker. */
    private static void pickHangzhou(CompanySelectActivity select) {
        // Opens the region picker and picks indices 3, 0 and 0 in its three columns. The label
        // check makes a wrong pick fail here rather than in a later count.
        click(select, R.id.company_select_layout);
        pick(3, 0, 0);
        assertEquals("浙江省杭州市杭州市", text(select, R.id.company_select));
    }

    /** Searches Hangzhou for the keyword and waits for every page the screen fetches. */
    private static CompanySelectActivity search(String phone, boolean member, String keyword) {
        // Membership has to exist before the screen starts. The wait on end_time_cord holds the
        // test until the app has cached the member end time, so member-only actions later in the
        // test see it.
        if (member) becomeMember(phone);
        CompanySelectActivity select = start(CompanySelectActivity.class);
        if (member) waitFor(() -> !"-1".equals(PreferencesUtils.getString("end_time_cord")));
        pickHangzhou(select);
        type(select, R.id.company_key, keyword);
        click(select, R.id.company_submit);
        // The expected count is read from the store. Waiting for that exact size, rather than for
        // a non-empty list, makes sure paging reached the last page.
        int total = hangzhou(keyword, null).size();
        waitFor(() -> shown(select).size() == total);
        return select;
    }

    /**
     * The directory opens from row 2 of the main grid. Submitting checks the region before the
     * keyword, so the first empty submit reports the region and the second reports the keyword.
     */
    @Test
    public void searchesByRegionAndKeywordThroughAllPagesAndMasksNumbersForNonMembers() {
        login(newPhone());
        MainActivity main = start(MainActivity.class);
        click(row(main.findViewById(R.id.grid_recycler), 2));
        CompanySelectActivity select = start(CompanySelectActivity.class,
                nextStarted(main, CompanySelectActivity.class));
        click(select, R.id.company_submit);
        assertEquals("请选择地区", toast());
        pickHangzhou(select);
        click(select, R.id.company_submit);
        assertEquals("请输入关键字", toast());

        type(select, R.id.company_key, "科技");
        click(select, R.id.company_submit);
        List<Map<String, Object>> expected = hangzhou("科技", null);
        // Guards the seed data: more than 20 matches are required, so the loop compares a long
        // result row by row in store order.
        assertTrue(expected.size() > 20);
        waitFor(() -> shown(select).size() == expected.size());
        for (int i = 0; i < expected.size(); i++) {
            assertEquals(Store.str(expected.get(i), "Name"), shown(select).get(i).Name);
        }
        // The summary counts every fetched row, with none checked yet.
        assertEquals("共采集" + expected.size() + "条,选中0条", text(select, R.id.dataNum));
        // The whole result is also saved in preferences as JSON under companyList, one entry per
        // fetched row.
        List<CompanySearchBean.ListBean> saved = new Gson().fromJson(PreferencesUtils.getString("companyList"),
                new TypeToken<List<CompanySearchBean.ListBean>>() { }.getType());
        assertEquals(expected.size(), saved.size());

        // A non-member sees masked numbers: 1, two digits, four asterisks and four digits, such as
        // 138****1111. The number itself is the assertion message if the pattern fails.
        String number = ((TextView) row(select.findViewById(R.id.company_list_recycler), 0)
                .findViewById(R.id.item_phone)).getText().toString();
        assertTrue(number, number.matches("1\\d\\d\\*{4}\\d{4}"));
        // layout2 is the SMS action, which for a non-member only shows the VIP prompt.
        click(select, R.id.layout2);
        assertNotNull(prompt("抱歉，该功能只对VIP用户开放"));

        type(select, R.id.company_key, "不存在的企业");
        click(select, R.id.company_submit);
        waitForToast("暂无内容");
    }

    /**
     * Submitting the industry picker with nothing chosen shows a toast and keeps the picker open.
     * Choosing left row 2 and right row 6 returns result 1000 with the industry, which the test
     * delivers back by hand. The search below types no keyword, so the industry choice is enough
     * to submit, and every row must carry that industry. The expected count therefore uses an
     * empty keyword with subindustry code 34.
     */
    @Test
    public void theIndustryPickerNeedsAChoiceAndNarrowsTheSearch() {
        login(newPhone());
        CompanySelectActivity select = start(CompanySelectActivity.class);
        click(select, R.id.company_name);
        Intent request = nextStarted(select, CompanyTradeActivity.class);
        CompanyTradeActivity trade = start(CompanyTradeActivity.class, request);
        click(trade, R.id.class_submit);
        assertEquals("请选择查询行业", toast());
        assertFalse(trade.isFinishing());

        click(row(trade.findViewById(R.id.class_left), 2));   // 制造业
        click(row(trade.findViewById(R.id.class_right), 6));  // 通用设备制造业 (34)
        click(trade, R.id.class_submit);
        assertEquals(1000, shadowOf(trade).getResultCode());
        shadowOf(select).receiveResult(request, 1000, shadowOf(trade).getResultIntent());
        assertEquals("通用设备制造业", text(select, R.id.company_name));

        pickHangzhou(select);
        click(select, R.id.company_submit);
        List<Map<String, Object>> expected = hangzhou("", "34");
        waitFor(() -> shown(select).size() == expected.size());
        for (CompanySearchBean.ListBean b : shown(select)) assertEquals("通用设备制造业", b.Industry);
    }

    /**
     * With dataPhone checked, the shown list shrinks to rows that have a mobile, and dataCheck
     * then checks all of them, so both counts in the summary are equal. Tapping row 3 toggles only
     * that row's check and leaves the list as it was. The comparison with the copy holds because
     * the copy keeps the same bean references.
     */
    @Test
    public void thePhoneFilterAndRowTapsActOnTheRowsShown() {
        CompanySelectActivity select = search(login(newPhone()), false, "科技");
        int all = shown(select).size();
        ((CompoundButton) select.findViewById(R.id.dataPhone)).setChecked(true);
        List<CompanySearchBean.ListBean> mobiles = new ArrayList<>(shown(select));
        assertTrue(mobiles.size() < all);
        for (CompanySearchBean.ListBean b : mobiles) assertFalse(b.Mtel.isEmpty());
        click(select, R.id.dataCheck);
        assertEquals("共采集" + mobiles.size() + "条,选中" + mobiles.size() + "条", text(select, R.id.dataNum));

        click(row(select.findViewById(R.id.company_list_recycler), 3));
        assertEquals(mobiles, shown(select));
        for (int i = 0; i < mobiles.size(); i++) assertEquals(i != 3, mobiles.get(i).isCheck);
    }

    @Test
    public void importAsksForTheContactsPermissionThenAddsTheChecked() {
        CompanySelectActivity select = search(login(newPhone()), true, "科技");
        click(select, R.id.layout1);
        assertEquals("请选择联系人", toast());
        ((CompoundButton) select.findViewById(R.id.dataPhone)).setChecked(true);
        click(select, R.id.dataCheck);

        shadowOf(select.getApplication()).denyPermissions(Manifest.permission.WRITE_CONTACTS);
        click(select, R.id.layout1);
        assertEquals(Manifest.permission.WRITE_CONTACTS,
                shadowOf(select).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(shadowOf(select.getContentResolver()).getContentProviderOperations("com.android.contacts").isEmpty());

        shadowOf(select.getApplication()).grantPermissions(Manifest.permission.WRITE_CONTACTS);
        click(select, R.id.layout1);
        waitForToast("导入成功");
        String ops = shadowOf(select.getContentResolver()).getContentProviderOperations("com.android.contacts").toString();
        CompanySearchBean.ListBean first = shown(select).get(0);
        assertTrue(ops, ops.contains("A1" + first.OperName + "@嗅客") && ops.contains(first.Mtel));
    }

    /**
     * Both actions use the checked rows in display order. SMS is an ACTION_SENDTO intent whose
     * smsto: URI joins the mobiles with commas, for example smsto:13800001111,13900002222. The
     * export writes one 嗅客-prefixed .xls file to external storage with one extra row before the
     * data, so it has rows + 1 rows. Data row 1 holds the name in column 2 and the mobile in
     * column 4. The file is deleted so the next run again finds exactly one.
     */
    @Test
    public void smsAndExcelExportTakeTheCheckedRows() throws Exception {
        CompanySelectActivity select = search(login(newPhone()), true, "科技");
        ((CompoundButton) select.findViewById(R.id.dataPhone)).setChecked(true);
        click(select, R.id.dataCheck);
        List<CompanySearchBean.ListBean> rows = shown(select);

        click(select, R.id.layout2);
        Intent sms = shadowOf(select).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        StringBuilder numbers = new StringBuilder();
        for (CompanySearchBean.ListBean b : rows) numbers.append(numbers.length() > 0 ? "," : "").append(b.Mtel);
        assertEquals("smsto:" + numbers, sms.getData().toString());

        click(select, R.id.layout4);
        File[] files = Environment.getExternalStorageDirectory()
                .listFiles((dir, name) -> name.startsWith("嗅客-") && name.endsWith(".xls"));
        assertEquals(1, files.length);
        Sheet sheet = Workbook.getWorkbook(files[0]).getSheet(0);
        assertEquals(rows.size() + 1, sheet.getRows());
        assertEquals(rows.get(0).Name, sheet.getCell(2, 1).getContents());
        assertEquals(rows.get(0).Mtel, sheet.getCell(4, 1).getContents());
        files[0].delete();
    }

    /**
     * Clearing started activities first makes the next started one the email screen, and its
     * result is forwarded by hand. The toast counts every match in the store, with no rows
     * checked. A second email on the same day brings up the daily-limit prompt.
     */
    @Test
    public void theWholeResultIsEmailedOnceADay() {
        CompanySelectActivity select = search(login(newPhone()), true, "科技");
        shadowOf(select.getApplication()).clearNextStartedActivities();
        click(select, R.id.company_email);
        waitFor(() -> shadowOf(select).peekNextStartedActivity() != null);
        Intent request = nextStarted(select, CompanyEmailActivity.class);
        CompanyEmailActivity email = start(CompanyEmailActivity.class, request);
        type(email, R.id.email_edit, "buyer@mail.example");
        click(email, R.id.email_submit);
        shadowOf(select).receiveResult(request, shadowOf(email).getResultCode(), shadowOf(email).getResultIntent());
        waitForToast("已将" + hangzhou("科技", null).size() + "条企业数据发送至buyer@mail.example");

        click(select, R.id.company_email);
        waitFor(() -> prompt("会员用户每天只能发一次邮件，单次邮件最多导出10万条数据") != null);
    }

    /**
     * Confirming the clear dialog only starts PhoneDeleteService. Robolectric does not run started
     * services, so the test builds the service from the captured intent and calls startCommand
     * itself. The toast and the closed dialog follow from that run.
     */
    @Test
    public void clearingImportedContactsRunsTheDeleteService() {
        login(newPhone());
        CompanySelectActivity select = start(CompanySelectActivity.class);
        shadowOf(select.getApplication()).clearStartedServices();
        click(select, R.id.layout6);
        click(prompt("确定要清空通讯录的客源吗？").findViewById(R.id.dialog_submit));
        waitFor(() -> shadowOf(select.getApplication()).peekNextStartedService() != null);
        Intent service = shadowOf(select.getApplication()).getNextStartedService();
        assertEquals(PhoneDeleteService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(PhoneDeleteService.class, service).create().startCommand(0, 1);
        waitForToast("删除成功");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * The non-member search leaves its result saved before the screen is finished. Page 3 of
     * SnsDataActivity's pager holds the CompanyListFragment; idle lets the pager create it, and it
     * is then found among the fragments. Its phone beans are the matches with a non-empty mobile,
     * in store order. Tapping row 0 unpicks the first, and view_delete returns the rest as the
     * bean extra, so the first returned number is the second mobile.
     */
    @Test
    public void savedResultsWithAMobileAreSmsRecipients() {
        CompanySelectActivity select = search(login(newPhone()), false, "科技");
        select.finish();
        SnsDataActivity sns = start(SnsDataActivity.class);
        ((ViewPager) sns.findViewById(R.id.view_pager)).setCurrentItem(3);
        idle();
        CompanyListFragment page = null;
        for (Fragment f : sns.getSupportFragmentManager().getFragments()) {
            if (f instanceof CompanyListFragment) page = (CompanyListFragment) f;
        }
        RecyclerView list = page.getView().findViewById(R.id.company_list_recycler);
        List<String> mobiles = new ArrayList<>();
        for (Map<String, Object> c : hangzhou("科技", null)) {
            if (!Store.str(c, "Mtel").isEmpty()) mobiles.add(Store.str(c, "Mtel"));
        }
        assertEquals(mobiles.size(), page.getPhoneBeans().size());
        click(row(list, 0));
        click(sns, R.id.view_delete);
        List<PhoneBean> picked = (List<PhoneBean>) shadowOf(sns).getResultIntent().getSerializableExtra("bean");
        assertEquals(mobiles.size() - 1, picked.size());
        assertEquals(mobiles.get(1), picked.get(0).phone);
    }
}
