/*
 * Shows radar records in pages, grouped by day, with pull-to-refresh, load-more and an upsell bar
 * for users whose stored end_time_cord is "-1". onResume, the swipe refresh and onItem2Click each
 * reset page to 1 and call initHttp, which tags its request 1000; load-more raises page and tags
 * its request 2000. The handler reads each reply and either rebuilds or extends timeList and
 * listMap, then hands both to the shared RadarTopAdapter. In timeList each day appears once, and
 * listMap maps each day's timestamp to the records of that day. Replies that arrive after the
 * views are unbound are ignored.
 */
package com.zaldalia.android.fragment.radar;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zaldalia.android.R;
import com.zaldalia.android.activity.MainActivity;
import com.zaldalia.android.activity.mine.OpenVipActivity;
import com.zaldalia.android.adapter.radar.RadarTopAdapter;
import com.zaldalia.android.base.BaseFrag;
import com.zaldalia.android.bean.radar.RadarTimeListBean;
import com.zaldalia.android.callback.MainItemClickCallback;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.DateUtils;
import com.zaldalia.android.utils.PreferencesUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RadarTimeFragment extends BaseFrag implements MainItemClickCallback {

    /**
     * These four fields are filled by the generated view binder and are null before bind and after
     * unbind.
     */
    LuRecyclerView radarTimeRecycler;
    SwipeRefreshLayout radarTimeSwipe;
    LinearLayout radarTimeOpen;
    TextView radarTimeClick;

    private RadarTopAdapter topAdapter;


    /**
     * The page number is sent to the API as a string; 1 means a fresh load.
     */
    private int page = 1;
    /**
     * This same map instance is handed to the adapter in initView, so it is cleared and refilled
     * in place rather than replaced.
     */
    private Map<Long, List<RadarTimeListBean.DataBeanX.DataBean>> listMap = new HashMap<>();
    /**
     * Each entry is the part of a record's update_time before its first space, that is, its day.
     */
    private List<String> timeList = new ArrayList<>();
    private LuRecyclerViewAdapter recyclerViewAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LinearLayout.inflate(getActivity(), R.layout.frag_radar_time_layout, null);
        // Registering with MainActivity lets it call onItem2Click and onItem3Click on this
        // fragment.
        MainActivity.setCallback(this);
        // Binding must come before initView, which uses the bound fields.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads from the first page, so case 1000 replaces whatever
        // is shown.
        page = 1;
        initHttp();
    }

    private void initHttp() {
        // Tag 1000 in arg2 selects the replace branch in the handler; the handler also reads what
        // and obj, which are left for HttpAPI to set.
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        HttpAPI.getLeiTimeList(message, page + "", PreferencesUtils.getString("card_id"), PreferencesUtils.getString("uid"));
    }

    private void initView() {
        radarTimeClick.setText(Html.fromHtml("您尚未开通会员，仅可查看3条客户线索，请开通会员查看更多客户线索，<font color=#13C85F>去开通</font>"));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        radarTimeRecycler.setLayoutManager(linearLayoutManager);
        // LuRecyclerViewAdapter wraps topAdapter so the recycler can add its load-more footer.
        topAdapter = new RadarTopAdapter(getActivity(), listMap);
        recyclerViewAdapter = new LuRecyclerViewAdapter(topAdapter);
        radarTimeRecycler.setAdapter(recyclerViewAdapter);


        radarTimeSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));
        radarTimeSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                initHttp();
            }
        });
        radarTimeRecycler.setFooterViewColor(R.color.bg_color_13C85F, R.color.bg_color_13C85F, R.color.bg_color_trans);

        radarTimeRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request, and tag 2000 makes the handler append to
                // the current lists instead of replacing them.
                page++;
                Message message = handler.obtainMessage();
                message.arg2 = 2000;
                message.setTarget(handler);
                HttpAPI.getLeiTimeList(message, page + "", PreferencesUtils.getString("card_id"), PreferencesUtils.getString("uid"));
            }
        });
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // After onDestroyView the bound views are null, so a late reply would crash without
            // this check.
            if (radarTimeRecycler == null) {
                return;
            }
            if (msg.what == 1) {
                switch (msg.arg2) {
                    case 1000:
                        // Both collections are cleared so a refresh shows only the new first page.
                        listMap.clear();
                        timeList.clear();
                        List<RadarTimeListBean.DataBeanX.DataBean> dataList = ((RadarTimeListBean) msg.obj).data.data;
                        for (int i = 0; i < dataList.size(); i++) {
                            // 非会员仅显示前3条
                            if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
                                // For non-members only the first three records contribute days.
                                if (i < 3) {
                                    timeList.add(dataList.get(i).update_time.split(" ")[0]);
                                }
                                // Non-members cannot page further, and the upsell bar appears
                                // whenever the page has records.
                                radarTimeRecycler.setLoadMoreEnabled(false);
                                if (dataList.size() > 0) {
                                    radarTimeOpen.setVisibility(View.VISIBLE);
                                } else {
                                    radarTimeOpen.setVisibility(View.GONE);
                                }
                            } else {
                                radarTimeOpen.setVisibility(View.GONE);
                                timeList.add(dataList.get(i).update_time.split(" ")[0]);
                            }

                        }

                        // stamps[i] is parsed from dataList[i], which matches timeList[i] because
                        // timeList was filled in dataList order.
                        List<Long> stamps = new ArrayList<>();
                        for (int i = 0; i < timeList.size(); i++) {
                            try {
                                stamps.add(Long.valueOf(DateUtils.dateToStamp(dataList.get(i).update_time.split(" ")[0])));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }

                        // For each day, every record whose update_time contains that day string is
                        // collected. A repeated day rebuilds the same list under the same key, so
                        // days [A, A, B] still give key A both A records and key B one record.
                        for (int i = 0; i < timeList.size(); i++) {
                            List<RadarTimeListBean.DataBeanX.DataBean> dayList = new ArrayList<>();
                            for (int j = 0; j < dataList.size(); j++) {
                                if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
                                    if (j < 3) {
                                        if (dataList.get(j).update_time.contains(timeList.get(i))) {
                                            dayList.add(dataList.get(j));
                                            listMap.put(stamps.get(i), dayList);
                                        }
                                    }
                                } else {
                                    if (dataList.get(j).update_time.contains(timeList.get(i))) {
                                        dayList.add(dataList.get(j));
                                        listMap.put(stamps.get(i), dayList);
                                    }
                                }
                            }

                        }

                        // Duplicates are removed only after grouping because stamps is indexed in
                        // step with the undeduplicated timeList. With [A, A, B], i=1 matches j=0,
                        // A is removed, and i steps back, so B is checked next and the result is
                        // [A, B].
                        for (int i = 0; i < timeList.size(); i++) {
                            for (int j = 0; j < i; j++) {
                                if (timeList.get(i).toString().equals(timeList.get(j).toString())) {
                                    timeList.remove(i);
                                    i--;
                                    break;
                                }
                            }
                        }
                        topAdapter.setDataList(timeList);
                        topAdapter.setList(listMap);
                        // Clearing the no-more flag lets load-more work again after a refresh.
                        radarTimeRecycler.setNoMore(false);
                        if (radarTimeSwipe != null) {
                            radarTimeSwipe.setRefreshing(false);
                        }
                        break;
                    case 2000:
                        List<RadarTimeListBean.DataBeanX.DataBean> dataList2 = ((RadarTimeListBean) msg.obj).data.data;
                        for (int i = 0; i < dataList2.size(); i++) {
                            // New days are appended to the already deduplicated list, so a day
                            // seen on an earlier page can appear again here.
                            timeList.add(dataList2.get(i).update_time.split(" ")[0]);
                        }
                        List<Long> stamps2 = new ArrayList<>();
                        for (int i = 0; i < timeList.size(); i++) {
                            try {
                                // Unlike case 1000, the timestamps are parsed from the timeList
                                // strings themselves, keeping them aligned with the whole appended
                                // list.
                                stamps2.add(Long.valueOf(DateUtils.dateToStamp(timeList.get(i))));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        for (int i = 0; i < timeList.size(); i++) {
                            // Only the first occurrence of a day is processed, so each record on
                            // this page is added to its day once.
                            if (timeList.indexOf(timeList.get(i)) != i) {
                                continue;
                            }
                            // Reusing the existing list keeps earlier pages' records. If day A
                            // already has 2 records and this page brings 1 more for A, A ends with
                            // 3.
                            List<RadarTimeListBean.DataBeanX.DataBean> dayList = listMap.containsKey(stamps2.get(i)) ? listMap.get(stamps2.get(i)) : new ArrayList<RadarTimeListBean.DataBeanX.DataBean>();
                            for (int j = 0; j < dataList2.size(); j++) {
                                if (dataList2.get(j).update_time.contains(timeList.get(i))) {
                                    dayList.add(dataList2.get(j));
                                    listMap.put(stamps2.get(i), dayList);
                                }
                            }
                        }
                        //去除重复日期
                        for (int i = 0; i < timeList.size(); i++) {
                            for (int j = 0; j < i; j++) {
                                if (timeList.get(i).toString().equals(timeList.get(j).toString())) {
                                    timeList.remove(i);
                                    i--;
                                    break;
                                }
                            }
                        }

                        topAdapter.setDataList(timeList);
                        topAdapter.setList(listMap);
                        // An empty page marks the list as finished, which stops further load-more
                        // calls.
                        radarTimeRecycler.setNoMore(dataList2.isEmpty());
                        break;
                }

            } else if (msg.what == HttpAPI.REQUEST_FAIL && radarTimeSwipe != null) {
                radarTimeSwipe.setRefreshing(false);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is what the handler's null check relies on.
        ButterKnife.unbind(this);
    }

    public void onViewClicked() {
        // The binder routes clicks on the upsell text here, which opens the membership screen.
        ActivityTools.goNextActivity(getActivity(), OpenVipActivity.class);
    }

    @Override
    public void onItem2Click() {
        page = 1;
        initHttp();
    }

    @Override
    public void onItem3Click() {

    }
}
