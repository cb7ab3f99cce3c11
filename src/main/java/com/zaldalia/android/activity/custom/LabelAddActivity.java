/*
 * Edits one label group's member list on screen and sends the whole list to the server in one
 * save. Member loading, picker queries, save and delete all post a Message to handler, which tells
 * success (what 1) from error (what 2). It routes each success by the arg2 tag its request set:
 * 1000 member page, 2000 fresh picker list, 3000 next picker page, 4000 saved, 5000 deleted.
 * members is the working copy that save sends, while chosen holds picker ticks until 确定 merges
 * them in or closing the picker drops them. showMembers must run after every change to members or
 * removeMode, since it rebuilds the grid and the count.
 */
package com.zaldalia.android.activity.custom;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zaldalia.android.R;
import com.zaldalia.android.adapter.custom.CustomSelectListAdapter;
import com.zaldalia.android.adapter.custom.CustomTagAdapter;
import com.zaldalia.android.adapter.custom.LabelAddAdapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.base.BaseEntity;
import com.zaldalia.android.bean.custom.LabelAddBean;
import com.zaldalia.android.bean.custom.LabelListBean;
import com.zaldalia.android.bean.custom.SelectCustomBean;
import com.zaldalia.android.callback.CustomSelectItemClickCallback;
import com.zaldalia.android.callback.CustomSelectKeyCallback;
import com.zaldalia.android.callback.CustomTagItemClickCallback;
import com.zaldalia.android.callback.LabelAddCallback;
import com.zaldalia.android.fragment.customer.AllCustomFragment;
import com.zaldalia.android.fragment.customer.LabelCustomFragment;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Label group editor. Without extras it creates a group; with extras "id" and "name" it edits
 * that group, whose members are loaded from clientList by label_id (all pages).
 * The member grid (LabelAddAdapter) ends with the add tile (-1) and, when there are members, the
 * remove tile (-2), which shows a delete badge on each member. The add tile opens the customer
 * picker: 全部客户 (AllCustomFragment, keyword search) or 按标签 (LabelCustomFragment, customers of
 * a tapped label), a checkable customer list and 确定. 保存 sends updateLabel with the member
 * client ids joined by ","; 删除标签 sends deleteLabel.
 */
public class LabelAddActivity extends BaseActivity {
    /**
     * Group id from the "id" extra; null or empty means a new group, and only a non-empty id shows
     * 删除标签 and starts the member load.
     */
    private String id;
    private EditText nameEdit;
    private TextView count;
    private View mainPanel;
    private View pickerPanel;
    private TextView tabAll;
    private TextView tabLabel;
    private LabelAddAdapter memberAdapter;
    private CustomSelectListAdapter selectAdapter;
    private LuRecyclerViewAdapter customerAdapter;
    private LuRecyclerView customerList;
    private AllCustomFragment allFragment;
    private LabelCustomFragment labelFragment;
    /**
     * Working member list; grid positions 0..size-1 map one to one onto it, which
     * onDeleteItemClick relies on.
     */
    private final List<LabelAddBean> members = new ArrayList<>();
    /**
     * Customers currently listed in the picker, replaced on a 2000 reply and extended on a 3000
     * reply.
     */
    private final List<SelectCustomBean.DataBeanX.DataBean> customers = new ArrayList<>();
    /**
     * Customers ticked since the picker was last opened; matched by id rather than by object,
     * because a reload builds new customer objects.
     */
    private final List<SelectCustomBean.DataBeanX.DataBean> chosen = new ArrayList<>();
    /**
     * showMembers copies this into every member's isCheck, so one toggle affects all member tiles.
     */
    private boolean removeMode = false;
    /**
     * Next member page to request; the handler advances it until the last page is in.
     */
    private int memberPage = 1;
    /**
     * Save is refused while false; it starts true so a new group can save at once, and is set
     * false only while an existing group's members are fetched.
     */
    private boolean membersLoaded = true;
    /**
     * Picker paging and filter: labelId null selects the keyword query, otherwise that label's
     * customers; page restarts at 1 for each new search or label.
     */
    private int page = 1;
    private String keyword = "";
    private String labelId = null;

