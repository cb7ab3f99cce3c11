/*
 * Shows a paged list of RadarPersonBean entries filtered by a day choice from a radio group, along
 * with a prompt to open a membership. Requests go through HttpAPI.getLeiPeople with a Message
 * aimed at the fragment's handler, and arg2 tags the reply: 1000 reloads from page 1, and 2000
 * appends the next page. Pull-to-refresh, load-more, the radio group, onResume and onItem2Click
 * all share the page and day fields, and each sets them before it sends a request. When the stored
 * end_time_cord is "-1", a reload keeps at most three entries, turns off load-more and shows the
 * open-membership bar.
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
import com.zaldalia.android.adapter.radar.RadarPersonAdapter;
import com.zaldalia.android.base.BaseFrag;
import com.zaldalia.android.bean.radar.RadarPersonBean;
import com.zaldalia.android.callback.MainItemClickCallback;
import com.zaldalia.android.callback.RadarOpenCallback;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class RadarPersonFragment extends BaseFrag implements RadarOpenCallback, MainItemClickCallback {
    /**
     * The view binder sets these fields, and they become null again after onDestroyView.
     */
    RadioGroup actionGroup;
    LuRecyclerView radarPersonRecycler;
    SwipeRefreshLayout radarPersonSwipe;
    LinearLayout radarPersonOpen;
    TextView radarPersonClick;
    /**
     * The list handed to personAdapter; for members a reload replaces it with the response's own
     * list.
     */
    private List<RadarPersonBean.DataBeanX.DataBean> data1 = new ArrayList<>();
    private RadarPersonAdapter personAdapter;
    private LuRecyclerViewAdapter adapter;
    private int page = 1;
    /**
     * Day filter chosen by the radio group, from 0 to 3, sent as a string.
     */
    private int day = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LinearLayout.inflate(getActivity(), R.layout.frag_radar_person_layout, null);
        // Registers this fragment with MainActivity as its callback; onItem2Click below reloads
        // page 1.
        MainActivity.setCallback(this);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initHttp() {

        Message need = handler.obtainMessage();
        need.arg2 = 1000;
        need.setTarget(handler);
        // The day goes as text, so choosing action_group_2 sends "2".
        HttpAPI.getLeiPeople(need, "" + page, PreferencesUtils.getString("card_id"),PreferencesUtils.getString("uid"),day+"");
    }

    private void initView() {

        // Html.fromHtml renders the font tag, so only the closing call-to-action appears in the
        // brand green.
        radarPersonClick.setText(Html.fromHtml("您尚未开通会员，仅可查看3条客户线索，请开通会员查看更多客户线索，<font color=#13C85F>去开通</font>"));
        //设置recyclerView是列表形式显示
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        radarPersonRecycler.setLayoutManager(layoutManager);
        personAdapter = new RadarPersonAdapter(getActivity());
        // Item clicks come back to onItemClick, which does nothing.
        personAdapter.setCallback(this);
        adapter = new LuRecyclerViewAdapter(personAdapter);
        radarPersonRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        radarPersonSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));
        radarPersonSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                page = 1;
                // Uses initHttp, so the reply takes the arg2 1000 reload path.
                initHttp();
            }
        });
        //设置底部加载颜色
        radarPersonRecycler.setFooterViewColor(R.color.bg_color_13C85F, R.color.bg_color_13C85F, R.color.bg_color_trans);
        radarPersonRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //加载更多
                page++;
                Message message = handler.obtainMessage();
                message.arg2 = 2000;
                message.setTarget(handler);
                HttpAPI.getLeiPeople(message, "" + page, PreferencesUtils.getString("card_id"),PreferencesUtils.getString("uid"),day+"");
            }
        });
        actionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each button also resets page to 1, so pages loaded under one day filter are not
                // mixed with another.
                switch (checkedId) {
                    case R.id.action_group_0:
                        day = 0;
                        page = 1;
                        initHttp();
                        break;
                    case R.id.action_group_1:
                        day = 1;
                        page = 1;
                        initHttp();
                        break;
                    case R.id.action_group_2:
                        day = 2;
                        page = 1;
                        initHttp();
                        break;
                    case R.id.action_group_3:
                        day = 3;
                        page = 1;
                        initHttp();
                        break;
                }
            }
        });
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                switch (msg.arg2) {
                    case 1000:
                        // Empties the list before it is refilled from the new first page.
                        data1.clear();
                        RadarPersonBean personBean = (RadarPersonBean) msg.obj;
                        RadarPersonBean.DataBeanX dataBean = personBean.data;

                        // Non-members only see the first three entries
                        if ("-1".equals(PreferencesUtils.getString("end_time_cord"))){
                            // The loop visits every entry but keeps only indices 0 to 2; a reply
                            // of 10 entries leaves 3 in data1.
                            for (int i = 0; i < dataBean.data.size(); i++) {
                                if (i<3){
                                    data1.add(dataBean.data.get(i));
                                }
                            }
                            if (radarPersonRecycler!=null){
                                // With load-more off, non-members never request page 2.
                                radarPersonRecycler.setLoadMoreEnabled(false);
                            }
                            // The prompt to open a membership shows only when there is at least
                            // one entry; an empty reply hides it.
                            if (data1.size()>0){
                                if (radarPersonOpen!=null){
                                    radarPersonOpen.setVisibility(View.VISIBLE);
                                }
                            }else {
                                if (radarPersonOpen!=null){
                                    radarPersonOpen.setVisibility(View.GONE);
                                }
                            }


                        }else {
                            // Uses the response list itself, so later 2000 replies append to that
                            // list.
                            data1 = dataBean.data;
                            if (radarPersonOpen!=null){
                                radarPersonOpen.setVisibility(View.GONE);
                            }
                        }

                        personAdapter.setDataList(data1);
                        if (radarPersonRecycler!=null){
                            // A reload clears any earlier end-of-list state, so load-more can fire
                            // again wherever it is enabled.
                            radarPersonRecycler.setNoMore(false);
                        }
                        if (radarPersonSwipe!=null){
                            radarPersonSwipe.setRefreshing(false);
                        }
                        break;
                    case 2000:
                        RadarPersonBean personBean2 = (RadarPersonBean) msg.obj;
                        RadarPersonBean.DataBeanX dataBean2 = personBean2.data;

                        // Appends the new page to the entries already shown instead of replacing
                        // them.
                        data1.addAll(dataBean2.data);
                        personAdapter.setDataList(data1);
                        if (radarPersonRecycler!=null){
                            // An empty page marks the end of the list; any non-empty page keeps
                            // loading possible.
                            radarPersonRecycler.setNoMore(dataBean2.data.isEmpty());
                        }
                        break;
                }
            } else if (msg.what == HttpAPI.REQUEST_FAIL && radarPersonSwipe!=null){
                radarPersonSwipe.setRefreshing(false);
            }
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1 with the current day filter.
        page = 1;
        initHttp();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onItem2Click() {
        page = 1;
        initHttp();
    }

    @Override
    public void onItem3Click() {

    }

    /**
     * The view binder wires clicks on radar_person_open to this method, which opens
     * OpenVipActivity.
     */
    public void onViewClicked() {
        ActivityTools.goNextActivity(getActivity(), OpenVipActivity.class);
    }

    @Override
    public void onItemClick(int  position) {

    }
}
