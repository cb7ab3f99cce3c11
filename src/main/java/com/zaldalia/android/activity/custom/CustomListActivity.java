/*
 * Shows a paged customer list loaded through HttpAPI.getAllCustomList, with pull-to-refresh and
 * load-more on scroll. All three requests pass the same card_id, uid and id "0" and differ only in
 * the page and in the arg2 tag (1000 initial, 2000 refresh, 3000 load more). The shared handler
 * uses that tag to decide whether to replace the list or append to it. customListBeans is the one
 * list the handler changes and hands to the adapter each time. When the stored end_time_cord is
 * "-1", the initial load keeps at most three entries and shows the layoutCustomOpen prompt.
 */
package com.zaldalia.android.activity.custom;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zaldalia.android.R;
import com.zaldalia.android.adapter.custom.CustomListAdapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.bean.custom.CustomListBean;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomListActivity extends BaseActivity {

    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    LuRecyclerView layoutCustomRecycler;
    TextView layoutCustomClick;
    LinearLayout layoutCustomOpen;
    SwipeRefreshLayout layoutCustomSwipe;
    private CustomListAdapter customListAdapter;
    private LuRecyclerViewAdapter adapter;
    /**
     * Backing list shared by all three handler branches; it is cleared for tags 1000 and 2000 and
     * appended to for 3000.
     */
    private List<CustomListBean.DataBeanX.DataBean> customListBeans = new ArrayList<>();
    /**
     * One-based page number, sent as text; refresh resets it to 1 and load more increments it
     * before requesting, so the first load more asks for page 2.
     */
    private int page =1;
    /**
     * Always "0"; nothing in this class changes it.
     */
    private String id = "0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_list);
        // Binding must come before initView, which dereferences the bound fields.
        ButterKnife.bind(this);
        initView();
        // obtainMessage ties the message to this handler, and arg2 1000 sends the reply to the
        // initial-load branch.
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        HttpAPI.getAllCustomList(message, page + "", PreferencesUtils.getString("card_id"), "", id, PreferencesUtils.getString("uid"));
    }

    private void initView() {
        viewTitle.setText("数据中心");
        //设置文本内容的字体前景色属性
        layoutCustomClick.setText(Html.fromHtml("您尚未开通会员，仅可查看3条客户信息，请开通会员查看更多客户信息，<font color=#13C85F>去开通</font>"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutCustomRecycler.setLayoutManager(layoutManager);
        customListAdapter = new CustomListAdapter(this);
        // The library adapter wraps the list adapter to supply the load-more footer; the handler's
        // notifyDataSetChanged calls go to this wrapper.
        adapter = new LuRecyclerViewAdapter(customListAdapter);
        layoutCustomRecycler.setAdapter(adapter);
        layoutCustomSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));
        layoutCustomSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the page means a later load more continues from page 2 after a
                // refresh.
                page = 1;
                //刷新操作
                Message message = handler.obtainMessage();
                message.arg2 = 2000;
                message.setTarget(handler);
                HttpAPI.getAllCustomList(message,page + "",PreferencesUtils.getString("card_id"),"",id ,PreferencesUtils.getString("uid"));

            }
        });
        layoutCustomRecycler.setFooterViewColor(R.color.bg_color_13C85F, R.color.bg_color_13C85F, R.color.bg_color_trans);
        layoutCustomRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request with no rollback, so an empty reply still leaves
                // the page advanced.
                page++;
                Message message = handler.obtainMessage();
                message.arg2 = 3000;
                message.setTarget(handler);
                HttpAPI.getAllCustomList(message, page + "", PreferencesUtils.getString("card_id"),"", id, PreferencesUtils.getString("uid"));

            }
        });
    }


    /**
     * Handles replies on the main thread; only messages whose what is 1 are acted on, and all
     * others are ignored.
     */
    Handler handler = new Handler() {//创建匿名类
        public void handleMessage(Message msg) {//处理消息
            super.handleMessage(msg);
            if (msg.what == 1) {
                switch (msg.arg2) {
                    case 1000:
                        customListBeans.clear();
                        customListAdapter.clear();
                        CustomListBean customListBean = (CustomListBean) msg.obj;
                        CustomListBean.DataBeanX data = customListBean.data;
                        // Example: with end_time_cord "-1" and 5 returned items, indexes 0 to 2
                        // are kept, load more is turned off and the prompt is shown; with 0 items
                        // the loop never runs, load more keeps its current setting and the prompt
                        // is hidden.
                        if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
                            for (int i = 0; i < data.data.size(); i++) {
                                if (i < 3) {
                                    customListBeans.add(data.data.get(i));
                                    layoutCustomRecycler.setLoadMoreEnabled(false);
                                }
                            }
                            if (data.data.size() > 0) {
                                if (layoutCustomOpen != null){
                                    layoutCustomOpen.setVisibility(View.VISIBLE);
                                }
                            }else {
                                if (layoutCustomOpen != null){
                                    layoutCustomOpen.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            if (layoutCustomOpen != null){
                                layoutCustomOpen.setVisibility(View.GONE);
                            }
                            // In the other case every returned item is kept and the prompt stays
                            // hidden.
                            customListBeans.addAll(data.data);
                        }
                        customListAdapter.setDataList(customListBeans);
                        break;
                    case 2000:
                        customListBeans.clear();
                        customListAdapter.clear();
                        CustomListBean customListBean1 = (CustomListBean) msg.obj;
                        CustomListBean.DataBeanX data2 = customListBean1.data;
                        customListBeans.addAll(data2.data);
                        customListAdapter.setDataList(customListBeans);
                        // Passing the item count tells the recycler how many rows arrived; the
                        // swipe spinner started by the gesture is then stopped.
                        layoutCustomRecycler.refreshComplete(data2.data.size());
                        adapter.notifyDataSetChanged();
                        layoutCustomSwipe.setRefreshing(false);
                        break;
                    case 3000:
                        CustomListBean customListBean2 = (CustomListBean) msg.obj;
                        CustomListBean.DataBeanX data3 = customListBean2.data;
                        customListBeans.addAll(data3.data);
                        customListAdapter.setDataList(customListBeans);
                        layoutCustomRecycler.refreshComplete(data3.data.size());
                        adapter.notifyDataSetChanged();
                        // A page with no items marks the end, so the footer stops triggering
                        // further load-more requests.
                        if (data3.data.size() < 1) {
                            layoutCustomRecycler.setNoMore(true);
                        }
                        break;
                }
            }
        }

    };

    /**
     * Called by the binder's close listener.
     */
    public void onViewClicked() {
        finish();
    }
}
