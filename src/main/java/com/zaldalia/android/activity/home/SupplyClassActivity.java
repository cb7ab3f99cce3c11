/*
 * Lets the user pick one category from a list and returns it to the caller. initHttp asks XjAPI
 * for the list matching the "type" extra, and handler puts the reply into the adapter. The
 * adapter's static callback reports a row tap to onRightClick, which sends the chosen bean back as
 * result 2000. The callback is set in onCreate and onResume and cleared in onPause, so it points
 * at this screen only while the screen is in front.
 */
package com.zaldalia.android.activity.home;

import android.content.Intent;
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
import com.zaldalia.android.adapter.home.SupplyClassAdapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.bean.home.ClassListBean;
import com.zaldalia.android.callback.RightClickCallback;
import com.zaldalia.android.http.XjAPI;

import java.util.ArrayList;
import java.util.List;

public class SupplyClassActivity extends BaseActivity implements RightClickCallback {
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    RecyclerView typeListRecycler;
    private SupplyClassAdapter classAdapter;
    /**
     * Holds the list from the last reply. onRightClick indexes it with the tapped position, so it
     * must match what the adapter shows.
     */
    private List<ClassListBean.DataBean> homeBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_type_lsit);
        ButterKnife.bind(this);
        SupplyClassAdapter.setCallback(this);
        initView();
        initHttp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SupplyClassAdapter.setCallback(this);
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause, so the static slot stops pointing at this activity while
        // it is paused.
        SupplyClassAdapter.setCallback(null);
        super.onPause();
    }

    private void initHttp() {
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        XjAPI.getClassList(message, getIntent().getStringExtra("type"));
    }

    private void initView() {
        viewTitle.setText("行业类别");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        typeListRecycler.setLayoutManager(layoutManager);
        classAdapter = new SupplyClassAdapter(this);
        typeListRecycler.setAdapter(classAdapter);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 1 with tag 1000 is acted on; any other message is ignored.
            switch (msg.what) {
                case 1:
                    switch (msg.arg2) {
                        case 1000:
                            homeBeans = ((ClassListBean) msg.obj).data;
                            classAdapter.setData(homeBeans);
                            break;
                    }
                    break;
            }
        }
    };

    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRightClick(int position) {
        // The bean is put on the intent that started this screen, and that same intent goes back
        // with result code 2000.
        Intent intent = getIntent();
        intent.putExtra("bean", homeBeans.get(position));
        setResult(2000, intent);
        finish();
    }
}
