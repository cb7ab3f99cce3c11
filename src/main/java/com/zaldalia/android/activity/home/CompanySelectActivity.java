/*
 * Searches a company directory by region, industry and keyword, pages the results into a checkable
 * list, and applies bulk actions to the checked rows: writing them into the phone's contacts,
 * opening an SMS to their numbers, exporting an .xls file, or requesting an emailed export. Every
 * network and contacts callback reaches the UI through the one handler field, which dispatches on
 * msg.what (1 success, 2 failure, 10 to 14 and 19 for dialogs and the contact-deletion flow) and
 * on msg.arg2 as a job code (1000 region data, 2000 first page, 4000 later pages, 5000 email send,
 * 6000 count, 7000 email quota). listBeanList keeps every row fetched so far, while the adapter
 * may show only the rows that have a phone number. isHttp gates paging: a search sets it, and
 * every click handler and a failed request clear it, so getHttpData from SimpleService only
 * appends rows while a search is live.
 */
package com.zaldalia.android.activity.home;

import android.Manifest;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zaldalia.android.R;
import com.zaldalia.android.activity.mine.OpenVipActivity;
import com.zaldalia.android.adapter.home.CompanyListAdapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.base.BaseEntity;
import com.zaldalia.android.bean.CityCodeBean;
import com.zaldalia.android.bean.home.CompanyCityBean1;
import com.zaldalia.android.bean.home.CompanyEmailBean;
import com.zaldalia.android.bean.home.CompanyNumBean;
import com.zaldalia.android.bean.home.CompanySearchBean;
import com.zaldalia.android.bean.home.EmailBean;
import com.zaldalia.android.bean.home.PhoneBean;
import com.zaldalia.android.bean.home.TradeBean1;
import com.zaldalia.android.callback.CompanyCallback;
import com.zaldalia.android.callback.PhoneDeleteCallback;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.http.PhoneAPI;
import com.zaldalia.android.http.XjAPI;
import com.zaldalia.android.server.PhoneDeleteService;
import com.zaldalia.android.server.SimpleService;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.Constant;
import com.zaldalia.android.utils.ExcelUtil;
import com.zaldalia.android.utils.GetJsonDataUtil;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.ToastUtil;
import com.zaldalia.android.view.LoadProgressDialog;
import com.zaldalia.android.view.PromptDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 企业信息
 */
public class CompanySelectActivity extends BaseActivity implements CompanyCallback, PhoneDeleteCallback {

    /**
     * Filled by CompanySelectActivity$$ViewBinder when ButterKnife.bind runs in onCreate; they are
     * package-visible because the binder assigns them directly.
     */
    TextView companyEmail;
    LinearLayout companySelectLayout;
    CheckBox dataCheck;
    TextView dataNum;
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    TextView companySelect;
    TextView companyName;
    TextView companySubmit;
    LuRecyclerView companyListRecycler;
    LinearLayout layout1;
    LinearLayout layout2;
    LinearLayout layout4;
    LinearLayout layout5;
    TextView workMsg;
    LinearLayout activityApplyLayout;
    LinearLayout layout6;
    EditText companyKey;
    ImageView companySwitchIcon;
    LinearLayout companySwitch;
    TextView companyNum;
    Switch dataPhone;
    /**
     * Both contact permissions are needed before the deletion flow starts PhoneDeleteService;
     * checkAndRequestPermissions asks for whichever are missing.
     */
    private static final String[] REQUIRED_PERMISSION_LIST = new String[]{
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_CONTACTS
    };
    /**
     * Request code for the batch asked for in checkAndRequestPermissions; 201 (read, from check)
     * and 202 (write, from the import) are passed as literals instead.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Rebuilt on each checkAndRequestPermissions call so it only holds the permissions still
     * missing at that moment.
     */
    private List<String> mMissPermissions = new ArrayList<>();
    /**
     * Sent after the contact scan in message 14 completes and handled by calling check(), which
     * deletes the marked contacts.
     */
    private static final int MSG_LOAD_SUCCESS = 19;

    private CompanyListAdapter listAdapter;
    private LuRecyclerViewAdapter adapter;
    /**
     * Every row fetched for the current search across all pages; the adapter's list can be a
     * phone-number filtered view of it.
     */
    private List<CompanySearchBean.ListBean> listBeanList = new ArrayList<>();
    /**
     * The rows checked when the import was tapped, kept as a field because CopyPhoneRecords reads
     * them later from the delayed runnable1.
     */
    private List<CompanySearchBean.ListBean> beans = new ArrayList<>();
    // 加载进度
    private LoadProgressDialog loadProgressDialog;
    // 弹窗
    private PromptDialog promptDialog;
    private OptionsPickerView pvOptions;

    /**
     * Provinces as parsed from the region JSON; data1 and data2 are built alongside it in message
     * 1000 so that index i in all three is the same province.
     */
    private List<CompanyCityBean1> data = new ArrayList<>();
    /**
     * data1.get(p) holds the cities of province p, in picker order.
     */
    private ArrayList<ArrayList<CityCodeBean>> data1 = new ArrayList<>();
    /**
     * data2.get(p).get(c) holds the counties of city c in province p; the picker's three selected
     * indexes are used directly against these lists.
     */
    private ArrayList<ArrayList<ArrayList<CityCodeBean>>> data2 = new ArrayList<>();

    /**
     * Region codes set by the picker; province empty means no region chosen, and every search or
     * export refuses to run until it is set.
     */
    private String province = "";
    private String cityarea = "";
    private String countycode = "";
    /**
     * 1-based page of the current search; reset to 1 on a new search and advanced before each
     * later-page request.
     */
    private int page = 1;
    /**
     * "-1" stands for no industry chosen; getCompanyHttp and initSendEmail turn it into an empty
     * parameter.
     */
    private String trade = "-1";
    private String tradeX = "-1";
    /**
     * The keyword as it was when the last search started, reused for later pages so edits to the
     * text box do not change an ongoing search.
     */
    private String keywords = "";
    /**
     * Toggled by the switch button; true maps to scope "1" and false to an empty scope in the
     * search requests.
     */
    private boolean select = false;
    private String scope = "";

    /**
     * True while a search is active; onLoadMore will not start another request while it is set,
     * and getHttpData ignores pages while it is clear.
     */
    private boolean isHttp = false;
    /**
     * A directly created SimpleService object, used only to call setDataHttp; the running service
     * is started separately with startService.
     */
    private SimpleService simpleService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before initView touches them, and the callbacks are registered with
        // SimpleService and PhoneDeleteService before either service is started.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_list);
        ButterKnife.bind(this);
        SimpleService.setCompanyCallback(this);

