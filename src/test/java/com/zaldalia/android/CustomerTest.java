/*
 * Robolectric tests that drive the customer screens against the in-process stub server. Each test
 * logs in a fresh phone, seeds customers, labels or visits, starts an activity, taps views and
 * waits until a list reaches an expected row count. It then checks both the screen and the
 * server's store. Screens that return a result are chained by hand: the intent the first screen
 * fired is taken with nextStarted, the second screen is started from it, and its result code and
 * intent are handed back with receiveResult.
 */
package com.zaldalia.android;

import static com.zaldalia.android.RadarTest.customer;
import static com.zaldalia.android.RadarTest.detail;
import static com.zaldalia.android.RadarTest.fragment;
import static com.zaldalia.android.RadarTest.now;
import static com.zaldalia.android.RadarTest.row;
import static com.zaldalia.android.RadarTest.rows;
import static com.zaldalia.android.RadarTest.text;
import static com.zaldalia.android.RadarTest.visit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;

import com.zaldalia.android.activity.custom.AiActivity;
import com.zaldalia.android.activity.custom.CustomListActivity;
import com.zaldalia.android.activity.custom.LabelActivity;
import com.zaldalia.android.activity.custom.LabelAddActivity;
import com.zaldalia.android.activity.radar.NineActivity;
import com.zaldalia.android.activity.radar.RadarActivity;
import com.zaldalia.android.fragment.customer.AllCustomFragment;
import com.zaldalia.android.fragment.customer.LabelCustomFragment;

import java.util.List;
import java.util.Map;

import org.junit.Test;

import stubserver.Store;
import stubserver.StubServer;

/** Labels, the customer list, visitors by action and the AI report. */
public class CustomerTest extends AppTest {

