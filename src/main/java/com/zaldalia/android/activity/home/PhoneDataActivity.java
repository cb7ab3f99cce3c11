/*
 * Shows contact records saved as JSON under the "list" preference. The user can narrow them by a
 * name search, by a classification, region and keyword picker chain, and by a mobile-number
 * switch. Ticked rows can be imported into the device contacts, sent one SMS, or exported to an
 * .xls sheet, and the stored data can be cleared. phoneBeans holds every record, and each filter
 * builds a new list from it and passes that list to the adapter. The actions read the adapter's
 * current list. onCreate binds the views, runs initView to build the adapter and listeners, and
 * then runs initData to load the records.
 */
package com.zaldalia.android.activity.home;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProviderOperation;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldalia.android.R;
import com.zaldalia.android.activity.mine.OpenVipActivity;
import com.zaldalia.android.adapter.home.PhoneAdapter;
import com.zaldalia.android.adapter.home.PhotoDataAdapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.bean.home.PhoneBean;
import com.zaldalia.android.callback.PhoneDataListener;
import com.zaldalia.android.callback.PhoneDeleteCallback;
import com.zaldalia.android.callback.PhoneItemClick;
import com.zaldalia.android.server.PhoneDeleteService;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.ExcelUtil;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.ToastUtil;
import com.zaldalia.android.view.LoadProgressDialog;
import com.zaldalia.android.view.PromptDialog;
import com.yechaoa.yutils.YUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Describe:客源管理
 */
public class PhoneDataActivity extends BaseActivity implements PhoneItemClick , PhoneDeleteCallback {

    /**
     * These view fields are set by the generated ViewBinder inside ButterKnife.bind and nulled
     * again in onDestroy. They are package-private so the binder can assign them.
     */
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    RecyclerView dataRecycler;
    CheckBox dataCheck;
    TextView dataNum;
    LinearLayout layout1;
    LinearLayout layout2;
    LinearLayout layout3;
    LinearLayout layout4;
    LinearLayout layout5;
    Switch dataPhone;
    EditText webEditEdit;
    LinearLayout layout6;
    /**
     * Created in initView. setPhoneBeans switches which list it shows, and getItemCount1 fills the
     * "selected" part of the counter text.
     */
    private PhotoDataAdapter adapter;
    /**
     * Every loaded record. Each filter starts from this list, and the reset action and an emptied
     * search box show it again.
     */
    private List<PhoneBean> phoneBeans = new ArrayList<>();
    /**
     * Holds the result of the last picker selection. When the mobile switch is turned off, this
     * list is shown again if it is non-empty. Several listeners declare locals with the same name,
     * which is why the picker writes to it through PhoneDataActivity.this.
     */
    private List<PhoneBean> phoneBeans1 = new ArrayList<>();
    /** The adapter's own list: the records shown, in row order. */
    private final List<PhoneBean> shownBeans = new ArrayList<>();
    TextView dataAddressText;
    LinearLayout dataAddress;
    TextView dataTradeText;
    LinearLayout dataTrade;
    TextView dataKeyText;
    LinearLayout dataKey;
    TextView dataGo;
    LinearLayout dataLayout;
    TextView viewRemove;

    /**
     * One picker serves all three filters. type decides which option list the returned index
     * refers to.
     */
    private OptionsPickerView pvOptions;
    /**
     * Picker options built from distinct non-empty addresses, classifications and keywords.
     * classString is filled once in initData. The address and keyword lists are rebuilt after a
     * classification or region choice.
     */
    private List<String> addressString = new ArrayList<>();
    private List<String> classString = new ArrayList<>();
    private List<String> keyString = new ArrayList<>();

    private LoadProgressDialog loadProgressDialog;
    /**
     * Static, set through setListener, and shared by every instance. The clear action (layout5)
     * calls it after wiping the stored list.
     */
    private static PhoneDataListener listener;

