/*
 * Shows a paged list of the company's members, requested through HttpAPI with a fixed "1"
 * argument, with pull-to-refresh and load-more. Requests carry a Handler Message whose arg2 says
 * how to apply the reply: 1000 replaces the list, 2000 appends a page, and 3000 replaces it after
 * a pull. Both lazyLoad and onResume reset the page to 1 and reload. After each first load and
 * each appended page, the number of members held is written to the shared Constant.memberN.
 */
package com.zaldalia.android.fragment.mine;

import android.annotation.SuppressLint;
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

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zaldalia.android.R;
import com.zaldalia.android.adapter.mine.MainVerifyAdapter;
import com.zaldalia.android.base.BaseFrag1;
import com.zaldalia.android.bean.mine.AdminsListBean;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.Constant;
import com.zaldalia.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class VerifyFragment extends BaseFrag1 {
    LuRecyclerView homeWorkRecycler;
    SwipeRefreshLayout homeSwipe;


    private LuRecyclerViewAdapter adapter;

    private MainVerifyAdapter listAdapter;
    /**
     * Holds the rows shown. It is cleared together with the adapter on first load and on refresh.
     */
    private List<AdminsListBean.DataBeanX.DataBean> listBeans = new ArrayList<>();
    /**
     * Page number starting at 1. It is reset by refresh, lazyLoad and onResume, and incremented by
     * load-more.
     */
    private  int page=1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LinearLayout.inflate(getActivity(), R.layout.layout_view_frag_list, null);
        ButterKnife.bind(this, view);
        initView();

        return view;
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                switch (msg.arg2) {
                    case 1000:
                        listBeans.clear();
                        listAdapter.clear();
                        AdminsListBean bean = (AdminsListBean) msg.obj;
                        AdminsListBean.DataBeanX dataBeanX = bean.data;
                        listBeans.addAll(dataBeanX.data);
                        // This case fills the adapter with addAll, while the other cases use
                        // setDataList.
                        listAdapter.addAll(listBeans);
                        adapter.notifyDataSetChanged();
                        // Constant.memberN is a shared static value set to the rows held so far.
                        // For example, a first page of 10 gives 10, and a following page of 4
                        // gives 14.
                        Constant.memberN = listBeans.size();
                        if (homeWorkRecycler != null) {
                            // Clearing the no-more state lets load-more work again after a fresh
                            // first page.
                            homeWorkRecycler.setNoMore(false);
                        }
                        break;
                    case 2000:
                        if (homeWorkRecycler == null) {
                            break;
                        }
                        AdminsListBean bean1 = (AdminsListBean) msg.obj;
                        AdminsListBean.DataBeanX dataBeanX1 = bean1.data;
                        listBeans.addAll(dataBeanX1.data);
                        listAdapter.setDataList(listBeans);
                        homeWorkRecycler.refreshComplete(dataBeanX1.data.size());
                        adapter.notifyDataSetChanged();
                        // An empty page, size 0, marks the end so the footer stops asking for
                        // more.
                        if (dataBeanX1.data.size() < 1) {
                            homeWorkRecycler.setNoMore(true);
                        }
                        Constant.memberN = listBeans.size();
                        break;
                    case 3000:
                        if (homeWorkRecycler == null || homeSwipe == null) {
                            break;
                        }
                        listBeans.clear();
                        listAdapter.clear();
                        // The adapter is notified once while empty and again after the new rows
                        // are set. This case does not update Constant.memberN.
                        adapter.notifyDataSetChanged();
                        AdminsListBean bean2 = (AdminsListBean) msg.obj;
                        AdminsListBean.DataBeanX dataBeanX2 = bean2.data;
                        listBeans.addAll(dataBeanX2.data);
                        listAdapter.setDataList(listBeans);
                        homeWorkRecycler.refreshComplete(dataBeanX2.data.size());
                        homeWorkRecycler.setNoMore(false);
                        adapter.notifyDataSetChanged();
                        homeSwipe.setRefreshing(false);
                        break;
                }

            }
        }


    };

    /**
     * 初始化
     */
    private void initHttp() {
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        // The arguments are sent in this order: company id, the fixed "1", page as text, then user
        // id.
        HttpAPI.getMyCompanyMemberList(message, PreferencesUtils.getString("companyId"),"1", page + "",PreferencesUtils.getString("uid"));
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        homeWorkRecycler.setLayoutManager(linearLayoutManager);
        listAdapter = new MainVerifyAdapter(getActivity());
        adapter = new LuRecyclerViewAdapter(listAdapter);
        homeWorkRecycler.setAdapter(adapter);
        homeSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));
        homeSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                Message message = handler.obtainMessage();
                message.arg2 = 3000;
                message.setTarget(handler);
                HttpAPI.getMyCompanyMemberList(message,PreferencesUtils.getString("companyId"),"1" ,page + "",PreferencesUtils.getString("uid"));

            }
        });
        homeWorkRecycler.setFooterViewColor(R.color.bg_color_13C85F, R.color.bg_color_13C85F, R.color.bg_color_trans);
        homeWorkRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // The page is advanced before the request, so the reply is applied as page 2, 3,
                // and so on.
                page++;
                Message message = handler.obtainMessage();
                message.arg2 = 2000;
                message.setTarget(handler);
                HttpAPI.getMyCompanyMemberList(message,PreferencesUtils.getString("companyId"),"1" ,page + "",PreferencesUtils.getString("uid"));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected void lazyLoad() {
        // Resets to page 1 so the 1000 reply replaces the list rather than continuing an earlier
        // page count.
        page=1;
        initHttp();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, which can repeat a lazyLoad request. Each 1000 reply
        // clears the list first, so rows are not duplicated.
        page=1;
        initHttp();
    }

}