    /**
     * Created with the no-argument constructor, so it handles replies on the looper of the thread
     * that builds the activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Error replies carry a BaseEntity whose msg is shown as is, whichever request sent
            // them.
            if (msg.what == 2) {
                ToastUtil.show(((BaseEntity) msg.obj).msg);
                return;
            }
            if (msg.what != 1) {
                return;
            }
            switch (msg.arg2) {
                case 1000: {
                    // Members are appended page by page and the grid redrawn each time; while
                    // current_page is below last_page the next page is fetched, e.g. page 1 of 3
                    // leads to pages 2 and 3, and only then is saving allowed.
                    SelectCustomBean.DataBeanX data = ((SelectCustomBean) msg.obj).data;
                    for (SelectCustomBean.DataBeanX.DataBean customer : data.data) {
                        members.add(toMember(customer));
                    }
                    showMembers();
                    if (data.current_page < data.last_page) {
                        memberPage++;
                        loadMembers();
                    } else {
                        membersLoaded = true;
                    }
                    break;
                }
                case 2000:
                case 3000: {
                    SelectCustomBean.DataBeanX data = ((SelectCustomBean) msg.obj).data;
                    // 2000 starts a new list (first page of a search or label), 3000 appends the
                    // page asked for by load more.
                    if (msg.arg2 == 2000) {
                        customers.clear();
                    }
                    for (SelectCustomBean.DataBeanX.DataBean customer : data.data) {
                        // isClick marks customers already in the group; isCheck restores ticks
                        // made earlier in this picker session.
                        customer.isClick = isMember(customer.id + "");
                        customer.isCheck = indexOf(chosen, customer.id) >= 0;
                        customers.add(customer);
                    }
                    selectAdapter.setDataList(customers);
                    customerAdapter.notifyDataSetChanged();
                    // refreshComplete gets the page size, and setNoMore stops further load-more
                    // calls once the last page is in.
                    customerList.refreshComplete(data.data.size());
                    customerList.setNoMore(data.current_page >= data.last_page);
                    break;
                }
                case 4000:
                    ToastUtil.show("保存成功");
                    // Either success closes the editor without setting a result.
                    finish();
                    break;
                case 5000:
                    ToastUtil.show("删除成功");
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label_add);
        id = getIntent().getStringExtra("id");
        nameEdit = findViewById(R.id.label_add_name);
        count = findViewById(R.id.label_add_count);
        mainPanel = findViewById(R.id.label_add_main);
        pickerPanel = findViewById(R.id.label_add_picker);
        tabAll = findViewById(R.id.label_add_tab_all);
        tabLabel = findViewById(R.id.label_add_tab_label);
        ((TextView) findViewById(R.id.view_title)).setText(TextUtils.isEmpty(id) ? "新建标签" : "编辑标签");
        ((TextView) findViewById(R.id.view_delete)).setText("保存");
        if (!TextUtils.isEmpty(id)) {
            nameEdit.setText(getIntent().getStringExtra("name"));
            findViewById(R.id.label_add_delete).setVisibility(View.VISIBLE);
        }

        RecyclerView memberGrid = findViewById(R.id.label_add_members);
        // Five tiles per row: members first, then the add tile and, when there are members, the
        // remove tile.
        memberGrid.setLayoutManager(new GridLayoutManager(this, 5));
        memberAdapter = new LabelAddAdapter(this);
        memberAdapter.setCallback(new LabelAddCallback() {
            @Override
            public void onAddItemClick(int position) {
                openPicker();
            }

            @Override
            public void onDeleteItemClick(int position) {
                // position is the member's index, because showMembers puts all members before the
                // two action tiles.
                members.remove(position);
                showMembers();
            }

            @Override
            public void onRemoveItemClick(int position) {
                // The remove tile switches delete mode on and off for all members at once.
                removeMode = !removeMode;
                showMembers();
            }

            @Override
            public void onItemClick(int position) {
                // A member tile has no action of its own.
            }
        });
        memberGrid.setAdapter(memberAdapter);

        customerList = findViewById(R.id.label_add_customers);
        customerList.setLayoutManager(new LinearLayoutManager(this));
        selectAdapter = new CustomSelectListAdapter(this);
        customerAdapter = new LuRecyclerViewAdapter(selectAdapter);
        customerList.setAdapter(customerAdapter);
        customerList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load more keeps the current keyword or label and asks for the following page,
                // which the handler appends.
                page++;
                loadCustomers(3000);
            }
        });
        // These callbacks go into static slots of the adapter and fragment classes, which is why
        // onDestroy sets each back to null.
        CustomSelectListAdapter.setCallback(new CustomSelectItemClickCallback() {
            @Override
            public void onItemClick(int num) {
                // num indexes customers, the list last handed to selectAdapter.
                SelectCustomBean.DataBeanX.DataBean customer = customers.get(num);
                customer.isCheck = !customer.isCheck;
                // Keeps chosen in step with the tick by id, so the same customer is never added
                // twice.
                int index = indexOf(chosen, customer.id);
                if (customer.isCheck && index < 0) {
                    chosen.add(customer);
                } else if (!customer.isCheck && index >= 0) {
                    chosen.remove(index);
                }
                selectAdapter.notifyDataSetChanged();
                customerAdapter.notifyDataSetChanged();
                // Both fragments receive the updated selection.
                allFragment.setData(chosen);
                labelFragment.setData(chosen);
            }
        });
        CustomSelectKeyCallback keyCallback = new CustomSelectKeyCallback() {
            @Override
            public void onKeySearch(String key) {
                keyword = key;
                // A keyword search drops any label filter so loadCustomers takes the keyword
                // query.
                labelId = null;
                page = 1;
                loadCustomers(2000);
            }
        };
        AllCustomFragment.setKeyCallback(keyCallback);
        LabelCustomFragment.setKeyCallback(keyCallback);
        CustomTagAdapter.setCustomTagItemClickCallback(new CustomTagItemClickCallback() {
            @Override
            public void onItemClick(LabelListBean.DataBean data) {
                // Tapping a label lists that label's customers from page 1; keyword stays set but
                // that query does not send it.
                labelId = data.id + "";
                page = 1;
                loadCustomers(2000);
            }
        });

        View.OnClickListener clicks = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        };
        // view_delete is the title bar button relabelled 保存 above.
        for (int viewId : new int[]{R.id.view_close, R.id.view_delete, R.id.label_add_delete, R.id.label_add_tab_all,
                R.id.label_add_tab_label, R.id.label_add_confirm}) {
            findViewById(viewId).setOnClickListener(clicks);
        }

        // Draws the add tile at once; for an existing group the members arrive afterwards through
        // the 1000 replies.
        showMembers();
        if (!TextUtils.isEmpty(id)) {
            membersLoaded = false;
            loadMembers();
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the static slots stops them from holding callbacks that reference this
        // activity.
        CustomSelectListAdapter.setCallback(null);
        AllCustomFragment.setKeyCallback(null);
        LabelCustomFragment.setKeyCallback(null);
        CustomTagAdapter.setCustomTagItemClickCallback(null);
        super.onDestroy();
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                // Back from the picker drops its ticks and returns to the editor; back from the
                // editor leaves without saving.
                if (pickerPanel.getVisibility() == View.VISIBLE) {
                    chosen.clear();
                    showPicker(false);
                } else {
                    finish();
                }
                break;
            case R.id.view_delete: {
                String name = nameEdit.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.show("请输入标签名称");
                    return;
                }
                if (!membersLoaded) {
                    ToastUtil.show("标签成员加载中，请稍候");
                    return;
                }
                // Member ids joined by commas, e.g. ids 12 and 34 give "12,34," trimmed to
                // "12,34"; no members give an empty string.
                String peoples = "";
                for (LabelAddBean member : members) {
                    peoples = peoples + member.id + ",";
                }
                if (peoples.length() > 0) {
                    peoples = peoples.substring(0, peoples.length() - 1);
                }
                Message message = handler.obtainMessage();
                message.arg2 = 4000;
                message.setTarget(handler);
                // The same call serves create and update: an empty id is sent for a new group, the
                // group id otherwise.
                HttpAPI.addNewLabel(message, PreferencesUtils.getString("card_id"), TextUtils.isEmpty(id) ? "" : id, name, peoples, PreferencesUtils.getString("uid"));
                break;
            }
            case R.id.label_add_delete: {
                Message message = handler.obtainMessage();
                message.arg2 = 5000;
                message.setTarget(handler);
                // Deletes the group by its id; the 5000 reply closes the editor.
                HttpAPI.delLabel(message, PreferencesUtils.getString("card_id"), id, PreferencesUtils.getString("uid"));
                break;
            }
            case R.id.label_add_tab_all:
                showTab(true);
                break;
            case R.id.label_add_tab_label:
                showTab(false);
                break;
            case R.id.label_add_confirm:
                // Adds only ticked customers that are not yet members, so a member cannot be
                // duplicated; chosen is then emptied for the next picker session.
                for (SelectCustomBean.DataBeanX.DataBean customer : chosen) {
                    if (!isMember(customer.id + "")) {
                        members.add(toMember(customer));
                    }
                }
                chosen.clear();
                showPicker(false);
                showMembers();
                break;
        }
    }

    private void openPicker() {
        // First open puts both fragments in the same container with the label one hidden;
        // commitNow applies this before the first customer page is requested.
        if (allFragment == null) {
            allFragment = new AllCustomFragment();
            labelFragment = new LabelCustomFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.label_add_frag, allFragment)
                    .add(R.id.label_add_frag, labelFragment)
                    .hide(labelFragment)
                    .commitNow();
            page = 1;
            loadCustomers(2000);
        } else {
            // Later opens reuse the loaded list: chosen has been emptied by then, so ticks are
            // cleared and isClick is refreshed against the current members.
            allFragment.setData(chosen);
            labelFragment.setData(chosen);
            for (SelectCustomBean.DataBeanX.DataBean customer : customers) {
                customer.isClick = isMember(customer.id + "");
                customer.isCheck = false;
            }
            selectAdapter.setDataList(customers);
            customerAdapter.notifyDataSetChanged();
        }
        showPicker(true);
    }

    private void showPicker(boolean show) {
        // Picker and editor panels are exclusive: one is visible, the other gone.
        pickerPanel.setVisibility(show ? View.VISIBLE : View.GONE);
        mainPanel.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void showTab(boolean all) {
        // Shows the tapped tab's fragment and hides the other; the tapped tab's text turns
        // bg_color_13C85F and the other's bg_color_333333.
        getSupportFragmentManager().beginTransaction()
                .show(all ? allFragment : labelFragment)
                .hide(all ? labelFragment : allFragment)
                .commit();
        tabAll.setTextColor(getResources().getColor(all ? R.color.bg_color_13C85F : R.color.bg_color_333333));
        tabLabel.setTextColor(getResources().getColor(all ? R.color.bg_color_333333 : R.color.bg_color_13C85F));
    }

    private void showMembers() {
        // The tile list is rebuilt on each call so the member tiles, action tiles and count stay
        // in step.
        List<LabelAddBean> tiles = new ArrayList<>();
        for (LabelAddBean member : members) {
            member.isCheck = removeMode;
            tiles.add(member);
        }
        tiles.add(tile("-1", "添加"));
        // The remove tile appears only when there is a member to remove.
        if (members.size() > 0) {
            tiles.add(tile("-2", "删除"));
        }
        memberAdapter.setList(tiles);
        count.setText("标签成员（" + members.size() + "）");
    }

    /**
     * Builds the action tiles; ids "-1" and "-2" mark them as the add and remove tiles for the
     * grid adapter.
     */
    private LabelAddBean tile(String tileId, String name) {
        LabelAddBean bean = new LabelAddBean();
        bean.id = tileId;
        bean.name = name;
        return bean;
    }

