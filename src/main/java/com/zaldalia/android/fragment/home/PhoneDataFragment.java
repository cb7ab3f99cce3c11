/*
 * Lists the contacts held in the shared static list Constant.phoneContacts, with a select-all
 * checkbox and a selection count. initData runs once per view creation. It marks every contact
 * selected and keeps only contacts whose phone has a part that isMobileNum accepts. It cuts phone
 * to that part and strips separators from 13-character numbers. It then writes the result back
 * into Constant.phoneContacts and shows it through a new adapter. Because the static list is
 * rewritten in place, later runs work on already filtered data, and onItemClick indexes into that
 * same list by adapter position.
 */
package com.zaldalia.android.fragment.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zaldalia.android.R;
import com.zaldalia.android.adapter.home.PhoneDataAdapter;
import com.zaldalia.android.base.BaseFrag;
import com.zaldalia.android.bean.home.PhoneBean;
import com.zaldalia.android.callback.CollectItemCallback;
import com.zaldalia.android.utils.Constant;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class PhoneDataFragment extends BaseFrag implements CollectItemCallback {


    /**
     * Assigned by the view binder in onCreateView and nulled in onDestroyView.
     */
    RecyclerView dataRecycler;
    CheckBox dataCheck;
    TextView dataNum;

    private PhoneDataAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LinearLayout.inflate(getActivity(), R.layout.fragment_sns_layout, null);
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        // A static setter on the adapter class, so the registration does not depend on which
        // adapter instance is installed.
        PhoneDataAdapter.setItemCallback(this);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dataRecycler.setLayoutManager(linearLayoutManager);

        // Replaced by initData right after, in the same onCreateView.
        adapter = new PhoneDataAdapter(getActivity());
        dataRecycler.setAdapter(adapter);
        // Repeats initData's filter and cleanup but sets isCheck to the box state, then gives the
        // adapter a new list. Each bean in Constant.phoneContacts is changed, but the static list
        // itself is not replaced.
        dataCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                List<PhoneBean> phoneBeans = new ArrayList<>();
                for (int i = 0; i < Constant.phoneContacts.size(); i++) {
                    if (!TextUtils.isEmpty(Constant.phoneContacts.get(i).phone)) {
                        for (int j = 0; j < Constant.phoneContacts.get(i).phone.split(";").length; j++) {
                            if (isMobileNum(Constant.phoneContacts.get(i).phone.split(";")[j])) {
                                Constant.phoneContacts.get(i).isPhone = true;
                                Constant.phoneContacts.get(i).isCheck = isCheck;
                                Constant.phoneContacts.get(i).phone = Constant.phoneContacts.get(i).phone.split(";")[j];
                                // strip the two separators of a formatted 11-digit number
                                if (Constant.phoneContacts.get(i).phone.length() == 13) {
                                    String phone = "";
                                    String result = "";
                                    // Dashes are removed when any are present, otherwise spaces.
                                    // A separator that is not there leaves the number as it is.
                                    if (Constant.phoneContacts.get(i).phone.contains("-")) {
                                        phone = Constant.phoneContacts.get(i).phone;
                                        phone = getString(phone, "-");
                                        result = getString(phone, "-");
                                    } else {
                                        phone = Constant.phoneContacts.get(i).phone;
                                        phone = getString(phone, " ");
                                        result = getString(phone, " ");
                                    }
                                    Log.e("asdfga", result);
                                    Constant.phoneContacts.get(i).phone = result;
                                }
                                phoneBeans.add(Constant.phoneContacts.get(i));
                                break;
                            }
                        }

                    } else {
                        Constant.phoneContacts.get(i).isPhone = false;
                    }
                }
                adapter.setDataList(phoneBeans);
                dataNum.setText("共采集" + adapter.getItemCount() + "条,选中" + adapter.getItemCount1() + "条");
            }
        });

        Drawable drawable = getResources().getDrawable(R.drawable.checkbox_style);
        //设置图标大小,,0,0是开始位置
        drawable.setBounds(0, 0, 50, 50);
        //设置图标和文字之间的间距
        dataCheck.setPadding(10, 0, 0, 0);

