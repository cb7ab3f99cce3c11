/*
 * Lets the user pick a sub-industry from a two-column list and returns the choice to the caller.
 * onCreate registers this activity as the static click callback of both adapters, binds the views
 * and builds both lists. It then parses industry data from a bundled JSON file and posts it to
 * handler, which fills the left list and shows the first category's entries on the right.
 * onLeftClick and onRightClick keep the isCheck flags in data in step with the index and
 * subIndustryListBean fields. onViewClicked returns the chosen entry with result code 1000, and
 * onDestroy clears the static callbacks.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldalia.android.R;
import com.zaldalia.android.adapter.home.TradeLeftAdapter;
import com.zaldalia.android.adapter.home.TradeRightAdapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.bean.home.TradeBean1;
import com.zaldalia.android.callback.LeftClickCallback;
import com.zaldalia.android.callback.RightClickCallback;
import com.zaldalia.android.utils.GetJsonDataUtil;
import com.zaldalia.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CompanyTradeActivity extends BaseActivity implements LeftClickCallback, RightClickCallback {
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    RecyclerView classLeft;
    RecyclerView classRight;
    TextView classSubmit;

    private TradeLeftAdapter leftAdapter;
    private TradeRightAdapter rightAdapter;
    /**
     * Holds the categories parsed from JSON. Each TradeBean1 carries its own list of entries, and
     * the isCheck flags on both levels decide what the adapters highlight.
     */
    private List<TradeBean1> data = new ArrayList<>();
    private TradeBean1.ListBean subIndustryListBean;
    /**
     * Position of the category whose entries are shown on the right. It starts at 0, so the first
     * category is shown once data loads.
     */
    private int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_trade);
        // The callbacks are set on the adapter classes rather than on instances, so they are
        // shared by every adapter of those types until onDestroy clears them.
        TradeLeftAdapter.setClickCallback(this);
        TradeRightAdapter.setCallback(this);
        ButterKnife.bind(this);
        initView();
        initHttp();
    }

    private void initHttp() {
        // Gets the text of companytrade.json through GetJsonDataUtil and parses it with Gson; the
        // TypeToken keeps the List<TradeBean1> element type for parsing.
        String json = new GetJsonDataUtil().getJson(this,
                "companytrade.json");
        List<TradeBean1> datas = new Gson().fromJson(json, new TypeToken<List<TradeBean1>>() {
        }.getType());
        // The parsed list reaches the adapters through handler, not directly. The what value 1 and
        // arg2 value 1000 are the pair that handleMessage checks for.
        Message message = handler.obtainMessage();
        message.what = 1;
        message.arg2 = 1000;
        message.obj = datas;
        handler.sendMessage(message);
    }

    private void initView() {
        viewTitle.setText("选择行业");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        classLeft.setLayoutManager(manager);
        leftAdapter = new TradeLeftAdapter(this);
        classLeft.setAdapter(leftAdapter);

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        classRight.setLayoutManager(manager1);
        rightAdapter = new TradeRightAdapter(this);
        classRight.setAdapter(rightAdapter);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.class_submit:
                // subIndustryListBean stays null until a right-side tap.
                if (subIndustryListBean == null) {
                    ToastUtil.show("请选择查询行业");
                    return;
                }
                Intent intent = getIntent();
                Bundle bundle = new Bundle();
                // The chosen entry is stored with putSerializable, whose parameter type ensures at
                // compile time that ListBean is Serializable. putExtras then adds it to the
                // starting intent, so that intent's other extras return as well.
                bundle.putSerializable("bean", subIndustryListBean);
                intent.putExtras(bundle);
                setResult(1000, intent);
                finish();
                break;
        }
    }

    /**
     * Built with no Looper argument, so it uses the looper of the thread that creates the
     * activity. Posted messages therefore run after onCreate returns, when the views and adapters
     * exist.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1 && msg.arg2 == 1000) {
                data = (List<TradeBean1>) msg.obj;
                // Expects at least one category, since data.get(index) with index 0 fails on an
                // empty list. It marks that first category as checked before both adapters get
                // their data.
                data.get(index).isCheck = true;
                leftAdapter.setData(data);
                leftAdapter.notifyDataSetChanged();
                rightAdapter.setData(data.get(index).list);
                rightAdapter.notifyDataSetChanged();
            }
        };
    };

    @Override
    public void onLeftClick(int position) {
        // Picking a category clears every sub-industry check in all categories, and
        // subIndustryListBean is reset.
        index = position;
        subIndustryListBean = null;
        for (int i = 0; i < data.size(); i++) {
            if (i == position) {
                data.get(i).isCheck = true;
            } else {
                data.get(i).isCheck = false;
            }
            for (int j = 0; j < data.get(i).list.size(); j++) {
                data.get(i).list.get(j).isCheck = false;
            }
        }
        leftAdapter.setData(data);
        leftAdapter.notifyDataSetChanged();
        rightAdapter.setData(data.get(position).list);
        rightAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Clearing the static callbacks before super.onDestroy removes the adapters' shared
        // references to this activity, so a finished screen is neither called back nor held by
        // them.
        TradeLeftAdapter.setClickCallback(null);
        TradeRightAdapter.setCallback(null);
        super.onDestroy();
    }

    @Override
    public void onRightClick(int position) {
        // Only entries of the current category (index) are touched. Example: a tap at 2 in a list
        // of four leaves isCheck false, false, true, false, and subIndustryListBean points at
        // entry 2. A position outside the list unchecks every entry and leaves subIndustryListBean
        // as it was.
        for (int i = 0; i < data.get(index).list.size(); i++) {
            if (i == position) {
                data.get(index).list.get(i).isCheck = true;
                // The first entry gets the category's own code copied into its codeX, so picking
                // it returns the parent code; other entries keep the codeX read from JSON.
                // Example: in a category with code C, a tap at 0 sets that entry's codeX to C.
                if (i == 0) {
                    data.get(index).list.get(i).codeX = data.get(index).code;
                    subIndustryListBean = data.get(index).list.get(i);
                } else {
                    subIndustryListBean = data.get(index).list.get(i);
                }
            } else {
                data.get(index).list.get(i).isCheck = false;
            }
        }
        rightAdapter.setData(data.get(index).list);
        rightAdapter.notifyDataSetChanged();
    }
}
