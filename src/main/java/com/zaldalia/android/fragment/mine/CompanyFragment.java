/*
 * Shows a paged list of company members, loading pages over HTTP into a pull-to-refresh list that
 * also loads more at its end. Each request goes through initHttp, which hands HttpAPI a Message
 * aimed at this fragment's handler. The reply comes back on that handler, which merges the page
 * into listBeans and pushes the list to the adapters. The shared page counter drives the result:
 * refresh, resume and lazyLoad reset it to 1, load-more increments it, and the handler clears the
 * list only when it is 1.
 */
package com.zaldalia.android.fragment.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zaldalia.android.R;
import com.zaldalia.android.adapter.mine.MemberQuitAdapter;
import com.zaldalia.android.base.BaseFrag1;
import com.zaldalia.android.bean.mine.AdminsListBean;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class CompanyFragment extends BaseFrag1 {


    SwipeRefreshLayout homeSwipe;
    LuRecyclerView homeWorkRecycler;
    private MemberQuitAdapter listAdapter;
    private LuRecyclerViewAdapter adapter;
    /**
     * Page number sent with each request. The handler reads its value at the moment the reply is
     * handled, not the value the request was sent with.
     */
    private int page = 1;

    private List<AdminsListBean.DataBeanX.DataBean> listBeans = new ArrayList<>();

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // ButterKnife.unbind in onDestroyView nulls these fields, so a reply arriving after
            // the view is gone is dropped here.
            if (homeWorkRecycler == null || homeSwipe == null) return;
            if (msg.what == 1) {
                switch (msg.arg2) {
                    case 1000:
                        // Page 1 replaces the list; a later page is appended to it.
                        if (page == 1) {
                            listBeans.clear();
                        }
                        AdminsListBean bean = (AdminsListBean) msg.obj;
                        AdminsListBean.DataBeanX beans = bean.data;
                        listBeans.addAll(beans.data);
                        listAdapter.setDataList(listBeans);
                        adapter.notifyDataSetChanged();
                        // Passes this page's item count, not the running total. For example, page
                        // 2 with 10 rows passes 10.
                        homeWorkRecycler.refreshComplete(beans.data.size());
                        homeSwipe.setRefreshing(false);
                        break;
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = LinearLayout.inflate(getActivity(), R.layout.layout_view_frag_list, null);
        // Binding must come before initView, which uses homeWorkRecycler and homeSwipe straight
        // away.
        ButterKnife.bind(this, root);
        initView();
        return root;
    }

    private void initHttp() {
        Message message = handler.obtainMessage();
        // arg2 1000 is the tag the handler switches on to treat the reply as a member-list page.
        message.arg2 = 1000;
        message.setTarget(handler);
        HttpAPI.getMyCompanyMemberList(message, PreferencesUtils.getString("companyId"), "2", page + "", PreferencesUtils.getString("uid"));
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        initHttp();
    }

    private void initView() {
        LinearLayoutManager my_layoutManager = new LinearLayoutManager(getActivity());
        my_layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        homeWorkRecycler.setLayoutManager(my_layoutManager);

        listAdapter = new MemberQuitAdapter(getActivity());
        adapter = new LuRecyclerViewAdapter(listAdapter);
        homeWorkRecycler.setAdapter(adapter);

        homeSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));
        homeSwipe.setOnRefreshListener(() -> {
            page = 1;
            initHttp();
        });

        homeWorkRecycler.setFooterViewColor(R.color.bg_color_13C85F, R.color.bg_color_13C85F, R.color.bg_color_trans);

        homeWorkRecycler.setOnLoadMoreListener(() -> {
            page++;
            initHttp();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected void lazyLoad() {
        page = 1;
        initHttp();
    }
}