//设置CompoundDrawables图标
        dataCheck.setCompoundDrawables(drawable, null, null, null);
    }

    // removes the first occurrence of separator from text
    public String getString(String text, String separator) {
        // Text without the separator comes back unchanged. Two calls on "138-1234-5678" give
        // "1381234-5678", then "13812345678".
        int position = text.indexOf(separator);
        if (position < 0) {
            return text;
        }
        int separatorLength = separator.length();
        int length = text.length();
        Log.e("fjfj", text + "," + separator);
        String substring = text.substring(0, position);
        String substring1 = text.substring(position + separatorLength, length);
        return substring + substring1;
    }

    private void initData() {
        // Selects every contact first; the filter below also selects each bean it keeps.
        for (int i = 0; i < Constant.phoneContacts.size(); i++) {
            Constant.phoneContacts.get(i).isCheck = true;
        }
        List<PhoneBean> phoneBeans = new ArrayList<>();
        for (int i = 0; i < Constant.phoneContacts.size(); i++) {
            if (!TextUtils.isEmpty(Constant.phoneContacts.get(i).phone)) {
                for (int j = 0; j < Constant.phoneContacts.get(i).phone.split(";").length; j++) {
                    if (isMobileNum(Constant.phoneContacts.get(i).phone.split(";")[j])) {
                        Constant.phoneContacts.get(i).isPhone = true;
                        Constant.phoneContacts.get(i).isCheck = true;
                        Constant.phoneContacts.get(i).phone = Constant.phoneContacts.get(i).phone.split(";")[j];
                        // Only 13-character numbers are stripped. "138 1234 5678" becomes
                        // "13812345678", while a 12-character "138-12345678" keeps its dash.
                        if (Constant.phoneContacts.get(i).phone.length() == 13) {
                            String phone = "";
                            String result = "";
                            // With mixed separators only dashes are removed: "138-1234 5678" ends
                            // as "1381234 5678".
                            if (Constant.phoneContacts.get(i).phone.contains("-")) {
                                phone = Constant.phoneContacts.get(i).phone;
                                phone = getString(phone, "-");
                                result = getString(phone, "-");
                            } else {
                                phone = Constant.phoneContacts.get(i).phone;
                                phone = getString(phone, " ");
                                result = getString(phone, " ");
                            }
                            Log.e("asdfga", result);
                            Constant.phoneContacts.get(i).phone = result;
                        }
                        phoneBeans.add(Constant.phoneContacts.get(i));
                        break;
                    }
                }
            } else {
                Constant.phoneContacts.get(i).isPhone = false;
            }
        }
        // Rewriting the shared static list in place removes contacts without a mobile-like number
        // for every other reader of Constant.phoneContacts too.
        Constant.phoneContacts.clear();
        Constant.phoneContacts.addAll(phoneBeans);
        // A fresh adapter replaces initView's. It is given Constant.phoneContacts itself, so row
        // positions follow that list's order.
        adapter = new PhoneDataAdapter(getActivity());
        dataRecycler.setAdapter(adapter);
        adapter.setDataList(Constant.phoneContacts);
        dataNum.setText("共采集" + Constant.phoneContacts.size() + "条,选中" + adapter.getItemCount1() + "条");
    }


    // any number starting with "1" counts, so formatted numbers pass too
    public boolean isMobileNum(String phoneNum) {
        String moblie = "^(1[3,4,5,7,8][0-9])\\d{8}$";
        // Takes the first character for the fallback check. "02112345678" fails both checks and
        // returns false, while "138-1234-5678" fails the pattern but passes on its leading "1".
        String substring = phoneNum.substring(0, 1);
        boolean matches = false;
        if (Pattern.compile(moblie).matcher(phoneNum).matches()) {
            matches = true;
        }
        if (matches ==false&&substring.equals("1")){
            matches=true;
        }

        Log.e("agadgaf", phoneNum+","+substring+","+matches+","+phoneNum.length());
        return matches;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Returns whatever list the adapter holds now, which after a select-all toggle is the
     * listener's list.
     */
    public List<PhoneBean> getPhoneBeans() {
        return adapter.getDataList();
    }

    @Override
    public void onItemClick(int i) {
        Constant.phoneContacts.get(i).isCheck = !Constant.phoneContacts.get(i).isCheck;
        adapter.notifyItemChanged(i);
        dataNum.setText("共采集" + Constant.phoneContacts.size() + "条,选中" + adapter.getItemCount1() + "条");
    }
}