        loadProgressDialog = new LoadProgressDialog(this, false);
        promptDialog = new PromptDialog(this, false);

        PhoneDeleteService.setCallback(this);
        simpleService = new SimpleService();
        // initView builds pvOptions, which must exist by the time the queued region message 1000
        // is handled and calls setPicker.
        initView();
        initHttp();
        Intent intent = new Intent(this, SimpleService.class);
        startService(intent);
    }

    /**
     * Does no network request: it reads province1.json through GetJsonDataUtil, parses it into
     * CompanyCityBean1 lists and hands them to the handler as what=1, arg2=1000.
     */
    private void initHttp() {
        GetJsonDataUtil jsonDataUtil = new GetJsonDataUtil();

        String data = jsonDataUtil.getJson(CompanySelectActivity.this, "province1.json");

        List<CompanyCityBean1> moduleArray = new Gson().fromJson(data, new TypeToken<List<CompanyCityBean1>>() {
        }.getType());


        // Sent through the handler so the nested city and county lists are built in handleMessage
        // like every other result.
        Message message = handler.obtainMessage();
        message.what = 1;
        message.arg2 = 1000;
        message.obj = moduleArray;

        handler.sendMessage(message);
    }

    private void initView() {
        viewTitle.setText("企业名录");
        workMsg.setText("暂无内容");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        companyListRecycler.setLayoutManager(layoutManager);

        listAdapter = new CompanyListAdapter(this);
        adapter = new LuRecyclerViewAdapter(listAdapter);
        companyListRecycler.setAdapter(adapter);
        listAdapter.setCheck();

        //条件选择器
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // Receives the three picker indexes; each level falls back to an empty name and code
            // when its list is empty, so a province with no cities yields cityarea "".
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, OptionsPickerView v) {
                //省级的操作内容

                //返回的分别是三个级别的选中位置
                String opt1tx = data.size() > 0 ? data.get(options1).name : "";
                // A province is always picked, so this code is what the "please choose a region"
                // checks look at.
                province = data.size() > 0 ? data.get(options1).code : "";

                // 城市操作
                String str2opt2tx = data1.size() > 0
                        && data1.get(options1).size() > 0
                        ? data1.get(options1).get(option2).name : "";
                // The city code is taken as given here and may be trimmed to four characters
                // below.
                cityarea = data1.size() > 0
                        && data1.get(options1).size() > 0
                        ? data1.get(options1).get(option2).code : "";

                // 县级操作
                String opt3tx = data1.size() > 0
                        && data2.get(options1).size() > 0
                        && data2.get(options1).get(option2).size() > 0
                        ? data2.get(options1).get(option2).get(options3).name : "";
                countycode = data1.size() > 0
                        && data2.get(options1).size() > 0
                        && data2.get(options1).get(option2).size() > 0
                        ? data2.get(options1).get(option2).get(options3).code : "";


                // When the county name repeats the city name, the county entry is used as the
                // city. Example: city "A" with code "3201" and county "A" with code "320100" give
                // cityarea "320100" and countycode "", which the next step trims to "3201". Two
                // empty names also match, clearing both codes.
                if (str2opt2tx.equals(opt3tx)) {
                    cityarea = countycode;
                    countycode = "";
                }

                // A six-character city code loses its last two characters, e.g. "320100" becomes
                // "3201"; codes of any other length are sent as they are.
                if (!TextUtils.isEmpty(cityarea) && 6 == cityarea.length()) {
                    cityarea = cityarea.substring(0,cityarea.length()-2);
                }

                Log.e("城市", opt1tx + "," + str2opt2tx + "," + opt3tx);
                Log.e("城市", province + "," + cityarea);
                Log.e("城市", options1 + "," + option2 + "," + options3);

                // Shows the joined names, so a missing level just drops out of the label.
                companySelect.setText(opt1tx + str2opt2tx + opt3tx);

            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        companyListRecycler.setFooterViewColor(R.color.bg_color_13C85F, R.color.bg_color_13C85F, R.color.bg_color_trans);
        companyListRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // 加载更多
                if (!isHttp) {
                    isHttp = true;
                    page++;
                    // Job 4000 marks the response as a later page, which handleMessage appends
                    // instead of replacing the list.
                    getCompanyHttp(page, keywords, trade, province, cityarea, scope, 4000, countycode, tradeX);
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Flips the selection of the row shown at this position (the phone filter may show
                // a part of listBeanList).
                listAdapter.getDataList().get(position).isCheck = !listAdapter.getDataList().get(position).isCheck;
                // The whole wrapper adapter is refreshed so its header and footer positions stay
                // in step with the inner list.
                adapter.notifyDataSetChanged();
            }
        });

        dataCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With the phone filter on, only the rows currently shown are checked or
                // unchecked; rows without a number keep their flags.
                if (dataPhone.isChecked()) {
                    for (int i = 0; i < listAdapter.getDataList().size(); i++) {
                        listAdapter.getDataList().get(i).isCheck = isChecked;
                    }
                    listAdapter.notifyDataSetChanged();
                    dataNum.setText("共采集" + listAdapter.getDataList().size() + "条,选中" + listAdapter.getCheckList() + "条");
                } else {
                    // Without the filter every fetched row changes, and the full list is handed
                    // back to the adapter so the change is shown.
                    for (int i = 0; i < listBeanList.size(); i++) {
                        listBeanList.get(i).isCheck = isChecked;
                    }
                    listAdapter.setDataList(listBeanList);
                    dataNum.setText("共采集" + listBeanList.size() + "条,选中" + listAdapter.getCheckList() + "条");
                }
            }
        });

        // The filter list holds the same ListBean objects as listBeanList, so check flags set in
        // one view are seen in the other.
        dataPhone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 筛选
                if (isChecked) {
                    // Keeps only rows whose Mtel is non-empty; the count line then reports the
                    // filtered size, not the total fetched.
                    List<CompanySearchBean.ListBean> list = new ArrayList<>();
                    for (int i = 0; i < listBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(listBeanList.get(i).Mtel)) {
                            list.add(listBeanList.get(i));
                        }
                    }
                    listAdapter.setDataList(list);
                    dataNum.setText("共采集" + list.size() + "条,选中" + listAdapter.getCheckList() + "条");
                } else {
                    listAdapter.setDataList(listBeanList);
                    dataNum.setText("共采集" + listBeanList.size() + "条,选中" + listAdapter.getCheckList() + "条");
                }
            }
        });

        // The compound drawable only shows once it has bounds, so it is sized to 50 by 50 pixels
        // before being set on the left of the checkbox.
        Drawable drawable = getResources().getDrawable(R.drawable.checkbox_style);
        drawable.setBounds(0, 0, 50, 50);
        dataCheck.setPadding(10, 0, 0, 0);
        dataCheck.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Single click target for the eleven views the binder wires up; every branch except close
     * first cancels PhoneAPI calls and clears isHttp, which stops getHttpData from adding further
     * pages.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            // Opening the picker stops the current search's paging, since a new region means a new
            // search.
            case R.id.company_select_layout:
                // 地区选择
                PhoneAPI.cancelAll();
                isHttp = false;
                pvOptions.show();
                break;
            case R.id.company_email:
                // email
                PhoneAPI.cancelAll();
                isHttp = false;
                // A stored end time of "-1" is treated as a non-member; the same dialog guards the
                // import, SMS and export branches.
                if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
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
                            ActivityTools.goNextActivity(CompanySelectActivity.this, OpenVipActivity.class);
                        }
                    });
                    return;
                }

                // The email export uses the same rules as a search: a region, and at least one of
                // industry, sub-industry or keyword.
                if (TextUtils.isEmpty(province)) {
                    ToastUtil.show("请选择地区");
                    return;
                }

                if ("-1".equals(trade) && TextUtils.isEmpty(companyKey.getText().toString()) && "-1".equals(tradeX)) {
                    ToastUtil.show("请输入关键字");
                    return;
                }

                // 发送Email
                Message message = handler.obtainMessage();
                // The message targets this handler with arg2 7000, and the 7000 branches of
                // handleMessage read an EmailBean on what=1 and a BaseEntity on what=2.
                message.arg2 = 7000;
                message.setTarget(handler);
                XjAPI.getDiao(message);
                break;
            case R.id.company_name:
                // 行业
                PhoneAPI.cancelAll();
                isHttp = false;
                // Request code 1000 is shared with CompanyEmailActivity; onActivityResult tells
                // them apart by result code 1000 or 2000.
                ActivityTools.goNextActivityForResult(this, CompanyTradeActivity.class, 1000);
                break;
            case R.id.company_submit:
                // 搜索
                PhoneAPI.cancelAll();
                isHttp = false;
                // The search needs a province, plus any of industry, sub-industry or keyword; with
                // both industry codes at "-1" an empty keyword box is refused.
                if (TextUtils.isEmpty(province)) {
                    ToastUtil.show("请选择地区");
                    return;
                }

                if ("-1".equals(trade) && TextUtils.isEmpty(companyKey.getText().toString()) && "-1".equals(tradeX)) {
                    ToastUtil.show("请输入关键字");
                    return;
                }

                loadProgressDialog.setMessage("正在获取");
                loadProgressDialog.show();
                // A new search starts from page 1, and SimpleService is stopped and started again
                // before the request goes out.
                page = 1;
                stopService(new Intent(this, SimpleService.class));
                startService(new Intent(this, SimpleService.class));
                // Set before the request so onLoadMore and getHttpData treat this search as live.
                isHttp = true;
                keywords = companyKey.getText().toString();
                getCompanyHttp(page, keywords, trade, province, cityarea, scope, 2000, countycode, tradeX);
                break;
            case R.id.company_switch:
                // 业务切换
                PhoneAPI.cancelAll();
                isHttp = false;
                if (TextUtils.isEmpty(province)) {
                    ToastUtil.show("请选择地区");
                    return;
                }

                if ("-1".equals(trade) && TextUtils.isEmpty(companyKey.getText().toString()) && "-1".equals(tradeX)) {
                    ToastUtil.show("请输入关键字");
                    return;
                }
                loadProgressDialog.setMessage("正在获取");
                loadProgressDialog.show();
                page = 1;
                // The assignment flips select and tests the new value, so each tap alternates
                // scope between "1" and "" and swaps the icon to match.
                if (select = !select) {
                    scope = "1";
                    companySwitchIcon.setImageResource(R.mipmap.kaiguankai);
                } else {
                    scope = "";
                    companySwitchIcon.setImageResource(R.mipmap.kaiguan);
                }
                stopService(new Intent(this, SimpleService.class));
                startService(new Intent(this, SimpleService.class));
                isHttp = true;
                keywords = companyKey.getText().toString();
                // The switch reruns the search from page 1 with the new scope, using job 2000 so
                // the list is replaced.
                getCompanyHttp(page, keywords, trade, province, cityarea, scope, 2000, countycode, tradeX);
                break;
            case R.id.layout1:
                // 立即导入
                PhoneAPI.cancelAll();
                isHttp = false;
                if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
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
                            ActivityTools.goNextActivity(CompanySelectActivity.this, OpenVipActivity.class);
                        }
                    });
                    return;
                }

                // The import works on what the adapter shows, so with the phone filter on, checked
                // rows hidden by it are not imported.
                if (listAdapter.getDataList() == null || listAdapter.getDataList().size() == 0) {
                    ToastUtil.show("暂无内容");
                    return;
                }

                // beans is cleared and refilled on each tap so CopyPhoneRecords sees only this
                // tap's selection.
                beans.clear();
                for (int i = 0; i < listAdapter.getDataList().size(); i++) {
                    if (listAdapter.getDataList().get(i).isCheck) {
                        beans.add(listAdapter.getDataList().get(i));
                    }
                }

                if (beans != null && beans.size() != 0) {
                    // The import writes contacts: without that permission it is asked for first,
                    // and the user taps again once it is granted.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_CONTACTS}, 202);
                        return;
                    }
                    // Message 10 shows the progress dialog before the batch write starts.
                    Message obtain = handler.obtainMessage();
                    obtain.what = 10;
                    handler.sendMessage(obtain);

                    // The write runs a second later on the handler's thread, so the dialog is
                    // shown first; CopyPhoneRecords closes it.
                    handler.postDelayed(runnable1, 1000);
                } else {
                    ToastUtil.show("请选择联系人");
                    return;
                }
                break;
            case R.id.layout2:
                // 一键群发
                PhoneAPI.cancelAll();
                isHttp = false;
                if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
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
                            ActivityTools.goNextActivity(CompanySelectActivity.this, OpenVipActivity.class);
                        }
                    });
                    return;
                }

                // Only checked rows among those the adapter shows are gathered.
                List<CompanySearchBean.ListBean> list1 = new ArrayList<>();
                for (int i = 0; i < listAdapter.getDataList().size(); i++) {
                    if (listAdapter.getDataList().get(i).isCheck) {
                        list1.add(listAdapter.getDataList().get(i));
                    }
                }

                if (list1.size() == 0) {
                    ToastUtil.show("请选择联系人");
                    return;
                }

                // 拼接手机号
                StringBuilder sb = new StringBuilder();
                // Numbers are joined with commas and rows with an empty Mtel are skipped, e.g.
                // three checked rows where the middle one has no number give "n1,n3".
                for (int i = 0; i < list1.size(); i++) {
                    if (!TextUtils.isEmpty(list1.get(i).Mtel)) {
                        if (sb.length() != 0) {
                            sb.append(",");
                        }
                        sb.append(list1.get(i).Mtel);
                    }
                }

                adapter.notifyDataSetChanged();
                // The joined list goes into one smsto: URI, letting the messaging app address
                // every number at once; if no checked row has a number the URI has no recipient.
                Uri uri = Uri.parse("smsto:" + sb.toString());
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                startActivity(intent);
                break;
            case R.id.layout4:
                // 导出
                PhoneAPI.cancelAll();
                isHttp = false;
                if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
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
                            ActivityTools.goNextActivity(CompanySelectActivity.this, OpenVipActivity.class);
                        }
                    });
                    return;
                }

                // The export, like the import, only includes checked rows the adapter currently
                // shows.
                List<CompanySearchBean.ListBean> list2 = new ArrayList<>();
                for (int i = 0; i < listAdapter.getDataList().size(); i++) {
                    if (listAdapter.getDataList().get(i).isCheck) {
                        list2.add(listAdapter.getDataList().get(i));
                    }
                }

                if (list2.size() == 0) {
                    ToastUtil.show("请选择联系人");
                    return;
                }
                exportExcel(list2);
                break;
            case R.id.layout5:
                // 清空筛选记录
                PhoneAPI.cancelAll();
                isHttp = false;
                // Clears the fetched rows and hands the empty list to the adapter, so the
                // empty-state layout is shown and the count line reads zero.
                listBeanList.clear();
                companyNum.setText("共有0条搜索结果，向上滑动结果列表，搜索更多数据");
                listAdapter.setDataList(listBeanList);
                if (listBeanList.size() == 0) {
                    activityApplyLayout.setVisibility(View.VISIBLE);
                } else {
                    activityApplyLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.layout6:
                // 清空通讯录中的客源
                PhoneAPI.cancelAll();
                isHttp = false;
                promptDialog.setTitle("温馨提示");
                promptDialog.setMessage("确定要清空通讯录的客源吗？");
                promptDialog.setTextSubmit("确定");
                // setClose switches the dialog to its confirm layout, after which setSubmit
                // supplies the confirm action.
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
                        // Below API 23 the confirmation does nothing further, because the deletion
                        // is only started from checkAndRequestPermissions.
                        if (isVersionM()) {
                            checkAndRequestPermissions();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Returns true at most once per calendar day: it compares the date stored under "startAppTime"
     * in the "day" preferences with today as yyyy-MM-dd and, when they differ, stores today. A
     * stored yesterday gives true and writes today; a second call the same day gives false.
     */
    public boolean isTodayFirstStartApp(Context context) {
        try {
            SharedPreferences sp = context.getSharedPreferences("day", 0);
            // A fixed default date means the first call on a fresh install counts as a first
            // start.
            String startAppTime = sp.getString("startAppTime", "2020-01-08");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String currentDate = sdf.format(new Date());
            if (!TextUtils.isEmpty(currentDate) && !TextUtils.isEmpty(startAppTime)) {
                if (!startAppTime.equals(currentDate)) {
                    // commit writes synchronously, so a call right after this one already sees
                    // today's date.
                    sp.edit().putString("startAppTime", currentDate).commit();
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            Log.e("Exception", "是否为今日首次启动APP,获取异常：" + e.toString());
            // Any failure is treated as a first start of the day.
            return true;
        }
    }

    /**
     * 查询结果
     */
    private void getCompanyHttp(int page, String keyword, String subindustrycode,
                                String provincecode, String citycode, String isscope,
                                final int job, String countycode, String industrycode) {
        // "-1" means no choice for a code; it becomes an empty parameter.
        if (provincecode.equals("-1")) {
            provincecode = "";
        }
        if (citycode.equals("-1")) {
            citycode = "";
        }

        // 省市编码相同时不传城市编码
        if (provincecode.equals(citycode)) {
            // Equal province and city codes mean the picker chose a whole province-level entry, so
            // only the province is sent.
            citycode = "";
        }


        if (subindustrycode.equals("-1")) {
            subindustrycode = "";
        }
        if (industrycode.equals("-1")) {
            industrycode = "";
        }

        // 关键字编码后再拼入查询参数
        keyword = Uri.encode(keyword);

        // Only the keyword is percent-encoded; the codes and scope are appended as they are, since
        // they are built from picker and result data.
        Request request = new Request.Builder()
                .url("http://203.0.113.1:8080/api/search?page=" + page
                        + "&keyword=" + keyword
                        + "&subindustrycode=" + subindustrycode
                        + "&provincecode=" + provincecode
                        + "&citycode=" + citycode
                        + "&isscope=" + isscope
                        + "&countycode=" + countycode
                        + "&industrycode=" + industrycode)
                .get()
                .build();
        // Logs the same URL the request uses, with the keyword already encoded.
        Log.e("getCompanyHttp", "http://203.0.113.1:8080/api/search?page=" + page
                + "&keyword=" + keyword
                + "&subindustrycode=" + subindustrycode
                + "&provincecode=" + provincecode
                + "&citycode=" + citycode
                + "&isscope=" + isscope
                + "&countycode=" + countycode
                + "&industrycode=" + industrycode);

        // The response is parsed on an OkHttp worker thread and reaches the UI only through the
        // handler, with arg2 carrying the job code. onFailure clears isHttp and posts what=2 for
        // the same job code.
        Call call = HttpAPI.getOKHTTP().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Clearing isHttp here lets onLoadMore try the next page again.
                isHttp = false;
                Message message = handler.obtainMessage();
                BaseEntity baseEntity = new BaseEntity();
                baseEntity.code = 301;
                baseEntity.message = "获取失败";
                baseEntity.msg = "获取失败";
                message.what = 2;
                message.arg2 = job;
                message.obj = baseEntity;
                handler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the OkHttp worker thread; only the parsed result is passed
                // on through the handler.
                String data = response.body().string();
                // 解析json文件
                CompanySearchBean companySearchBean;
                try {
                    companySearchBean = new Gson().fromJson(data, CompanySearchBean.class);
                } catch (JsonParseException e) {
                    // A body that is not valid JSON follows the same path as a network failure,
                    // posting what=2 with the same job code.
                    onFailure(call, new IOException(e));
                    return;
                }
                Message message = handler.obtainMessage();
                // A false status still counts as a failure, with a "no content" message instead of
                // the server's.
                if (companySearchBean.status) {
                    message.what = 1;
                    message.arg2 = job;
                    message.obj = companySearchBean;
                } else {
                    BaseEntity baseEntity = new BaseEntity();
                    baseEntity.code = 301;
                    baseEntity.message = "暂无内容";
                    baseEntity.msg = "暂无内容";

                    message.what = 2;
                    message.arg2 = job;
                    message.obj = baseEntity;
                }
                handler.sendMessage(message);

            }
        });

    }

    /**
     * API 23 is where runtime permission requests begin.
     */
    private boolean isVersionM() {
        return Build.VERSION.SDK_INT >= 23;
    }

    /**
     * Collects the contact permissions not yet granted; if none are missing it shows the progress
     * dialog and starts PhoneDeleteService a second later, otherwise it asks for the missing ones
     * with REQUEST_CODE and continues in onRequestPermissionsResult.
     */
    private void checkAndRequestPermissions() {
        mMissPermissions.clear();
        //逐个判断你需要的权限是否已经通过
        for (String permission : REQUIRED_PERMISSION_LIST) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                mMissPermissions.add(permission);
            }
        }
        //声请权限
        if (mMissPermissions.isEmpty()) { //说明都权限都获取到了
            //你的具体操作
            Message message = handler.obtainMessage();
            message.what = 11;
            handler.sendMessage(message);
            // The one-second delay runs on a new thread so the main thread can show the message 11
            // dialog first.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                        Intent phoneDeleteIntent = new Intent(CompanySelectActivity.this, PhoneDeleteService.class);
                        startService(phoneDeleteIntent);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();

        } else {
            ActivityCompat.requestPermissions(this, mMissPermissions.toArray(new String[mMissPermissions.size()]), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 201 comes from check(): it runs the same deletion loop over the marked contacts once the
        // permission dialog returns, then closes the dialog.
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
            int isFlag = 0;
            // One granted permission is enough to go on. Example: write granted and read denied
            // leave isFlag at 1, so PhoneDeleteService is still started.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    isFlag = 1;
                }
            }

            if (isFlag != 0) {
                //你的具体操作
                Message message = handler.obtainMessage();
                message.what = 11;
                handler.sendMessage(message);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            Intent phoneDeleteIntent = new Intent(CompanySelectActivity.this, PhoneDeleteService.class);
                            startService(phoneDeleteIntent);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        }
    }

    /**
     * Deletes every contact in Constant.phoneContacts whose name contains the import marker, first
     * asking for the read permission under code 201 if it is not granted.
     */
    private void check() {
        // 是否有读联系人权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            // Returns here and continues in onRequestPermissionsResult under code 201.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS},
                    201);
        } else {
            // 已有权限，删除带标记的联系人
            for (int i = 0; i < Constant.phoneContacts.size(); i++) {
                // The marker is the suffix CopyPhoneRecords appends to each imported name, so only
                // imported contacts match.
                if (Constant.phoneContacts.get(i).name.contains("@嗅客")) {
                    deleteContactPhoneNumber(Constant.phoneContacts.get(i).name);
                }
            }
            loadProgressDialog.dismiss();
            ToastUtil.show("删除成功");
        }
    }

    /**
     * Removes every raw contact whose primary display name equals name, then the data rows of the
     * raw contact read from the query's first row.
     */
    private void deleteContactPhoneNumber(String name) {
        Uri uri = Uri.parse("content://com.android.contacts/raw_contacts");
        ContentResolver resolver = getContentResolver();
        // Only the _ID column is needed; it links the raw contact to its rows in the data table.
        Cursor cursor = resolver.query(
                uri,
                new String[]{ContactsContract.RawContacts._ID},
                ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY + "=?",
                new String[]{name},
                null);

        if (cursor != null && cursor.moveToFirst()) {

            // Only the first matching raw contact's id is read, so when two share the name, data
            // rows are removed for that id alone.
            int _id = cursor.getInt(0);

            //根据姓名删除raw_contacts中的联系人
            resolver.delete(
                    uri,
                    ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY + "=?",
                    new String[]{name}
            );

            //根据id删除data中的相应数据
            resolver.delete(
                    Uri.parse("content://com.android.contacts/data"),
                    ContactsContract.Data.RAW_CONTACT_ID + "=?",
                    new String[]{_id + ""}
            );
        }
        // Closed whether or not a row matched.
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Created in field initialisation on the main thread, so every message, including those sent
     * from OkHttp and worker threads, is handled on the main thread where the views may be
     * touched.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // what selects success (1) or failure (2) and the dialog or contact steps (10 to 14,
            // 19); arg2 then selects the job that produced the message.
            switch (msg.what) {
                case 1:
                    // Job codes: 1000 region data, 2000 first page, 4000 later page, 5000 email
                    // send, 6000 result count, 7000 email quota check.
                    switch (msg.arg2) {
                        case 1000:
                            // 地址数据
                            data = (List<CompanyCityBean1>) msg.obj;

                            // Builds data1 and data2 province by province so their indexes match
                            // data; codes are turned into strings while copying.
                            for (int i = 0; i < data.size(); i++) {//遍历省份
                                ArrayList<CityCodeBean> cityList = new ArrayList<>();//该省的城市列表（第二级）
                                ArrayList<ArrayList<CityCodeBean>> city_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

                                for (int j = 0; j < data.get(i).list.size(); j++) {//遍历该省份的所有城市
                                    CityCodeBean cityCodeBean = new CityCodeBean();
                                    cityCodeBean.code = data.get(i).list.get(j).code + "";
                                    cityCodeBean.name = data.get(i).list.get(j).name;
                                    cityList.add(cityCodeBean);//添加城市

                                    ArrayList<CityCodeBean> city_AreaList_temp = new ArrayList<>();//该城市的所有地区列表

                                    for (int c = 0; c < data.get(i).list.get(j).list.size(); c++) {//遍历该城市的所有地区（第三极）
                                        CityCodeBean cityCodeBean1 = new CityCodeBean();
                                        cityCodeBean1.code = data.get(i).list.get(j).list.get(c).code + "";
                                        cityCodeBean1.name = data.get(i).list.get(j).list.get(c).name;
                                        city_AreaList_temp.add(cityCodeBean1);

                                    }
                                    city_AreaList.add(city_AreaList_temp);//添加该省所有地区资源
                                }
                                //添加城市列表
                                data1.add(cityList);

                                //添加地区列表
                                data2.add(city_AreaList);
                            }

                            // From here on the picker can show the three linked levels and return
                            // indexes into data, data1 and data2.
                            pvOptions.setPicker(data, data1, data2);
                            break;
                        // First page of a new search: it replaces the fetched list, resets the
                        // count line and empty state, and saves the rows as JSON under
                        // "companyList".
                        case 2000:
                            loadProgressDialog.dismiss();
                            CompanySearchBean companySearchBean = (CompanySearchBean) msg.obj;
                            // Replaced, not appended, so rows from an earlier search are dropped.
                            listBeanList = companySearchBean.list;
                            listAdapter.setDataList(listBeanList);
                            companyListRecycler.refreshComplete(listBeanList.size());
                            adapter.notifyDataSetChanged();
                            if (listBeanList.size() == 0) {
                                activityApplyLayout.setVisibility(View.VISIBLE);
                            } else {
                                activityApplyLayout.setVisibility(View.GONE);
                            }
                            dataNum.setText("共采集" + listBeanList.size() + "条,选中" + listAdapter.getCheckList() + "条");
                            PreferencesUtils.putString("companyList", new Gson().toJson(listBeanList));
                            companyNum.setText("共有" + companySearchBean.total + "条搜索结果，向上滑动结果列表，搜索更多数据");
                            // With more pages left, the next page is requested at once as job 4000
                            // instead of waiting for a scroll.
                            if (page >= companySearchBean.totalpage) {
                                companyListRecycler.setNoMore(true);
                            } else {
                                // The request is started from a new thread, which also advances
                                // page there.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        page++;
                                        getCompanyHttp(page, keywords, trade, province, cityarea, scope, 4000, countycode, tradeX);
                                    }
                                }).start();

                            }
                            break;
                        // A later page: the rows are added to both listBeanList and the adapter,
                        // then the saved JSON is rewritten with everything so far.
                        case 4000:
                            CompanySearchBean companySearchBean1 = (CompanySearchBean) msg.obj;
                            listBeanList.addAll(companySearchBean1.list);
                            listAdapter.addAll(companySearchBean1.list);
                            companyListRecycler.refreshComplete(companySearchBean1.list.size());

                            adapter.notifyDataSetChanged();
                            PreferencesUtils.putString("companyList", new Gson().toJson(listBeanList));

                            // The state is saved before this check so a closing activity still
                            // keeps its rows, but the views and the service are not touched.
                            if (isFinishing()) {
                                return;
                            }

                            // page already moved when this page was requested, and moves again
                            // here before being passed to setDataHttp with job 1000.
                            page++;
                            companyNum.setText("共有" + companySearchBean1.total + "+条搜索结果，向上滑动结果列表，搜索更多数据");
                            dataNum.setText("共采集" + listBeanList.size() + "条,选中" + listAdapter.getCheckList() + "条");

                            simpleService.setDataHttp(page, keywords, trade, province, cityarea, scope, 1000, countycode, tradeX);

                            // A page with fewer than 10 rows is taken as the last one and turns
                            // off further loading.
                            if (companySearchBean1.list.size() < 10) {
                                companyListRecycler.setNoMore(true);
                                break;
                            }
                            break;
                        case 5000:
                            CompanyEmailBean companyEmailBean = (CompanyEmailBean) msg.obj;
                            ToastUtil.show(companyEmailBean.msg);
                            break;
                        case 6000:
                            CompanyNumBean companyNumBean = (CompanyNumBean) msg.obj;
                            CompanyNumBean.DataBean dataBean = companyNumBean.data;
                            companyNum.setText("共有" + dataBean.total + "条搜索结果，向上滑动结果列表，搜索更多数据");
                            break;
                        // Answer to the quota check started from the email button: data 0 opens
                        // the address form for result code 2000, any other value shows the
                        // once-a-day limit dialog.
                        case 7000:
                            EmailBean emailBean = (EmailBean) msg.obj;
                            if (emailBean.data == 0) {
                                // 可以发送邮件了
                                ActivityTools.goNextActivityForResult(CompanySelectActivity.this, CompanyEmailActivity.class, 1000);
                            } else {
                                // 不能发送
                                promptDialog.setTitle("温馨提示");
                                promptDialog.setMessage("会员用户每天只能发一次邮件，单次邮件最多导出10万条数据");
                                promptDialog.setTextCancel("确定");
                                promptDialog.setTextSubmit("确定");
                                promptDialog.setTextOpen("确定");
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
                                    }
                                });

                            }
                            break;
                    }
                    break;
                // Failures: a first page shows a fixed "no content" toast and closes the dialog;
                // later pages, email and quota jobs show the BaseEntity message.
                case 2:
                    switch (msg.arg2) {
                        case 2000:
                            loadProgressDialog.dismiss();
                            ToastUtil.show("暂无内容");
                            break;
                        // A failed later page leaves the list as it was; the onFailure path has
                        // already cleared isHttp so scrolling can retry.
                        case 4000:
                            BaseEntity baseEntity1 = (BaseEntity) msg.obj;
                            ToastUtil.show(baseEntity1.message);
                            break;
                        case 5000:
                            BaseEntity baseEntity2 = (BaseEntity) msg.obj;
                            ToastUtil.show(baseEntity2.message);
                            break;
                        case 7000:
                            BaseEntity baseEntity3 = (BaseEntity) msg.obj;
                            ToastUtil.show(baseEntity3.message);
                            break;
                    }
                    break;
                // Messages 10 and 11 both show the progress dialog, for the import and the
                // deletion flow.
                case 10:
                    loadProgressDialog.setMessage("请稍候...");
                    loadProgressDialog.show();
                    break;
                case 11:
                    loadProgressDialog.setMessage("请稍候...");
                    loadProgressDialog.show();
                    break;
                // Closes the dialog after a deletion.
                case 12:
                    ToastUtil.show("删除成功");
                    loadProgressDialog.dismiss();
                    break;
                // Sent when the contact scan in message 14 finishes, even when it found nothing.
                case MSG_LOAD_SUCCESS:
                    check();
                    break;
                // Rebuilds Constant.phoneContacts from the device's contacts, keeping only those
                // whose structured name contains the import marker, then posts MSG_LOAD_SUCCESS so
                // check() deletes them.
                case 14:
                    Constant.phoneContacts.clear();
                    ContentResolver resolver = getContentResolver();

                    Uri uri = Uri.parse("content://com.android.contacts/contacts");
                    Uri dataUri = Uri.parse("content://com.android.contacts/data");

                    // 查手机里有多少个联系人
                    Cursor cursor = resolver.query(uri, new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME}, null, null, null);
                    // A null cursor or an empty contact list still ends by posting
                    // MSG_LOAD_SUCCESS, so check() always runs.
                    if (cursor != null) {
                        if (cursor.getCount() > 0) {
                            StringBuilder builder = new StringBuilder();
                            // Each contact's data rows are read by its contact id; phone and name
                            // rows fill the PhoneBean, and when several phone rows exist the last
                            // one is kept.
                            while (cursor.moveToNext()) {
                                builder.append("\n\n");
                                PhoneBean phoneBean = new PhoneBean();
                                String contactId = cursor.getString(0);
                                String name = cursor.getString(1);
                                // 根据联系人的id 到data表中查相关数据
                                Cursor dataCursor = resolver.query(dataUri,
                                        new String[]{ContactsContract.Data.MIMETYPE, ContactsContract.Data.DATA1},
                                        ContactsContract.Data.CONTACT_ID + "= ?",
                                        new String[]{contactId},
                                        null);
                                if (dataCursor != null) {
                                    if (dataCursor.getCount() > 0) {
                                        while (dataCursor.moveToNext()) {
                                            String mimetype = dataCursor.getString(0);
                                            String data = dataCursor.getString(1);
                                            // Mime types pick the kind of row: phone, email or
                                            // structured name; email is only added to the log
                                            // text.
                                            if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(mimetype)) {
                                                builder.append("手机号：" + data + ",");
                                                phoneBean.phone = data;
                                            } else if (ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE.equals(mimetype)) {
                                                builder.append("邮箱：" + data + ",");
                                            } else if (ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(mimetype)) {
                                                phoneBean.name = data;
                                                builder.append("姓名：" + data);
                                            }
                                        }
                                    }
                                }
                                // A contact with no structured name row is never kept, even if its
                                // display name carries the marker.
                                if (!TextUtils.isEmpty(phoneBean.name) && phoneBean.name.contains("@嗅客")) {
                                    Constant.phoneContacts.add(phoneBean);
                                }

                                dataCursor.close();
                            }
                            cursor.close();

                            // Posted only after both cursors are closed, so check() works on a
                            // complete list.
                            handler.sendEmptyMessage(MSG_LOAD_SUCCESS);
                        } else {
                            cursor.close();
                            handler.sendEmptyMessage(MSG_LOAD_SUCCESS);
                        }
                    } else {
                        handler.sendEmptyMessage(MSG_LOAD_SUCCESS);
                    }
                    break;
            }
        }
    };

    /**
     * Stops SimpleService and clears the static PhoneDeleteService callback so it does not keep
     * calling into this closed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopService(new Intent(CompanySelectActivity.this, SimpleService.class));
        PhoneDeleteService.setCallback(null);
    }

    /**
     * Posted with a one-second delay by the import branch so the progress dialog is drawn before
     * the batch write starts.
     */
    Runnable runnable1 = new Runnable() {
        @Override
        public void run() {
            CopyPhoneRecords();
        }
    };

    /**
     * Writes one contact for each row in beans with a non-empty Mtel: a raw contact, a name and a
     * mobile number, applied in one batch.
     */
    public void CopyPhoneRecords() {
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            if (!TextUtils.isEmpty(beans.get(i).Mtel)) {
                // The index of the raw-contact insert inside the batch; the name and phone inserts
                // point back to it so they get its new id.
                int rawContactInsertIndex = operations.size();

                // A null account type and name store the contact as a local one, not tied to an
                // account.
                operations.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                        .withValue("account_type", null)
                        .withValue("account_name", null)
                        .withYieldAllowed(true).build());
                // The name is "A", the 1-based position in beans, the OperName and the import
                // marker, e.g. the first row with OperName "X" becomes "A1X" plus the marker. Rows
                // without a number are skipped but still use up a position, so the numbers can
                // skip.
                operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference("raw_contact_id", rawContactInsertIndex)
                        .withValue("mimetype", "vnd.android.cursor.item/name")
                        .withValue("data1", "A" + (i + 1) + (beans.get(i).OperName ) +"@嗅客")
                        .withYieldAllowed(true).build());

                // A number containing "。" keeps only the part before the first one, so "p1。p2"
                // stores "p1"; numbers without it are stored as they are.
                if (beans.get(i).Mtel.contains("。")) {
                    operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference("raw_contact_id", rawContactInsertIndex)
                            .withValue("mimetype", "vnd.android.cursor.item/phone_v2")
                            .withValue("data1", beans.get(i).Mtel.split("。")[0])
                            .withValue("data2", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                            .withYieldAllowed(true).build());
                } else {
                    operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference("raw_contact_id", rawContactInsertIndex)
                            .withValue("mimetype", "vnd.android.cursor.item/phone_v2")
                            .withValue("data1", beans.get(i).Mtel)
                            .withValue("data2", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                            .withYieldAllowed(true).build());
                }



            }
        }
        // If the batch throws RemoteException or OperationApplicationException, the stack trace is
        // printed, the dialog is closed and a failure toast is shown.
        try {
            // Runs on the main thread from the handler; an empty beans list, or one with no
            // numbers, applies an empty batch and still reports success.
            getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);
            adapter.notifyDataSetChanged();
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
     * Writes the given rows to an .xls file named after the "嗅客" path plus "-", a yyyy-MM-dd
     * HH-mm-ss stamp and ".xls". The file sits beside that directory, not inside it.
     */
    public void exportExcel(List<CompanySearchBean.ListBean> beans) {
        // 导出企业信息
        // 1.准备要写入excel的数据和要创建的excel文件名
        String[] title = {"序号", "联系人", "名称", "类型", "手机号", "位置"};
        // 2.创建文件
        File file = new File(ExcelUtil.getSDPath() + "/嗅客");
        // The directory is made before the file name is built from its path.
        ExcelUtil.makeDir(file);
        // 以当前日期作为文件名
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
        String date = format.format(new Date());
        // Example: a directory path P and a stamp "2024-05-01 10-30-00" would give "P-2024-05-01
        // 10-30-00.xls"; the stamp uses hyphens in the time so the name holds no colons.
        String fileName = file.toString() + "-" + date + ".xls";
        // 3.创建Excel
        ExcelUtil.initExcel(fileName, title);
        // 4.写入数据
        ExcelUtil.writeObjListToExcel(getRecordData(beans), fileName, this);
    }

    /**
     * 将数据集合 转化成ArrayList<ArrayList<String>>
     */
    private ArrayList<ArrayList<String>> getRecordData(List<CompanySearchBean.ListBean> beans) {
        // One row per bean in the order given, with columns matching the title array in
        // exportExcel.
        ArrayList<ArrayList<String>> recordList = new ArrayList<>();

        for (int i = 0; i < beans.size(); i++) {
            ArrayList<String> beanList = new ArrayList<>();
            // Serial numbers start at 1.
            beanList.add((i + 1) + "");
            beanList.add(beans.get(i).OperName);
            beanList.add(beans.get(i).Name);
            beanList.add(beans.get(i).Industry);
            beanList.add(beans.get(i).Mtel);
            beanList.add(beans.get(i).Address);
            recordList.add(beanList);
        }
        return recordList;
    }

    /**
     * Request code 1000 carries two results: 1000 from the industry picker with the chosen codes
     * and name, 2000 from the email form with the address to send to.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (resultCode == 1000) {
                // code feeds the sub-industry parameter and codeX the industry parameter of later
                // searches and exports.
                trade = ((TradeBean1.ListBean) data.getSerializableExtra("bean")).code;
                tradeX = ((TradeBean1.ListBean) data.getSerializableExtra("bean")).codeX;
                String name = ((TradeBean1.ListBean) data.getSerializableExtra("bean")).name;
                companyName.setText(name);
            } else if (resultCode == 2000) {
                // The email export reuses the current search's page, keyword, region and
                // industries, with job 5000.
                String string = data.getStringExtra("email");
                loadProgressDialog.setMessage("正在发送");
                loadProgressDialog.show();
                initSendEmail(page, keywords, trade, province, cityarea, scope, 5000, countycode, tradeX, string);
            }
        }
    }

    /**
     * Mirrors the code clean-up of getCompanyHttp, then asks the server to email the matching rows
     * to the given address with a page size of 100000.
     */
    private void initSendEmail(int page, String keyword, String subindustrycode, String provincecode,
                               String citycode, String isscope, final int job, String countycode,
                               String industrycode, String email) {

        if (provincecode.equals("-1")) {
            provincecode = "";
        }
        if (citycode.equals("-1")) {
            citycode = "";
        }

        // As in the search, equal province and city codes drop the city.
        if (provincecode.equals(citycode)) {
            citycode = "";
        }

        if (subindustrycode.equals("-1")) {
            subindustrycode = "";
        }
        if (industrycode.equals("-1")) {
            industrycode = "";
        }

        // 关键字和邮箱编码后再拼入查询参数
        keyword = Uri.encode(keyword);
        // The address is percent-encoded too, so characters such as "+" or "&" in it do not split
        // the query string.
        email = Uri.encode(email);

        // The size parameter asks for up to 100000 rows in the mail.
        String url = "http://203.0.113.1:8080/api/email?"
                + "page=" + page
                + "&keyword=" + keyword
                + "&subindustrycode=" + subindustrycode
                + "&provincecode=" + provincecode
                + "&citycode=" + citycode
                + "&isscope=" + isscope
                + "&countycode=" + countycode
                + "&industrycode=" + industrycode
                + "&email=" + email
                + "&size=100000";


        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        Call call = HttpAPI.getOKHTTP().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The dialog is closed on the network thread before the failure is posted with job
                // 5000.
                if (loadProgressDialog.isShowing()) {
                    loadProgressDialog.dismiss();
                }
                Message message = handler.obtainMessage();
                BaseEntity baseEntity = new BaseEntity();
                baseEntity.code = 301;
                baseEntity.message = "发送失败";
                baseEntity.msg = "发送失败";
                message.what = 2;
                message.arg2 = job;
                message.obj = baseEntity;
                handler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                CompanyEmailBean companyEmailBean;
                try {
                    companyEmailBean = new Gson().fromJson(data, CompanyEmailBean.class);
                } catch (JsonParseException e) {
                    onFailure(call, new IOException(e));
                    return;
                }
                Message message = handler.obtainMessage();
                // The dialog is closed before the result is posted, whether the server accepted
                // the request or not.
                if (loadProgressDialog.isShowing()) {
                    loadProgressDialog.dismiss();
                }
                // On a false status the server's own msg text is shown as the failure message.
                if (companyEmailBean.status) {
                    message.what = 1;
                    message.arg2 = job;
                    message.obj = companyEmailBean;
                } else {
                    BaseEntity baseEntity = new BaseEntity();
                    baseEntity.code = 301;
                    baseEntity.message = companyEmailBean.msg;
                    baseEntity.msg = companyEmailBean.msg;
                    message.what = 2;
                    message.arg2 = job;
                    message.obj = baseEntity;
                }
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Receives pages fetched by SimpleService; they are appended only while isHttp is set, so
     * results arriving after the user started another action are dropped.
     */
    @Override
    public void getHttpData(CompanySearchBean companySearchBean) {
        if (isHttp) {
            listBeanList.addAll(companySearchBean.list);
            listAdapter.addAll(companySearchBean.list);
            companyListRecycler.refreshComplete(companySearchBean.list.size());

            if (data.size() < 10) {
                companyListRecycler.setNoMore(true);
            }

            adapter.notifyDataSetChanged();
            PreferencesUtils.putString("companyList", new Gson().toJson(listBeanList));
            if (isFinishing()) {
                return;
            }
            dataNum.setText("共采集" + listBeanList.size() + "条,选中" + listAdapter.getCheckList() + "条");

            page++;

            // A page with fewer than 10 rows stops loading; otherwise the next page is requested
            // through the service, and loading also stops once page reaches totalpage.
            if (companySearchBean.list.size() < 10) {
                companyListRecycler.setNoMore(true);
            } else {
                simpleService.setDataHttp(page, keywords, trade, province, cityarea, scope, 1000, countycode, tradeX);
                if (page >= companySearchBean.totalpage) {
                    companyListRecycler.setNoMore(true);
                }
            }

        }
    }

    /**
     * Called by PhoneDeleteService when its deletion is done: the service is stopped and the
     * progress dialog shown by message 11 is closed.
     */
    @Override
    public void onItemDeletePhone() {
        stopService(new Intent(this, PhoneDeleteService.class));
        loadProgressDialog.dismiss();
        ToastUtil.show("删除成功");
    }


}