    public static void setListener(PhoneDataListener listener1){
        listener = listener1;
    }
    /**
     * Selects the active picker: 1 is classification, 2 is region, 3 is keyword. onViewClicked
     * sets it just before setPicker, and the picker callback reads it when a choice comes back.
     */
    private int type = 1;
    /**
     * The order matters. Views must be bound before initView uses them, and initView must create
     * the adapter before initData calls setPhoneBeans. The delete-service callback registered here
     * is cleared in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_data);
        ButterKnife.bind(this);
        loadProgressDialog = new LoadProgressDialog(this,false);
        promptDialog = new PromptDialog(this,false);
        PhoneDeleteService.setCallback(this);
        initView();
        initData();
    }

    /**
     * Loads the records saved under "list". A missing or empty string leaves phoneBeans as its
     * initial empty list and shows the empty-state layout. Every record starts ticked. Non-empty
     * address, classification and keyword values are gathered and then deduplicated to become the
     * picker options.
     */
    private void initData() {
        String list = PreferencesUtils.getString("list");
        if(!TextUtils.isEmpty(list)){
           phoneBeans = new Gson().fromJson(list, new TypeToken<List<PhoneBean>>() {
            }.getType());
        }
        for (int i=0;i<phoneBeans.size();i++){
            phoneBeans.get(i).isCheck = true;
            if(!TextUtils.isEmpty(phoneBeans.get(i).address)){
                addressString.add(phoneBeans.get(i).address);
            }
            if(!TextUtils.isEmpty(phoneBeans.get(i).classify)){
                classString.add(phoneBeans.get(i).classify);
            }
            if(!TextUtils.isEmpty(phoneBeans.get(i).keyword)){
                keyString.add(phoneBeans.get(i).keyword);
            }
        }
        Log.e("remove",addressString.size()+","+classString.size()+","+keyString.size());
        removeDuplicate(classString);
        removeDuplicate(addressString);
        removeDuplicate(keyString);
        Log.e("remove",addressString.size()+","+classString.size()+","+keyString.size());
        adapter.setPhoneBeans(phoneBeans);
        dataNum.setText("共采集"+phoneBeans.size()+"条,"+"选中"+adapter.getItemCount1()+"条");
        if(phoneBeans.size()<=0){
            dataLayout.setVisibility(View.VISIBLE);
        }else {
            dataLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Rewrites the list in place, keeping the first occurrence of each value in its original
     * order, and returns the same list. For example, [b, a, b] becomes [b, a]. Callers ignore the
     * return value and rely on the in-place change.
     */
    public List<String> removeDuplicate(List<String> list) {
        Set set = new LinkedHashSet<String>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }
    /**
     * Sets the header texts, attaches the adapter to shownBeans, and wires the select-all box, the
     * mobile switch, the search box and the picker.
     */
    private void initView() {
        viewTitle.setText("客源管理");
        viewDelete.setText("状态");
        viewRemove.setText("重置");
        viewDelete.setVisibility(View.VISIBLE);
        viewRemove.setVisibility(View.VISIBLE);
        viewDelete.setTextColor(Color.BLACK);
        viewRemove.setTextColor(Color.BLACK);
        // The item-click hook is static on the adapter class. onDestroy resets it to null so the
        // adapter stops calling into this activity.
        PhotoDataAdapter.setPhoneItemClick(this);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dataRecycler.setLayoutManager(mLinearLayoutManager);
        adapter = new PhotoDataAdapter(this, shownBeans);
        dataRecycler.setAdapter(adapter);
        dataCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With the mobile switch on, select-all rebuilds the shown list from all records.
                // Only records holding a valid mobile number are kept, and only they receive the
                // new tick state. Records with an empty phone are marked isPhone false and left
                // out.
                if(dataPhone.isChecked()){
                    List<PhoneBean> phoneBeans1 = new ArrayList<>();
                    for (int i=0;i<phoneBeans.size();i++){
                        if(!TextUtils.isEmpty(phoneBeans.get(i).phone)) {
                            for (int j=0;j<phoneBeans.get(i).phone.split(";").length;j++){
                                if(isMobileNum(phoneBeans.get(i).phone.split(";")[j])){
                                    phoneBeans.get(i).isPhone = true;
                                    phoneBeans.get(i).isCheck = isChecked;
                                    // Overwrites the stored phone string on the shared record with
                                    // the first valid number. For example,
                                    // "x;13800000000;13900000000" becomes "13800000000" from then
                                    // on, including in JSON saved later.
                                    phoneBeans.get(i).phone = phoneBeans.get(i).phone.split(";")[j];
                                    phoneBeans1.add(phoneBeans.get(i));
                                    break;
                                }
                           }
                        }else {
                            phoneBeans.get(i).isPhone = false;
                        }

                    }
                   adapter.setPhoneBeans(phoneBeans1);
                }else {
                    // With the switch off, the new tick state is applied to whatever list the
                    // adapter currently shows, so the current filter is kept.
                    for (int i=0;i<adapter.getPhoneBeans().size();i++){
                        adapter.getPhoneBeans().get(i).isCheck = isChecked;
                    }
                    adapter.notifyDataSetChanged();
                }
                dataNum.setText("共采集"+adapter.getItemCount()+"条,"+"选中"+adapter.getItemCount1()+"条");
            }
        });
        // Turning the switch on narrows the adapter's current list to records with a valid mobile
        // number and trims each phone the same way select-all does. Turning it off shows the field
        // phoneBeans1 again if it is non-empty, otherwise the full list.
        dataPhone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // This local shadows the field of the same name, so the field itself is not
                    // changed here.
                    List<PhoneBean> phoneBeans1 = new ArrayList<>();
                    for (int i=0;i<adapter.getPhoneBeans().size();i++){
                           if(!TextUtils.isEmpty(adapter.getPhoneBeans().get(i).phone)) {
                               for (int j=0;j<adapter.getPhoneBeans().get(i).phone.split(";").length;j++){
                                   if(isMobileNum(adapter.getPhoneBeans().get(i).phone.split(";")[j])){
                                       adapter.getPhoneBeans().get(i).isPhone = true;
                                       adapter.getPhoneBeans().get(i).phone = adapter.getPhoneBeans().get(i).phone.split(";")[j];
                                       phoneBeans1.add(adapter.getPhoneBeans().get(i));
                                       break;
                                   }
                               }
                           }else {
                               adapter.getPhoneBeans().get(i).isPhone = false;
                           }
                    }
                    adapter.setPhoneBeans(phoneBeans1);
                    dataNum.setText("共采集"+phoneBeans1.size()+"条,"+"选中"+adapter.getItemCount1()+"条");
                } else {
                    if(phoneBeans1.size()<=0){
                        adapter.setPhoneBeans(phoneBeans);
                        dataNum.setText("共采集"+phoneBeans.size()+"条,"+"选中"+adapter.getItemCount1()+"条");
                    }else {
                        adapter.setPhoneBeans(phoneBeans1);
                        dataNum.setText("共采集"+phoneBeans1.size()+"条,"+"选中"+adapter.getItemCount1()+"条");
                    }
                }
            }
        });

        // setCompoundDrawables draws with the drawable's own bounds, so the 50 by 50 pixel box set
        // below is what gives the icon its size.
        Drawable drawable= getResources().getDrawable(R.drawable.checkbox_style);
        //这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, 50, 50);
        dataCheck.setPadding(10,0,0,0);
        dataCheck.setCompoundDrawables(drawable, null, null, null);
        // On the keyboard's search action, keeps records from the full list whose name contains
        // the typed text. It returns true only for that action, so other editor actions fall
        // through to default handling.
        webEditEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isSearch = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏软键盘
                    YUtils.closeSoftKeyboard();
                    List<PhoneBean> phoneBeans2 = new ArrayList<>();
                    for (int i=0;i<phoneBeans.size();i++){
                       if(phoneBeans.get(i).name.contains(webEditEdit.getText().toString())){
                           phoneBeans2.add(phoneBeans.get(i));
                       }
                    }
                    adapter.setPhoneBeans(phoneBeans2);
                    dataNum.setText("共采集"+phoneBeans2.size()+"条,"+"选中"+adapter.getItemCount1()+"条");
                    isSearch = true;
                }
                return isSearch;
            }
        });
        // When the text becomes empty, the full list is shown again without a search having to
        // run. The reset action relies on this when it clears the box.
        webEditEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())){
                    adapter.setPhoneBeans(phoneBeans);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // options1 indexes the list last passed to setPicker. onViewClicked chooses that list
        // together with type, so the two must stay in step.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, OptionsPickerView v) {
                //返回的分别是三个级别的选中位置
                if(type==1) {
                    // A classification choice resets the region and keyword labels to their
                    // placeholders. It then keeps records whose classification contains the chosen
                    // text.
                    dataAddressText.setText(classString.get(options1).toString());
                    dataTradeText.setText("地区");
                    dataKeyText.setText("关键词");
                    List<PhoneBean> phoneBeans1 = new ArrayList<>();
                    List<PhoneBean> phoneBeans2 = new ArrayList<>();
                    for (int i = 0; i < phoneBeans.size(); i++) {
                        if (!TextUtils.isEmpty(phoneBeans.get(i).classify) && phoneBeans.get(i).classify.contains(dataAddressText.getText().toString())) {
                            phoneBeans1.add(phoneBeans.get(i));
                        }
                    }
                    if (dataKeyText.getText().toString().equals("关键词")) {
                        for (int i = 0; i < phoneBeans1.size(); i++) {
                            if (!TextUtils.isEmpty(phoneBeans1.get(i).keyword)) {
                                phoneBeans2.add(phoneBeans1.get(i));
                            }
                        }
                    } else if (dataTradeText.getText().toString().equals("地区")) {
                        for (int i = 0; i < phoneBeans1.size(); i++) {
                            if (!TextUtils.isEmpty(phoneBeans1.get(i).address)) {
                                phoneBeans2.add(phoneBeans1.get(i));
                            }
                        }
                    } else {
                        phoneBeans2.addAll(phoneBeans1);
                    }
                    // Rebuilds the region and keyword options from the narrowed records, so the
                    // next pickers offer only values found under this classification.
                    addressString.clear();
                    keyString.clear();
                    for (int i = 0; i < phoneBeans2.size(); i++) {
                        if(!TextUtils.isEmpty(phoneBeans2.get(i).address)) {
                            addressString.add(phoneBeans2.get(i).address);
                        }
                        if(!TextUtils.isEmpty(phoneBeans2.get(i).keyword)) {
                            keyString.add(phoneBeans2.get(i).keyword);
                        }
                    }
                    // Stored in the field so that turning the mobile switch off returns to this
                    // result.
                    PhoneDataActivity.this.phoneBeans1.clear();
                    PhoneDataActivity.this.phoneBeans1.addAll(phoneBeans2);
                    removeDuplicate(addressString);
                    removeDuplicate(keyString);
                    adapter.setPhoneBeans(phoneBeans2);
                    dataNum.setText("共采集"+phoneBeans2.size()+"条,"+"选中"+adapter.getItemCount1()+"条");
                }else if(type==2){
                    // The label shows only the last "-"-separated part of the chosen address; for
                    // example, "A-B-C" shows "C". Records are then matched by substring, so any
                    // address containing "C" counts.
                    dataTradeText.setText(addressString.get(options1).split("-")[addressString.get(options1).split("-").length-1]);//当前选择地区
                    List<PhoneBean> phoneBeans1 = new ArrayList<>();
                    List<PhoneBean> phoneBeans2 = new ArrayList<>();
                    for (int i=0;i<phoneBeans.size();i++){
                        if(!TextUtils.isEmpty(phoneBeans.get(i).address)) {
                            if(phoneBeans.get(i).address.contains(dataTradeText.getText().toString())) {
                                phoneBeans1.add(phoneBeans.get(i));
                            } else if(dataAddressText.getText().toString().equals("地区")){
                                phoneBeans1.add(phoneBeans.get(i));
                            }
                        }
                    }
                    // Second pass. While the classification label still holds its placeholder,
                    // only the region must match. Otherwise the record's classification must also
                    // equal the label exactly.
                    for (int i=0;i<phoneBeans1.size();i++){
                        if(!TextUtils.isEmpty(phoneBeans1.get(i).address)) {
                            if (dataAddressText.getText().toString().equals("采集分类")) {
                                if (phoneBeans1.get(i).address.contains(dataTradeText.getText().toString())) {
                                    phoneBeans2.add(phoneBeans1.get(i));
                                }
                            } else {
                                if (phoneBeans1.get(i).address.contains(dataTradeText.getText().toString()) && dataAddressText.getText().toString().equals(phoneBeans1.get(i).classify)) {
                                    phoneBeans2.add(phoneBeans1.get(i));
                                }
                            }
                        }
                    }

                    // Only the keyword options are rebuilt here. The region options stay as the
                    // classification step left them.
                    keyString.clear();
                    for (int i=0;i<phoneBeans2.size();i++){
                        if(!TextUtils.isEmpty(phoneBeans2.get(i).keyword)) {
                            keyString.add(phoneBeans2.get(i).keyword);
                        }
                    }
                    PhoneDataActivity.this.phoneBeans1.clear();
                    PhoneDataActivity.this.phoneBeans1.addAll(phoneBeans2);
                    removeDuplicate(keyString);
                    adapter.setPhoneBeans(phoneBeans2);
                    dataNum.setText("共采集"+phoneBeans2.size()+"条,"+"选中"+adapter.getItemCount1()+"条");
                }else if(type==3){
                    // A keyword choice first keeps records whose keyword contains the chosen text.
                    // The second pass below then also requires the chosen classification and
                    // region.
                    dataKeyText.setText(keyString.get(options1).toString());
                    List<PhoneBean> phoneBeans1 = new ArrayList<>();
                    List<PhoneBean> phoneBeans2 = new ArrayList<>();
                    for (int i=0;i<phoneBeans.size();i++){
                        if(!TextUtils.isEmpty(phoneBeans.get(i).keyword)) {
                            if(phoneBeans.get(i).keyword.contains(dataKeyText.getText().toString())) {
                                phoneBeans1.add(phoneBeans.get(i));
                            }else if(dataKeyText.getText().toString().equals("关键词")){
                                phoneBeans1.add(phoneBeans.get(i));
                            }
                        }
                    }

                    for (int i=0;i<phoneBeans1.size();i++){
                        // Requires an exact classification match and a region substring match, so
                        // records without a classification or an address are left out.
                        if(dataAddressText.getText().toString().equals(phoneBeans1.get(i).classify) && !TextUtils.isEmpty(phoneBeans1.get(i).address) && phoneBeans1.get(i).address.contains(dataTradeText.getText().toString())) {
                            phoneBeans2.add(phoneBeans1.get(i));
                        }
                    }
                    PhoneDataActivity.this.phoneBeans1.clear();
                    PhoneDataActivity.this.phoneBeans1.addAll(phoneBeans2);
                    adapter.setPhoneBeans(phoneBeans2);
                    dataNum.setText("共采集"+phoneBeans2.size()+"条,"+"选中"+adapter.getItemCount1()+"条");
                }

                // Shows the empty-state layout when the chosen filter leaves no rows.
                if(adapter.getPhoneBeans().size()<=0){
                    dataLayout.setVisibility(View.VISIBLE);
                }else {
                    dataLayout.setVisibility(View.GONE);
                }
            }
        })
        .setTitleText("")
        .setDividerColor(Color.BLACK)//设置分割线的颜色
        .setTextColorCenter(Color.BLACK)//设置选中项的颜色
        .setContentTextSize(20)//设置滚轮文字大小
        .build();
    }

    //手机号码验证
    public  boolean isMobileNum(String mobiles){
        // Matches exactly 11 characters: "1", one character from the bracketed class, one digit,
        // then eight more digits. For example, 13812345678 passes, 12812345678 fails on its second
        // character, and a 10-digit value fails on length. The pattern is compiled again on every
        // call.
        Pattern p = Pattern.compile("^(1[3,4,5,7,8][0-9])\\d{8}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    /**
     * Created while the activity is being constructed on the main thread, so its messages and
     * posted runnables run on the UI thread. Message 10 comes before the contacts import and
     * message 11 before the delete service. Both only show the progress dialog.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 10:
                    loadProgressDialog.setMessage("请稍候...");
                    loadProgressDialog.show();
                    break;
                case 11:
                    loadProgressDialog.setMessage("请稍后...");
                    loadProgressDialog.show();
                    break;
            }
        }
    };
    /**
     * Posted one second after message 10, so the progress dialog is shown before the import blocks
     * the UI thread.
     */
    Runnable runnable1 = new Runnable() {
        @Override
        public void run() {
            CopyPhoneRecords();
        }
    };

    //添加联系人
    public void CopyPhoneRecords() {
        //插入手机通讯录联系人对象
        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
        // Returns before building any operations when the adapter shows no rows.
        if (adapter.getPhoneBeans() == null || adapter.getPhoneBeans().size() == 0) {
            return;
        }
        for (int i=0;i<adapter.getPhoneBeans().size();i++){
            // Only ticked rows that have a phone string are imported.
            if(!TextUtils.isEmpty(adapter.getPhoneBeans().get(i).phone) && adapter.getPhoneBeans().get(i).isCheck) {
                // This is the position of the raw-contact insert within ops, and this record's
                // data rows refer back to it. For example, a first record with two numbers uses
                // indexes 0 to 3 (raw contact, name, two phones), so the next record gets 4. The
                // display name is "A", the one-based row position, the record name and a fixed
                // suffix; the third shown row gives A3 followed by the name.
                int rawContactId = ops.size();
                adapter.getPhoneBeans().get(i).isAdd = true;
                // 插入raw_contacts表，并获取_id属性
                //初始化一个新创建数据行，所有数据成员设置为默认值
                ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                        .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                        .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                        .withYieldAllowed(true).build());

                // 插入data表
                ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        //withValueBackReference的第二个参数表示引用该联系人raw_contacts插入操作的执行结果，即为该数据行的_id属性
                        .withValueBackReference(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, rawContactId)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, "A"+(i+1)+adapter.getPhoneBeans().get(i).name+"@嗅客")
                        .withYieldAllowed(true).build());

                // 增加手机号
                for (int l=0;l<adapter.getPhoneBeans().get(i).phone.split(";").length;l++){
                    // Adds one phone row per ";"-separated number, each typed as mobile and tied
                    // to the same raw contact.
                    ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            //withValueBackReference的第二个参数表示引用该联系人raw_contacts插入操作的执行结果，即为该数据行的_id属性
                            .withValueBackReference(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, rawContactId)
                            .withValue(ContactsContract.Data.MIMETYPE,ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, adapter.getPhoneBeans().get(i).phone.split(";")[l])
                            .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                            .withYieldAllowed(true).build());
                }
            }

        }


        // 批量插入通讯录
        try {
            // All operations go to the contacts provider in one applyBatch call. A thrown
            // exception lands in the catch, which skips saving. On success the full list is saved
            // under "list" with its isAdd flags.
            getContentResolver().applyBatch("com.android.contacts",ops);
            PreferencesUtils.putString("list",new Gson().toJson(phoneBeans));
            loadProgressDialog.dismiss();
            adapter.notifyDataSetChanged();
            ToastUtil.show("导入成功");
        } catch (RemoteException | OperationApplicationException | SecurityException e) {
            e.printStackTrace();
            loadProgressDialog.dismiss();
            ToastUtil.show("导入失败");
        }
    }

    /**
     * A single handler serves every bound clickable view and picks the action by id. The
     * membership-gated actions first read the stored "end_time_cord" value. When it is "-1", they
     * show the open-membership prompt and return.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
               finish();
                break;
            case R.id.view_delete:
                initStatusDialog();
                break;
            case R.id.view_remove:
                // Clearing the search text also fires the text watcher, which shows the full list.
                // The three labels then return to their placeholders.
                webEditEdit.setText("");
                dataAddressText.setText("采集分类");
                dataTradeText.setText("地区");
                dataKeyText.setText("关键字");
                adapter.setPhoneBeans(phoneBeans);
                dataNum.setText("共采集"+phoneBeans.size()+"条,"+"选中"+adapter.getItemCount1()+"条");
                break;
            case R.id.dataAddress:
                // type is set before the empty check, so it changes even when no picker opens.
                type = 1;
                if(classString.size()<=0){
                    return;
                }
                pvOptions.setPicker(classString);
                pvOptions.show();
                break;
            case R.id.dataTrade:
                type = 2;
                // The region picker opens only after a classification is chosen. The keyword
                // picker below also needs a region.
                if("采集分类".equals(dataAddressText.getText().toString())){
                    ToastUtil.show("请选择采集分类");
                    return;
                }
                if(addressString.size()<=0){
                    ToastUtil.show("暂无地区");
                    return;
                }
                pvOptions.setPicker(addressString);
                pvOptions.show();
                break;
            case R.id.dataKey:
                type = 3;
                if("采集分类".equals(dataAddressText.getText().toString())){
                    ToastUtil.show("请选择采集分类");
                    return;
                }
                if("地区".equals(dataTradeText.getText().toString())){
                    ToastUtil.show("请选择地区");
                    return;
                }
                if(keyString.size()<=0){
                    ToastUtil.show("暂无关键词");
                    return;
                }
                pvOptions.setPicker(keyString);
                pvOptions.show();
                break;
            case R.id.dataGo:
                finish();
                break;
            // Stores an empty string, so initData starts with no records next time. The static
            // listener is then told that the data was cleared.
            case R.id.layout5://清空
                dataNum.setText("共采集0条,"+"选中0条");
                PreferencesUtils.putString("list","");
                phoneBeans.clear();
                adapter.setPhoneBeans(phoneBeans);
                dataLayout.setVisibility(View.VISIBLE);
                listener.onDataClearListener();
                break;
            // After confirmation, permissions are checked only on API 23 and up. Below that, the
            // submit button just closes the dialog.
            case R.id.layout6://清空通讯录客源
                promptDialog.setTitle("温馨提示");
                promptDialog.setMessage("确定要清空通讯录的客源吗？");
                promptDialog.setTextSubmit("确定");
                promptDialog.setClose();
                promptDialog.show();
                promptDialog.setCanCancel(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        promptDialog.dismiss();
                    }
                });
                promptDialog.setSubmit(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        promptDialog.dismiss();
                        if(isVersionM()){
                            checkAndRequestPermissions();
                        }
                    }
                });
                break;
            case R.id.layout1://存通讯录
                // Import flow: message 10 shows the progress dialog, and the import runs one
                // second later on the UI thread.
                if("-1".equals(PreferencesUtils.getString("end_time_cord"))){
                    promptDialog.setTitle("开通会员");
                    promptDialog.setMessage("抱歉，该功能只对VIP用户开放");
                    promptDialog.setOpen();
                    promptDialog.show();
                    promptDialog.setCanCancel(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            promptDialog.dismiss();
                        }
                    });
                    promptDialog.setOpen(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            promptDialog.dismiss();
                            ActivityTools.goNextActivity(PhoneDataActivity.this, OpenVipActivity.class);
                        }
                    });
                    return;
                }
                // At least one ticked row is required, as counted by getItemCount1.
                if(adapter.getItemCount1()==0){
                    ToastUtil.show("请选择手机号");
                    return;
                }
                Message message = handler.obtainMessage();
                message.what = 10;
                handler.sendMessage(message);
                handler.postDelayed(runnable1,1000);
                break;
            case R.id.layout2://群发信息
                if("-1".equals(PreferencesUtils.getString("end_time_cord"))){
                    promptDialog.setTitle("开通会员");
                    promptDialog.setMessage("抱歉，该功能只对VIP用户开放");
                    promptDialog.setOpen();
                    promptDialog.show();
                    promptDialog.setCanCancel(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            promptDialog.dismiss();
                        }
                    });
                    promptDialog.setOpen(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            promptDialog.dismiss();
                            ActivityTools.goNextActivity(PhoneDataActivity.this, OpenVipActivity.class);
                        }
                    });
                    return;
                }
                if(adapter.getItemCount1()==0){
                    ToastUtil.show("请选择手机号");
                    return;
                }
                // Joins the first number of each ticked row with commas into one smsto: URI. For
                // example, rows "13800000000;13900000000" and "13700000000" give
                // smsto:13800000000,13700000000. Each included row is flagged isSend, and the full
                // list is saved before the messaging app opens.
                StringBuilder url = new StringBuilder();
                for (int i=0;i<adapter.getPhoneBeans().size();i++){
                    if(!TextUtils.isEmpty(adapter.getPhoneBeans().get(i).phone) && adapter.getPhoneBeans().get(i).isCheck) {
                        if(url.length()!=0) {
                            url.append(",");
                        }
                        adapter.getPhoneBeans().get(i).isSend = true;
                        url.append(adapter.getPhoneBeans().get(i).phone.split(";")[0]);
                    }
                }
                PreferencesUtils.putString("list",new Gson().toJson(phoneBeans));
                adapter.notifyDataSetChanged();
                Uri uri = Uri.parse("smsto:" + url.toString());
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                startActivity(intent);
                break;

            case R.id.layout4://导出表格
                if("-1".equals(PreferencesUtils.getString("end_time_cord"))){
                    promptDialog.setTitle("开通会员");
                    promptDialog.setMessage("抱歉，该功能只对VIP用户开放");
                    promptDialog.setOpen();
                    promptDialog.show();
                    promptDialog.setCanCancel(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            promptDialog.dismiss();
                        }
                    });
                    promptDialog.setOpen(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            promptDialog.dismiss();
                            ActivityTools.goNextActivity(PhoneDataActivity.this, OpenVipActivity.class);
                        }
                    });
                    return;
                }
               // The export runs directly on the UI thread and uses the adapter's current rows.
               exportExcel();
                break;
        }
    }

    /**
     * Opens a full-screen dialog built from dialog_status with a transparent window background.
     * Its submit button only closes it. The dialog field is replaced on each call.
     */
    private void initStatusDialog() {
        dialog = new Dialog(this,R.style.DialogTheme);
        View contentView = View.inflate(this, R.layout.dialog_status, null);
        dialog.setContentView(contentView);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        //把我们原本就有的背景变为透明色
        dialogWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        DisplayMetrics d = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(d);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.gravity = Gravity.CENTER;
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(p);


        TextView submit = contentView.findViewById(R.id.dialog_submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private Dialog dialog;
    //导出excel
    public void exportExcel(){
        // Column headers. getRecordData must emit its cells in the same order: index, name, type,
        // phone and wz.
        String[] title = {"序号","名称","类型","手机号","位置"};
        File parent = new File(ExcelUtil.getSDPath() + "/"+"嗅客");
        ExcelUtil.makeDir(parent);  //创建目录
        // The time part uses hyphens instead of colons, so the timestamp can appear inside a file
        // name.
        SimpleDateFormat formatTime = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
        String name = formatTime.format((new Date()));
        // The name is the directory path plus "-" plus the timestamp plus ".xls", so the file sits
        // beside the created directory, not inside it.
        String fileName = parent.toString()+"-"+name + ".xls";//excel文件名
        //创建excel表头
        ExcelUtil.initExcel(fileName, title);
        //往excel里写入数据
        ExcelUtil.writeObjListToExcel(getRecordData(), fileName,this);
    }
    /**
     * Builds one row for each record the adapter currently shows, ticked or not. The first cell is
     * i+1, added as an int before the string append, so the first row gets "1".
     */
    private ArrayList<ArrayList<String>> getRecordData(){
        ArrayList<ArrayList<String>> recordList = new ArrayList<>();
        for (int i = 0; i < adapter.getPhoneBeans().size(); i++) {
            ArrayList<String> beanList = new ArrayList<>();
            beanList.add(i+1+"");
            beanList.add(adapter.getPhoneBeans().get(i).name);
            beanList.add(adapter.getPhoneBeans().get(i).type);
            beanList.add(adapter.getPhoneBeans().get(i).phone);
            beanList.add(adapter.getPhoneBeans().get(i).wz);
            recordList.add(beanList);
        }
        return recordList;
    }
    //item点击
    @Override
    public void onPhoneItemClick(int position) {
          // position indexes the adapter's current list. The total shown is the size of that
          // list.
          if(position>=shownBeans.size()){
              return;
          }
       // Toggles the tick, redraws only that row, and refreshes the counter from the list's size
       // and the adapter's selected count.
       shownBeans.get(position).isCheck=!shownBeans.get(position).isCheck;
       adapter.notifyItemChanged(position);
       dataNum.setText("共采集"+shownBeans.size()+"条,"+"选中"+adapter.getItemCount1()+"条");
    }


    private  PromptDialog promptDialog;
    /**
     * Receives a record's phone string and its row index. Non-members get the open-membership
     * prompt. Otherwise the row is flagged isPost, the full list is saved, and a full-screen popup
     * lists each ";"-separated number through PhoneAdapter. Tapping the background or the cancel
     * label closes the popup.
     */
    @Override
    public void onItemClick(String phone, int wz) {
        if("-1".equals(PreferencesUtils.getString("end_time_cord"))){
            promptDialog.setTitle("开通会员");
            promptDialog.setMessage("开通会员解锁全部获客功能");
            promptDialog.setOpen();
            promptDialog.show();
            promptDialog.setCanCancel(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    promptDialog.dismiss();
                }
            });
            promptDialog.setOpen(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    promptDialog.dismiss();
                    ActivityTools.goNextActivity(PhoneDataActivity.this, OpenVipActivity.class);
                }
            });
            return;
        }
        // wz is checked against shownBeans in the same way as position in onPhoneItemClick. An
        // out-of-range index does nothing and opens no popup.
        if(wz>=shownBeans.size()){
            return;
        }
        shownBeans.get(wz).isPost = true;
        PreferencesUtils.putString("list",new Gson().toJson(phoneBeans));
        adapter.notifyItemChanged(wz);
        View dailogView = LayoutInflater.from(this).inflate(R.layout.layout_phone,null);
        // A focusable popup covers the screen, with clipping turned off so it may extend past the
        // window edges. The popview field is overwritten on each call.
        popview = new PopupWindow(dailogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);
        popview.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//透明
        popview.setFocusable(true); //设置PopupWindow可获得焦点
        popview.setOutsideTouchable(true); //设置PopupWindow外部可触摸
        popview.setClippingEnabled(false);
        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popview.showAtLocation(dailogView, Gravity.BOTTOM, 0, 0);

        RelativeLayout relativeLayout = dailogView.findViewById(R.id.relativeLayout);
        RecyclerView layout_recycler = dailogView.findViewById(R.id.layout_recycler);
        TextView layout_cancel = dailogView.findViewById(R.id.layout_cancel);
        PhoneAdapter phoneAdapter = new PhoneAdapter(this, phone.split(";"));
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layout_recycler.setLayoutManager(mLinearLayoutManager);
        layout_recycler.setAdapter(phoneAdapter);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });
        layout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });
    }

    private PopupWindow popview;

    //是否为6.0及以上(需要动态申请权限)
    private boolean isVersionM() {
        // Runtime permission checks apply from API 23 (M) onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0以上
            return true;
        } else {
            return false;
        }
    }


    /**
     * Both contact permissions must be held before PhoneDeleteService is started.
     */
    private static final String[] REQUIRED_PERMISSION_LIST = new String[]{
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_CONTACTS,
    };
    /**
     * onRequestPermissionsResult matches on this request code.
     */
    private static final int REQUEST_CODE = 1;
    private List<String> mMissPermissions = new ArrayList<>();
    /**
     * Rebuilds the missing list on each call. If nothing is missing, message 11 shows the progress
     * dialog and a new thread starts the delete service. Otherwise it asks for the missing
     * permissions and leaves the start to the result callback.
     */
    private void checkAndRequestPermissions() {//开启PhoneDeleteService前的权限处理
        mMissPermissions.clear();
        for (String permission : REQUIRED_PERMISSION_LIST) {
            int result = ContextCompat.checkSelfPermission(this, permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                mMissPermissions.add(permission);
            }
        }
        if (mMissPermissions.isEmpty()) {
            Message message = handler.obtainMessage();
            message.what = 11;
            handler.sendMessage(message);
            //已有权限，启动删除服务
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The one-second pause runs off the UI thread, so the progress dialog
                            // can appear before the service starts.
                            Thread.sleep(1000);
                            Intent intent1 = new Intent(PhoneDataActivity.this, PhoneDeleteService.class);
                            startService(intent1);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
        } else {
            //没有权限(跳转到动态权限授权界面)
            ActivityCompat.requestPermissions(this,
                    mMissPermissions.toArray(new String[mMissPermissions.size()]),
                    REQUEST_CODE);
        }
    }

    //接收动态申请的权限的回调结果
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // isDenid becomes true when any result equals 0, which is
        // PackageManager.PERMISSION_GRANTED, and then the service starts the same way as in
        // checkAndRequestPermissions. An empty result array leaves it false, so nothing starts.
        if (1 == requestCode) {
            Log.e("PermissionsResult", requestCode + "," + new Gson().toJson(permissions) + "," + new Gson().toJson(grantResults));
            boolean isDenid = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == 0) {
                    isDenid = true;
                }
            }
            if (isDenid) {
                Message message = handler.obtainMessage();
                message.what = 11;
                handler.sendMessage(message);
                //已获得权限，启动删除服务
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            Intent intent1 = new Intent(PhoneDataActivity.this, PhoneDeleteService.class);
                            startService(intent1);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        }
    }
    /**
     * Unbinds the views and clears both static hooks, so neither the service nor the adapter calls
     * back into this activity after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        PhoneDeleteService.setCallback(null);
        PhotoDataAdapter.setPhoneItemClick(null);
    }

    //删除成功回调
    @Override
    public void onItemDeletePhone() {
        // PhoneDeleteService calls this through the callback registered in onCreate. It stops the
        // service and closes the progress dialog opened by message 11.
        stopService(new Intent(this,PhoneDeleteService.class));
        loadProgressDialog.dismiss();
        ToastUtil.show("删除成功");
    }

}
