/*
 * Lists entries collected from four sources; each source is stored in preferences as JSON mapping
 * a keyword to a list of NetCompanyBean. The source wheel (initPopup1) parses one source into
 * stringListMap and fills PLANETS with its keywords, and the keyword wheel (initPopup) copies one
 * keyword's list into companyBeans. The radio filters and the name search then hand subsets of
 * companyBeans to collectAdapter, all sharing the same bean objects. The bottom actions import
 * ticked phones into the device contacts under a marker name suffix, open an SMS, export a
 * spreadsheet, drop the current keyword from storage, or remove every marker-named contact through
 * PhoneDeleteService, which answers through onItemDeletePhone. webEditAllText and webEditGetText
 * hold the current source and keyword labels, and handlers read them back as lookup keys.
 */
package com.zaldalia.android.activity.home;

import android.Manifest;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;
import com.zaldalia.android.R;
import com.zaldalia.android.activity.mine.OpenVipActivity;
import com.zaldalia.android.adapter.home.CollectAdapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.bean.home.NetCompanyBean;
import com.zaldalia.android.bean.home.PhoneBean;
import com.zaldalia.android.callback.CollectItemCallback;
import com.zaldalia.android.callback.PhoneDeleteCallback;
import com.zaldalia.android.server.PhoneDeleteService;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.Constant;
import com.zaldalia.android.utils.ExcelUtil;
import com.zaldalia.android.utils.GsonUtil;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.ToastUtil;
import com.zaldalia.android.view.LoadProgressDialog;
import com.zaldalia.android.view.PromptDialog;
import com.yechaoa.yutils.YUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollectActivity extends BaseActivity implements CollectItemCallback, PhoneDeleteCallback {
    /**
     * Request code for the two contacts permissions asked for in checkAndRequestPermissions.
     * check() uses the literal 201 for its own READ_CONTACTS request, and
     * onRequestPermissionsResult tells the two apart by these values.
     */
    private static final int REQUEST_CODE = 0x01;
    /**
     * Posted after the contact scan in message 13 finishes, whether or not it found rows, and
     * handled by running check().
     */
    private static final int MSG_LOAD_SUCCESS = 18;
    /**
     * Assigned by MyCollectActivity$$ViewBinder through direct field access, so these must keep
     * package visibility and the names the binder uses. They are null before ButterKnife.bind and
     * after unbind.
     */
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    EditText webEditEdit;
    LinearLayout webEditAll;
    LinearLayout webEditGet;
    RadioButton collectAll;
    RadioButton collectPhone;
    RadioButton collectTel;
    RadioGroup collectRadioGroup;
    RecyclerView collectRecycler;
    LinearLayout layout1;
    LinearLayout layout2;
    LinearLayout layout3;
    LinearLayout layout4;
    LinearLayout layout5;
    CheckBox dataCheck;
    TextView dataNum;
    TextView webEditAllText;
    TextView webEditGetText;
    /**
     * Created in initView. It shows either companyBeans or a filtered list built from it, and its
     * getItemCount1 supplies the selected count written to dataNum.
     */
    private CollectAdapter collectAdapter;
    private LoadProgressDialog loadProgressDialog;
    private PromptDialog promptDialog;
    private PopupWindow popview;
    /**
     * Maps each keyword to its entry list for the source currently loaded. Every handler that
     * switches source or opens the keyword wheel replaces it by parsing that source's preference
     * JSON, and layout5 edits it and writes it back.
     */
    private Map<String, List<NetCompanyBean>> stringListMap = new HashMap<>();
    /**
     * Keys of stringListMap. They are rebuilt before the keyword wheel is shown and read by
     * initPopup as the wheel's data.
     */
    private List<String> PLANETS = new ArrayList<>();
    /**
     * Source labels for the source wheel, in the order that the currentPosition values 0 to 3
     * refer to. Filled once by whichever of initData or initData1 onCreate calls.
     */
    private List<String> typeList = new ArrayList<>();


    /**
     * Entries for the current keyword. The filters and the search build separate lists holding the
     * same objects, so isCheck and type changes made through any of them show here too. The SMS,
     * import and export actions read this list, not the one on screen.
     */
    private List<NetCompanyBean> companyBeans = new ArrayList<>();

    /**
     * The two contacts permissions that must be granted before the clearing flow starts
     * PhoneDeleteService.
     */
    private static final String[] REQUIRED_PERMISSION_LIST = new String[]{
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_CONTACTS,
    };
    private List<String> mMissPermissions = new ArrayList<>();


    /**
     * Created with the no-argument constructor while the activity is being constructed, so it is
     * tied to the main looper and every case runs on the UI thread. Codes 10 and 11 only show the
     * progress dialog, 13 rescans the contacts and 18 continues with check().
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10:
                    loadProgressDialog.setMessage("请稍候...");
                    loadProgressDialog.show();
                    break;
                // Rebuilds Constant.phoneContacts from the contacts provider. Each contact's data
                // rows are read by contact id: the phone row sets phone and the structured-name
                // row sets name. Only names containing the marker suffix that CopyPhoneRecords
                // writes are kept, and when a contact has several phone rows the last one read
                // wins.
                case 13:
                    Constant.phoneContacts.clear();
                    ContentResolver resolver = getContentResolver();
                    Uri uri = Uri.parse("content://com.android.contacts/contacts");
                    Uri dataUri = Uri.parse("content://com.android.contacts/data");

                    Cursor cursor = resolver.query(uri, new String[]{"_id", "display_name"}, null, null, null);
                    if (cursor != null && cursor.getCount() > 0) {
                        StringBuilder stringBuilder = new StringBuilder();
                        while (cursor.moveToNext()) {
                            stringBuilder.append("\n\n");
                            PhoneBean phoneBean = new PhoneBean();
                            String contactId = cursor.getString(0);

                            String name = cursor.getString(1);
                            // One extra query per contact, filtered by its _id, returns the
                            // mimetype and data1 columns so each row can be classified below.
                            Cursor dataCursor = resolver.query(dataUri, new String[]{"mimetype", "data1"},
                                    "contact_id = ?", new String[]{contactId}, null);
                            if (dataCursor != null && dataCursor.getCount() > 0) {
                                while (dataCursor.moveToNext()) {
                                    String mimetype = dataCursor.getString(0);
                                    String data1 = dataCursor.getString(1);
                                    if ("vnd.android.cursor.item/phone_v2".equals(mimetype)) {// 电话类型
                                        stringBuilder.append("手机号：" + data1 + ",");
                                        phoneBean.phone = data1;
                                    } else if ("vnd.android.cursor.item/email_v2".equals(mimetype)) { // 邮件类
                                        stringBuilder.append("邮箱：" + data1 + ",");
                                    } else if ("vnd.android.cursor.item/name".equals(mimetype)) {
                                        phoneBean.name = data1;
                                        stringBuilder.append("姓名：" + data1);
                                    }
                                }
                            }
                            // A contact with no name row keeps a null name, and the isEmpty test
                            // skips it before contains is reached.
                            if (!TextUtils.isEmpty(phoneBean.name) && phoneBean.name.contains("@嗅客")) {
                                Constant.phoneContacts.add(phoneBean);
                            }
                            dataCursor.close();
                        }
                        cursor.close();

                        // Both branches post message 18, so check() runs even when the contacts
                        // table is empty or the query returned null.
                        MyCollectActivity.this.handler.sendEmptyMessage(18);
                    } else {
                        if (cursor != null) {
                            cursor.close();
                        }
                        MyCollectActivity.this.handler.sendEmptyMessage(18);
                    }
                    break;
                case 11:
                    loadProgressDialog.setMessage("请稍候...");
                    loadProgressDialog.show();
                    break;
                case MSG_LOAD_SUCCESS:
                    check();
                    break;
            }
        }
    };

    /**
     * Order matters here. ButterKnife.bind fills the view fields that initView uses, and initView
     * creates collectAdapter before either init path calls setDataList. initData1 runs only when
     * both the title and name extras are non-empty; otherwise initData loads the first stored
     * source. The callback registered here lets PhoneDeleteService reach onItemDeletePhone.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        ButterKnife.bind(this);
        PhoneDeleteService.setCallback(this);
        initView();
        if (TextUtils.isEmpty(getIntent().getStringExtra("title")) || TextUtils.isEmpty(getIntent().getStringExtra("name"))) {
            initData();
        } else {
            initData1();
        }
    }

    /**
     * Opens the source named by the title extra and the keyword named by the name extra. The title
     * must match a typeList label exactly; otherwise currentPosition stays -1 and the method
     * returns with companyBeans empty and nothing given to the adapter.
     */
    private void initData1() {
        typeList.add("行业信息网");
        typeList.add("中国制造");
        typeList.add("慧聪网");
        typeList.add("义乌购");
        // Each source label has its own preference key. typeList's first label uses collectList1,
        // the second collectList4, the third collectList3 and the fourth collectList2, and the
        // same pairing is used in initData, initPopup1 and onViewClicked.
        String collectList1 = PreferencesUtils.getString("collectList1");
        String collectList2 = PreferencesUtils.getString("collectList2");
        String collectList3 = PreferencesUtils.getString("collectList3");
        String collectList4 = PreferencesUtils.getString("collectList4");
        // Used only as a found flag. Its value mirrors the label's index in typeList: 0 for the
        // first source, 3 for the fourth.
        int currentPosition = -1;
        if ("行业信息网".equals(getIntent().getStringExtra("title"))) {
            stringListMap = GsonUtil.json2map(collectList1);
            webEditAllText.setText("行业信息网");
            currentPosition = 0;
        } else if ("义乌购".equals(getIntent().getStringExtra("title"))) {
            stringListMap = GsonUtil.json2map(collectList2);
            webEditAllText.setText("义乌购");
            currentPosition = 3;
        } else if ("慧聪网".equals(getIntent().getStringExtra("title"))) {
            stringListMap = GsonUtil.json2map(collectList3);
            webEditAllText.setText("慧聪网");
            currentPosition = 2;
        } else if ("中国制造".equals(getIntent().getStringExtra("title"))) {
            stringListMap = GsonUtil.json2map(collectList4);
            webEditAllText.setText("中国制造");
            currentPosition = 1;
        }
        // companyBeans is replaced before the early returns, so a failed lookup leaves the field
        // empty without touching the adapter.
        companyBeans = new ArrayList<>();
        if (-1 == currentPosition) {
            return;
        }
        // The keys are copied only to test whether the parsed map is empty.
        List<String> keyList = new ArrayList<>();
        for (String key : stringListMap.keySet()) {
            keyList.add(key);
        }
        if (keyList.size() <= 0) {
            return;
        }

        // The name extra must be a key of the parsed map; its list becomes the entries shown.
        companyBeans.addAll(stringListMap.get(getIntent().getStringExtra("name")));

        // Every entry starts ticked, so each action that reads ticked rows covers all of them
        // until the user unticks some.
        for (int i = 0; i < companyBeans.size(); i++) {
            companyBeans.get(i).isCheck = true;
        }
        collectAdapter.setDataList(companyBeans);

        // The total is companyBeans.size() and the selected count is the adapter's getItemCount1.
        dataNum.setText("共采集" + companyBeans.size() + "条," + "选中" + collectAdapter.getItemCount1() + "条");

        webEditGetText.setText(getIntent().getStringExtra("name"));
    }

    /**
     * Shows the keyword wheel over PLANETS as a full-screen popup. The web_edit_get case fills
     * PLANETS and stringListMap first and returns early when there are no keywords. Submit copies
     * the chosen keyword's list into companyBeans, ticks every entry and shows the keyword in
     * webEditGetText.
     */
    private void initPopup() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.layout_map_juli, null);
        // Width and height -1 are MATCH_PARENT, and the last argument makes the popup focusable.
        popview = new PopupWindow(popupView, -1, -1, true);
        // Color 0 is fully transparent, so the area around the wheel content shows the activity
        // beneath.
        popview.setBackgroundDrawable(new ColorDrawable(0));
        TextView submit = (TextView) popupView.findViewById(R.id.submit);
        TextView cancel = (TextView) popupView.findViewById(R.id.cancel);
        WheelView commonWheelView = (WheelView) popupView.findViewById(R.id.common_wheelview);
        commonWheelView.setWheelAdapter(new ArrayWheelAdapter(this));
        commonWheelView.setSkin(WheelView.Skin.Holo);
        commonWheelView.setWheelSize(5);
        commonWheelView.setWheelData(PLANETS);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = Color.WHITE;
        style.holoBorderColor = 0xFFC5C5C5;
        style.selectedTextSize = 14;
        commonWheelView.setStyle(style);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popview.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // companyBeans is cleared and refilled in place rather than replaced, so anything
                // already holding this list object sees the new entries.
                companyBeans.clear();
                String item = (String) commonWheelView.getSelectionItem();
                companyBeans.addAll(stringListMap.get(item));
                for (int i = 0; i < companyBeans.size(); i++) {
                    companyBeans.get(i).isCheck = true;
                }
                collectAdapter.setDataList(companyBeans);

                dataNum.setText("共采集" + companyBeans.size() + "条," + "选中" + collectAdapter.getItemCount1() + "条");

                webEditGetText.setText(item);
                popview.dismiss();
            }
        });
        popview.setFocusable(true);
        popview.setOutsideTouchable(true);
        popview.setClippingEnabled(false);
        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popview.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shows the source wheel over typeList. Submit parses the chosen source's JSON into
     * stringListMap and rebuilds PLANETS from its keys. It then shows the first key as the
     * keyword, or the placeholder label when there are none, and loads that keyword's entries, all
     * ticked. The chosen source label goes to webEditAllText.
     */
    private void initPopup1() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.layout_map_juli, null);
        popview = new PopupWindow(popupView, -1, -1, true);
        popview.setBackgroundDrawable(new ColorDrawable(0));
        TextView submit = (TextView) popupView.findViewById(R.id.submit);
        TextView cancel = (TextView) popupView.findViewById(R.id.cancel);
        WheelView commonWheelView = (WheelView) popupView.findViewById(R.id.common_wheelview);
        commonWheelView.setWheelAdapter(new ArrayWheelAdapter(this));
        commonWheelView.setSkin(WheelView.Skin.Holo);
        commonWheelView.setWheelSize(5);
        commonWheelView.setWheelData(typeList);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = Color.WHITE;
        style.holoBorderColor = 0xFFC5C5C5;
        style.selectedTextSize = 14;
        commonWheelView.setStyle(style);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popview.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String item = (String) commonWheelView.getSelectionItem();
                // Both lists are cleared before parsing, so a source with no stored data ends with
                // an empty list on screen and zero counts.
                PLANETS.clear();
                companyBeans.clear();
                if ("行业信息网".equals(item)) {
                    String collectList1 = PreferencesUtils.getString("collectList1");
                    stringListMap = GsonUtil.json2map(collectList1);
                } else if ("义乌购".equals(item)) {
                    String collectList2 = PreferencesUtils.getString("collectList2");
                    stringListMap = GsonUtil.json2map(collectList2);
                } else if ("慧聪网".equals(item)) {
                    String collectList3 = PreferencesUtils.getString("collectList3");
                    stringListMap = GsonUtil.json2map(collectList3);
                } else if ("中国制造".equals(item)) {
                    String collectList4 = PreferencesUtils.getString("collectList4");
                    stringListMap = GsonUtil.json2map(collectList4);
                }
                // A null map from json2map skips the keyword and entry steps and falls through to
                // show an empty list.
                if (stringListMap != null) {
                    for (String key : stringListMap.keySet()) {
                        PLANETS.add(key);
                    }
                    if (PLANETS.size() > 0) {
                        webEditGetText.setText(PLANETS.get(0));
                    } else {
                        webEditGetText.setText("关键词");
                    }


                    // The lookup uses the text just written to webEditGetText. While the
                    // placeholder is shown it finds no list, unless a stored keyword happens to
                    // equal the placeholder text.
                    if (stringListMap.get(webEditGetText.getText().toString()) != null) {
                        companyBeans.addAll(stringListMap.get(webEditGetText.getText().toString()));
                        for (int i = 0; i < companyBeans.size(); i++) {
                            companyBeans.get(i).isCheck = true;
                        }
                    }
                }

                collectAdapter.setDataList(companyBeans);

                dataNum.setText("共采集" + companyBeans.size() + "条," + "选中" + collectAdapter.getItemCount1() + "条");

                webEditAllText.setText(item);
                popview.dismiss();
            }
        });
        popview.setFocusable(true);
        popview.setOutsideTouchable(true);
        popview.setClippingEnabled(false);
        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popview.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Default load when the extras do not choose a source. The first non-empty preference, in the
     * order collectList1, collectList2, collectList3, collectList4, is parsed, and the first key
     * in the map's iteration order becomes the keyword. For example, with collectList1 empty and
     * collectList2 stored, the fourth typeList label is shown and currentPosition is 3. With
     * nothing stored it returns and the list stays empty.
     */
    private void initData() {
        typeList.add("行业信息网");
        typeList.add("中国制造");
        typeList.add("慧聪网");
        typeList.add("义乌购");
        String collectList1 = PreferencesUtils.getString("collectList1");
        String collectList2 = PreferencesUtils.getString("collectList2");
        String collectList3 = PreferencesUtils.getString("collectList3");
        String collectList4 = PreferencesUtils.getString("collectList4");
        int currentPosition = -1;
        if (!TextUtils.isEmpty(collectList1)) {
            stringListMap = GsonUtil.json2map(collectList1);
            webEditAllText.setText("行业信息网");
            currentPosition = 0;
        } else if (!TextUtils.isEmpty(collectList2)) {
            stringListMap = GsonUtil.json2map(collectList2);
            webEditAllText.setText("义乌购");
            currentPosition = 3;
        } else if (!TextUtils.isEmpty(collectList3)) {
            stringListMap = GsonUtil.json2map(collectList3);
            webEditAllText.setText("慧聪网");
            currentPosition = 2;
        } else if (!TextUtils.isEmpty(collectList4)) {
            stringListMap = GsonUtil.json2map(collectList4);
            webEditAllText.setText("中国制造");
            currentPosition = 1;
        }
        companyBeans = new ArrayList<>();
        if (-1 == currentPosition) {
            return;
        }
        List<String> keyList = new ArrayList<>();
        for (String key : stringListMap.keySet()) {
            keyList.add(key);
        }
        if (keyList.size() <= 0) {
            return;
        }

        companyBeans.addAll(stringListMap.get(keyList.get(0)));
        for (int i = 0; i < companyBeans.size(); i++) {
            companyBeans.get(i).isCheck = true;
        }
        collectAdapter.setDataList(companyBeans);

        dataNum.setText("共采集" + companyBeans.size() + "条," + "选中" + collectAdapter.getItemCount1() + "条");

        webEditGetText.setText(keyList.get(0));
    }

    /**
     * Sets up the static parts of the screen and every listener; the init methods that follow rely
     * on collectAdapter existing. The item callback is registered on CollectAdapter statically, so
     * item taps reach onItemClick.
     */
    private void initView() {
        viewTitle.setText("我的采集");
        CollectAdapter.setItemCallback(this);
        loadProgressDialog = new LoadProgressDialog(this, false);
        promptDialog = new PromptDialog(this, false);

        Drawable drawable = getResources().getDrawable(R.drawable.checkbox_style);
        // setCompoundDrawables draws with the drawable's own bounds, so each drawable needs these
        // explicit 50 by 50 bounds to appear. Each getDrawable call returns a separate instance,
        // one per button.
        drawable.setBounds(0, 0, 50, 50);
        collectAll.setCompoundDrawables(drawable, null, null, null);

        Drawable drawable1 = getResources().getDrawable(R.drawable.checkbox_style);
        drawable1.setBounds(0, 0, 50, 50);
        collectPhone.setCompoundDrawables(drawable1, null, null, null);

        Drawable drawable2 = getResources().getDrawable(R.drawable.checkbox_style);
        drawable2.setBounds(0, 0, 50, 50);
        collectTel.setCompoundDrawables(drawable2, null, null, null);

        Drawable drawable3 = getResources().getDrawable(R.drawable.checkbox_style);
        drawable3.setBounds(0, 0, 50, 50);
        dataCheck.setPadding(10, 0, 0, 0);
        dataCheck.setCompoundDrawables(drawable3, null, null, null);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        collectRecycler.setLayoutManager(layoutManager);
        collectAdapter = new CollectAdapter(this);
        collectRecycler.setAdapter(collectAdapter);


        // The select-all box rewrites isCheck only when the all filter is on and neither the phone
        // nor the tel filter is chosen. Under the other filters it changes nothing but the count
        // line.
        dataCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!collectPhone.isChecked() && !collectTel.isChecked()) {
                    if (collectAll.isChecked()) {
                        for (int i = 0; i < companyBeans.size(); i++) {
                            companyBeans.get(i).isCheck = isChecked;
                        }
                        collectAdapter.setDataList(companyBeans);
                    }
                }
                // Here the total is the adapter's item count, i.e. the rows on screen, while the
                // init and wheel paths use companyBeans.size(). Under a filter the two totals can
                // differ.
                dataNum.setText("共采集" + collectAdapter.getItemCount() + "条," + "选中" + collectAdapter.getItemCount1() + "条");
            }
        });


        // Each filter tags every kept entry with a type (1 all, 2 phone, 3 tel) on the shared
        // beans and gives the adapter either companyBeans or a new subset. The tel filter also
        // needs more than four characters: a tel of 1234 is dropped and 12345 is kept.
        // companyBeans itself keeps every entry, so the actions that read it still see
        // filtered-out rows.
        collectRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.collect_all:
                        for (int i = 0; i < companyBeans.size(); i++) {
                            companyBeans.get(i).type = 1;
                        }
                        collectAdapter.setDataList(companyBeans);
                        break;
                    case R.id.collect_phone:
                        List<NetCompanyBean> beans = new ArrayList<>();
                        for (int i = 0; i < companyBeans.size(); i++) {
                            if (!TextUtils.isEmpty(companyBeans.get(i).phone)) {
                                companyBeans.get(i).type = 2;
                                beans.add(companyBeans.get(i));
                            }
                        }
                        collectAdapter.setDataList(beans);
                        break;
                    case R.id.collect_tel:
                        List<NetCompanyBean> beans1 = new ArrayList<>();
                        for (int i = 0; i < companyBeans.size(); i++) {
                            if (!TextUtils.isEmpty(companyBeans.get(i).tel) && companyBeans.get(i).tel.length() > 4) {
                                companyBeans.get(i).type = 3;
                                beans1.add(companyBeans.get(i));
                            }
                        }
                        collectAdapter.setDataList(beans1);
                        break;
                }
            }
        });

        // On the keyboard's search action, narrows the list currently in the adapter, not
        // companyBeans, to names containing the typed text, so repeated searches narrow further.
        // Returning true only for that action leaves other editor actions to their default
        // handling.
        webEditEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean isEditorAction = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    YUtils.closeSoftKeyboard();
                    List<NetCompanyBean> newsBeans = new ArrayList<>();
                    for (int i = 0; i < collectAdapter.getDataList().size(); i++) {
                        if (collectAdapter.getDataList().get(i).name.contains(webEditEdit.getText().toString())) {
                            newsBeans.add(collectAdapter.getDataList().get(i));
                        }
                    }
                    collectAdapter.setDataList(newsBeans);
                    isEditorAction = true;
                }
                return isEditorAction;
            }
        });

        // Emptying the box restores the whole companyBeans list, which also drops any phone or tel
        // subset that was shown before the search.
        webEditEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence str, int i, int i1, int i2) {
                if (TextUtils.isEmpty(str.toString())) {
                    collectAdapter.setDataList(companyBeans);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    /**
     * Click dispatcher that the binder attaches to nine views; it tells them apart by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.web_edit_all:
                initPopup1();
                break;
            case R.id.web_edit_get:
                // Maps the shown source label back to its preference key, reparses it and opens
                // the keyword wheel. An empty preference, or a map with no keys, shows a toast
                // instead.
                if ("行业信息网".equals(webEditAllText.getText().toString())) {
                    String collectList = PreferencesUtils.getString("collectList1");
                    if (!TextUtils.isEmpty(collectList)) {
                        stringListMap = GsonUtil.json2map(collectList);
                        PLANETS.clear();
                        for (String key : stringListMap.keySet()) {
                            PLANETS.add(key);
                        }
                        if (PLANETS.size() == 0) {
                            ToastUtil.show("暂无数据");
                            return;
                        }
                        initPopup();
                    } else {
                        ToastUtil.show("暂无数据");
                    }
                } else if ("中国制造".equals(webEditAllText.getText().toString())) {
                    String collectList = PreferencesUtils.getString("collectList4");
                    if (!TextUtils.isEmpty(collectList)) {
                        stringListMap = GsonUtil.json2map(collectList);
                        PLANETS.clear();
                        for (String key : stringListMap.keySet()) {
                            PLANETS.add(key);
                        }
                        if (PLANETS.size() == 0) {
                            ToastUtil.show("暂无数据");
                            return;
                        }
                        initPopup();
                    } else {
                        ToastUtil.show("暂无数据");
                    }
                } else if ("慧聪网".equals(webEditAllText.getText().toString())) {
                    String collectList = PreferencesUtils.getString("collectList3");
                    if (!TextUtils.isEmpty(collectList)) {
                        stringListMap = GsonUtil.json2map(collectList);
                        PLANETS.clear();
                        for (String key : stringListMap.keySet()) {
                            PLANETS.add(key);
                        }
                        if (PLANETS.size() == 0) {
                            ToastUtil.show("暂无数据");
                            return;
                        }
                        initPopup();
                    } else {
                        ToastUtil.show("暂无数据");
                    }
                } else if ("义乌购".equals(webEditAllText.getText().toString())) {
                    String collectList = PreferencesUtils.getString("collectList2");
                    if (!TextUtils.isEmpty(collectList)) {
                        stringListMap = GsonUtil.json2map(collectList);
                        PLANETS.clear();
                        for (String key : stringListMap.keySet()) {
                            PLANETS.add(key);
                        }
                        if (PLANETS.size() == 0) {
                            ToastUtil.show("暂无数据");
                            return;
                        }
                        initPopup();
                    } else {
                        ToastUtil.show("暂无数据");
                    }
                }
                break;
            case R.id.layout1:
                // A stored end_time_cord of "-1" puts the import behind the membership prompt.
                // Otherwise at least one ticked row is needed. Message 10 is queued ahead of the
                // runnable, so the progress dialog appears first. One second later
                // CopyPhoneRecords runs on the main thread and dismisses the dialog when the batch
                // succeeds or throws.
                if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
                    // A second tap while the prompt is already open leaves it as it is.
                    if (promptDialog.isShowing()) return;
                    promptDialog.setTitle("开通会员");
                    promptDialog.setMessage("开通会员解锁全部获客功能");
                    promptDialog.setOpen();
                    promptDialog.show();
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
                            ActivityTools.goNextActivity(MyCollectActivity.this, OpenVipActivity.class);
                        }
                    });
                } else {
                    if (collectAdapter.getItemCount1() == 0) {
                        ToastUtil.show("请选择手机号");
                        return;
                    }
                    android.os.Message message = handler.obtainMessage();
                    message.what = 10;
                    handler.sendMessage(message);
                    handler.postDelayed(runnable, 1000);
                }
                break;
            case R.id.layout2:
                if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
                    if (promptDialog.isShowing()) return;
                    promptDialog.setTitle("开通会员");
                    promptDialog.setMessage("开通会员解锁全部获客功能");
                    promptDialog.setOpen();
                    promptDialog.show();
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
                            ActivityTools.goNextActivity(MyCollectActivity.this, OpenVipActivity.class);
                        }
                    });
                } else {
                    if (collectAdapter.getItemCount1() == 0) {
                        ToastUtil.show("请选择手机号");
                        return;
                    }
                    // Joins the phones of ticked companyBeans entries with commas into one smsto
                    // URI; ticked entries with phones 111 and 222 give smsto:111,222. Ticked
                    // entries with no phone are left out.
                    StringBuilder uriString = new StringBuilder();
                    for (int i = 0; i < companyBeans.size(); i++) {
                        if (!TextUtils.isEmpty(companyBeans.get(i).phone)) {
                            if (companyBeans.get(i).isCheck) {
                                if (uriString.length() > 0) {
                                    uriString.append(",");
                                }
                                uriString.append(companyBeans.get(i).phone);
                            }
                        }
                    }
                    Uri uri = Uri.parse("smsto:" + uriString.toString());
                    Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                    startActivity(intent);
                }
                break;
            case R.id.layout4:
                // Same membership gate as above, but without the isShowing check. Members export
                // the whole companyBeans list.
                if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
                    promptDialog.setTitle("开通会员");
                    promptDialog.setMessage("开通会员解锁全部获客功能");
                    promptDialog.setOpen();
                    promptDialog.show();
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
                            ActivityTools.goNextActivity(MyCollectActivity.this, OpenVipActivity.class);
                        }
                    });
                } else {
                    exportExcel();
                }
                break;
            case R.id.layout5:
                // Deletes the shown keyword from stringListMap and saves the map back under the
                // current source's key. It then resets the screen to zero counts and the
                // placeholder keyword. The screen is reset even when the source label matches no
                // branch and nothing is saved.
                if ("行业信息网".equals(webEditAllText.getText().toString())) {
                    stringListMap.remove(webEditGetText.getText().toString());
                    PreferencesUtils.putString("collectList1", new Gson().toJson(stringListMap));
                } else if ("中国制造".equals(webEditAllText.getText().toString())) {
                    stringListMap.remove(webEditGetText.getText().toString());
                    PreferencesUtils.putString("collectList4", new Gson().toJson(stringListMap));
                } else if ("慧聪网".equals(webEditAllText.getText().toString())) {
                    stringListMap.remove(webEditGetText.getText().toString());
                    PreferencesUtils.putString("collectList3", new Gson().toJson(stringListMap));
                } else if ("义乌购".equals(webEditAllText.getText().toString())) {
                    stringListMap.remove(webEditGetText.getText().toString());
                    PreferencesUtils.putString("collectList2", new Gson().toJson(stringListMap));
                }
                dataNum.setText("共采集0条," + "选中0条");
                companyBeans.clear();
                collectAdapter.setDataList(companyBeans);
                webEditGetText.setText("关键词");
                break;
            case R.id.layout6:
                // Asks for confirmation before clearing the marker-named contacts. The submit
                // handler starts the permission check only on API 23 and above.
                promptDialog.setTitle("温馨提示");
                promptDialog.setMessage("确定要清空通讯录的客源吗？");
                promptDialog.setTextSubmit("确定");
                promptDialog.setClose();
                promptDialog.show();
                promptDialog.setCanCancel(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        promptDialog.dismiss();
                    }
                });
                promptDialog.setSubmit(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        promptDialog.dismiss();
                        if (isVersionM()) {
                            checkAndRequestPermissions();
                        }
                    }
                });
                break;
        }
    }


    /**
     * True from API 23, where runtime permissions apply.
     */
    private boolean isVersionM() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
    }

    /**
     * 检查并申请权限
     */
    private void checkAndRequestPermissions() {
        // Collects which of the two contacts permissions are missing. With none missing it shows
        // the progress dialog through message 11 and starts PhoneDeleteService from a worker
        // thread after one second. Otherwise it requests the missing ones, and the flow continues
        // in onRequestPermissionsResult.
        mMissPermissions.clear();
        for (String permissions : REQUIRED_PERMISSION_LIST) {
            if (ContextCompat.checkSelfPermission(this, permissions)
                    != PackageManager.PERMISSION_GRANTED) {
                mMissPermissions.add(permissions);
            }
        }
        if (mMissPermissions.isEmpty()) {
            android.os.Message message = handler.obtainMessage();
            message.what = 11;
            handler.sendMessage(message);
            // Sleeping on a worker thread keeps the main thread free to show the dialog from
            // message 11 during the wait; startService is then called from that worker thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                        Intent mServiceLiveIntent = new Intent(MyCollectActivity.this, PhoneDeleteService.class);
                        startService(mServiceLiveIntent);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } else {
            ActivityCompat.requestPermissions(this, mMissPermissions.toArray(new String[mMissPermissions.size()]), REQUEST_CODE);
        }

    }

    /**
     * Code 201 comes from check(): every Constant.phoneContacts entry whose name holds the marker
     * is deleted by name, between showing and dismissing the progress dialog. REQUEST_CODE comes
     * from checkAndRequestPermissions, and its granted path repeats the one there.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 201) {
            loadProgressDialog.setMessage("删除中...");
            loadProgressDialog.show();
            for (int i = 0; i < Constant.phoneContacts.size(); i++) {
                if (Constant.phoneContacts.get(i).name.contains("@嗅客")) {
                    deleteContactPhoneNumber(Constant.phoneContacts.get(i).name);
                }
            }
            loadProgressDialog.dismiss();
            ToastUtil.show("删除成功");
        } else if (REQUEST_CODE == requestCode) {
            Log.e("PermissionsResult", requestCode + "," + new Gson().toJson(permissions) + "," + new Gson().toJson(grantResults));
            boolean isAllGranted = false;
            // 只要有一项权限被授予就继续
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = true;
                }
            }
            if (isAllGranted) {
                android.os.Message message = handler.obtainMessage();
                message.what = 11;
                handler.sendMessage(message);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            Intent mServiceLiveIntent = new Intent(MyCollectActivity.this, PhoneDeleteService.class);
                            startService(mServiceLiveIntent);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        }

    }

    /**
     * Writes companyBeans to a new .xls file whose path is built from the created folder's path
     * and a timestamp. The five header columns go first, and getRecordData supplies the rows in
     * the same column order.
     */
    public void exportExcel() {
        String[] title = {"序号", "名称", "手机号", "地址", "电话"};
        //生成文件夹
        File file = new File(ExcelUtil.getSDPath() + "/嗅客");
        ExcelUtil.makeDir(file);
        SimpleDateFormat simpl = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
        Date nowDate = new Date();
        String time = simpl.format(nowDate);
        String Path = file.toString() + "-" + time + ".xls";
        ExcelUtil.initExcel(Path, title);
        ExcelUtil.writeObjListToExcel(getRecordData(), Path, this);
    }

    /**
     * 将数据集合 插入到Excel
     *
     */
    private ArrayList<ArrayList<String>> getRecordData() {
        // Builds one row per companyBeans entry, ticked or not and regardless of any filter on
        // screen. Each row is a 1-based number, then name, phone, address and tel; the third
        // entry's first cell is "3".
        ArrayList<ArrayList<String>> recordList = new ArrayList<>();
        for (int j = 0; j < companyBeans.size(); j++) {
            ArrayList<String> beanList = new ArrayList<>();
            beanList.add((j + 1) + "");
            beanList.add(companyBeans.get(j).name);
            beanList.add(companyBeans.get(j).phone);
            beanList.add(companyBeans.get(j).address);
            beanList.add(companyBeans.get(j).tel);
            recordList.add(beanList);
        }
        return recordList;
    }

    /**
     * Posted by the layout1 import with a one-second delay, so it runs on the main thread through
     * handler.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            CopyPhoneRecords();
        }
    };

    /**
     * 批量导入手机联系人
     */
    public void CopyPhoneRecords() {
        // Builds one batch covering every ticked entry that has a phone: a raw contact insert,
        // then a name row and phone rows that point back to it. The display name is "A", the
        // entry's 1-based position in companyBeans, the entry name and the marker suffix; entry
        // index 0 named X becomes A1X followed by the marker. Message 13 and check() later find
        // these contacts by that suffix.
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        // An empty or null list returns before any provider call.
        if (companyBeans == null || companyBeans.size() == 0) {
            return;
        }
        for (int i = 0; i < companyBeans.size(); i++) {
            if (!TextUtils.isEmpty(companyBeans.get(i).phone)) {
                if (companyBeans.get(i).isCheck) {
                    // The raw contact's position in the batch. withValueBackReference fills
                    // RAW_CONTACT_ID with the id that this insert produces, which is how each data
                    // row joins its contact inside one applyBatch.
                    int rawContactInsertIndex = operations.size();
                    // A null account type and name make a device-local raw contact.
                    // withYieldAllowed lets the provider yield its transaction between operations
                    // during a long batch.
                    operations.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                            .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                            .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                            .withYieldAllowed(true)
                            .build());

                    operations.add(ContentProviderOperation
                            .newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactInsertIndex)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, "A" + (i + 1) + companyBeans.get(i).name + "@嗅客")
                            .withYieldAllowed(true)
                            .build());

                    if (!TextUtils.isEmpty(companyBeans.get(i).phone)) {
                        // 电话部分
                        operations.add(ContentProviderOperation
                                .newInsert(ContactsContract.Data.CONTENT_URI)
                                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactInsertIndex)
                                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, companyBeans.get(i).phone)
                                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                                .withYieldAllowed(true)
                                .build());
                    }

                    // A tel value adds a second phone row to the same raw contact, stored with the
                    // mobile type like the phone row.
                    if (!TextUtils.isEmpty(companyBeans.get(i).tel)) {
                        // 电话部分
                        operations.add(ContentProviderOperation
                                .newInsert(ContactsContract.Data.CONTENT_URI)
                                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactInsertIndex)
                                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, companyBeans.get(i).tel)
                                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                                .withYieldAllowed(true)
                                .build());
                    }
                }
            }
        }
        try {
            // All operations go through one applyBatch call. Either exception dismisses the dialog
            // and shows the failure toast instead of the success one.
            getContentResolver().applyBatch("com.android.contacts", operations);
            collectAdapter.notifyDataSetChanged();
            loadProgressDialog.dismiss();
            ToastUtil.show("导入成功");
        } catch (RemoteException e) {
            e.printStackTrace();
            loadProgressDialog.dismiss();
            ToastUtil.show("导入失败");
        } catch (OperationApplicationException e) {
            e.printStackTrace();
            loadProgressDialog.dismiss();
            ToastUtil.show("导入失败");
        }
    }


    /**
     * Runs after the contact scan. Without READ_CONTACTS it asks with code 201, and the deletion
     * continues in onRequestPermissionsResult. With the permission, every scanned marker-named
     * contact is deleted by name and the success toast is shown.
     */
    private void check() {
        int hasReadPhoneContactsPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
        if (hasReadPhoneContactsPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 201);
        } else {
            for (int i = 0; i < Constant.phoneContacts.size(); i++) {
                if (Constant.phoneContacts.get(i).name.contains("@嗅客")) {
                    deleteContactPhoneNumber(Constant.phoneContacts.get(i).name);
                }
            }
            loadProgressDialog.dismiss();
            ToastUtil.show("删除成功");
        }
    }

    /**
     * Looks up raw contacts by exact display name. It then deletes every raw contact with that
     * name, plus the data rows of the first match's id. When nothing matches, nothing is deleted.
     */
    private void deleteContactPhoneNumber(String mName) {
        Uri uri = Uri.parse("content://com.android.contacts/raw_contacts");
        ContentResolver resolver = getContentResolver();
        Cursor cursor = resolver.query(uri,
                new String[]{"_id"}, "display_name=?",
                new String[]{mName}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(0);
            resolver.delete(uri, "display_name=?", new String[]{mName});
            Uri dataUri = Uri.parse("content://com.android.contacts/data");
            resolver.delete(dataUri, "raw_contact_id=?", new String[]{id + ""});
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Flips isCheck on the tapped row's bean and redraws only that row. The beans are shared, so
     * the change also reaches companyBeans and the actions that read it.
     */
    @Override
    public void onItemClick(int position) {
        // The position indexes the rows shown, which may be a filtered part of companyBeans.
        collectAdapter.getDataList().get(position).isCheck = !collectAdapter.getDataList().get(position).isCheck;
        collectAdapter.notifyItemChanged(position);
        dataNum.setText("共采集" + collectAdapter.getItemCount() + "条," + "选中" + collectAdapter.getItemCount1() + "条");
    }

    /**
     * Called through the static callback set in onCreate when PhoneDeleteService calls back.
     * Stopping the service and closing the dialog end the clearing flow.
     */
    @Override
    public void onItemDeletePhone() {
        stopService(new Intent(MyCollectActivity.this, PhoneDeleteService.class));
        loadProgressDialog.dismiss();
        ToastUtil.show("删除成功");
    }

    /**
     * Clears the static callback before the activity is destroyed, so the service no longer holds
     * a reference to this instance.
     */
    @Override
    protected void onDestroy() {
        PhoneDeleteService.setCallback(null);
        super.onDestroy();
    }
}
