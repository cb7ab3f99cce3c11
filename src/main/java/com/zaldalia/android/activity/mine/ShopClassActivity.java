/*
 * Shows the company's shop categories in a pull-to-refresh list and lets the user add, edit,
 * delete and reorder them, with every server reply answered through one Handler. Each request
 * takes a Message from handler, sets arg2 to a code (1000 first load, 3000 reload, 4000 delete,
 * 5000 sort) and hands it to HttpAPI with companyId and uid from preferences. handleMessage
 * switches on that code when a reply arrives with what equal to 1. Full loads replace the list
 * with the server's rows plus a trailing placeholder row with id 0. A delete, or a return from the
 * add/edit screen, sets isDelete so that closing reports result 1000.
 */
package com.zaldalia.android.activity.mine;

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
import com.zaldalia.android.adapter.mine.MyShopClassAdapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.bean.mine.MineShopTypeBean;
import com.zaldalia.android.callback.AddCompanyClassCallback;
import com.zaldalia.android.callback.DialogEditSubmitCallback;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.view.EditDialog;
import com.zaldalia.android.view.PromptDialog;

import java.util.ArrayList;
import java.util.List;

public class ShopClassActivity extends BaseActivity implements AddCompanyClassCallback {

    // Views are bound by ShopClassActivity$$ViewBinder
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    LuRecyclerView typeListRecycler;
    SwipeRefreshLayout shopClassSwipe;

    /**
     * Holds the rows shown by classAdapter, and positions reported through the item callbacks
     * index into this list. After each full load the placeholder row is last.
     */
    private List<MineShopTypeBean.DataBeanX.ClassifyBean> classify = new ArrayList<>();
    private MyShopClassAdapter classAdapter;
    /**
     * Wraps classAdapter for LuRecyclerView, and the change notifications below are sent to this
     * wrapper.
     */
    private LuRecyclerViewAdapter adapter;

    /**
     * Starts at 1, and each reload sets it back to 1, so every list request here asks for page 1.
     */
    private int page = 1;
    private PromptDialog promptDialog;
    /**
     * Row chosen for deletion, read when the delete is confirmed.
     */
    private int index = 0;
    private EditDialog editDialog;

