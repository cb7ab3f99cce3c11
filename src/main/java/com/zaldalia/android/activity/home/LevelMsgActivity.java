/*
 * Shows a paged list of messages for the id passed in the launch intent and lets the user post a
 * new one. Each request goes to XjAPI with a Message aimed at handler. The reply comes back to
 * handler, which decides by what and arg2 whether to replace the rows, append a page or reload
 * after a post. page is shared by all requests: refresh and a successful post reset it to 1,
 * load-more raises it, and a failed load-more lowers it again.
 */
package com.zaldalia.android.activity.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.zaldalia.android.adapter.LevelMsgAdapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.bean.home.LevelMsgBean;
import com.zaldalia.android.http.XjAPI;
import com.zaldalia.android.utils.ToastUtil;
import com.yechaoa.yutils.YUtils;

import java.util.ArrayList;
import java.util.List;

public class LevelMsgActivity extends BaseActivity {
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    LuRecyclerView homeWorkRecycler;
    SwipeRefreshLayout homeSwipe;
    EditText levelMsgEdit;
    TextView levelMsgSend;
    private LevelMsgAdapter msgAdapter;
    private LuRecyclerViewAdapter adapter;
    /**
     * The rows shown so far. Loads 1000 and 2000 point it at the reply's list, and load-more
     * appends each new page to it.
     */
    private List<LevelMsgBean.DataBean> data = new ArrayList<>();
    /**
     * A 1-based page number sent with every list request as a decimal string, so 1 becomes "1".
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_msg);
        // Bind before initView, which dereferences the bound views.
        ButterKnife.bind(this);
        initView();//初始化
        initHttp();
    }

    private void initHttp() {
        // arg2 tags which request a reply belongs to: 1000 is the first load, 2000 a refresh, 3000
        // the next page and 4000 a post. The handler fills the list only from replies whose what
        // is 1; a failed reply just stops the refresh or load-more.
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        XjAPI.getSupplyMsgList(message, getIntent().getStringExtra("id"), page + "");

    }

    private void initView() {
        viewTitle.setText("留言");
        // 设置列表数据
        LinearLayoutManager manager = new LinearLayoutManager(LevelMsgActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        homeWorkRecycler.setLayoutManager(manager);

        //初始化
        msgAdapter = new LevelMsgAdapter(this);
        adapter = new LuRecyclerViewAdapter(msgAdapter);
        homeWorkRecycler.setAdapter(adapter);


        homeSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));
        //刷新事件
        homeSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Set back to 1 so the next load-more asks for page 2.
                page = 1;
                Message message = handler.obtainMessage();
                message.arg2 = 2000;
                message.setTarget(handler);
                XjAPI.getSupplyMsgList(message, getIntent().getStringExtra("id"), page + "");
            }
        });


        //上拉加载
        homeWorkRecycler.setFooterViewColor(R.color.bg_color_13C85F, R.color.bg_color_13C85F, R.color.bg_color_trans);

        homeWorkRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request is sent, and a failed reply lowers it again. If page 3
                // fails, page returns to 2 and the next scroll asks for page 3 again.
                page++;
                Message message = handler.obtainMessage();
                message.arg2 = 3000;
                message.setTarget(handler);
                XjAPI.getSupplyMsgList(message, getIntent().getStringExtra("id"), page + "");
            }
        });

    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                switch (msg.arg2) {
                    case 1000:
                        data.clear();
                        msgAdapter.clear();
                        LevelMsgBean obj = (LevelMsgBean) msg.obj;
                        // data now refers to the reply's own list, and later pages are appended to
                        // that list.
                        data = obj.data;
                        msgAdapter.setDataList(data);
                        break;
                    case 2000:
                        data.clear();
                        msgAdapter.clear();
                        LevelMsgBean bean = (LevelMsgBean) msg.obj;
                        data = bean.data;
                        msgAdapter.addAll(data);
                        adapter.notifyDataSetChanged();
                        homeSwipe.setRefreshing(false);
                        // Turns load-more back on, since an earlier empty page may have switched
                        // it off.
                        homeWorkRecycler.setNoMore(false);
                        break;
                    case 3000:
                        LevelMsgBean msgBean = (LevelMsgBean) msg.obj;
                        List<LevelMsgBean.DataBean> onData = msgBean.data;
                        data.addAll(onData);
                        msgAdapter.setDataList(data);
                        // Ends the footer's loading state with the count just added. An empty page
                        // switches load-more off and leaves page on that empty number: if page 4
                        // returns nothing, page stays at 4.
                        homeWorkRecycler.refreshComplete(onData.size());
                        adapter.notifyDataSetChanged();
                        if (onData.size() < 1) {
                            homeWorkRecycler.setNoMore(true);
                        }
                        break;
                    case 4000:
                        ToastUtil.show("留言成功");
                        // After a successful post the list reloads from page 1 under tag 2000, so
                        // the reply is handled like a pull-to-refresh and the new message appears.
                        // The input is cleared only here, so a failed post keeps the typed text.
                        page = 1;
                        Message message = handler.obtainMessage();
                        message.arg2 = 2000;
                        message.setTarget(handler);
                        XjAPI.getSupplyMsgList(message, getIntent().getStringExtra("id"), page + "");
                        levelMsgEdit.setText("");
                        break;
                }
            } else if (msg.what == XjAPI.REQUEST_FAIL) {
                // Only load-more undoes its page step; any failed request stops the refresh
                // spinner.
                if (msg.arg2 == 3000) {
                    page = page - 1;
                    homeWorkRecycler.refreshComplete(0);
                }
                homeSwipe.setRefreshing(false);
            }
        }
    };

    /**
     * Called by LevelMsgActivity$$ViewBinder's listeners for close and send; any other id does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();//关闭
                break;
            case R.id.level_msg_send:
                // TextUtils.isEmpty rejects only empty text, so a message made of spaces is still
                // sent.
                if (TextUtils.isEmpty(levelMsgEdit.getText().toString())) {
                    ToastUtil.show("内容不许为空");
                    return;
                }
                //关闭软键盘
                YUtils.closeSoftKeyboard();
                Message message = handler.obtainMessage();
                message.arg2 = 4000;
                message.setTarget(handler);
                XjAPI.getSupplyMsgPost(message, getIntent().getStringExtra("id"), levelMsgEdit.getText().toString());
                break;

        }
    }
}