    /**
     * Returns the view of one adapter row. A RecyclerView that was never measured and laid out has
     * no view holders, so findViewHolderForAdapterPosition would return null. Forcing a 720 by
     * 1280 pass binds the rows that fit in that area. A position outside the bound rows still
     * yields null and then a NullPointerException.
     */
    private static View child(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the label_ids list from a customer row. The cast is unchecked because store rows are
     * untyped maps.
     */
    @SuppressWarnings("unchecked")
    private static List<Object> labels(Map<String, Object> c) {
        return (List<Object>) c.get("label_ids");
    }

    /**
     * Before any label is chosen, the tag strip holds one item, and tapping it opens the label
     * picker. Ticking the only label and submitting finishes the picker with result code 1000 and
     * puts the label id first in the customer's label_ids. Once that result reaches the detail
     * screen, the strip grows to two items with the label name at position 0.
     */
    @Test
    public void theCustomersTagsPickItsLabels() {
        login(newPhone());
        Map<String, Object> label = row("radar_labels", "card_id", RadarTest.card(), "name", "老客户");
        Map<String, Object> c = customer("吴昊");
        RadarActivity a = detail(c);
        View tags = a.findViewById(R.id.radar_detail_tags);
        waitFor(() -> rows(tags) == 1);
        click(child(tags, 0));
        Intent pick = nextStarted(a, LabelActivity.class);
        LabelActivity labelsScreen = start(LabelActivity.class, pick);
        View list = labelsScreen.findViewById(R.id.label_list);
        waitFor(() -> rows(list) == 1);
        click(child(list, 0).findViewById(R.id.image_check));
        click(labelsScreen, R.id.label_submit);
        waitFor(labelsScreen::isFinishing);
        assertEquals(1000, shadowOf(labelsScreen).getResultCode());
        assertEquals(Store.str(label, "id"), String.valueOf(labels(c).get(0)));

        // Passes the picker's result to the detail screen under the same request intent. The tag
        // strip is only expected to refresh after it arrives.
        shadowOf(a).receiveResult(pick, 1000, shadowOf(labelsScreen).getResultIntent());
        waitFor(() -> rows(tags) == 2);
        assertEquals("老客户", text(child(tags, 0), R.id.custom_add_tag_item));
    }

    /**
     * A label group is built in LabelAddActivity. Position 0 of the members strip opens the
     * customer picker, which lists both seeded customers until the search for 周 leaves one.
     * Confirming sets the member count to one, and view_delete acts as the save button, storing
     * the label and adding its id to that customer. Reopening the group shows its member count.
     * Position 1 of the strip plus the label tab lists the group's member through its label, and
     * label_add_delete removes both the stored label and the customer's reference to it.
     */
    @Test
    public void aLabelGroupIsMadeFromSearchedCustomersAndDeleted() {
        login(newPhone());
        Map<String, Object> zhou = customer("周敏");
        customer("郑强");
        LabelActivity groups = start(LabelActivity.class);
        click(groups, R.id.label_add);
        LabelAddActivity add = start(LabelAddActivity.class, nextStarted(groups, LabelAddActivity.class));
        type(add, R.id.label_add_name, "意向客户");
        click(child(add.findViewById(R.id.label_add_members), 0));
        View customers = add.findViewById(R.id.label_add_customers);
        waitFor(() -> rows(customers) == 2);

        EditText search = fragment(add, AllCustomFragment.class).getView().findViewById(R.id.custom_all_edit);
        search.setText("周");
        // The search is started by sending the IME search action directly, as there is no keyboard
        // to press it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows(customers) == 1);
        click(child(customers, 0).findViewById(R.id.item_check));
        click(add, R.id.label_add_confirm);
        assertEquals("标签成员（1）", text(add.getWindow().getDecorView(), R.id.label_add_count));
        click(add, R.id.view_delete);
        waitForToast("保存成功");
        Map<String, Object> label = StubServer.store().find("radar_labels", "name", "意向客户");
        assertEquals(Store.str(label, "id"), String.valueOf(labels(zhou).get(0)));

        groups = start(LabelActivity.class);
        View list = groups.findViewById(R.id.label_list);
        waitFor(() -> rows(list) == 1);
        assertEquals("共1个客户", text(child(list, 0), R.id.item_num));
        click(child(list, 0));
        LabelAddActivity edit = start(LabelAddActivity.class, nextStarted(groups, LabelAddActivity.class));
        waitFor(() -> "标签成员（1）".equals(text(edit.getWindow().getDecorView(), R.id.label_add_count)));
        click(child(edit.findViewById(R.id.label_add_members), 1));
        click(edit.findViewById(R.id.label_add_tab_label));
        RecyclerView tagList = fragment(edit, LabelCustomFragment.class).getView().findViewById(R.id.label_recycler);
        waitFor(() -> tagList.getAdapter().getItemCount() == 1);
        click(child(tagList, 0));
        View picker = edit.findViewById(R.id.label_add_customers);
        waitFor(() -> rows(picker) == 1);
        click(edit, R.id.label_add_delete);
        waitForToast("删除成功");
        assertEquals(null, StubServer.store().find("radar_labels", "name", "意向客户"));
        assertTrue(labels(zhou).isEmpty());
    }

    /**
     * Twelve customers exceed both views. A non-member sees 3 rows with layout_custom_open
     * visible, while a member gets a first page of 10 and the other 2 after scrolling to the end.
     * The value 86400 * 365 seconds puts the membership end one year past now, so now is in
     * seconds.
     */
    @Test
    public void theCustomerListShowsThreeRowsToNonMembersAndPagesForMembers() {
        String phone = login(newPhone());
        for (int i = 0; i < 12; i++) customer("客户" + i);
        CustomListActivity list = start(CustomListActivity.class);
        View rowsView = list.findViewById(R.id.layout_custom_recycler);
        waitFor(() -> rows(rowsView) == 3);
        assertEquals(View.VISIBLE, list.findViewById(R.id.layout_custom_open).getVisibility());

        setMemberEndTime(phone, now() + 86400 * 365);
        CustomListActivity member = start(CustomListActivity.class);
        // The wait ends once end_time_cord is no longer "-1", that is, once the member end time is
        // cached. Only the screen started after that change is checked.
        waitFor(() -> !"-1".equals(com.zaldalia.android.utils.PreferencesUtils.getString("end_time_cord")));
        member = start(CustomListActivity.class);
        RecyclerView all = member.findViewById(R.id.layout_custom_recycler);
        waitFor(() -> rows(all) == 10);
        assertEquals(View.GONE, member.findViewById(R.id.layout_custom_open).getVisibility());
        // Scrolling to position 10, binding row 9 through child and reporting the idle scroll
        // state stand in for a user's fling to the bottom. That idle report is what the test
        // relies on to fetch the next page, taking the list from 10 to 12 rows.
        all.scrollToPosition(10);
        child(all, 9);
        all.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor(() -> rows(all) == 12);
    }

    /**
     * Of the three visits, only the two view_card ones match the action passed as name. They fall
     * on different days, one a minute ago and one ten days ago, so two day groups appear. The
     * period behind action_group_1 keeps only the recent one, giving one row.
     */
    @Test
    public void visitorsOfOneActionAreGroupedByDayAndFilteredByPeriod() {
        login(newPhone());
        Map<String, Object> c = customer("冯雪");
        visit(c, "view_card", "查看了", "名片", now() - 60);
        visit(c, "view_card", "查看了", "名片", now() - 86400 * 10);
        visit(c, "copy_wechat", "复制了", "微信", now() - 120);
        NineActivity nine = start(NineActivity.class, "title", "查看名片", "name", "view_card");
        View days = nine.findViewById(R.id.radar_person_recycler);
        waitFor(() -> rows(days) == 2);
        assertEquals("查看名片", text(nine.getWindow().getDecorView(), R.id.view_title));
        click(nine, R.id.action_group_1);
        waitFor(() -> rows(days) == 1);
    }

    /**
     * One card view and two goods views, one of them three days old, give two distinct actions in
     * the grid. The percentage in ai_left reads 50% for the default period and 33% after
     * ai_group_1 is picked. The test pins these values without recomputing them.
     */
    @Test
    public void theAiReportCountsTheCardsVisitsAndCustomers() {
        login(newPhone());
        Map<String, Object> c = customer("韩梅");
        visit(c, "view_card", "查看了", "名片", now() - 60);
        visit(c, "view_goods", "查看了", "商品", now() - 90);
        visit(c, "view_goods", "查看了", "商品", now() - 86400 * 3);
        AiActivity ai = start(AiActivity.class);
        waitFor(() -> "50%".equals(text(ai.getWindow().getDecorView(), R.id.ai_left)));
        assertEquals(2, ((RecyclerView) ai.findViewById(R.id.ai_action_gridView)).getAdapter().getItemCount());
        click(ai, R.id.ai_group_1);
        waitFor(() -> "33%".equals(text(ai.getWindow().getDecorView(), R.id.ai_left)));
    }

    /**
     * A single visit gives the chart data from one day only. Measuring, laying out and drawing
     * onto a bitmap-backed Canvas runs the chart's real rendering, so the test passes when drawing
     * throws nothing.
     */
    @Test
    public void aReportWithVisitsOnOneDayDrawsItsChart() {
        login(newPhone());
        visit(customer("林涛"), "view_card", "查看了", "名片", now() - 60);
        AiActivity ai = start(AiActivity.class);
        LineChart chart = ai.findViewById(R.id.lineChart);
        waitFor(() -> chart.getData() != null);
        chart.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 720, 400);
        chart.draw(new Canvas(Bitmap.createBitmap(720, 400, Bitmap.Config.ARGB_8888)));
    }
}