    /**
     * Set once a delete succeeds or the add/edit screen returns, so that onViewClicked hands
     * result code 1000 to the launching activity.
     */
    private boolean isDelete = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_list);
        ButterKnife.bind(this);

        // The callback is set through a static method before the adapter is built in initView, so
        // row actions reach the setOnItemClick methods below.
        MyShopClassAdapter.setCallback(this);

        promptDialog = new PromptDialog(this, false);
        editDialog = new EditDialog(this, false);

        initView();
        initHttp();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Fetches the first page. Its code-1000 reply replaces the list and adds the placeholder row
     * but does not touch the refresh spinner or load-more.
     */
    private void initHttp() {
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        HttpAPI.getOnShopTypeList(message, page + "",
                PreferencesUtils.getString("companyId"), PreferencesUtils.getString("uid"));
    }

    private void initView() {
        viewTitle.setText("编辑分类");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        typeListRecycler.setLayoutManager(layoutManager);
        classAdapter = new MyShopClassAdapter(this);
        adapter = new LuRecyclerViewAdapter(classAdapter);
        typeListRecycler.setAdapter(adapter);
        shopClassSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));
        // Load-more stays off until a code-3000 reply arrives, because only that reply turns it
        // on.
        typeListRecycler.setLoadMoreEnabled(false);
        shopClassSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull resets to page 1 and uses code 3000, so the reply also stops the spinner
                // and enables load-more.
                page = 1;
                Message message = handler.obtainMessage();
                message.arg2 = 3000;
                message.setTarget(handler);
                HttpAPI.getOnShopTypeList(message, page + "",
                        PreferencesUtils.getString("companyId"), PreferencesUtils.getString("uid"));
            }
        });
        typeListRecycler.setFooterViewColor(R.color.bg_color_13C85F, R.color.bg_color_13C85F, R.color.bg_color_trans);
        typeListRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
            }
        });
    }

    /**
     * Closing passes back result 1000 only when isDelete is set; otherwise the activity finishes
     * without setting a result here.
     */
    public void onViewClicked() {
        if (isDelete) {
            setResult(1000);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void setOnItemClickAdd() {
        // Request code 1000 ties this launch to onActivityResult, which reloads the list.
        ActivityTools.goNextActivityForResult(this, AddCompanyClassActivity.class, 1000);
    }

    @Override
    public void setOnItemClickDel(int position) {
        index = position;
        promptDialog.setTitle("确认删除？");
        promptDialog.setMessage("删除后将不再显示该条记录");
        promptDialog.setTextSubmit("确定");
        promptDialog.show();
        promptDialog.setCanCancel(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptDialog.dismiss();
            }
        });
        promptDialog.setSubmit(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptDialog.dismiss();
                // The row id comes from the stored index at submit time, not from the position
                // passed in, and rides along in arg1 for the reply.
                Message message = handler.obtainMessage();
                message.arg1 = classify.get(index).id;
                message.arg2 = 4000;
                message.setTarget(handler);
                HttpAPI.getOnDelShopClass(message, PreferencesUtils.getString("companyId")
                , classify.get(index).id + "", PreferencesUtils.getString("uid"));
            }
        });
    }

    @Override
    public void setOnItemClickUpd(int position) {
        Bundle bundle = new Bundle();
        // The row is passed under the key bean, which is what separates this launch from
        // setOnItemClickAdd; both launches use request code 1000.
        bundle.putSerializable("bean", classify.get(position));
        ActivityTools.goNextActivityForResult(this, AddCompanyClassActivity.class, bundle, 1000);
    }

    @Override
    public void setOnItemClickSort(int position) {
        // The dialog opens filled with the row's current top value. The entered text is sent
        // unchanged as the new value, along with the row's id and title.
        editDialog.setMessage(classify.get(position).top + "");
        editDialog.setTitle("修改排序");
        editDialog.show();
        editDialog.setCanCancel(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDialog.dismiss();
            }
        });
        editDialog.setSubmit(new DialogEditSubmitCallback() {
            @Override
            public void OnClickListener(String content) {
                editDialog.dismiss();
                Message message = handler.obtainMessage();
                message.arg2 = 5000;
                message.setTarget(handler);
                // position is captured by the listener, so the row is read from classify when the
                // user submits, not when the dialog opens.
                HttpAPI.getOnUpdShopClass(message, classify.get(position).id + ""
                , classify.get(position).title, PreferencesUtils.getString("companyId")
                , content, PreferencesUtils.getString("uid"));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the add/edit screen counts as a change, whatever resultCode or data it
        // carries. The list is reloaded, and result 1000 is set at once for the caller.
        if (1000 == requestCode){
            isDelete = true;
            setResult(1000);
            typeListRecycler.setLoadMoreEnabled(false);
            page = 1;
            Message message = handler.obtainMessage();
            message.arg2 = 3000;
            message.setTarget(handler);
            HttpAPI.getOnShopTypeList(message, page + ""
                    , PreferencesUtils.getString("companyId"), PreferencesUtils.getString("uid"));
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // ButterKnife.unbind nulls the views in onDestroy, so replies that arrive after the
            // activity is destroyed are dropped here.
            if (typeListRecycler == null) {
                return;
            }
            // Replies whose what is not 1 are ignored for every code, so a failed request leaves
            // the list, and any running refresh spinner, unchanged.
            if (msg.what == 1) {
                switch (msg.arg2) {
                    case 1000:
                        // Both lists are cleared before filling, so a repeated load does not
                        // duplicate rows. For example, three server rows give a four-row list
                        // whose last row is the placeholder with id 0.
                        classify.clear();
                        classAdapter.clear();
                        MineShopTypeBean.DataBeanX data1 = ((MineShopTypeBean) msg.obj).data;
                        MineShopTypeBean.DataBeanX.ClassifyBean item = new MineShopTypeBean.DataBeanX.ClassifyBean();
                        item.title = "新增";
                        item.id = 0;
                        // The placeholder is added to the reply's own list before copying, so it
                        // ends up after the server rows.
                        data1.classify.add(item);

                        classify.addAll(data1.classify);
                        classAdapter.setDataList(classify);
                        break;
                    case 2000:
                        // Appends a further page without clearing and without adding a
                        // placeholder. A reply with no rows marks the list as having no more
                        // pages.
                        MineShopTypeBean.DataBeanX data = ((MineShopTypeBean) msg.obj).data;

                        classify.addAll(data.classify);
                        classAdapter.setDataList(classify);

                        typeListRecycler.refreshComplete(data.classify.size());
                        adapter.notifyDataSetChanged();

                        if (data.classify.size() < 1) {
                            typeListRecycler.setNoMore(true);
                        }
                        break;
                    case 3000:
                        /**
                         * 刷新
                         */
                        classify.clear();
                        classAdapter.clear();
                        MineShopTypeBean.DataBeanX data3 = ((MineShopTypeBean) msg.obj).data;
                        MineShopTypeBean.DataBeanX.ClassifyBean item1 = new MineShopTypeBean.DataBeanX.ClassifyBean();
                        item1.title = "新增";
                        item1.id = 0;
                        data3.classify.add(item1);

                        classify.addAll(data3.classify);
                        classAdapter.setDataList(classify);

                        adapter.notifyDataSetChanged();
                        // refreshComplete receives the row count including the placeholder. After
                        // it, the spinner stops and load-more is switched on.
                        typeListRecycler.refreshComplete(data3.classify.size());
                        shopClassSwipe.setRefreshing(false);
                        typeListRecycler.setLoadMoreEnabled(true);
                        break;
                    case 4000:
                        isDelete = true;
                        setResult(1000);
                        // Walks backwards so that removing an entry does not shift rows not yet
                        // checked. Every row whose id matches arg1 is removed locally, and the
                        // list is not fetched again.
                        for (int i = classify.size() - 1; i >= 0; i--) {
                            if (classify.get(i).id == msg.arg1) {
                                classify.remove(i);
                            }
                        }
                        classAdapter.setDataList(classify);
                        break;
                    case 5000:
                        // A successful sort change reloads page 1 under code 3000, so the new
                        // order comes from the server instead of being applied locally.
                        page = 1;
                        Message message = handler.obtainMessage();
                        message.arg2 = 3000;
                        message.setTarget(handler);
                        HttpAPI.getOnShopTypeList(message, "1",
                                PreferencesUtils.getString("companyId"), PreferencesUtils.getString("uid"));
                        break;
                }
            }
        }
    };
}
