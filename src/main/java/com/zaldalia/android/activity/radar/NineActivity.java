/*
 * Shows the records returned for the intent's "name" extra, grouped under the date part of each
 * record's update_time, with swipe-to-refresh and a four-option day filter. initHttp sends the
 * request with the current page and day, and the reply arrives as a Message in handler. For arg2
 * 1000, the handler rebuilds timeList and listMap, which maps a date timestamp to that date's
 * records. It then passes a deduplicated date list and the map to RadarTopAdapter. When the stored
 * end_time_cord preference is "-1", only the first three records are grouped and a banner opens
 * OpenVipActivity; a 1000 result from it reloads page 1.
 */
package com.zaldalia.android.activity.radar;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zaldalia.android.R;
import com.zaldalia.android.activity.mine.OpenVipActivity;
import com.zaldalia.android.adapter.radar.RadarTopAdapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.bean.radar.RadarTimeListBean;
import com.zaldalia.android.callback.RadarOpenCallback;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.DateUtils;
import com.zaldalia.android.utils.PreferencesUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class NineActivity extends BaseActivity implements RadarOpenCallback {
    /**
     * Set by NineActivity$$ViewBinder during ButterKnife.bind; they are package-private so the
     * binder can assign them.
     */
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    RadioButton actionGroup0;
    RadioButton actionGroup1;
    RadioButton actionGroup2;
    RadioButton actionGroup3;
    RadioGroup actionGroup;
    LuRecyclerView radarPersonRecycler;
    SwipeRefreshLayout radarPersonSwipe;
    LinearLayout radarPersonOpen;
    TextView radarPersonClick;

    private RadarTopAdapter topAdapter;
    private LuRecyclerViewAdapter adapter;
    /**
     * Key is the timestamp from DateUtils.dateToStamp of a record's date part, and the value is
     * the records sharing that date; the same map object is given to topAdapter in its constructor
     * and again through setList.
     */
    private Map<Long, List<RadarTimeListBean.DataBeanX.DataBean>> listMap = new HashMap<>();
    /**
     * Sent as a string in every request and set back to 1 before each refresh or reload.
     */
    private int page = 1;
    /**
     * Day filter 0 to 3 chosen by actionGroup and sent as a string with each request.
     */
    private int day = 0;
    /**
     * One date string per collected record, duplicates kept; they are removed only when the list
     * is handed to the adapter.
     */
    private List<String> timeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radar_nine_layout);
        // Views must be bound before initView uses them, and initView must run before initHttp
        // because the reply handler calls topAdapter.
        ButterKnife.bind(this);
        initView();
        initHttp();
    }

    private void initHttp() {
        // arg2 1000 marks this request as a full reload, so the handler takes the branch that
        // clears and rebuilds the lists.
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        // Arguments are the page, the intent's "name" extra, the stored card_id and uid, and day,
        // all passed as strings.
        HttpAPI.getLeiPeople(message, page + "", getIntent().getStringExtra("name"),
                PreferencesUtils.getString("card_id"), PreferencesUtils.getString("uid"), day + "");
    }

    /**
     * Messages are handled only when what is 1, and obj is then read as a RadarTimeListBean; arg2
     * chooses between the reload branch (1000) and the append branch (2000).
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                switch (msg.arg2) {
                    case 1000:
                        // Clearing first stops results from an earlier day filter or page from
                        // mixing with this reply; the banner stays hidden if the reply has no
                        // records.
                        listMap.clear();
                        timeList.clear();
                        radarPersonOpen.setVisibility(View.GONE);
                        List<RadarTimeListBean.DataBeanX.DataBean> dataListT1 = ((RadarTimeListBean) msg.obj).data.data;
                        for (int i = 0; i < dataListT1.size(); i++) {
                            // With "-1" stored, a reply of five records puts the dates of records
                            // 0 to 2 in timeList, shows the banner and switches load-more off;
                            // otherwise all five dates are kept and the banner is hidden.
                            if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
                                if (i < 3) {
                                    // split(" ")[0] keeps the text before the first space, so an
                                    // update_time of "<date> <time>" gives "<date>".
                                    timeList.add(dataListT1.get(i).update_time.split(" ")[0]);
                                }
                                if (dataListT1.size() > 0) {
                                    radarPersonOpen.setVisibility(View.VISIBLE);
                                } else {
                                    radarPersonOpen.setVisibility(View.GONE);
                                }
                                radarPersonRecycler.setLoadMoreEnabled(false);
                            } else {
                                radarPersonOpen.setVisibility(View.GONE);
                                timeList.add(dataListT1.get(i).update_time.split(" ")[0]);
                            }
                        }
                        List<Long> timeListT = new ArrayList<>();
                        for (int i = 0; i < timeList.size(); i++) {
                            try {
                                timeListT.add(DateUtils.dateToStamp(dataListT1.get(i).update_time.split(" ")[0]));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        // For each collected date, gathers every record whose update_time contains
                        // that date into a new list and stores it under that date's timestamp.
                        // Example: dates A, A, B. The pass for i=0 collects both A records, i=1
                        // rebuilds the same list under the same key, and i=2 collects the B
                        // record.
                        for (int i = 0; i < timeList.size(); i++) {
                            List<RadarTimeListBean.DataBeanX.DataBean> dataListT = new ArrayList<>();
                            for (int j = 0; j < dataListT1.size(); j++) {
                                if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
                                    // j < 3 limits matching to the same first three records whose
                                    // dates were collected above.
                                    if (j < 3) {
                                        if (dataListT1.get(j).update_time.contains(timeList.get(i))) {
                                            dataListT.add(dataListT1.get(j));
                                            try {
                                                listMap.put(DateUtils.dateToStamp(dataListT1.get(i).update_time.split(" ")[0]), dataListT);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                } else {
                                    if (dataListT1.get(j).update_time.contains(timeList.get(i))) {
                                        dataListT.add(dataListT1.get(j));
                                        try {
                                            listMap.put(DateUtils.dateToStamp(dataListT1.get(i).update_time.split(" ")[0]), dataListT);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                        // The HashSet drops repeated dates, and reverseOrder sorts the strings in
                        // descending order; for example, B, A, B becomes B, A.
                        List<String> timeListT1 = new ArrayList<String>(new HashSet<String>(timeList));
                        Comparator cmp = Collections.reverseOrder();
                        Collections.sort(timeListT1, cmp);
                        topAdapter.setDataList(timeListT1);
                        topAdapter.setList(listMap);
                        // Stops the spinner that a swipe refresh started.
                        radarPersonSwipe.setRefreshing(false);
                        break;
                    case 2000:
                        // next page: appended to the existing lists
                        List<RadarTimeListBean.DataBeanX.DataBean> dataListMore = ((RadarTimeListBean) msg.obj).data.data;
                        for (int i = 0; i < dataListMore.size(); i++) {
                            timeList.add(dataListMore.get(i).update_time.split(" ")[0]);
                        }
                        List<Long> timeListMore = new ArrayList<>();
                        for (int i = 0; i < timeList.size(); i++) {
                            try {
                                timeListMore.add(DateUtils.dateToStamp(dataListMore.get(i).update_time.split(" ")[0]));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        for (int i = 0; i < timeList.size(); i++) {
                            List<RadarTimeListBean.DataBeanX.DataBean> dataListMoreT = new ArrayList<>();
                            for (int j = 0; j < dataListMore.size(); j++) {
                                if (dataListMore.get(j).update_time.contains(timeList.get(i))) {
                                    dataListMoreT.add(dataListMore.get(j));
                                    try {
                                        listMap.put(DateUtils.dateToStamp(dataListMore.get(i).update_time.split(" ")[0]), dataListMoreT);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        List<String> timeListMore1 = new ArrayList<String>(new HashSet<String>(timeList));
                        Collections.sort(timeListMore, Collections.reverseOrder());
                        topAdapter.setDataList(timeListMore1);
                        topAdapter.setList(listMap);
                        // Lets the load-more footer keep requesting rather than showing its end
                        // state.
                        radarPersonRecycler.setNoMore(false);
                        break;
                }
            }
        }
    };

    private void initView() {
        // Html.fromHtml renders the font tag, so the closing phrase of the notice appears in color
        // #13C85F.
        radarPersonClick.setText(Html.fromHtml("您尚未开通会员，仅可查看3条客户线索，请开通会员查看更多客户线索，" +
                "<font color=#13C85F>去开通</font>"));
        viewTitle.setText(getIntent().getStringExtra("title"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        radarPersonRecycler.setLayoutManager(layoutManager);
        // The adapter is built on listMap, and LuRecyclerViewAdapter wraps it to supply the list's
        // load-more footer.
        topAdapter = new RadarTopAdapter(this, listMap);
        adapter = new LuRecyclerViewAdapter(topAdapter);
        radarPersonRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        radarPersonSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));
        // A swipe reloads from page 1 with whichever day is currently selected.
        radarPersonSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                initHttp();
            }
        });
        // Load-more starts switched off; the reload branch also switches it off when the "-1"
        // limit applies.
        radarPersonRecycler.setLoadMoreEnabled(false);
        actionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each option sets day to 0, 1, 2 or 3 and reloads; page is not reset here, so the
                // request uses its current value.
                switch (checkedId) {
                    case R.id.action_group_0:
                        day = 0;
                        initHttp();
                        break;
                    case R.id.action_group_1:
                        day = 1;
                        initHttp();
                        break;
                    case R.id.action_group_2:
                        day = 2;
                        initHttp();
                        break;
                    case R.id.action_group_3:
                        day = 3;
                        initHttp();
                        break;
                }
            }
        });
    }

    @Override
    public void onItemClick(int position) {

    }

    /**
     * Reached only through the binder's listeners on view_close and radar_person_open; the view id
     * selects the action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.radar_person_open:
                // Request code 1000 is the value that onActivityResult checks before reloading.
                ActivityTools.goNextActivityForResult(this, OpenVipActivity.class, 1000);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1000; if OpenVipActivity returns any other result, such as after a
        // back press, no reload happens.
        if (1000 == requestCode && 1000 == resultCode) {
            page = 1;
            initHttp();
        }
    }
}
