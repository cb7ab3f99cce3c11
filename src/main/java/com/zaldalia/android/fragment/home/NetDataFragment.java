/*
 * Shows leads from up to four saved collections as a selectable list of mobile numbers. On every
 * onResume, initData reads four preference strings. It turns each company into a PhoneBean whose
 * phone holds its phone and tel joined by ';'. It keeps only beans with a part that isMobileNum
 * accepts, cuts phone down to that part, and installs a fresh adapter over the phoneBeans field.
 * The select-all checkbox, row clicks and the count label all work on that field and on the
 * current adapter, so row positions must follow the field's order. A row's call action opens a
 * popup of its numbers, gated on a membership preference.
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

import com.zaldalia.android.R;
import com.zaldalia.android.activity.home.NetWorkActivity;
import com.zaldalia.android.activity.mine.OpenVipActivity;
import com.zaldalia.android.adapter.home.PhoneAdapter;
import com.zaldalia.android.adapter.home.PhotoDataAdapter1;
import com.zaldalia.android.base.BaseFrag;
import com.zaldalia.android.bean.home.NetCompanyBean;
import com.zaldalia.android.bean.home.PhoneBean;
import com.zaldalia.android.callback.PhoneItemClick;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.GsonUtil;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.view.PromptDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class NetDataFragment extends BaseFrag implements PhoneItemClick {

    /**
     * initData refills this list in place and gives the new adapter this same object, and
     * onPhoneItemClick indexes into it by adapter position.
     */
    private List<PhoneBean> phoneBeans=new ArrayList<>();
    RecyclerView dataRecycler;
    CheckBox dataCheck;
    TextView dataNum;
    LinearLayout activityApplyLayout;
    TextView workMsg;
    private PhotoDataAdapter1 adapter;
    private PromptDialog promptDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the XML root's layout params are not resolved against
        // container.
        View view= LinearLayout.inflate(getActivity(), R.layout.fragment_net_layout,null);
        ButterKnife.bind(this,view);
        // One dialog per created view, reused by every onItemClick.
        promptDialog=new PromptDialog(getActivity(),false);
        initView();

        return view;
    }

    /**
     * Builds an adapter over whatever phoneBeans holds now: it is empty on first creation and may
     * hold earlier rows if the view is recreated. onResume then replaces this adapter through
     * initData.
     */
    private void initView() {
        workMsg.setText(Html.fromHtml("暂无全网客源，点击<font color=#357BF5>全网采集</font>去查询"));

        // Registered through a static setter on the adapter class rather than on one adapter
        // instance, so the later adapters built in initData are covered as well.
        PhotoDataAdapter1.setPhoneItemClick(this);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dataRecycler.setLayoutManager(linearLayoutManager);
        adapter=new PhotoDataAdapter1(getActivity(),phoneBeans);
        dataRecycler.setAdapter(adapter);
        // The empty-state layout, which holds workMsg, shows only when there are no rows.
        if(phoneBeans.size()>0){
            activityApplyLayout.setVisibility(View.GONE);
        }else{
            activityApplyLayout.setVisibility(View.VISIBLE);
        }
        // Walks the field list, sets isCheck to the box state on every bean with a mobile-like
        // part, and hands those beans to the adapter as a new list. initData has already dropped
        // beans without such a part and cut phone to one number. So each bean is kept, its split
        // yields one part, and the new list has the same order as the field.
        dataCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                List<PhoneBean> phoneBeans=new ArrayList<>();
                for(int i=0;i<NetDataFragment.this.phoneBeans.size();i++){
                    if(!TextUtils.isEmpty(NetDataFragment.this.phoneBeans.get(i).phone)){
                        for (int j=0;j<NetDataFragment.this.phoneBeans.get(i).phone.split(";").length;j++){
                            if(isMobileNum(NetDataFragment.this.phoneBeans.get(i).phone.split(";")[j])){
                                NetDataFragment.this.phoneBeans.get(i).isPhone=true;
                                NetDataFragment.this.phoneBeans.get(i).isCheck=isCheck;
                                NetDataFragment.this.phoneBeans.get(i).phone=NetDataFragment.this.phoneBeans.get(i).phone.split(";")[j];
                                phoneBeans.add(NetDataFragment.this.phoneBeans.get(i));
                                break;
                            }
                        }

                    }else {
                        NetDataFragment.this.phoneBeans.get(i).isPhone=false;
                    }
                }
                adapter.setPhoneBeans(phoneBeans);
                // Total comes from getItemCount and the selected count from the adapter's
                // getItemCount1, both read after the new list is set.
                dataNum.setText("共采集" + adapter.getItemCount() + "条,选中" + adapter.getItemCount1() + "条");
            }
        });

        // setCompoundDrawables draws with the drawable's own bounds, so setBounds must run before
        // the drawable is handed over.
        Drawable drawable= getResources().getDrawable(R.drawable.checkbox_style);
        //设置图标大小,,0,0是开始位置
        drawable.setBounds(0, 0, 50, 50);
        //设置图标和文字之间的间距
        dataCheck.setPadding(10,0,0,0);

