/*
 * Shows a complaint screen with a fixed list of reasons in a RecyclerView, a free-text box and a
 * submit control. On submit, the chosen reason and the typed text are sent with the "id" intent
 * extra through XjAPI.getSupplyReport, which is handed a Message aimed at handler. When handler
 * receives what 1 with arg2 1000, it shows a toast and closes the screen.
 */
package com.zaldalia.android.activity.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zaldalia.android.R;
import com.zaldalia.android.adapter.home.ReportAdapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.http.XjAPI;
import com.zaldalia.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseActivity {
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    RecyclerView reportRecycler;
    EditText reportEdit;
    TextView reportSubmit;
    /**
     * Filled by initData before initView hands it to the adapter; the adapter's index refers to
     * positions in this list.
     */
    private List<String> stringList = new ArrayList<>();
    private ReportAdapter adapter;
    /**
     * Created on the main thread, so it delivers messages on that thread's Looper. Messages with
     * any other what or arg2 are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (msg.arg2 == 1000) {
                    ToastUtil.show("控诉成功");
                    finish();
                }

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        // initData must run first so the adapter receives all five reasons.
        initData();
        initView();
    }

    private void initData() {
        stringList.add("存在欺诈骗钱行为");
        stringList.add("发布仿冒品信息");
        stringList.add("存在侵权行为");
        stringList.add("冒充他人");
        stringList.add("其他");
    }

    private void initView() {
        viewTitle.setText("投诉");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reportRecycler.setLayoutManager(layoutManager);
        adapter = new ReportAdapter(this, stringList);
        reportRecycler.setAdapter(adapter);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.report_submit:
                // An index of -1 means no reason is chosen, so submission stops with a toast.
                if (-1 == adapter.getIndex()) {
                    ToastUtil.show("请选择举报的理由");
                    return;
                }
                // obtainMessage already targets handler, and what stays at its default of 0 here.
                // handleMessage acts only if what is 1 and arg2 is still 1000 on delivery.
                Message message = handler.obtainMessage();
                message.arg2 = 1000;
                message.setTarget(handler);
                // The reason and the typed text are joined with one space, so reason index 2 plus
                // typed "fake listing" sends the third reason followed by " fake listing".
                XjAPI.getSupplyReport(message, getIntent().getStringExtra("id"), stringList.get(adapter.getIndex()).toString() + " " + reportEdit.getText().toString());
                break;
        }
    }
}
