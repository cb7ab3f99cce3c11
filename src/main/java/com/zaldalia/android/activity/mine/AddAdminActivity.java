/*
 * Lets the user pick company members and make them admins. Pages of members from
 * getMyCompanyMemberList, fetched with the stored companyId and uid, are appended to listBeans.
 * Each row's isCheck flag is toggled through the AdminAddCallback or set on every row by
 * select-all. Submit joins the checked user_ids and sends them with setAddAdmins. Both replies
 * reach the one handler, told apart by arg2, and a successful submit finishes with result code
 * 1000.
 */
package com.zaldalia.android.activity.mine;

import android.content.Intent;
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

import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zaldalia.android.R;
import com.zaldalia.android.adapter.mine.AddAdminAdapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.bean.mine.AdminsListBean;
import com.zaldalia.android.callback.AdminAddCallback;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AddAdminActivity extends BaseActivity implements AdminAddCallback {

    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    EditText addSelect;
    TextView addAll;
    LuRecyclerView addRecycler;
    TextView addSubmit;
    /**
     * Row adapter; its callback reaches onItemAddClick with a row position.
     */
    private AddAdminAdapter listAdapter;
    private LuRecyclerViewAdapter adapter;
    /**
     * Every page loaded so far. The isCheck flags on these objects are the selection that submit
     * reads.
     */
    private List<AdminsListBean.DataBeanX.DataBean> listBeans = new ArrayList<>();
    /**
     * Page that initHttp requests. It is never reset, so once past page 1 each reply is appended.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_admin);
        ButterKnife.bind(this);
        initView();
        initHttp();
    }

    private void initHttp() {
        // arg2 1000 is used for both the first load and load-more; the handler checks page to tell
        // them apart.
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        HttpAPI.getMyCompanyMemberList(message, PreferencesUtils.getString("companyId"), "3", page + "",
                PreferencesUtils.getString("uid"));
    }

    private void initView() {
        viewTitle.setText("添加管理");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        addRecycler.setLayoutManager(linearLayoutManager);
        listAdapter = new AddAdminAdapter(this);
        // Registers this activity so row selections come back to onItemAddClick.
        listAdapter.setCallback(this);
        adapter = new LuRecyclerViewAdapter(listAdapter);
        addRecycler.setAdapter(adapter);
        addRecycler.setFooterViewColor(R.color.bg_color_13C85F, R.color.bg_color_13C85F, R.color.bg_color_trans);
        //设置底部加载颜色
        addRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                initHttp();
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
                        // Page 1 replaces the list; a later page is appended to it.
                        if (page == 1) {
                            listBeans.clear();
                        }
                        AdminsListBean adminsListBean = (AdminsListBean) msg.obj;
                        AdminsListBean.DataBeanX data = adminsListBean.data;
                        listBeans.addAll(data.data);
                        listAdapter.setDataList(listBeans);
                        adapter.notifyDataSetChanged();
                        // refreshComplete receives the size of this page and ends the footer's
                        // loading state.
                        addRecycler.refreshComplete(data.data.size());
                        break;
                    case 2000:
                        // Hands the launching intent back with result code 1000, which the caller
                        // receives in its activity-result callback.
                        Intent intent = getIntent();
                        setResult(1000, intent);
                        finish();
                        break;
                }
            }
        }
    };

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.add_submit:
                // Each checked id is followed by a comma: checked user_ids 5 and 9 give "5,9,",
                // which is trimmed below to "5,9".
                String ids = "";
                for (int i = 0; i < listBeans.size(); i++) {
                    if (listBeans.get(i).isCheck) {
                        ids = ids + listBeans.get(i).user_id + ",";
                    }
                }
                // With nothing checked ids stays empty, so a toast asks for a selection and no
                // request is sent.
                if (TextUtils.isEmpty(ids)) {
                    ToastUtil.show("请选择将要设置为管理员的成员");
                    return;
                }
                // ids is non-empty here, so it always ends with the comma being removed.
                ids = ids.substring(0, ids.length() - 1);
                Message message = handler.obtainMessage();
                message.arg2 = 2000;
                message.setTarget(handler);
                HttpAPI.setAddAdmins(message, PreferencesUtils.getString("companyId"), ids,
                        PreferencesUtils.getString("uid"));
                break;
            case R.id.add_all:
                // Marks every loaded row, not just the visible ones, and redraws each one. Members
                // on pages not yet loaded are not included.
                for (int i = 0; i < listBeans.size(); i++) {
                    listBeans.get(i).isCheck = true;
                    listAdapter.notifyItemChanged(i);
                }
                break;
        }
    }

    @Override
    public void onItemAddClick(int position) {
        // Flips the row's selection; position is used directly as an index into listBeans.
        listBeans.get(position).isCheck = !listBeans.get(position).isCheck;
        listAdapter.notifyItemChanged(position);
    }
}
