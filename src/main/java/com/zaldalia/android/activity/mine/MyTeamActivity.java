/*
 * Shows a team ranking screen: a horizontal strip of six sort tags above a vertical member list.
 * initData builds the tags with the first one selected, initView attaches both adapters, and
 * initHttp requests the list with every sort value at 0. Each tag tap goes through setOnItemClick,
 * which updates the tags' selection and sort direction, stores the tapped position in index,
 * numbers the request in requestSeq and requests the list again. handler receives the replies and
 * passes the data, together with index, to the member adapter.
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
import com.zaldalia.android.adapter.mine.MyTeamAdapter;
import com.zaldalia.android.adapter.mine.MyTeamTagAdapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.base.TeamTagBean;
import com.zaldalia.android.bean.mine.MyTeamBean;
import com.zaldalia.android.callback.TeamItemCallback;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class MyTeamActivity extends BaseActivity implements TeamItemCallback {

    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    RecyclerView teamTop;
    RecyclerView teamBottom;
    private MyTeamTagAdapter tagAdapter;
    private MyTeamAdapter teamAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team);
        ButterKnife.bind(this);
        // initData must run before initView, which hands teamTagBeans to the tag adapter.
        initData();
        initView();
        initHttp();

    }

    /**
     * Six tags in display order; a tag's position is the type passed to setOnItemClick. Its type
     * field is 0 until it is tapped, then alternates between 1 and 2.
     */
    private List<TeamTagBean> teamTagBeans = new ArrayList<>();

    private void initData() {
        TeamTagBean bean1 = new TeamTagBean();
        // Only the first tag starts selected, which matches the initial index of 0 used for the
        // first reply.
        bean1.isClick = true;
        bean1.title = "综合值";
        bean1.type = 0;
        teamTagBeans.add(bean1);

        TeamTagBean bean2 = new TeamTagBean();
        bean2.isClick = false;
        bean2.title = "文章线索数";
        bean2.type = 0;
        teamTagBeans.add(bean2);


        TeamTagBean bean3 = new TeamTagBean();
        bean3.isClick = false;
        bean3.title = "名片线索数";
        bean3.type = 0;
        teamTagBeans.add(bean3);

        TeamTagBean bean4 = new TeamTagBean();
        bean4.isClick = false;
        bean4.title = "服务线索数";
        bean4.type = 0;
        teamTagBeans.add(bean4);

        TeamTagBean bean5 = new TeamTagBean();
        bean5.isClick = false;
        bean5.title = "动态线索数";
        bean5.type = 0;
        teamTagBeans.add(bean5);

        TeamTagBean bean6 = new TeamTagBean();
        bean6.isClick = false;
        bean6.title = "客户线索数";
        bean6.type = 0;
        teamTagBeans.add(bean6);

    }

    private void initHttp() {
        // arg1 is left at 0, and requestSeq also starts at 0, so the first reply passes the check
        // in handleMessage unless a tag is tapped before that reply arrives.
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        // Both user arguments take the stored uid, and the five trailing values are all "0" for
        // the first load.
        HttpAPI.getTeamList(message,
                PreferencesUtils.getString("uid"), PreferencesUtils.getString("uid")
                , PreferencesUtils.getString("card_id"), PreferencesUtils.getString("companyId"), "" + 0, "" + 0, "" + 0, "" + 0, "" + 0);
    }


    private void initView() {
        viewTitle.setText("团队中心");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        teamBottom.setLayoutManager(linearLayoutManager);
        teamAdapter = new MyTeamAdapter(this);
        teamBottom.setAdapter(teamAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        teamTop.setLayoutManager(linearLayoutManager2);

        tagAdapter = new MyTeamTagAdapter(this);
        // The activity is the tag adapter's callback, so tag taps arrive in setOnItemClick.
        tagAdapter.setCallback(this);
        teamTop.setAdapter(tagAdapter);
        tagAdapter.setDataList(teamTagBeans);


    }


    public void onViewClicked() {
        MyTeamActivity.this.finish();
    }

    @Override
    public void setOnItemClick(int type) {
        // Set before the request, because handleMessage reads index when the reply arrives. A late
        // reply to an earlier tap is dropped, so only the latest reply is shown with this index.
        index = type;
        // Every other tag is deselected and reset to 0, so a tag that is tapped again later starts
        // its direction afresh.
        for (int i = 0; i < teamTagBeans.size(); i++) {
            if (i == type) {
                teamTagBeans.get(i).isClick = true;
            } else {
                teamTagBeans.get(i).isClick = false;
                teamTagBeans.get(i).type = 0;
            }
        }

        // For example, tapping tag 2 three times gives it type 1, then 2, then 1; tapping tag 3
        // next resets tag 2 to 0 and sets tag 3 to 1.
        if (teamTagBeans.get(type).type == 1) {
            teamTagBeans.get(type).type = 2;
        } else if (teamTagBeans.get(type).type == 2) {
            teamTagBeans.get(type).type = 1;
        } else if (teamTagBeans.get(type).type == 0) {
            teamTagBeans.get(type).type = 1;
        }

        tagAdapter.setDataList(teamTagBeans);

        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        message.arg1 = ++requestSeq;
        // The tapped tag's direction is sent first and its position fills the four remaining
        // values; after one tap on tag 2 they are "1", "2", "2", "2", "2".
        HttpAPI.getTeamList(message,
                PreferencesUtils.getString("uid"), PreferencesUtils.getString("uid")
                , PreferencesUtils.getString("card_id"), PreferencesUtils.getString("companyId"), "" + teamTagBeans.get(type).type, "" + type, "" + type, "" + type, "" + type);


    }

    /**
     * Position of the last tapped tag, passed to the member adapter with each accepted reply.
     */
    private int index = 0;

    /**
     * Incremented once per tap; only a reply whose arg1 equals the current value is shown.
     */
    private int requestSeq = 0;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only replies tagged 1000 with what 1 to the latest request update the list.
            if (msg.what == 1 && msg.arg2 == 1000 && msg.arg1 == requestSeq) {
                MyTeamBean bean = (MyTeamBean) msg.obj;
                List<MyTeamBean.DataBean> data = bean.data;
                // index and requestSeq change together in setOnItemClick, so the index read here
                // belongs to the request whose reply was accepted.
                teamAdapter.setDataList(data, index);

            }
        }
    };


}
