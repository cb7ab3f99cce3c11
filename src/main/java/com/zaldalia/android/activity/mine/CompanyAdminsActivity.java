/*
 * Shows a company's super admin and its list of admins, lets the user revoke an admin and opens
 * AddAdminActivity to add one. Each network call goes through HttpAPI with a Message from handler
 * whose arg2 tags the request: 1000 loads the list and 2000 revokes an admin. handler only acts
 * when what is 1. A 1000 reply fills the header and replaces the list, and a 2000 reply reloads
 * it. The admin field and the adapter hold the same items in the same order, so a row position
 * from DeleteAdminAdapter indexes admin directly.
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
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zaldalia.android.R;
import com.zaldalia.android.adapter.mine.DeleteAdminAdapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.bean.mine.AdminsBean;
import com.zaldalia.android.callback.OnDeleteAdminCallback;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.ImageUtils;
import com.zaldalia.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class CompanyAdminsActivity extends BaseActivity implements OnDeleteAdminCallback {


    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    ImageView adminAvatar;
    TextView adminName;
    TextView adminJob;
    TextView adminPost;
    TextView adminNum;
    LuRecyclerView adminRecycler;
    TextView adminSubmit;
    private DeleteAdminAdapter listAdapter;
    private LuRecyclerViewAdapter adapter;
    /**
     * Mirrors the adapter's rows and is used to map a tapped position to a user_id.
     */
    private List<AdminsBean.DataBean.AdminBean> admin = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_admins);
        ButterKnife.bind(this);
        // initView must run before initHttp so the adapters exist when the list reply reaches
        // handler.
        initView();
        initHttp();
    }

    private void initHttp() {
        Message message = handler.obtainMessage();
        // arg2 1000 routes the reply to the list-filling branch of handler.
        message.arg2 = 1000;
        message.setTarget(handler);
        HttpAPI.getAdminsList(message, PreferencesUtils.getString("companyId"), PreferencesUtils.getString("uid"));
    }

    private void initView() {
        viewTitle.setText("设置管理员");

        LinearLayoutManager recyclerView = new LinearLayoutManager(this);
        recyclerView.setOrientation(OrientationHelper.VERTICAL);
        adminRecycler.setLayoutManager(recyclerView);
        listAdapter = new DeleteAdminAdapter(this);
        listAdapter.setCallback(this);
        // The recycler shows the Lu wrapper, so change notifications go to it. Load more is
        // switched off below because the whole list comes in one reply.
        adapter = new LuRecyclerViewAdapter(listAdapter);
        adminRecycler.setAdapter(adapter);
        adminRecycler.setLoadMoreEnabled(false);

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.admin_submit:
                ActivityTools.goNextActivityForResult(this, AddAdminActivity.class, 1000);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the request was the add-admin launch (1000) and that screen returned
        // 1000. Any other result code, such as 0 from a back press, leaves the list as it is.
        if (1000 == requestCode) {
            if (1000 == resultCode) {
                initHttp();

            }
        }
    }

    @Override
    public void onDeleteItemClick(int position) {
        Message message = handler.obtainMessage();
        message.arg2 = 2000;
        message.setTarget(handler);
        // position indexes admin, which matches the adapter only because handler fills both
        // together. Concatenating with "" turns user_id into a string.
        HttpAPI.setRevokeAdmins(message, PreferencesUtils.getString("companyId"), admin.get(position).user_id+"", PreferencesUtils.getString("uid"));
    }

    /**
     * Created on the activity's thread, so replies are handled there and may update views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                switch (msg.arg2) {
                    case 1000:
                        AdminsBean adminsBean = (AdminsBean) msg.obj;

                        AdminsBean.DataBean dataBean = adminsBean.data;
                        // The avatar loads only when the list has an entry; with none, the view
                        // keeps whatever image it already had.
                        if (dataBean.super_admin.avatar.size() > 0) {
                            ImageUtils.loadImageNormalRound(CompanyAdminsActivity.this, dataBean.super_admin.avatar.get(0).path, adminAvatar);
                        }
                        adminName.setText(dataBean.super_admin.name);
                        adminJob.setText(dataBean.super_admin.job);
                        adminNum.setText("管理员（" + dataBean.admin.size() + "）");
                        // Both lists are cleared before adding, so a reload after an add or a
                        // revoke replaces the rows instead of appending duplicates.
                        admin.clear();
                        listAdapter.clear();
                        admin.addAll(dataBean.admin);
                        listAdapter.addAll(admin);
                        adapter.notifyDataSetChanged();
                        break;
                    case 2000:
                        // After a revoke the list is fetched again rather than the row being
                        // removed locally.
                        initHttp();
                        break;

                }
            }
        }
    };
}
