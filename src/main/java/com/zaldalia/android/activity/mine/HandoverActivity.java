/*
 * Shows the company's member list so the user can pick who takes over another member's work, then
 * posts that handover to the server. onCreate registers this activity as HandoverAdapter's
 * callback, binds views, sets up the list and fires the first page request. Each network call gets
 * a Message aimed at the shared handler, with arg2 tagging the request: 1000 first load, 2000 load
 * more, 3000 pull-to-refresh, 4000 handover submit. The handler merges results into listBeans, and
 * item taps and submit also read the isCheck flags on that same list, so adapter positions must
 * match listBeans indexes.
 */
package com.zaldalia.android.activity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zaldalia.android.R;
import com.zaldalia.android.adapter.mine.HandoverAdapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.bean.mine.AdminsListBean;
import com.zaldalia.android.callback.HandoverCallback;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class HandoverActivity extends BaseActivity implements HandoverCallback {
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    TextView handoverTitle;
    LuRecyclerView handoverRecycler;
    SwipeRefreshLayout handoverSwipe;
    TextView handoverSubmit;

    /**
     * Backing list for all loaded pages; the selection state lives on its items as isCheck.
     */
    private List<AdminsListBean.DataBeanX.DataBean> listBeans = new ArrayList<>();
    private HandoverAdapter listAdapter;
    /**
     * Page number sent with each list request; it is reset to 1 on refresh and incremented before
     * each load-more request.
     */
    private int page = 1;
    /**
     * Wrapper around listAdapter that the recycler actually displays; the handler notifies through
     * it after changing data.
     */
    private LuRecyclerViewAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handover);
        // Registered before the list exists so that taps on any item reach onHandoverItemClick;
        // because the setter is static, the most recently created activity receives them.
        HandoverAdapter.setCallback(this);
        // Views must be bound before initView, which dereferences them.
        ButterKnife.bind(this);
        initView();
        initHttp();
    }

    private void initHttp() {
        Message message = handler.obtainMessage();
        // arg2 1000 routes the response to the initial-load branch, which replaces the list rather
        // than appending to it.
        message.arg2 = 1000;
        message.setTarget(handler);
        //成员管理列表
        HttpAPI.getMyCompanyMemberList(message,
                PreferencesUtils.getString("companyId"),"1",""+page,PreferencesUtils.getString("uid"));
    }

    private void initView() {
        viewTitle.setText("选择交接人员");
        // The name extra is the member handing work over; if the extra is missing, string
        // concatenation puts the text null inside the quotes.
        handoverTitle.setText("将\""+getIntent().getStringExtra("name")+"\"的工作交给其他人员");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        handoverRecycler.setLayoutManager(linearLayoutManager);
        listAdapter = new HandoverAdapter(this);
        adapter = new LuRecyclerViewAdapter(listAdapter);
        handoverRecycler.setAdapter(adapter);

        handoverSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));
        handoverSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1, and arg2 3000 makes the handler clear the list and
                // stop the spinner.
                page = 1;
                Message message = handler.obtainMessage();
                message.arg2 = 3000;
                message.setTarget(handler);
                HttpAPI.getMyCompanyMemberList(message,PreferencesUtils.getString("companyId"),"1",""+page,PreferencesUtils.getString("uid"));
            }
        });

        handoverRecycler.setFooterViewColor(R.color.bg_color_13C85F, R.color.bg_color_13C85F, R.color.bg_color_trans);
        handoverRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number advances before the request is sent, so after the first page,
                // load more asks for page 2 and its items are appended under arg2 2000.
                page = page+1;
                Message message = handler.obtainMessage();
                message.arg2 = 2000;
                message.setTarget(handler);
                HttpAPI.getMyCompanyMemberList(message,PreferencesUtils.getString("companyId"),"1",""+page,PreferencesUtils.getString("uid"));
            }
        });


    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.handover_submit:
                // the last checked member is the one the work is handed over to
                String user_id ="";
                // Scans every loaded member; if indexes 1 and 4 are both checked, user_id comes
                // from index 4.
                for(int i=0 ; i < listBeans.size() ; i ++ ){
                    if(listBeans.get(i).isCheck){
                        user_id=""+listBeans.get(i).user_id;
                    }
                }
                // When no member is checked, user_id stays empty and no request is sent.
                if( TextUtils.isEmpty(user_id)){
                    ToastUtil.show("请选择交接人员");
                    return;
                }

                Message message = handler.obtainMessage();
                message.arg2 = 4000;
                message.setTarget(handler);
                // Sends the company, the uid extra of the member handing over, the current user's
                // uid and the chosen member's id; arg2 4000 routes the reply to the success
                // branch.
                HttpAPI.getMemberHandover(message,PreferencesUtils.getString("companyId"),getIntent().getStringExtra("uid"),PreferencesUtils.getString("uid"),user_id);
                break;

        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 is processed; a reply with any other value leaves the screen
            // unchanged.
            if (msg.what == 1) {
                int type = msg.arg2;
                switch (type) {
                    case 1000:
                        // The initial load empties both lists before copying the first page in.
                        listBeans.clear();
                        listAdapter.clear();
                        /*
                           成员管理列表
                        */
                        AdminsListBean adminsListBean = (AdminsListBean)msg.obj;
                        AdminsListBean.DataBeanX data = adminsListBean.data;
                        listBeans.addAll(data.data);

                        listAdapter.addAll(listBeans);
                        adapter.notifyDataSetChanged();


                        break;
                    case 2000:

                        /*
                           成员管理列表
                        */
                        AdminsListBean adminsListBean2 = (AdminsListBean)msg.obj;
                        AdminsListBean.DataBeanX data2 = adminsListBean2.data;
                        // Load more appends to listBeans and hands the whole list to the adapter,
                        // so two pages of 10 leave the adapter holding 20 items.
                        listBeans.addAll(data2.data);

                        listAdapter.setDataList(listBeans);

                        // refreshComplete is given the number of items this page added, which ends
                        // the footer's loading state.
                        handoverRecycler.refreshComplete(data2.data.size());
                        adapter.notifyDataSetChanged();
                        // An empty page means nothing lies past this point, so the footer is
                        // switched to its no-more state.
                        if(data2.data.size()<1){
                            handoverRecycler.setNoMore(true);
                        }

                        break;
                    case 3000:
                        // Refresh clears and redraws both lists before adding page 1, so old pages
                        // never mix with the new one.
                        listBeans.clear();
                        listAdapter.clear();
                        adapter.notifyDataSetChanged();

                        AdminsListBean adminsListBeans3 = (AdminsListBean)msg.obj;
                        AdminsListBean.DataBeanX data3 = adminsListBeans3.data;

                        listBeans.addAll(data3.data);

                        listAdapter.setDataList(listBeans);

                        handoverRecycler.refreshComplete(data3.data.size());
                        adapter.notifyDataSetChanged();

                        // Stops the pull-to-refresh spinner that onRefresh started.
                        handoverSwipe.setRefreshing(false);
                        break;
                    case 4000:
                        ToastUtil.show("交接成功");
                        // Result code 1000 tells the calling screen that the handover succeeded.
                        setResult(1000);
                        finish();
                        break;
                }
            }
        }
    };

    @Override
    public void onHandoverItemClick(int position) {
            // Toggles rather than sets, so tapping a checked member unchecks it and several
            // members can be checked at once; position indexes listBeans directly.
            listBeans.get(position).isCheck = !listBeans.get(position).isCheck;
            listAdapter.notifyItemChanged(position);
    }
}
