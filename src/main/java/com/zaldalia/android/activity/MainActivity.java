package com.zaldalia.android.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.google.gson.Gson;
import com.zaldalia.android.R;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.bean.UpdateBean;
import com.zaldalia.android.bean.UserExcelBean;
import com.zaldalia.android.bean.home.CityListBean;
import com.zaldalia.android.callback.MainItemClickCallback;
import com.zaldalia.android.fragment.customer.CustomFragment;
import com.zaldalia.android.fragment.home.HomeFragment;
import com.zaldalia.android.fragment.message.MessageFragment;
import com.zaldalia.android.fragment.mine.MineFragment;
import com.zaldalia.android.fragment.radar.RadarFragment;
import com.zaldalia.android.http.API;
import com.zaldalia.android.utils.Constant;
import com.zaldalia.android.utils.GetJsonDataUtil;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.ToastUtil;
import com.zaldalia.android.view.LoadProgressDialog;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;

import top.eg100.code.excel.jxlhelper.ExcelManager;

/**
 * 主页
 */
public class MainActivity extends BaseActivity implements OnDownloadListener, OnButtonClickListener {
    /**
     * Bound by MainActivity$$ViewBinder, which assigns these view fields directly, so they must
     * not be made private.
     */
    FrameLayout frameLayout;
    RadioButton redioHome;
    RadioButton redioLeida;
    RadioButton redioMessage;
    RadioButton redioKehu;
    RadioButton redioMine;
    RadioGroup redioGroup;
    private HomeFragment homeFragment;
    private RadarFragment radarFragment;
    private MessageFragment messageFragment;
    private CustomFragment courseFragment;
    private MineFragment mainFragment;
    TextView mainMessageNum;
    private FragmentManager manager;
    private DownloadManager downloadManager;
    private long mExitTime;
    /**
     * Handler message codes. 17–19 drive the region-data load; 1 and 10 are handled further down.
     */
    private static final int MSG_LOAD_DATA = 17;
    private static final int MSG_LOAD_SUCCESS = 18;
    private static final int MSG_LOAD_FAILED = 19;
    private LoadProgressDialog progressDialog;
    private Thread thread;

    /**
     * Static, so it outlives this activity. Only the radar and kehu tabs invoke it, and each
     * checks for null first.
     */
    public static MainItemClickCallback callback;

