/*
 * Loads the category tree once, ticks the children whose ids come in the "id" extra, then keeps
 * three lists in step: categories on the left, the selected category's children on the right and
 * the picked children at the bottom. The same child objects sit in categories, children and
 * picked, so a child's isCheck flag is both what the right list shows and what every change
 * updates. The activity registers itself on the adapters' static callback slots before building
 * them, and each click handler redraws the lists it affects.
 */
package com.zaldalia.android.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.adapter.mine.CompanyBottomAdapter;
import com.zaldalia.android.adapter.mine.CompanyLeftAdapter;
import com.zaldalia.android.adapter.mine.CompanyRightAdapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.bean.mine.CompanyClassBean;
import com.zaldalia.android.callback.BottomClickCallback;
import com.zaldalia.android.callback.LeftClickCallback;
import com.zaldalia.android.callback.RightClickCallback;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Team category picker for CompanyInfoActivity. Left: categories (contacts_category), right: the
 * children of the chosen category (tap toggles), top: the children picked so far (tap removes).
 * The "id" extra ("1,2") pre-picks children. 确定 returns result 1000 with the picked children as
 * Serializable extra "list".
 */
public class CompanyClassActivity extends BaseActivity implements LeftClickCallback, RightClickCallback, BottomClickCallback {
    private CompanyLeftAdapter leftAdapter;
    private CompanyRightAdapter rightAdapter;
    private CompanyBottomAdapter bottomAdapter;
    /**
     * Replaced wholesale by the server's list on load.
     */
    private List<CompanyClassBean.DataBean.ContactsCategoryBean> categories = new ArrayList<>();
    /**
     * Points at the selected category's own _child list, not a copy.
     */
    private List<CompanyClassBean.DataBean.ContactsCategoryBean.ChildBean> children = new ArrayList<>();
    /**
     * An ArrayList so it can go into the result Intent as a Serializable extra; it keeps the order
     * of picking.
     */
    private ArrayList<CompanyClassBean.DataBean.ContactsCategoryBean.ChildBean> picked = new ArrayList<>();

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                categories = ((CompanyClassBean) msg.obj).data.contacts_category;
                String ids = getIntent().getStringExtra("id");
                // A missing extra becomes "" before splitting; e.g. "3,7" gives ["3","7"] and
                // ticks children 3 and 7 in whichever categories hold them.
                List<String> idList = Arrays.asList((ids == null ? "" : ids).split(","));
                for (CompanyClassBean.DataBean.ContactsCategoryBean category : categories) {
                    for (CompanyClassBean.DataBean.ContactsCategoryBean.ChildBean child : category._child) {
                        if (idList.contains(child.id + "")) {
                            child.isCheck = true;
                            picked.add(child);
                        }
                    }
                }
                bottomAdapter.setData(picked);
                // Selects the first category so the right list is filled; an empty tree leaves
                // left and right empty.
                if (categories.size() > 0) {
                    onLeftClick(0);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_class_select);
        ((TextView) findViewById(R.id.view_title)).setText("团队分类");
        TextView submit = findViewById(R.id.view_delete);
        submit.setText("确定");
        findViewById(R.id.view_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                // Returns the starting Intent itself with the list added, so the extras it came
                // with go back as well.
                intent.putExtra("list", picked);
                setResult(1000, intent);
                finish();
            }
        });

        CompanyLeftAdapter.setClickCallback(this);
        CompanyRightAdapter.setCallback(this);
        CompanyBottomAdapter.setCallback(this);
        leftAdapter = new CompanyLeftAdapter(this);
        rightAdapter = new CompanyRightAdapter(this);
        bottomAdapter = new CompanyBottomAdapter(this);
        RecyclerView left = findViewById(R.id.company_class_left);
        left.setLayoutManager(new LinearLayoutManager(this));
        left.setAdapter(leftAdapter);
        RecyclerView right = findViewById(R.id.company_class_right);
        right.setLayoutManager(new LinearLayoutManager(this));
        right.setAdapter(rightAdapter);
        RecyclerView bottom = findViewById(R.id.company_class_bottom);
        bottom.setLayoutManager(new GridLayoutManager(this, 4));
        bottom.setAdapter(bottomAdapter);

        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        HttpAPI.getCompanyClass(message, PreferencesUtils.getString("uid"));
    }

    @Override
    public void onLeftClick(int position) {
        for (int i = 0; i < categories.size(); i++) {
            // Only the tapped category keeps isCheck, giving a single selection on the left.
            categories.get(i).isCheck = i == position;
        }
        leftAdapter.setData(categories);
        children = categories.get(position)._child;
        rightAdapter.setData(children);
    }

    @Override
    public void onRightClick(int position) {
        CompanyClassBean.DataBean.ContactsCategoryBean.ChildBean child = children.get(position);
        // Flipping the flag and updating picked together keeps the right and bottom lists
        // consistent.
        child.isCheck = !child.isCheck;
        if (child.isCheck) {
            picked.add(child);
        } else {
            picked.remove(child);
        }
        rightAdapter.setData(children);
        bottomAdapter.setData(picked);
    }

    @Override
    public void onBottomClick(int position) {
        // Removes by bottom position and clears the flag on that same object, so the child also
        // unticks on the right if its category is shown.
        picked.remove(position).isCheck = false;
        rightAdapter.setData(children);
        bottomAdapter.setData(picked);
    }
}
