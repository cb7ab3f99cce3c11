/*
 * Shows the saved leads in a list and keeps only those that have a mobile number, which the user
 * can tick, open to see their numbers, or leave through the map search link. Each onResume calls
 * initData, which rebuilds phoneBeans from the JSON stored under "list" and hands it to the
 * PhotoDataAdapter created in initView. The select-all checkbox, row ticks and count label all
 * read or change that one shared list. Tapping a lead shows a membership prompt when
 * "end_time_cord" is "-1". Otherwise it marks the lead as posted, both in memory and in the stored
 * JSON, and lists its numbers in a full-screen popup.
 */
package com.zaldalia.android.fragment.home;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldalia.android.R;
import com.zaldalia.android.activity.home.PhoneMapActivity;
import com.zaldalia.android.activity.mine.OpenVipActivity;
import com.zaldalia.android.adapter.home.PhoneAdapter;
import com.zaldalia.android.adapter.home.PhotoDataAdapter;
import com.zaldalia.android.base.BaseFrag;
import com.zaldalia.android.bean.home.PhoneBean;
import com.zaldalia.android.callback.PhoneItemClick;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.view.PromptDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class MapDataFragment extends BaseFrag implements PhoneItemClick {

    /**
     * Assigned by the generated view binder during ButterKnife.bind and set back to null in
     * onDestroyView, so they can be used only between those two calls.
     */
    RecyclerView dataRecycler;
    CheckBox dataCheck;
    TextView dataNum;
    TextView workMsg;
    LinearLayout activityApplyLayout;
    private PhotoDataAdapter adapter;
    private PopupWindow popview;
    private PromptDialog promptDialog;
    /**
     * Shared list behind the adapter; onPhoneItemClick indexes into it with adapter positions, so
     * its order must match the rows shown.
     */
    private List<PhoneBean> phoneBeans = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout params from container are not applied; binding must
        // come before initView, which uses the bound fields.
        View inflate = LinearLayout.inflate(getActivity(), R.layout.fragment_map_layout, null);
        ButterKnife.bind(this, inflate);
        promptDialog = new PromptDialog(getActivity(), false);
        initView();
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }


    private void initView() {
        // Registers this fragment as the row click handler through a static setter on the adapter
        // class rather than on the adapter instance.
        PhotoDataAdapter.setPhoneItemClick(this);
        workMsg.setText(Html.fromHtml("暂无地图客源，点击<font color=#357BF5>超级客源</font>去查询"));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dataRecycler.setLayoutManager(linearLayoutManager);
        adapter = new PhotoDataAdapter(getActivity(), phoneBeans);
        dataRecycler.setAdapter(adapter);
        // On a new fragment phoneBeans is still empty here, so the empty-state layout shows until
        // initData in onResume loads leads.
        if (phoneBeans.size() > 0) {
            activityApplyLayout.setVisibility(View.GONE);
        } else {
            activityApplyLayout.setVisibility(View.VISIBLE);
        }
        // Applies the checkbox state to every lead with a mobile number: each lead's ';'-separated
        // numbers are tried in order, and the first mobile one replaces the phone field, e.g.
        // "010-1234;13812345678" becomes "13812345678". Leads without a mobile number are left out
        // of the list given to the adapter.
        dataCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                List<PhoneBean> phoneBeans1 = new ArrayList<>();
                for (int j = 0; j < phoneBeans.size(); j++) {
                    //电话
                    if (!TextUtils.isEmpty(phoneBeans.get(j).phone)) {
                        for (int i = 0; i < phoneBeans.get(j).phone.split(";").length; i++) {
                            if (isMobileNum(phoneBeans.get(j).phone.split(";")[i])) {
                                phoneBeans.get(j).isPhone = true;
                                phoneBeans.get(j).isCheck = isChecked;
                                phoneBeans.get(j).phone = phoneBeans.get(j).phone.split(";")[i];
                                phoneBeans1.add(phoneBeans.get(j));
                                break;
                            }
                        }
                    } else {
                        // Leads with no phone at all are only flagged; leads whose numbers include
                        // no mobile one keep their old isPhone value and are skipped.
                        phoneBeans.get(j).isPhone = false;
                    }
                }
                // phoneBeans itself is not replaced; since initData left each kept lead with a
                // single mobile number, this rebuild yields the same leads in the same order, so
                // positions still line up with phoneBeans.
                adapter.setPhoneBeans(phoneBeans1);
                dataNum.setText("共采集" + adapter.getItemCount() + "条" + "," + "选中" + adapter.getItemCount1() + "条");

            }
        });
        Drawable drawable = getResources().getDrawable(R.drawable.checkbox_style);
        // setCompoundDrawables draws with these explicit bounds, 50 by 50 pixels, instead of the
        // drawable's intrinsic size.
        drawable.setBounds(0, 0, 50, 50);
        dataCheck.setPadding(10, 0, 0, 0);
        dataCheck.setCompoundDrawables(drawable, null, null, null);
    }


    private void initData() {
        // Each resume rebuilds the list from storage, so tick changes made in memory are not kept
        // across resumes.
        String list = PreferencesUtils.getString("list");
        phoneBeans.clear();
        if (!TextUtils.isEmpty(list)) {
            // Gson returns a new list, so phoneBeans may now be a different object from the one
            // the adapter was built with; setPhoneBeans below passes the current one on.
            phoneBeans = new Gson().fromJson(list, new TypeToken<List<PhoneBean>>() {
            }.getType());
        }
        // Every lead starts ticked on each load, whatever its earlier state.
        for (int j = 0; j < phoneBeans.size(); j++) {
            phoneBeans.get(j).isCheck = true;
        }
        List<PhoneBean> phoneBeans1 = new ArrayList<>();
        for (int j = 0; j < phoneBeans.size(); j++) {
            //电话
            if (!TextUtils.isEmpty(phoneBeans.get(j).phone)) {
                for (int i = 0; i < phoneBeans.get(j).phone.split(";").length; i++) {
                    if (isMobileNum(phoneBeans.get(j).phone.split(";")[i])) {
                        phoneBeans.get(j).isPhone = true;
                        phoneBeans.get(j).isCheck = true;
                        phoneBeans.get(j).phone = phoneBeans.get(j).phone.split(";")[i];
                        phoneBeans1.add(phoneBeans.get(j));
                        break;
                    }
                }

            } else {
                phoneBeans.get(j).isPhone = false;
            }

        }
        // Filtering in place rather than reassigning keeps phoneBeans the same object that is
        // passed to the adapter below and indexed by the click callbacks.
        phoneBeans.clear();
        phoneBeans.addAll(phoneBeans1);
        if (phoneBeans.size() > 0) {
            activityApplyLayout.setVisibility(View.GONE);
        } else {
            activityApplyLayout.setVisibility(View.VISIBLE);
        }
        adapter.setPhoneBeans(phoneBeans);
        dataNum.setText("共采集" + phoneBeans.size() + "条" + "," + "选中" + adapter.getItemCount1() + "条");
    }

    /**
     * 验证手机格式
     */
    public boolean isMobileNum(String mobiles) {
        // Accepts exactly 11 digits: a 1, then one of 3, 4, 5, 7 or 8, then nine more digits.
        // "13812345678" matches, while "16612345678" (second digit 6) and "1381234567" (ten
        // digits) do not. The pattern is compiled anew on each call.
        String telRegex = "^(1[34578][0-9])\\d{8}$";
        return Pattern.compile(telRegex).matcher(mobiles).matches();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; they stay null until the next onCreateView binds a new
        // layout.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPhoneItemClick(int p) {
        // p is an adapter position used directly on phoneBeans, so this depends on the adapter
        // showing phoneBeans in the same order.
        phoneBeans.get(p).isCheck = !phoneBeans.get(p).isCheck;
        adapter.notifyItemChanged(p);
        dataNum.setText("共采集" + phoneBeans.size() + "条" + "," + "选中" + adapter.getItemCount1() + "条");
    }

    @Override
    public void onItemClick(String phone, int p) {
        // When "end_time_cord" holds "-1", no numbers are shown; the dialog offers a way to
        // OpenVipActivity instead.
        if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
            promptDialog.setTitle("开通会员");
            promptDialog.setMessage("开通会员解锁全部获客功能");
            promptDialog.setOpen();
            promptDialog.show();
            // Cancel only closes the dialog; the open action closes it and then starts
            // OpenVipActivity.
            promptDialog.setCanCancel(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    promptDialog.dismiss();
                }
            });
            promptDialog.setOpen(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    promptDialog.dismiss();
                    ActivityTools.goNextActivity(getActivity(), OpenVipActivity.class);
                }
            });
        } else {
            phoneBeans.get(p).isPost = true;
            // Marks the lead in the stored list, which keeps every lead with all its numbers, so the
            // isPost mark survives the reload in onResume.
            List<PhoneBean> stored = new Gson().fromJson(PreferencesUtils.getString("list"), new TypeToken<List<PhoneBean>>() {
            }.getType());
            for (PhoneBean bean : stored) {
                // Leads are matched on both id and name, and every stored entry matching both is
                // marked.
                if (TextUtils.equals(bean.id, phoneBeans.get(p).id) && TextUtils.equals(bean.name, phoneBeans.get(p).name)) {
                    bean.isPost = true;
                }
            }
            PreferencesUtils.putString("list", new Gson().toJson(stored));
            // Redraws only this row so its posted state shows at once.
            adapter.notifyItemChanged(p);
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.layout_phone, null);
            // MATCH_PARENT in both directions with focusable set makes the popup cover the window
            // and take input; it is shown anchored at the bottom with zero offsets.
            popview = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            // ColorDrawable(0) is fully transparent, so the popup window adds no backdrop of its
            // own behind the layout.
            popview.setBackgroundDrawable(new ColorDrawable(0));
            popview.setFocusable(true);
            popview.setOutsideTouchable(true);
            // With clipping off, the popup window may extend past the screen bounds.
            popview.setClippingEnabled(false);
            popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popview.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);
            RelativeLayout relativeLayout = inflate.findViewById(R.id.relativeLayout);
            RecyclerView recyclerView = inflate.findViewById(R.id.layout_recycler);
            TextView tv_cancel = inflate.findViewById(R.id.layout_cancel);
            // Each ';'-separated part of phone becomes one row, e.g. "13812345678;15900000000"
            // gives two rows.
            PhoneAdapter iconAdapter = new PhoneAdapter(getActivity(), phone.split(";"));
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(iconAdapter);
            // Tapping relativeLayout or the cancel text only dismisses the popup.
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popview.dismiss();
                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popview.dismiss();
                }
            });
        }
    }

    public List<PhoneBean> getPhoneBeans() {
        // Returns the adapter's list, which after a checkbox change may be a different object from
        // phoneBeans.
        return adapter.getPhoneBeans();
    }

    public void onViewClicked() {
        // Starts PhoneMapActivity with an empty bundle; the view binder wires this to clicks on
        // workMsg.
        Bundle bundle = new Bundle();
        ActivityTools.goNextActivity(getActivity(), PhoneMapActivity.class, bundle);
    }
}
