/*
 * Shows the company's shop classifications as a checkable list and hands the picked one back to
 * the caller. onCreate binds views, registers itself as the adapter's callback, builds the list
 * and fires the first request. HttpAPI answers through handler, which switches on arg2 to tell
 * which request replied. Every full load clears the shared classify list, appends a local entry
 * with id 0 and checks the entries whose id matches the id from the intent. A selection sets the
 * result and finishes; returning from AddCompanyClassActivity reloads page 1.
 */
package com.zaldalia.android.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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
import com.zaldalia.android.adapter.mine.MyCheckShopClassAdapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.bean.mine.MineShopTypeBean;
import com.zaldalia.android.callback.AddCompanyClassCallback;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectShopClassActivity extends BaseActivity implements AddCompanyClassCallback {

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
    private LuRecyclerViewAdapter adapter;
    private MyCheckShopClassAdapter classAdapter;
    /**
     * Shared by handler and the item callbacks. Positions passed to setOnItemClickDel and the 4000
     * removal are indexes into this list.
     */
    private List<MineShopTypeBean.DataBeanX.ClassifyBean> classify = new ArrayList<>();
    /**
     * Only ever set to 1 in this class and sent to the server as a string.
     */
    private int page = 1;
    /**
     * Last position picked in setOnItemClickDel. The 4000 reply removes this position.
     */
    private int index = 0;
    /**
     * Id of the checked classification. For example, if the caller passes 5, the entry with id 5
     * is checked on each load. The default of -1 only matches a server entry whose id is -1.
     */
    private int id = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_list);
        ButterKnife.bind(this);
        // Registration goes through a static method, not through the adapter instance created in
        // initView.
        MyCheckShopClassAdapter.setCallback(this);
        // initView must run first so id is read from the intent and classAdapter exists before any
        // reply is handled.
        initView();
        initHttp();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    private void initHttp() {
        Message message = handler.obtainMessage();
        // The 1000 tag makes handler treat the reply as the first load.
        message.arg2 = 1000;
        message.setTarget(handler);
        HttpAPI.getOnShopTypeList(message, page + "", PreferencesUtils.getString("companyId"), PreferencesUtils.getString("uid"));
    }

    private void initView() {
        viewTitle.setText("编辑分类");
        id = getIntent().getIntExtra("id", -1);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        typeListRecycler.setLayoutManager(manager);
        classAdapter = new MyCheckShopClassAdapter(this);
        adapter = new LuRecyclerViewAdapter(classAdapter);
        typeListRecycler.setAdapter(adapter);
        shopClassSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));
        // Load-more stays off until a refresh reply (case 3000) turns it back on.
        typeListRecycler.setLoadMoreEnabled(false);
        shopClassSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 and tagging with 3000 makes handler rebuild the list and
                // stop the spinner.
                page = 1;
                Message message = handler.obtainMessage();
                message.arg2 = 3000;
                message.setTarget(handler);
                HttpAPI.getOnShopTypeList(message, page + "", PreferencesUtils.getString("companyId"), PreferencesUtils.getString("uid"));

            }
        });
        typeListRecycler.setFooterViewColor(R.color.bg_color_13C85F, R.color.bg_color_13C85F, R.color.bg_color_trans);
        typeListRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
            }
        });
    }

    public void onViewClicked() {
        // Finishes without calling setResult, so the caller gets no id or title.
        finish();
    }

    @Override
    public void setOnItemClickUpd(int index) {

    }

    @Override
    public void setOnItemClickAdd() {
        ActivityTools.goNextActivityForResult(this, AddCompanyClassActivity.class, 1000);
    }

    /**
     * Checks only position i and unchecks every other entry, taking id and title from entry i. For
     * example, i = 2 sets classify[2].isCheck and copies its id and title. If i is outside the
     * list, title stays empty and id keeps its previous value.
     */
    @Override
    public void setOnItemClickDel(int i) {
        index = i;
        String title = "";
        for (int k = 0; k < classify.size(); k++) {
            if (k == i) {
                classify.get(index).isCheck = true;
                id = classify.get(k).id;
                title = classify.get(i).title;
            } else {
                classify.get(k).isCheck = false;
            }
        }
        classAdapter.setDataList(classify);
        // Reuses the launching intent as the result data. It therefore carries the caller's
        // original extras, with id and title added, under result code 1000.
        Intent intent = getIntent();
        intent.putExtra("id", id);
        Log.e("s222adffga", id + "");
        intent.putExtra("title", title);
        setResult(1000, intent);
        finish();
    }

    @Override
    public void setOnItemClickSort(int index) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        typeListRecycler.setLoadMoreEnabled(false);
        page = 1;
        Message message = handler.obtainMessage();
        message.arg2 = 3000;
        message.setTarget(handler);
        HttpAPI.getOnShopTypeList(message, "1", PreferencesUtils.getString("companyId"), PreferencesUtils.getString("uid"));
    }

    // arg2 tells which request answered: 1000 first load, 2000 next page, 3000 refresh, 4000 removal
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The views are nulled after unbind, so replies that arrive after onDestroy are
            // dropped here.
            if (typeListRecycler == null) {
                return;
            }
            // Messages with any other what value leave the list untouched; a failed refresh only
            // stops the spinner.
            if (msg.what == 1) {
                switch (msg.arg2) {
                    case 1000:
                        classify.clear();
                        classAdapter.clear();
                        // The local entry is added to the response's own list before that list is
                        // copied into classify, so it always ends up last.
                        MineShopTypeBean.DataBeanX data = ((MineShopTypeBean) msg.obj).data;
                        MineShopTypeBean.DataBeanX.ClassifyBean classifyBean = new MineShopTypeBean.DataBeanX.ClassifyBean();
                        classifyBean.title = "新增";
                        classifyBean.id = 0;
                        data.classify.add(classifyBean);
                        classify.addAll(data.classify);
                        // Every entry whose id equals id is checked, not just the first. An id of
                        // 0 from the caller would check the local entry.
                        for (int k = 0; k < classify.size(); k++) {
                            if (classify.get(k).id == id) {
                                classify.get(k).isCheck = true;
                            }
                        }
                        classAdapter.setDataList(classify);
                        break;
                    case 2000:
                        MineShopTypeBean.DataBeanX data1 = ((MineShopTypeBean) msg.obj).data;
                        classify.addAll(data1.classify);
                        for (int k = 0; k < classify.size(); k++) {
                            if (classify.get(k).id == id) {
                                classify.get(k).isCheck = true;
                            }
                        }
                        classAdapter.setDataList(classify);
                        // The reply's item count goes to refreshComplete. A page with 0 items
                        // marks the list as having no more pages.
                        typeListRecycler.refreshComplete(data1.classify.size());
                        adapter.notifyDataSetChanged();
                        if (data1.classify.size() < 1) {
                            typeListRecycler.setNoMore(true);
                        }
                        break;
                    case 3000:
                        classify.clear();
                        classAdapter.clear();
                        // Same rebuild as case 1000. It also tells the wrapping adapter, stops the
                        // swipe spinner and turns load-more back on.
                        MineShopTypeBean.DataBeanX data3 = ((MineShopTypeBean) msg.obj).data;
                        MineShopTypeBean.DataBeanX.ClassifyBean classifyBean1 = new MineShopTypeBean.DataBeanX.ClassifyBean();
                        classifyBean1.title = "新增";
                        classifyBean1.id = 0;
                        data3.classify.add(classifyBean1);
                        classify.addAll(data3.classify);
                        for (int k = 0; k < classify.size(); k++) {
                            if (classify.get(k).id == id) {
                                classify.get(k).isCheck = true;
                            }
                        }
                        classAdapter.setDataList(classify);
                        adapter.notifyDataSetChanged();
                        typeListRecycler.refreshComplete(data3.classify.size());
                        shopClassSwipe.setRefreshing(false);
                        typeListRecycler.setLoadMoreEnabled(true);
                        break;
                    case 4000:
                        // Removes the position stored in index by the last setOnItemClickDel call.
                        classify.remove(index);
                        classAdapter.setDataList(classify);
                        break;
                }

            } else if (msg.what == HttpAPI.REQUEST_FAIL && msg.arg2 == 3000) {
                shopClassSwipe.setRefreshing(false);
            }
        }
    };
}
