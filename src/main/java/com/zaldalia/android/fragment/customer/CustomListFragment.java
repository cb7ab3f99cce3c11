/*
 * Shows a paged, pull-to-refresh list of customers for one group, whose id and title arrive as
 * fragment arguments. Every request goes through HttpAPI.getAllCustomList with a Message aimed at
 * the fragment's Handler, and the message's arg2 tags the reply: 1000 replaces the list with page
 * 1, 2000 is a pull-to-refresh and 3000 appends the next page. The shared page counter goes back
 * to 1 on resume, on lazy load and on the item-3 callback, and only load-more raises it. Accounts
 * whose stored end_time_cord is "-1" see at most three customers plus a bar leading to
 * OpenVipActivity.
 */
package com.zaldalia.android.fragment.customer;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zaldalia.android.R;
import com.zaldalia.android.activity.MainActivity;
import com.zaldalia.android.activity.mine.OpenVipActivity;
import com.zaldalia.android.adapter.custom.CustomListAdapter;
import com.zaldalia.android.base.BaseFrag1;
import com.zaldalia.android.bean.custom.CustomListBean;
import com.zaldalia.android.callback.MainItemClickCallback;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomListFragment extends BaseFrag1 implements MainItemClickCallback {

    TextView layoutCustomTitle;
    TextView layoutCustomNum;
    LuRecyclerView layoutCustomRecycler;
    SwipeRefreshLayout layoutCustomSwipe;
    LinearLayout layoutCustomOpen;
    TextView layoutCustomClick;

    private CustomListAdapter customListAdapter;
    private LuRecyclerViewAdapter adapter;
    private String id;
    private String msg;
    private List<CustomListBean.DataBeanX.DataBean> customListBeans = new ArrayList<>();
    /**
     * Next page number to request, sent as a string; it starts at 1 and grows by one per
     * load-more.
     */
    private int page = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // getArguments must hold a bundle: its "name" entry is the id passed to each list request,
        // and "msg" is the title shown at the top.
        id = bundle.getString("name");
        msg = bundle.getString("msg");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LinearLayout.inflate(getActivity(), R.layout.frag_custom_layout, null);
        // Hands this fragment to MainActivity as its item-click callback, which lets onItem3Click
        // trigger a reload of page 1.
        MainActivity.setCallback(this);
        ButterKnife.bind(this, view);

        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        // Reloads from page 1 each time the fragment resumes, so coming back to it shows a fresh
        // first page.
        initHttp();
    }

    private void initHttp() {
        // The reply goes back to handler, and arg2 1000 selects the branch that replaces the list.
        // The arguments after the page are card_id, an empty string, the group id and uid.
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        HttpAPI.getAllCustomList(message, page + "", PreferencesUtils.getString("card_id"),
                "", id, PreferencesUtils.getString("uid"));
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply whose what is not 1 is ignored and the current list stays as it is. Views
            // are null-checked in each branch because a reply can arrive after onDestroyView has
            // unbound them.
            if (msg.what == 1) {
                switch (msg.arg2) {
                    case 1000:
                        // The backing list and the adapter are both emptied first, so this branch
                        // shows only the page just received.
                        customListBeans.clear();
                        customListAdapter.clear();
                        CustomListBean t = (CustomListBean) msg.obj;
                        CustomListBean.DataBeanX data = t.data;
                        //如果是非会员的
                        if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
                            //只取3个数据
                            for (int i = 0; i < data.data.size(); i++) {
                                // With 5 results, indexes 0 to 2 are kept and 3 and 4 are dropped.
                                // Load-more is switched off once an item is kept, so a non-member
                                // cannot page further.
                                if (i < 3) {
                                    customListBeans.add(data.data.get(i));
                                    if (layoutCustomRecycler != null) {
                                        layoutCustomRecycler.setLoadMoreEnabled(false);
                                    }
                                }
                            }
                            // The member bar appears only when the server returned at least one
                            // customer, so an empty list shows no prompt.
                            if(data.data.size()>0){
                                if(layoutCustomOpen != null){
                                    layoutCustomOpen.setVisibility(View.VISIBLE);
                                }
                            }else {
                                if(layoutCustomOpen != null){
                                    layoutCustomOpen.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            if(layoutCustomOpen != null){
                                layoutCustomOpen.setVisibility(View.GONE);
                            }
                            customListBeans.addAll(data.data);
                        }
                        customListAdapter.setDataList(customListBeans);
                        if(layoutCustomNum != null){
                            // The count comes from the kept list, so a non-member with 10 results
                            // sees 3.
                            layoutCustomNum.setText("共"+customListBeans.size()+"名");
                        }
                        break;
                    case 2000:
                        customListBeans.clear();
                        customListAdapter.clear();
                        CustomListBean t1 = (CustomListBean) msg.obj;
                        CustomListBean.DataBeanX data1 = t1.data;
                        customListBeans.addAll(data1.data);
                        customListAdapter.setDataList(customListBeans);
                        if (layoutCustomRecycler != null) {
                            // Ends the recycler's refresh state, passing the number of items this
                            // reply brought.
                            layoutCustomRecycler.refreshComplete(data1.data.size());
                        }
                        // The recycler holds the wrapping LuRecyclerViewAdapter, so the wrapper is
                        // notified as well as the inner adapter.
                        adapter.notifyDataSetChanged();
                        if (layoutCustomSwipe != null) {
                            layoutCustomSwipe.setRefreshing(false);
                        }
                        if (layoutCustomNum != null) {
                            layoutCustomNum.setText("共" + customListBeans.size() + "名");
                        }
                        break;
                    case 3000:
                        CustomListBean t2 = (CustomListBean) msg.obj;
                        CustomListBean.DataBeanX data2 = t2.data;
                        // Load-more appends to the existing list instead of clearing it, so page
                        // 2's items follow page 1's.
                        customListBeans.addAll(data2.data);
                        customListAdapter.setDataList(customListBeans);
                        if (layoutCustomRecycler != null) {
                            layoutCustomRecycler.refreshComplete(data2.data.size());
                        }
                        adapter.notifyDataSetChanged();
                        // An empty page marks the end and the recycler stops asking for more; a
                        // short but non-empty page does not.
                        if (data2.data.size() < 1 && layoutCustomRecycler != null) {
                            layoutCustomRecycler.setNoMore(true);
                        }
                        if (layoutCustomNum != null) {
                            layoutCustomNum.setText("共" + customListBeans.size() + "名");
                        }
                        break;
                }
            }
        }
    };

    private void initView() {
        // Html.fromHtml parses the font tag, so the last words are drawn in green.
        layoutCustomClick.setText(Html.fromHtml("您尚未开通会员，仅可查看3条客户信息，请开通会员查看更多客户信息，<font color=#13C85F>去开通</font>"));
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutCustomRecycler.setLayoutManager(manager);
        customListAdapter = new CustomListAdapter(getActivity());
        // The inner adapter is wrapped so the LuRecyclerView can show its load-more footer. Data
        // goes to customListAdapter and change notices go to the wrapper.
        adapter = new LuRecyclerViewAdapter(customListAdapter);
        layoutCustomRecycler.setAdapter(adapter);

        layoutCustomTitle.setText(msg);
        layoutCustomSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));
        layoutCustomSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts paging from 1 and tags the reply 2000, so the handler
                // replaces the list and stops the spinner.
                page = 1;
                Message message = handler.obtainMessage();
                message.arg2 = 2000;
                message.setTarget(handler);
                HttpAPI.getAllCustomList(message, page + "", PreferencesUtils.getString("card_id"),
                        "", id, PreferencesUtils.getString("uid"));
            }
        });
        //刷新尾部颜色
        layoutCustomRecycler.setFooterViewColor(R.color.bg_color_13C85F, R.color.bg_color_13C85F, R.color.bg_color_trans);
        //加载更多被执行
        layoutCustomRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised before the request, so after the first page the next call asks
                // for "2".
                page++;
                Message message = handler.obtainMessage();
                message.arg2 = 3000;
                message.setTarget(handler);
                HttpAPI.getAllCustomList(message, page + "", PreferencesUtils.getString("card_id"),
                        "", id, PreferencesUtils.getString("uid"));
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a reply that arrives later finds them null and skips its
        // view updates.
        ButterKnife.unbind(this);
    }

    /**
     * Bound to the click on the open-member bar; opens OpenVipActivity.
     */
    public void onViewClicked() {
        ActivityTools.goNextActivity(getActivity(), OpenVipActivity.class);
    }

    /**
     * Reached through the MainActivity callback; reloads page 1 through the branch that replaces
     * the list.
     */
    @Override
    public void onItem3Click() {
        page = 1;
        initHttp();
    }

    @Override
    public void onItem2Click() {

    }

    /**
     * Also starts from page 1 and replaces the list.
     */
    @Override
    protected void lazyLoad() {
        page = 1;
        initHttp();
    }
}
