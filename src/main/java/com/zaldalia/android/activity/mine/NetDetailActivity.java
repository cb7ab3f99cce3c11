/*
 * Shows a vertical list of entries fetched for the stored company and user, and lets the user move
 * an entry one place down. onCreate registers the activity as the adapter's item callback, starts
 * the request and then builds the list. The reply arrives in handler as a Message, and its payload
 * replaces data and is pushed into the adapter. data is the single list that both the reply and
 * the move action change, and the adapter is refreshed with it after each change.
 */
package com.zaldalia.android.activity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zaldalia.android.R;
import com.zaldalia.android.adapter.mine.NetListAdapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.bean.mine.NetDetailBean;
import com.zaldalia.android.callback.NetItemCallback;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class NetDetailActivity extends BaseActivity implements NetItemCallback {
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    RecyclerView netManagerRecycler;
    private NetListAdapter listAdapter;
    /**
     * Starts empty until a reply is handled. From then on it points at the list inside the reply
     * itself rather than a copy.
     */
    private List<NetDetailBean.DataBeanX.DataBean> data = new ArrayList<>();
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only a message with what 1 and the tag 1000 set in initHttp is taken as a result;
            // any other message leaves the list as it was.
            if (msg.what == 1 && msg.arg2 == 1000) {
                NetDetailBean netDetailBean = (NetDetailBean) msg.obj;
                data = netDetailBean.data.data;
                listAdapter.setDataList(data);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_detail);
        ButterKnife.bind(this);
        // setCallback is called on the class, not on an instance, and it runs before listAdapter
        // exists.
        NetListAdapter.setCallback(this);
        initHttp();
        initView();
    }

    private void initView() {
        viewTitle.setText("介绍管理");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        netManagerRecycler.setLayoutManager(manager);
        listAdapter = new NetListAdapter(this);
        netManagerRecycler.setAdapter(listAdapter);
    }

    private void initHttp() {
        // Because the message is taken from handler and targeted at it, whatever HttpAPI sends
        // with it lands in handleMessage. handleMessage uses listAdapter, so initView must have
        // run by the time the reply is handled.
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        HttpAPI.getNetDetail(message, PreferencesUtils.getString("companyId"), "1", "1", PreferencesUtils.getString("uid"));
    }


    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemMoveClick(int position) {
        if (position == data.size() - 1)//最后一项不能再下移
            return;
        NetDetailBean.DataBeanX.DataBean bean = data.get(position);
        data.remove(position);
        data.add(position + 1, bean);
        listAdapter.setDataList(data);
    }
}
