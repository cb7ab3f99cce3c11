/*
 * Lists the companies saved as JSON under the companyList preference, keeping only those whose
 * Mtel passes RegexUtils.isMobile. Each kept company starts out checked. The user toggles single
 * rows or all rows through dataCheck. getPhoneBeans turns the checked rows into name and phone
 * pairs. listBeanList is shared by the adapter, both listeners and getPhoneBeans, so every toggle
 * shows up in the next getPhoneBeans call. initView has to run before initData, because initData
 * hands the list to listAdapter.
 */
package com.zaldalia.android.fragment.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldalia.android.R;
import com.zaldalia.android.adapter.home.CompanyListAdapter;
import com.zaldalia.android.base.BaseFrag;
import com.zaldalia.android.bean.home.CompanySearchBean;
import com.zaldalia.android.bean.home.PhoneBean;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.RegexUtils;

import java.util.ArrayList;
import java.util.List;

public class CompanyListFragment extends BaseFrag {
    TextView workMsg;
    LinearLayout activityApplyLayout;
    LuRecyclerView companyListRecycler;
    CheckBox dataCheck;
    TextView dataNum;
    private CompanyListAdapter listAdapter;
    private LuRecyclerViewAdapter adapter;
    private List<CompanySearchBean.ListBean> listBeanList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.fragment_company_list, container, false);
        ButterKnife.bind(this, convertView);
        initView();
        initData();
        return convertView;
    }

    /**
     * A missing or empty preference gives an empty list. For example, three saved companies where
     * one lacks a valid mobile number show two rows, both checked. With nothing kept,
     * activityApplyLayout is shown instead.
     */
    private void initData() {
        String saveList = PreferencesUtils.getString("companyList");
        List<CompanySearchBean.ListBean> list = new ArrayList<>();
        if (!TextUtils.isEmpty(saveList)) {
            list = new Gson().fromJson(saveList, new TypeToken<List<CompanySearchBean.ListBean>>() {
            }.getType());
        }
        listBeanList.clear();
        for (int i = 0; i < list.size(); i++) {
            if (RegexUtils.isMobile(list.get(i).Mtel)) {
                list.get(i).isCheck = true;
                listBeanList.add(list.get(i));
            }
        }
        listAdapter.setDataList(listBeanList);
        if (listBeanList == null || listBeanList.size() == 0) {
            activityApplyLayout.setVisibility(View.VISIBLE);
        } else {
            activityApplyLayout.setVisibility(View.GONE);
        }
    }


    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        companyListRecycler.setLayoutManager(layoutManager);
        listAdapter = new CompanyListAdapter(getContext());
        adapter = new LuRecyclerViewAdapter(listAdapter);
        companyListRecycler.setAdapter(adapter);
        listAdapter.setCheck();
        workMsg.setText("暂无内容");
        // Sets every row to the box's new state, then shows the adapter's checked count in
        // dataNum.
        dataCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                for (int i = 0; i < listBeanList.size(); i++) {
                    listBeanList.get(i).isCheck = b;
                }
                listAdapter.setDataList(listBeanList);//刷新列表
                dataNum.setText("选中" + listAdapter.getCheckList() + "条");
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Flips only the tapped row, and the position indexes listBeanList directly.
                // dataNum is left unchanged.
                listBeanList.get(position).isCheck = !listBeanList.get(position).isCheck;
                listAdapter.setDataList(listBeanList);
            }
        });


        Drawable drawable = getResources().getDrawable(R.drawable.checkbox_style);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0,50,50);
        dataCheck.setPadding(10, 0, 0, 0);
        // setCompoundDrawables uses the bounds set on the drawable, so the checkbox icon is drawn
        // at the 50 by 50 set above.
        dataCheck.setCompoundDrawables(drawable, null, null, null);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Builds a new list on each call, in display order. It holds only checked rows and is empty
     * when none are checked.
     */
    public List<PhoneBean> getPhoneBeans() {
        List<PhoneBean> beans = new ArrayList<>();
        for (int i = 0; i < listBeanList.size(); i++) {
            if (listBeanList.get(i).isCheck) {
                PhoneBean phoneBean = new PhoneBean();
                phoneBean.name = listBeanList.get(i).OperName;
                phoneBean.phone = listBeanList.get(i).Mtel;
                beans.add(phoneBean);
            }
        }

        return beans;
    }
}
