/*
 * Lists the user's labels and, when started with a non-empty "type" extra, lets them be picked and
 * submitted for the record named by the "id" extra. onResume requests the list again each time, so
 * labels added in LabelAddActivity appear on return. The handler marks the labels whose ids appear
 * in the passed-in "list" extra. Submit joins the ids of the marked labels into a comma-separated
 * string for HttpAPI.addRadarLabel. A submit reply sets result code 1000 and closes the screen.
 */
package com.zaldalia.android.activity.custom;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zaldalia.android.R;
import com.zaldalia.android.adapter.custom.LabelListAdapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.bean.custom.CustomDetailBean;
import com.zaldalia.android.bean.custom.LabelListBean;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.DoubleClickListener;
import com.zaldalia.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class LabelActivity extends BaseActivity {


    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    LinearLayout labelAdd;
    LuRecyclerView labelList;
    TextView labelSubmit;
    private LabelListAdapter labelListAdapter;
    private LuRecyclerViewAdapter adapter;
    /**
     * Last label list received; it stays null until the first reply, which submit checks for.
     */
    private List<LabelListBean.DataBean> data;
    /**
     * Null or empty means browse mode; it is set from the "type" extra in initView.
     */
    private String type = "";
    /**
     * Labels already on the record, read from the "list" extra in select mode and used to pre-mark
     * matching entries.
     */
    private List<CustomDetailBean.DataBean.LabelsBean> labelsBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label);
        ButterKnife.bind(this);
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so initView has already
        // set type and labelsBeans before any reply arrives.
        initHttp();
    }

    private void initHttp() {
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        HttpAPI.getAllLabelList(message, PreferencesUtils.getString("card_id"), PreferencesUtils.getString("uid"));
    }

    /**
     * Only messages whose what is 1 are handled; arg2 1000 is a list reply and 2000 is a submit
     * reply.
     */
    Handler handler = new Handler() {//创建匿名类
        public void handleMessage(Message msg) {//处理消息
            super.handleMessage(msg);
            if (msg.what == 1) {
                switch (msg.arg2) {
                    case 1000:
                        LabelListBean labelListBean = (LabelListBean) msg.obj;
                        data = labelListBean.data;
                        // TextUtils.isEmpty treats null and "" alike, so in browse mode the list
                        // is shown unmarked.
                        if (TextUtils.isEmpty(type)){
                            labelListAdapter.setDataList(data);
                        }else {
                            // Example: existing labels with ids 4 and 9 and a reply holding ids 2,
                            // 4 and 9 mark the entries for 4 and 9 with isImage true; existing ids
                            // missing from the reply mark nothing.
                            for (int i = 0; i <labelsBeans.size() ; i++) {
                               for (int j = 0; j <data.size() ; j++) {
                                    if (labelsBeans.get(i).id == data.get(j).id) {
                                        data.get(j).isImage = true;
                                    }
                                }
                            }
                            labelListAdapter.setDataList(data);
                        }


                        break;
                    case 2000:

                        // Returns the launching intent with result code 1000, so the caller can
                        // tell that a submit completed.
                        Intent intent = getIntent();
                        setResult(1000, intent);
                        finish();
                        break;
                }
            }
        }

    };

    private void initView() {

        viewTitle.setText("标签");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        labelList.setLayoutManager(layoutManager);
        labelListAdapter = new LabelListAdapter(this);
        adapter = new LuRecyclerViewAdapter(labelListAdapter);
        labelList.setAdapter(adapter);
        // Must be read before the first reply, because the handler branches on it.
        type = getIntent().getStringExtra("type");
        if (TextUtils.isEmpty(type)) {
            labelSubmit.setVisibility(View.GONE);
        } else {
            labelSubmit.setVisibility(View.VISIBLE);
            labelListAdapter.setDataType(type);
            // Unchecked cast of the serializable extra to the label list type.
            labelsBeans = (List<CustomDetailBean.DataBean.LabelsBean>) getIntent().getSerializableExtra("list");
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.label_add:
                // Returns early on a fast repeat tap so two add screens are not opened.
                if (DoubleClickListener.isFastClick()) {
                    return;
                }
                ActivityTools.goNextActivity(this, LabelAddActivity.class);
                break;
            case R.id.label_submit:
                if (DoubleClickListener.isFastClick()) {
                    return;
                }
                // Nothing can be submitted before the first list reply has arrived.
                if (data == null) {
                    return;
                }
                String labels = "";
                // Example: marked ids 4 and 9 build "4,9,", which the trim turns into "4,9"; with
                // no marked labels the string stays empty and is still sent.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isImage) {
                        labels = labels + data.get(i).id + ",";
                    }
                }
                // drop the trailing comma
                if (labels.length() > 0) {
                    labels = labels.substring(0, labels.length() - 1);
                }
                // arg2 2000 routes the reply to the branch that sets the result and finishes.
                Message message = handler.obtainMessage();
                message.arg2 = 2000;
                message.setTarget(handler);
                HttpAPI.addRadarLabel(message,getIntent().getStringExtra("id"), PreferencesUtils.getString("card_id"),labels,PreferencesUtils.getString("uid"));
                break;
        }
    }
}