//设置CompoundDrawables图标
        dataCheck.setCompoundDrawables(drawable,null,null,null);
    }

    /**
     * The leads of every non-empty collectList1..4 are loaded, one site after another. With all
     * four empty the list stays empty and the empty-state layout is shown.
     */
    private void initData() {
        // Clearing first makes each onResume rebuild the list from the preferences instead of
        // appending to the last load.
        phoneBeans.clear();
        // A null or empty string skips that collection; each non-empty one is parsed as a map from
        // a key to a list of companies.
        String collectList1 = PreferencesUtils.getString("collectList1");
        String collectList2 = PreferencesUtils.getString("collectList2");
        String collectList3 = PreferencesUtils.getString("collectList3");
        String collectList4 = PreferencesUtils.getString("collectList4");
        Map<String,List<NetCompanyBean>> mapListBean1=new HashMap<>();
        Map<String,List<NetCompanyBean>> mapListBean2=new HashMap<>();
        Map<String,List<NetCompanyBean>> mapListBean3=new HashMap<>();
        Map<String,List<NetCompanyBean>> mapListBean4=new HashMap<>();

        if (!TextUtils.isEmpty(collectList1)){
            Map<String, List<NetCompanyBean>> netCompanyBeanList= GsonUtil.json2map(collectList1);
            for (String key : netCompanyBeanList.keySet()) {
                for (int i = 0; i < netCompanyBeanList.get(key).size(); i++) {
                    PhoneBean phoneBean = new PhoneBean();
                    // Joining phone and tel lets the filter below try both, phone first. For
                    // example, phone "021-1234" and tel "13912345678" give "021-1234;13912345678".
                    // The first part fails isMobileNum, the second matches, and phone becomes
                    // "13912345678". A null field turns into the text "null" and simply fails the
                    // check.
                    phoneBean.phone = netCompanyBeanList.get(key).get(i).phone + ";" + netCompanyBeanList.get(key).get(i).tel;
                    phoneBean.name = netCompanyBeanList.get(key).get(i).name;
                    // The map key becomes the bean's type, so rows remember which key they came
                    // from.
                    phoneBean.type=key;
                    phoneBean.wz=netCompanyBeanList.get(key).get(i).address;
                    phoneBean.isCheck = true;
                    phoneBeans.add(phoneBean);
                }

            }

        }if(!TextUtils.isEmpty(collectList2)){
            Map<String, List<NetCompanyBean>> netCompanyBeanList= GsonUtil.json2map(collectList2);
            for (String key : netCompanyBeanList.keySet()) {
                for (int i = 0; i < netCompanyBeanList.get(key).size(); i++) {
                    PhoneBean phoneBean = new PhoneBean();
                    phoneBean.phone = netCompanyBeanList.get(key).get(i).phone + ";" + netCompanyBeanList.get(key).get(i).tel;
                    phoneBean.name = netCompanyBeanList.get(key).get(i).name;
                    phoneBean.type=key;
                    phoneBean.wz=netCompanyBeanList.get(key).get(i).address;
                    phoneBean.isCheck = true;
                    phoneBeans.add(phoneBean);
                }

            }
        }if(!TextUtils.isEmpty(collectList3)){
            Map<String, List<NetCompanyBean>> netCompanyBeanList= GsonUtil.json2map(collectList3);
            for (String key : netCompanyBeanList.keySet()) {
                for (int i = 0; i < netCompanyBeanList.get(key).size(); i++) {
                    PhoneBean phoneBean = new PhoneBean();
                    phoneBean.phone = netCompanyBeanList.get(key).get(i).phone + ";" + netCompanyBeanList.get(key).get(i).tel;
                    phoneBean.name = netCompanyBeanList.get(key).get(i).name;
                    phoneBean.type=key;
                    phoneBean.wz=netCompanyBeanList.get(key).get(i).address;
                    phoneBean.isCheck = true;
                    phoneBeans.add(phoneBean);
                }

            }
        }if (!TextUtils.isEmpty(collectList4)){
            Map<String, List<NetCompanyBean>> netCompanyBeanList= GsonUtil.json2map(collectList4);
            for (String key : netCompanyBeanList.keySet()) {
                for (int i = 0; i < netCompanyBeanList.get(key).size(); i++) {
                    PhoneBean phoneBean = new PhoneBean();
                    phoneBean.phone = netCompanyBeanList.get(key).get(i).phone + ";" + netCompanyBeanList.get(key).get(i).tel;
                    phoneBean.name = netCompanyBeanList.get(key).get(i).name;
                    phoneBean.type=key;
                    phoneBean.wz=netCompanyBeanList.get(key).get(i).address;
                    phoneBean.isCheck = true;
                    phoneBeans.add(phoneBean);
                }

            }
        }

        for (int i = 0; i < phoneBeans.size(); i++) {
            phoneBeans.get(i).isCheck = true;
        }
        // keep only entries with a mobile number, reduced to that number
        List<PhoneBean> phoneBeans=new ArrayList<>();
        // Only the first matching part is kept because of the break. Beans with an empty phone, or
        // whose parts all fail, are not added, so they vanish when the list is replaced below.
        for(int i=0;i<this.phoneBeans.size();i++){
            if(!TextUtils.isEmpty(this.phoneBeans.get(i).phone)){
                for (int j=0;j<this.phoneBeans.get(i).phone.split(";").length;j++) {
                    if (isMobileNum(this.phoneBeans.get(i).phone.split(";")[j])) {
                        this.phoneBeans.get(i).isPhone = true;
                        this.phoneBeans.get(i).isCheck = true;
                        this.phoneBeans.get(i).phone = this.phoneBeans.get(i).phone.split(";")[j];
                        phoneBeans.add(this.phoneBeans.get(i));
                        break;
                    }
                }
            }else {
                this.phoneBeans.get(i).isPhone=false;
            }
        }
        // The contents are swapped rather than the reference, so the field keeps pointing at the
        // same list object.
        this.phoneBeans.clear();
        this.phoneBeans.addAll(phoneBeans);
        // A new adapter replaces both the one from initView and any list the select-all listener
        // handed over, so every row shows as selected again.
        adapter = new PhotoDataAdapter1(getActivity(), this.phoneBeans);
        dataRecycler.setAdapter(adapter);
        if(this.phoneBeans.size()>0){
            activityApplyLayout.setVisibility(View.GONE);
        }else{
            activityApplyLayout.setVisibility(View.VISIBLE);
        }
        // Total is the field size, which equals the adapter's row count right after this rebuild.
        dataNum.setText("共采集" + this.phoneBeans.size() + "条,选中" + adapter.getItemCount1() + "条");
    }

    /**
     * Runs after onCreateView, so the bound views and initView's adapter already exist when
     * initData replaces the adapter; any change to the stored collections shows up on every
     * resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }



    /**
     * The whole string must be eleven characters: a 1, one character from the bracketed class,
     * then nine digits. "13812345678" passes, while "12812345678" and "138-1234-5678" fail. The
     * pattern is compiled again on each call.
     */
    public boolean isMobileNum(String phoneNum){
        String moblie="^(1[3,4,5,7,8][0-9])\\d{8}$";

        if (Pattern.compile(moblie).matcher(phoneNum).matches()) {
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, which nulls the view fields.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPhoneItemClick(int position) {
        phoneBeans.get(position).isCheck=!phoneBeans.get(position).isCheck;
        adapter.notifyItemChanged(position);
        dataNum.setText("共采集" + phoneBeans.size() + "条,选中" + adapter.getItemCount1() + "条");
    }

    @Override
    public void onItemClick(String data, final int selectPhone) {
        // When end_time_cord equals "-1", only the membership prompt is shown and the method
        // returns before marking the row. Any other value, including null, goes on to the popup.
        if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
            promptDialog.setTitle("开通会员");
            promptDialog.setMessage("开通会员解锁全部获客功能");
            promptDialog.setOpen();
            promptDialog.show();
            // Cancel only closes the dialog; the open button closes it and then starts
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
            return;
        }

        // The entry is marked before the popup opens; the mark is kept even if the popup is
        // dismissed at once, until onResume reloads the collections.
        phoneBeans.get(selectPhone).isPost=true;
        adapter.notifyItemChanged(selectPhone);
        // A new popup is built on every call and overwrites popview. The dismiss listeners read
        // that field when clicked, so they close the most recent popup.
        View view= LayoutInflater.from(getActivity()).inflate(R.layout.layout_phone,null);
        popview=new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT,true);
        popview.setBackgroundDrawable(new ColorDrawable(000000));//设置背景色全透明
//设置是否可以获取焦点
        popview.setFocusable(true);
//设置是否可以点击屏幕外推出
        popview.setOutsideTouchable(true);
//        popwindow不影响弹出软件盘
        popview.setClippingEnabled(false);
        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        popview.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        RelativeLayout relativeLayout=(RelativeLayout)view.findViewById(R.id.relativeLayout);
        RecyclerView layoutRecycler=(RecyclerView)view.findViewById(R.id.layout_recycler);
        TextView layout_cancel=(TextView)view.findViewById(R.id.layout_cancel);
        // data split on ';' gives one row per part in the popup's list.
        PhoneAdapter phoneAdapter=new PhoneAdapter(getActivity(),data.split(";"));
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutRecycler.setLayoutManager(linearLayoutManager);
        layoutRecycler.setAdapter(phoneAdapter);

        // A tap on relativeLayout or on the cancel text closes the popup.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popview.dismiss();
            }
        });
        layout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popview.dismiss();
            }
        });
    }

    /**
     * Reached through the debouncing listener the binder puts on work_msg.
     */
    public void onViewClicked() {
        ActivityTools.goNextActivity(getActivity(), NetWorkActivity.class);
    }
    private PopupWindow popview;
    /**
     * Returns the adapter's current list. After a select-all toggle this is the listener's list,
     * not the field.
     */
    public List<PhoneBean> getPhoneBeans() {
        return adapter.getPhoneBeans();
    }

}
