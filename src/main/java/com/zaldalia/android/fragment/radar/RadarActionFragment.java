/*
 * Shows a paged list of entries grouped by day. The list reloads on resume, on swipe, on a
 * day-filter change and on a MainActivity item callback. Every request goes through
 * HttpAPI.getLeiTimeList with the current page and day plus the stored card_id and uid. Its reply
 * comes back as a Message to handler, where arg2 marks a first-page load (1000) or an appended
 * page (2000). The handler rebuilds timeList and listMap, the day-keyed groups shared with
 * topAdapter, and passes them to the adapter. When the stored end_time_cord is "-1", only the
 * first three entries are kept, load-more is turned off and a banner appears that opens
 * OpenVipActivity when tapped.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class RadarActionFragment extends BaseFrag implements MainItemClickCallback {


    /**
     * Filled by the view binder in onCreateView and set back to null by ButterKnife.unbind in
     * onDestroyView.
     */
    LuRecyclerView radarTimeRecycler;
    SwipeRefreshLayout radarTimeSwipe;
    LinearLayout radarTimeOpen;
    TextView radarTimeClick;
    /**
     * 1-based page index sent with each request. Every full reload resets it to 1, and only
     * load-more increments it.
     */
    private int page = 1;
    private LuRecyclerViewAdapter recyclerViewAdapter;
    private RadarTopAdapter topAdapter;
    /**
     * Filter value sent with every request. The radio group sets it to 0..3, and it is kept across
     * reloads.
     */
    private int day = 0;
    RadioButton actionGroup0;
    RadioButton actionGroup1;
    RadioButton actionGroup2;
    RadioButton actionGroup3;
    RadioGroup actionGroup;

    /**
     * Groups entries under the timestamp that DateUtils.dateToStamp gives for their day string.
     * This same map instance is handed to topAdapter's constructor and later to setList.
     */
    private Map<Long, List<RadarTimeListBean.DataBeanX.DataBean>> listMap = new HashMap<>();
    /**
     * Holds the day part of update_time (the text before the first space), one element per kept
     * entry, so a day appears once for each entry on it.
     */
    private List<String> timeList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so no layout params from container apply to the root.
        View inflate = LinearLayout.inflate(getActivity(), R.layout.frag_radar_time_layout, null);
        // Registers this fragment as MainActivity's MainItemClickCallback, so onItem2Click below
        // can trigger a reload.
        MainActivity.setCallback(this);
        // Binding has to come before initView, because initView dereferences every bound field.
        ButterKnife.bind(RadarActionFragment.this, inflate);
        initView();
        return inflate;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts again at page 1 and replaces the list, so pages appended by load-more
        // are dropped.
        page = 1;
        initHttp();
    }

    private void initHttp() {
        // arg2 = 1000 tells handler to replace the list rather than append to it. The message is
        // targeted at handler before HttpAPI receives it.
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        HttpAPI.getLeiTimeList(message, page + "", PreferencesUtils.getString("card_id"), PreferencesUtils.getString("uid"), day);
    }

    private void initView() {
        actionGroup.setVisibility(View.VISIBLE);

        String str = "您尚未开通会员，仅可查看3条客户线索，请开通会员查看更多客户线索，<font color=#13C85F>去开通</font>";
        // Html.fromHtml renders the font tag, so only the trailing words show in green. A tap
        // anywhere on the TextView opens OpenVipActivity through onViewClicked.
        radarTimeClick.setText(Html.fromHtml(str));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        radarTimeRecycler.setLayoutManager(linearLayoutManager);
        // topAdapter is built over the same listMap that the handler later changes. The recycler
        // is given the LuRecyclerViewAdapter wrapper rather than topAdapter itself.
        topAdapter = new RadarTopAdapter(getActivity(), listMap);
        recyclerViewAdapter = new LuRecyclerViewAdapter(topAdapter);
        radarTimeRecycler.setAdapter(recyclerViewAdapter);


        radarTimeSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));
        radarTimeSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh does the same as initHttp. The spinner stops in case 1000 or
                // on a REQUEST_FAIL reply.
                page = 1;
                initHttp();
            }
        });

        radarTimeRecycler.setFooterViewColor(R.color.bg_color_13C85F, R.color.bg_color_13C85F, R.color.bg_color_trans);
        radarTimeRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request and tagged 2000 so the handler appends
                // it. With page 1 loaded, this asks for page 2.
                page = page + 1;
                Message message = handler.obtainMessage();
                message.arg2 = 2000;
                message.setTarget(handler);
                HttpAPI.getLeiTimeList(message, page + "", PreferencesUtils.getString("card_id"), PreferencesUtils.getString("uid"), day);
            }
        });


        actionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each choice stores its day value and restarts paging at 1, so the next load-more
                // asks for page 2 of the new filter. Any other id leaves day and the list
                // unchanged.
                switch (checkedId) {
                    case R.id.action_group_0: {
                        day = 0;
                        page = 1;
                        initHttp();
                    }
                    break;
                    case R.id.action_group_1: {
                        day = 1;
                        page = 1;
                        initHttp();
                    }
                    break;
                    case R.id.action_group_2: {
                        day = 2;
                        page = 1;
                        initHttp();
                    }
                    break;
                    case R.id.action_group_3: {
                        day = 3;
                        page = 1;
                        initHttp();
                    }
                    break;
                }
            }
        });
    }

    /**
     * Uses the looper of the thread that creates the fragment. Only messages with what == 1 fill
     * the list; a failed request just stops the refresh spinner.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                switch (msg.arg2) {
                    case 1000: {
                        // A reply that arrives after onDestroyView finds the bound fields null and
                        // is dropped here, leaving timeList and listMap untouched.
                        if (null == radarTimeRecycler || null == radarTimeOpen) {
                            break;
                        }
                        // Both collections are emptied first because this case rebuilds them from
                        // page 1 alone.
                        listMap.clear();
                        timeList.clear();
                        RadarTimeListBean.DataBeanX dataBeanX = ((RadarTimeListBean) msg.obj).data;
                        List<RadarTimeListBean.DataBeanX.DataBean> data = dataBeanX.data;
                        for (int i = 0; i < data.size(); i++) {
                            // With end_time_cord "-1", only indices 0..2 add a day, the banner
                            // shows and load-more is turned off. Otherwise every entry adds its
                            // day and the banner is hidden. An empty page runs no iteration, so
                            // neither branch changes the banner or load-more.
                            if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
                                if (i < 3) {
                                    timeList.add(data.get(i).update_time.split(" ")[0]);
                                }
                                radarTimeRecycler.setLoadMoreEnabled(false);
                                if (data.size() > 0) {
                                    radarTimeOpen.setVisibility(View.VISIBLE);
                                } else {
                                    radarTimeOpen.setVisibility(View.GONE);
                                }
                            } else {
                                radarTimeOpen.setVisibility(View.GONE);
                                timeList.add(data.get(i).update_time.split(" ")[0]);
                            }
                        }

                        // stampList.get(i) is parsed from data.get(i). That matches
                        // timeList.get(i) because timeList was filled from data in the same order,
                        // starting at index 0.
                        List<Long> stampList = new ArrayList<>();
                        for (int i = 0; i < timeList.size(); i++) {
                            try {
                                long l = DateUtils.dateToStamp(data.get(i).update_time.split(" ")[0]);
                                stampList.add(l);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }

                        // For each day i, every entry whose update_time contains that day string
                        // goes into a new list, stored under stampList.get(i). Example: entries A
                        // and B on day D and C on day E give timeList [D, D, E]. Both i = 0 and i
                        // = 1 build [A, B] and store it under D's stamp, the second replacing the
                        // first, and i = 2 stores [C] under E's stamp. Under "-1", only j < 3 is
                        // scanned, matching the three days kept above.
                        for (int i = 0; i < timeList.size(); i++) {
                            List<RadarTimeListBean.DataBeanX.DataBean> dataBeans = new ArrayList<>();
                            for (int j = 0; j < data.size(); j++) {
                                if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
                                    if (j < 3) {
                                        if (data.get(j).update_time.contains(timeList.get(i))) {
                                            dataBeans.add(data.get(j));
                                            listMap.put(stampList.get(i), dataBeans);
                                        }
                                    }
                                } else {
                                    if (data.get(j).update_time.contains(timeList.get(i))) {
                                        dataBeans.add(data.get(j));
                                        listMap.put(stampList.get(i), dataBeans);
                                    }
                                }
                            }
                        }
                        // The HashSet drops repeated days, so newList holds each day once, in the
                        // set's iteration order rather than by date.
                        List<String> newList = new ArrayList<>(new HashSet<>(timeList));

                        Collections.sort(stampList, Collections.reverseOrder());
                        topAdapter.setDataList(newList);
                        topAdapter.setList(listMap);
                        // Turns the no-more state off after a full reload, since an empty appended
                        // page in case 2000 turns it on.
                        radarTimeRecycler.setNoMore(false);

                        if (null != radarTimeSwipe) {
                            radarTimeSwipe.setRefreshing(false);
                        }
                    }
                    break;

                    case 2000: {
                        // Adds this page's days after those already in timeList, one per entry,
                        // without the three-entry cap of case 1000.
                        RadarTimeListBean.DataBeanX dataBeanX = ((RadarTimeListBean) msg.obj).data;
                        List<RadarTimeListBean.DataBeanX.DataBean> data = dataBeanX.data;
                        for (int i = 0; i < data.size(); i++) {
                            timeList.add(data.get(i).update_time.split(" ")[0]);
                        }

                        // timeList also holds the dates of earlier pages, so parse from it rather than from this page
                        List<Long> stampList = new ArrayList<>();
                        for (int i = 0; i < timeList.size(); i++) {
                            try {
                                long l = DateUtils.dateToStamp(timeList.get(i));
                                stampList.add(l);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }

                        // Each entry of this page is appended to the list of its date. Dates with
                        // no entry on this page keep their earlier list.
                        int start = timeList.size() - data.size();
                        // Example: if timeList held 5 days before and this page has 3 entries,
                        // timeList now holds 8 and start is 5. Entries 0..2 go to the lists keyed
                        // by stampList elements 5..7.
                        for (int j = 0; j < data.size(); j++) {
                            Long key = stampList.get(start + j);
                            List<RadarTimeListBean.DataBeanX.DataBean> dataBeans = listMap.get(key);
                            if (null == dataBeans) {
                                dataBeans = new ArrayList<>();
                                listMap.put(key, dataBeans);
                            }
                            dataBeans.add(data.get(j));
                        }

                        // Removes repeated days the same way as in case 1000.
                        List<String> newList = new ArrayList<>(new HashSet<>(timeList));

                        Collections.sort(stampList, Collections.reverseOrder());
                        topAdapter.setDataList(newList);
                        topAdapter.setList(listMap);
                        // An empty page ends load-more; any other page leaves it enabled.
                        if (null != radarTimeRecycler) {
                            radarTimeRecycler.setNoMore(data.isEmpty());
                        }
                    }
                    break;
                }
            } else if (msg.what == HttpAPI.REQUEST_FAIL && null != radarTimeSwipe) {
                radarTimeSwipe.setRefreshing(false);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which the handler's null checks use to skip replies that arrive
        // later.
        ButterKnife.unbind(RadarActionFragment.this);
    }

    /**
     * Called by the binder's click listener on the banner text.
     */
    public void onViewClicked() {
        ActivityTools.goNextActivity(getActivity(), OpenVipActivity.class);
    }

    @Override
    public void onItem2Click() {
        // Does the same reload as onResume: page 1, the current day filter, handled as case 1000.
        page = 1;
        initHttp();
    }

    @Override
    public void onItem3Click() {

    }
}
