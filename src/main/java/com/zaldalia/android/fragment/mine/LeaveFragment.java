/*
 * Lists members awaiting review, lets the user check some of them, and sends a review decision for
 * the checked ids. Pages load as in a paged list: initHttp posts a request whose reply reaches
 * handler, which replaces or extends data1 depending on the current page. Selection state lives on
 * each row's isCheck flag, which onItemCheckClick toggles. onViewClicked or onItemClick turns that
 * state into the ids string and opens the confirmation dialog built by initDialog. Either dialog
 * button sends setMemberCheck tagged 2000, and that reply clears ids and reloads the list from
 * page 1.
 */
package com.zaldalia.android.fragment.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zaldalia.android.R;
import com.zaldalia.android.adapter.mine.Member1Adapter;
import com.zaldalia.android.base.BaseEntity;
import com.zaldalia.android.base.BaseFrag1;
import com.zaldalia.android.bean.mine.AdminsListBean;
import com.zaldalia.android.callback.LeaveItemClickCallback;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LeaveFragment extends BaseFrag1 implements LeaveItemClickCallback {

    LuRecyclerView admin1Recycler;
    SwipeRefreshLayout admin1Swipe;
    TextView admin1Submit;

    private Member1Adapter listAdapter;
    private LuRecyclerViewAdapter adapter;
    /**
     * Current page. Refresh, resume, lazyLoad and a finished review reset it to 1, and load-more
     * increments it.
     */
    private int page = 1;

    private List<AdminsListBean.DataBeanX.DataBean> data1 = new ArrayList<>();

    private AlertDialog dialog;
    /**
     * Comma-separated user ids of the members under review, for example "5,8". onViewClicked or
     * onItemClick builds it, and the dialog buttons read it when they send the request.
     */
    private String ids = "";

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Both views are null after ButterKnife.unbind, so replies arriving once the view is
            // destroyed are ignored, including the toast path.
            if (admin1Recycler == null || admin1Swipe == null) return;
            switch (msg.what) {
                case 1:
                    switch (msg.arg2) {
                        case 1000:
                            // Page 1 replaces data1; a later page is appended to it.
                            if (page == 1) {
                                data1.clear();
                            }
                            AdminsListBean bean = (AdminsListBean) msg.obj;
                            AdminsListBean.DataBeanX beans = bean.data;
                            data1.addAll(beans.data);
                            listAdapter.setDataList(data1);
                            adapter.notifyDataSetChanged();
                            admin1Recycler.refreshComplete(beans.data.size());
                            admin1Swipe.setRefreshing(false);
                            break;
                        case 2000:
                            // After a review the selection string is cleared and the list is
                            // reloaded from page 1.
                            ids = "";
                            page = 1;
                            initHttp();
                            break;
                    }
                    break;
                // what 2 carries a BaseEntity, and its msg text is shown as a toast whatever arg2
                // is.
                case 2:
                    BaseEntity base = (BaseEntity) msg.obj;
                    ToastUtil.show(base.msg);
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = LinearLayout.inflate(getActivity(), R.layout.layout_mamber_type1, null);
        ButterKnife.bind(this, root);
        initView();
        return root;
    }

    private void initDialog(String name) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.custom_dialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.mamber_dialog_check, null);
        builder.setView(view);
        TextView dialog_cancel = view.findViewById(R.id.dialog_cancel);
        TextView dialog_submit = view.findViewById(R.id.dialog_submit);
        TextView dialog_msg = view.findViewById(R.id.dialog_msg);

        dialog = builder.create();
        dialog.show();

        //得到当前的窗口对象
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = display.getWidth();
        dialog.getWindow().setAttributes(params);

        dialog_msg.setText("请确认是否要将" + name + "审核为团队成员");

        // Both buttons send the same request for the current ids and differ only in the fourth
        // argument, "2" here and "1" on submit. Both tag the reply 2000, so the handler reloads
        // the list either way.
        dialog_cancel.setOnClickListener(v -> {
            Message message = handler.obtainMessage();
            message.arg2 = 2000;
            message.setTarget(handler);
            HttpAPI.setMemberCheck(message, PreferencesUtils.getString("companyId"), ids, "2", PreferencesUtils.getString("uid"));
            dialog.dismiss();
        });

        dialog_submit.setOnClickListener(v -> {
            Message message = handler.obtainMessage();
            message.arg2 = 2000;
            message.setTarget(handler);
            HttpAPI.setMemberCheck(message, PreferencesUtils.getString("companyId"), ids, "1", PreferencesUtils.getString("uid"));
            dialog.dismiss();
        });
    }

    private void initHttp() {
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        // This is the same member-list call as the company list, but with "0" as the third
        // argument. arg2 1000 marks the reply as a list page.
        HttpAPI.getMyCompanyMemberList(message, PreferencesUtils.getString("companyId"), "0", page + "", PreferencesUtils.getString("uid"));
    }

    private void initView() {
        LinearLayoutManager my_layoutManager = new LinearLayoutManager(getActivity());
        my_layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        admin1Recycler.setLayoutManager(my_layoutManager);

        listAdapter = new Member1Adapter(getActivity());
        // The fragment receives row clicks and check toggles through this callback.
        listAdapter.setCallback(this);
        adapter = new LuRecyclerViewAdapter(listAdapter);
        admin1Recycler.setAdapter(adapter);

        admin1Swipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));
        admin1Swipe.setOnRefreshListener(() -> {
            page = 1;
            initHttp();
        });

        admin1Recycler.setFooterViewColor(R.color.bg_color_13C85F, R.color.bg_color_13C85F, R.color.bg_color_trans);

        admin1Recycler.setOnLoadMoreListener(() -> {
            page++;
            initHttp();
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    // Collects the checked members into a comma-separated id list and asks for confirmation
    public void onViewClicked() {
        // For example, rows with user_id 5 and 8 checked give ids "5,8," and names as the two
        // names joined with nothing between them.
        String names = "";
        ids = "";
        for (int i = 0; i < data1.size(); i++) {
            if (data1.get(i).isCheck) {
                ids = ids + data1.get(i).user_id + ",";
                names = names + data1.get(i).name;
            }
        }
        // An empty names string means no checked row added a name, so the method stops before
        // trimming ids.
        if (TextUtils.isEmpty(names)) {
            ToastUtil.show("请选择审核人员");
            return;
        }
        // Drops the trailing comma. Because names is non-empty, at least one "id," was appended,
        // so ids has at least two characters; for example, "5,8," becomes "5,8".
        ids = ids.substring(0, ids.length() - 1);
        initDialog(names);
    }

    @Override
    public void onItemClick(int position) {
        // ids is overwritten with this row's id before the check test, so a single tapped row
        // replaces any earlier selection string. An unchecked row shows the prompt and opens no
        // dialog.
        ids = data1.get(position).user_id+"";
        if(!data1.get(position).isCheck){
            ToastUtil.show("请选择审核人员");
            return;
        }
        initDialog(data1.get(position).name);
    }

    @Override
    public void onItemCheckClick(int position) {
        data1.get(position).isCheck = !data1.get(position).isCheck;
        // Only the toggled row is redrawn. The flag lives on the bean in data1, so onViewClicked
        // sees it without another request.
        listAdapter.notifyItemChanged(position);
    }

    @Override
    protected void lazyLoad() {
        page = 1;
        initHttp();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming always reloads from page 1, so a list extended by load-more shrinks back to its
        // first page.
        page = 1;
        initHttp();
    }
}