    /**
     * Member ids are the customer id as a string, the form isMember and save use.
     */
    private LabelAddBean toMember(SelectCustomBean.DataBeanX.DataBean customer) {
        LabelAddBean bean = new LabelAddBean();
        bean.id = customer.id + "";
        bean.name = customer.nick_name;
        bean.url = customer.person_avatar;
        return bean;
    }

    /**
     * Compares string ids, so callers pass customer.id + "".
     */
    private boolean isMember(String customerId) {
        for (LabelAddBean member : members) {
            if (member.id.equals(customerId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finds by int id rather than object identity; returns -1 when absent.
     */
    private static int indexOf(List<SelectCustomBean.DataBeanX.DataBean> list, int customerId) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).id == customerId) {
                return i;
            }
        }
        return -1;
    }

    private void loadMembers() {
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        // Member pages use the group id as the label filter, the same query form as the picker's
        // label search.
        HttpAPI.getSelectCustom(message, memberPage + "", PreferencesUtils.getString("card_id"), id, PreferencesUtils.getString("uid"), "0");
    }

    private void loadCustomers(int arg2) {
        Message message = handler.obtainMessage();
        message.arg2 = arg2;
        message.setTarget(handler);
        // labelId null means the keyword query, where an empty keyword is sent as is.
        if (labelId == null) {
            HttpAPI.getSelectCustom(message, page + "", keyword, "0", PreferencesUtils.getString("card_id"), "", PreferencesUtils.getString("uid"));
        } else {
            HttpAPI.getSelectCustom(message, page + "", PreferencesUtils.getString("card_id"), labelId, PreferencesUtils.getString("uid"), "0");
        }
    }
}