    public static void setCallback(MainItemClickCallback callback) {
        MainActivity.callback = callback;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two back presses within 2000 ms send the user to the home screen. For example,
            // presses at t=0 and t=1500 leave the app, while presses at t=0 and t=2500 only show
            // the toast again.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtil.show("\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f");
                mExitTime = System.currentTimeMillis();
            } else {
                // Launches the launcher instead of calling finish(), so this activity is not
                // destroyed.
                Intent i = new Intent(Intent.ACTION_MAIN);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addCategory(Intent.CATEGORY_HOME);
                startActivity(i);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Created on the main thread, so the no-arg Handler uses the main looper. The parse thread's
     * success and failure messages are therefore handled on the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // At most one parse thread per activity instance. Repeated MSG_LOAD_DATA
                    // messages are ignored once the thread exists.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    // Both outcomes dismiss the dialog shown in onCreate, so the dialog never
                    // stays up after a parse attempt.
                    progressDialog.dismiss();

                    break;

                case MSG_LOAD_FAILED:
                    progressDialog.dismiss();
                    break;
                case 1://版本更新
                    // Acts only on replies tagged with arg2 == 1000, as initVersion tags them.
                    if (msg.arg2 == 1000) {
                        UpdateBean updateBean = (UpdateBean) msg.obj;
                        UpdateBean.DataBean dataBean = updateBean.data;
                        // numberz must be an integer string. For example, numberz "12" with an
                        // installed versionCode of 11 prompts an update. A state of 1 forces the
                        // update, 0 makes it optional, and any other state shows nothing.
                        if (Integer.parseInt(dataBean.numberz) > getVersionCode()) {//判断版本升级
                            if (dataBean.state == 1) {//强制更新
                                setVersionUpdate(dataBean, true);
                            } else if (dataBean.state == 0) {//手动更新
                                setVersionUpdate(dataBean, false);
                            }
                        }
                    }
                    break;
                case 10://获取未读消息
                    JMessageClient.getAllUnReadMsgCount();
                    if (JMessageClient.getAllUnReadMsgCount() <= 0) {//消息条数
                        // INVISIBLE keeps the badge's layout space. The count text is still set,
                        // to "0", when nothing is unread.
                        mainMessageNum.setVisibility(View.INVISIBLE);
                    } else {
                        mainMessageNum.setVisibility(View.VISIBLE);
                    }
                    mainMessageNum.setText(JMessageClient.getAllUnReadMsgCount() + "");
                    break;
            }
        }
    };

    /**
     * Runs on the parse thread. It fills Constant.options1Items, options2Items and options3Items
     * as parallel lists indexed by province, then city, then area.
     */
    private void initJsonData() {//解析省市区数据
        String PROVINCE = PreferencesUtils.getString("gdCityList");
        ArrayList<CityListBean.DistrictsBeanXXX.DistrictsBeanXX> ciBeans = parseData(PROVINCE);//用Gson 转成实体
        // This must happen before the name lists are built. Each city's area list gets an extra
        // entry at index 0, carrying the city's own adcode and no sub-districts, so every
        // third-level index shifts by one.
        for (int i = 0; i < ciBeans.size(); i++) {
            for (int i1 = 0; i1 < ciBeans.get(i).districts.size(); i1++) {
                CityListBean.DistrictsBeanXXX.DistrictsBeanXX.DistrictsBeanX.DistrictsBean districtsBean = new CityListBean.DistrictsBeanXXX.DistrictsBeanXX.DistrictsBeanX.DistrictsBean();
                districtsBean.name = "\u5168\u90e8";
                districtsBean.districts = new ArrayList<>();
                districtsBean.adcode = ciBeans.get(i).districts.get(i1).adcode;
                ciBeans.get(i).districts.get(i1).districts.add(0, districtsBean);
            }
        }

        Constant.options1Items = ciBeans;

        for (int i = 0; i < ciBeans.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int i2 = 0; i2 < ciBeans.get(i).districts.size(); i2++) {//遍历该省份的所有城市
                CityList.add(ciBeans.get(i).districts.get(i2).name);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                    for (int c = 0; c < ciBeans.get(i).districts.get(i2).districts.size(); c++) {//遍历该城市下面的地区（第三级）
                        String AreaName = ciBeans.get(i).districts.get(i2).districts.get(c).name;
                        City_AreaList.add(AreaName);//添加该城市所有地区数据

                    }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            // options2Items.get(i) holds the city names of province i. options3Items.get(i).get(j)
            // holds the area names of city j, with the inserted entry first.
            Constant.options2Items.add(CityList);
            Constant.options3Items.add(Province_AreaList);
        }


    }


    /**
     * Returns whatever parsed before a failure. An empty or invalid string yields an empty list
     * and posts MSG_LOAD_FAILED; a non-object array element also lands in the catch.
     */
    public ArrayList<CityListBean.DistrictsBeanXXX.DistrictsBeanXX> parseData(String result) {//Gson 解析
        ArrayList<CityListBean.DistrictsBeanXXX.DistrictsBeanXX> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                CityListBean.DistrictsBeanXXX.DistrictsBeanXX entity = gson.fromJson(data.optJSONObject(i).toString(), CityListBean.DistrictsBeanXXX.DistrictsBeanXX.class);
                detail.add(entity);
            }
            handler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }


    /**
     * 更新操作
     */
    private void setVersionUpdate(UpdateBean.DataBean dataBean, boolean isforce) {
        //设置dialog参数等
        UpdateConfiguration updateConfiguration = new UpdateConfiguration()
                .setEnableLog(true)// 输出错误日志
                .setJumpInstallPage(true)// 是否跳转页面安装
                .setDialogButtonTextColor(Color.WHITE)// 点击事件字体颜色
                .setShowNotification(true)//是否显示通知栏进度
                .setShowBgdToast(false)//后台更新开关
                .setForcedUpgrade(isforce)//强制更新参数
                .setButtonClickListener(this)//监听按钮点击
                .setOnDownloadListener(this);//监听文件下载的方法
        //创建manager实例
        downloadManager = DownloadManager.getInstance(this);
        // numberz must parse as an integer here too. The download manager is a shared instance, so
        // its settings are overwritten on each call.
        downloadManager.setApkName("app-release.apk")
                .setApkUrl(dataBean.url)
                .setSmallIcon(R.mipmap.applogo)
                .setShowNewerToast(true)
                .setConfiguration(updateConfiguration)
                .setApkVersionCode(Integer.parseInt(dataBean.numberz))
                .setApkVersionName(dataBean.number)
                .setAuthorities("com.xinghetuoke.android")
                .setApkDescription(dataBean.content)
                .download();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView touches the views. manager must be set before
        // goneFragment. The dialog is shown before initCityHttp, whose parse result dismisses it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Registers this activity for JMessage events, which arrive in onEvent.
        JMessageClient.registerEventReceiver(this);
        ButterKnife.bind(this);
        manager = getSupportFragmentManager();
        progressDialog = new LoadProgressDialog(this, false);
        progressDialog.setMessage("\u52a0\u8f7d\u4e2d");
        progressDialog.show();
        // After recreation the manager has restored the added tabs; pick them up again.
        if (savedInstanceState != null) {
            for (Fragment fragment : manager.getFragments()) {
                if (fragment instanceof HomeFragment) {
                    homeFragment = (HomeFragment) fragment;
                } else if (fragment instanceof RadarFragment) {
                    radarFragment = (RadarFragment) fragment;
                } else if (fragment instanceof MessageFragment) {
                    messageFragment = (MessageFragment) fragment;
                } else if (fragment instanceof CustomFragment) {
                    courseFragment = (CustomFragment) fragment;
                } else if (fragment instanceof MineFragment) {
                    mainFragment = (MineFragment) fragment;
                }
            }
        }
        goneFragment();
        initView();
        onImport();
        initCityHttp();
        initVersion();
    }

    /**
     * Stores the bundled province.json under "gdCityList", which initJsonData reads back on the
     * parse thread.
     */
    private void initCityHttp() {
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String JsonData = getJsonDataUtil.getJson(this, "province.json");//获取assets目录下的json文件数据
        PreferencesUtils.putString("gdCityList", JsonData);
        handler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    private void onImport() {
        // If the sheet cannot be read, Constant.users is left unchanged and only a stack trace is
        // printed.
        try {
            InputStream is = getAssets().open("users.xls");
            Constant.users = new ExcelManager().fromExcel(is, UserExcelBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private int getVersionCode() {
        PackageManager packageManager = this.getPackageManager();
        try {
            PackageInfo info = packageManager.getPackageInfo(this.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Falls back to 0 when the package lookup fails, so any positive server version code
        // triggers an update.
        return 0;
    }

    private void initVersion() {
        Message message = handler.obtainMessage();
        // Tags the reply so that handler case 1 accepts it.
        message.arg2 = 1000;
        message.setTarget(handler);
        API.getVersionUpdate(message, 1);
    }

    private void initView() {
        Drawable drawableHome = getResources().getDrawable(R.drawable.style_home);
        // setCompoundDrawables draws nothing without bounds, so each icon is sized to 50x50 px
        // here.
        drawableHome.setBounds(0, 0, 50, 50);
        redioHome.setCompoundDrawables(null, drawableHome, null, null);

        Drawable drawableleida = getResources().getDrawable(R.drawable.style_radar);
        drawableleida.setBounds(0, 0, 50, 50);
        redioLeida.setCompoundDrawables(null, drawableleida, null, null);

        Drawable drawablemessage = getResources().getDrawable(R.drawable.style_message);
        drawablemessage.setBounds(0, 0, 50, 50);
        redioMessage.setCompoundDrawables(null, drawablemessage, null, null);

        Drawable drawableKehu = getResources().getDrawable(R.drawable.style_kehu);
        drawableKehu.setBounds(0, 0, 50, 50);
        redioKehu.setCompoundDrawables(null, drawableKehu, null, null);

        Drawable drawableMine = getResources().getDrawable(R.drawable.style_mine);
        drawableMine.setBounds(0, 0, 50, 50);
        redioMine.setCompoundDrawables(null, drawableMine, null, null);

        // The home tab is added up front. Other tabs create their fragment on first selection and
        // are only shown or hidden afterwards, which keeps their state.
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            manager.beginTransaction().add(R.id.frameLayout, homeFragment).commit();
        } else {
            manager.beginTransaction().show(homeFragment).commit();
        }


        redioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // goneFragment commits its own transaction first. This one then adds or shows only
                // the selected fragment.
                FragmentTransaction ft = manager.beginTransaction();
                switch (checkedId) {
                    case R.id.redio_home:
                        goneFragment();
                        if (homeFragment == null) {
                            homeFragment = new HomeFragment();
                            ft.add(R.id.frameLayout, homeFragment).commit();
                        } else {
                            ft.show(homeFragment).commit();
                        }
                        break;
                    case R.id.redio_leida:
                        if (callback != null) {
                            callback.onItem2Click();
                        }
                        goneFragment();
                        if (radarFragment == null) {
                            radarFragment = new RadarFragment();
                            ft.add(R.id.frameLayout, radarFragment).commit();
                        } else {
                            ft.show(radarFragment).commit();
                        }
                        break;
                    case R.id.redio_message:
                        goneFragment();
                        if (messageFragment == null) {
                            messageFragment = new MessageFragment();
                            ft.add(R.id.frameLayout, messageFragment).commit();
                        } else {
                            ft.show(messageFragment).commit();
                        }
                        break;
                    case R.id.redio_kehu:
                        if (callback != null) {
                            callback.onItem3Click();
                        }
                        goneFragment();
                        if (courseFragment == null) {
                            courseFragment = new CustomFragment();
                            ft.add(R.id.frameLayout, courseFragment).commit();
                        } else {
                            ft.show(courseFragment).commit();
                        }
                        break;
                    case R.id.redio_mine:
                        goneFragment();
                        if (mainFragment == null) {
                            mainFragment = new MineFragment();
                            ft.add(R.id.frameLayout, mainFragment).commit();
                        } else {
                            ft.show(mainFragment).commit();
                        }
                        break;
                }
            }
        });
    }


    /**
     * Hides every fragment created so far. Fragments not yet created are skipped, and with none
     * created the commit is empty.
     */
    private void goneFragment() {
        FragmentTransaction ft = manager.beginTransaction();
        if (homeFragment != null) {
            ft.hide(homeFragment);
        }
        if (radarFragment != null) {
            ft.hide(radarFragment);
        }
        if (messageFragment != null) {
            ft.hide(messageFragment);
        }
        if (courseFragment != null) {
            ft.hide(courseFragment);
        }
        if (mainFragment != null) {
            ft.hide(mainFragment);
        }
        ft.commit();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the unread badge each time the activity returns to the foreground.
        Message message = handler.obtainMessage();
        message.what = 10;
        handler.sendMessage(message);
    }

    @Override
    public void start() {

    }

    @Override
    public void downloading(int max, int progress) {

    }

    @Override
    public void done(File apk) {

    }

    @Override
    public void error(Exception e) {
        ToastUtil.show(e.getMessage());
    }

    @Override
    public void cancel() {

    }

    @Override
    public void onButtonClick(int id) {
        // Only button id 0 gets the toast; other ids are ignored.
        if (id == 0) {
            ToastUtil.show("\u6b63\u5728\u66f4\u65b0\uff0c\u8bf7\u7a0d\u540e");
        }
    }


    /**
     * JMessage event callback. It posts code 10 so the badge is updated through the main-thread
     * handler rather than from the callback itself.
     */
    public void onEvent(MessageEvent event) {
        Message message = handler.obtainMessage();
        message.what = 10;
        handler.sendMessage(message);

    }


}
