/*
 * Lists SMS templates page by page from XjAPI.getSnsList, lets the user add, edit or delete one,
 * and can return a chosen template to the screen that opened it. Each request takes a Message from
 * handler and tags arg2: 1000 for the first load, 2000 for load-more, 3000 for a refresh and 4000
 * for a delete. handleMessage checks what (1 for a reply to act on, 2 for a server message to show
 * as a toast) and then the tag. The row adapter reports delete, edit and tap events through
 * SnsItemDeleteCallback, and each of those indexes into data, so data must match the rows shown.
 * Adding and editing both open SnsAddActivity with request code 1000, and a result code of 1000 on
 * return reloads page 1.
 */
package com.zaldalia.android.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.zaldalia.android.adapter.home.SnsStatusAdapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.base.BaseEntity;
import com.zaldalia.android.bean.home.SnsStatusBean;
import com.zaldalia.android.callback.SnsItemDeleteCallback;
import com.zaldalia.android.http.XjAPI;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.DoubleClickListener;
import com.zaldalia.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SnsStatusActivity extends BaseActivity implements SnsItemDeleteCallback {
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    LuRecyclerView snsList;
    SwipeRefreshLayout snsStatus;
    LinearLayout activityApplyLayout;
    TextView workMsg;

    /**
     * The wrapper set on snsList; notifications sent to it reach statusAdapter's rows.
     */
    private LuRecyclerViewAdapter adapter;
    private SnsStatusAdapter statusAdapter;
    /**
     * The templates behind the shown rows. The callbacks read from it by position, and the delete
     * reply removes entries from it by id.
     */
    private List<SnsStatusBean.DataBean> data = new ArrayList<>();
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sns_status);
        ButterKnife.bind(this);
        initHttp();
        initView();
    }

    private void initHttp() {
        Message message = handler.obtainMessage();
        // Tag 1000 makes the reply take the first-load branch, which replaces the rows.
        message.arg2 = 1000;
        message.setTarget(handler);
        XjAPI.getSnsList(message, page + "");
    }

    private void initView() {
        viewTitle.setText("短信模板");
        // viewDelete is relabelled "添加模板" (add template) and shown. onViewClicked opens the add
        // screen from it.
        viewDelete.setText("添加模板");
        workMsg.setText("暂无模板，点击添加模板去添加");
        viewDelete.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        snsList.setLayoutManager(layoutManager);
        statusAdapter = new SnsStatusAdapter(this);
        // The adapter's delete, edit and row-tap events call back into onItemDeleteClick,
        // onItemUpdateClick and onItemClick.
        statusAdapter.setDeleteCallback(this);
        adapter = new LuRecyclerViewAdapter(statusAdapter);
        snsList.setAdapter(adapter);
        snsStatus.setColorSchemeColors(getResources().getColor(R.color.bg_color_357BF5));
        snsStatus.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 under tag 3000, the same path that a 1000
                // result from SnsAddActivity uses.
                page = 1;
                Message message = handler.obtainMessage();
                message.arg2 = 3000;
                message.setTarget(handler);
                XjAPI.getSnsList(message, page + "");
            }
        });

        snsList.setFooterViewColor(R.color.bg_color_357BF5, R.color.bg_color_357BF5, R.color.bg_color_trans);
        snsList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised before the request, so the reply's rows are appended as the next
                // page.
                page = page + 1;
                Message message = handler.obtainMessage();
                message.arg2 = 2000;
                message.setTarget(handler);
                XjAPI.getSnsList(message, page + "");
            }
        });
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    switch (msg.arg2) {
                        case 1000://首次加载模板列表
                            // data becomes the reply's list, and statusAdapter is cleared and
                            // given that list.
                            data = ((SnsStatusBean) msg.obj).data;
                            statusAdapter.clear();
                            statusAdapter.setDataList(data);
                            if (data.size() > 0) {
                                activityApplyLayout.setVisibility(View.GONE);
                            } else {
                                activityApplyLayout.setVisibility(View.VISIBLE);
                            }
                            break;
                        case 2000:
                            List<SnsStatusBean.DataBean> list = ((SnsStatusBean) msg.obj).data;
                            data.addAll(list);
                            statusAdapter.setDataList(data);
                            // Here refreshComplete receives the size of the page just added, not
                            // the total. For example, a page of 10 rows passes 10.
                            snsList.refreshComplete(list.size());
                            adapter.notifyDataSetChanged();
                            // An empty page marks the list as having no more pages until the 3000
                            // branch clears the mark.
                            if (list.size() < 1) {
                                snsList.setNoMore(true);
                            }
                            break;
                        case 3000:
                            data.clear();
                            statusAdapter.clear();
                            SnsStatusBean statusBean = (SnsStatusBean) msg.obj;
                            data = statusBean.data;
                            statusAdapter.addAll(data);
                            adapter.notifyDataSetChanged();
                            if (data.size() > 0) {
                                activityApplyLayout.setVisibility(View.GONE);
                            } else {
                                activityApplyLayout.setVisibility(View.VISIBLE);
                            }
                            // The refresh reply stops the spinner, ends any pending load-more and
                            // clears the no-more mark.
                            snsStatus.setRefreshing(false);
                            snsList.refreshComplete(data.size());
                            snsList.setNoMore(false);
                            break;
                        case 4000:
                            // This runs only once the delete reply arrives. It removes the row
                            // whose id the delete sent in arg1, wherever that row now stands.
                            for (int i = data.size() - 1; i >= 0; i--) {
                                // Walking from the end means a removal only shifts rows that were
                                // already checked, so no row is skipped. Every row with the
                                // matching id is removed, duplicates included.
                                if (data.get(i).id == msg.arg1) {
                                    data.remove(i);
                                }
                            }
                            // Hands the shortened list back so the shown rows match data again.
                            statusAdapter.setDataList(data);
                            break;
                    }
                    break;
                case 2:
                    // what 2 carries a BaseEntity whose message is shown as a toast, whatever the
                    // tag in arg2.
                    BaseEntity bean3 = (BaseEntity) msg.obj;
                    ToastUtil.show(bean3.message);
                    break;
            }
        }
    };

    public void onViewClicked(View view) {
        // Close finishes the screen. The add-template button and the empty-state text both open
        // SnsAddActivity with request code 1000, so a result code of 1000 triggers a reload.
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.view_delete:
                ActivityTools.goNextActivityForResult(this, SnsAddActivity.class, 1000);
                break;
            case R.id.work_msg:
                ActivityTools.goNextActivityForResult(this, SnsAddActivity.class, 1000);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1000: the request code set when SnsAddActivity was opened, and the
        // result code it returns. Any other result leaves the list as it is.
        if (1000 == requestCode && 1000 == resultCode) {
            page = 1;
            Message message = handler.obtainMessage();
            message.arg2 = 3000;
            message.setTarget(handler);
            XjAPI.getSnsList(message, page + "");
        }
    }

    @Override
    public void onItemDeleteClick(int index) {
        // Returns without sending when DoubleClickListener.isFastClick() reports a fast click, so
        // a repeated tap does not send a second delete.
        if (DoubleClickListener.isFastClick()) return;
        // The item's id rides along in arg1, and the 4000 reply removes the row with that id from
        // data.
        Message message = handler.obtainMessage();
        // index has to be a valid position in data. The id is sent to the server as a string and
        // kept in arg1 for the reply.
        message.arg1 = data.get(index).id;
        message.arg2 = 4000;
        message.setTarget(handler);
        XjAPI.getSnsDelete(message, data.get(index).id + "");
    }

    @Override
    public void onItemUpdateClick(int position) {
        // Passes the template to SnsAddActivity as a Serializable under "bean" for editing.
        // Because the request code is 1000, a 1000 result on return reloads the list.
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", data.get(position));
        ActivityTools.goNextActivityForResult(this, SnsAddActivity.class, bundle, 1000);
    }

    @Override
    public void onItemClick(int position) {
        // Reuses the intent that started this screen, adds the chosen template under "bean",
        // returns it with result code 1000 and closes.
        Intent intent = getIntent();
        intent.putExtra("bean", data.get(position));
        setResult(1000, intent);
        finish();
    }
}
