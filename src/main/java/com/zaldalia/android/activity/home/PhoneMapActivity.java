/*
 * Collects named phone contacts from point-of-interest searches on three map providers and shows
 * them as a running, de-duplicated list. The upper frame holds one map fragment at a time and the
 * lower frame holds one of three criteria panels, chosen by the tabs; the collection mode is kept
 * in type. The start button checks the static Constant search criteria and calls the static
 * callback to begin a search. Each provider fragment then reports results one at a time through
 * the num-callback methods, and its success callback starts the next provider: Gaode, then Baidu,
 * then Tencent, then a completion message to the handler. Every result is added to the session
 * list and the adapter and de-duplicated by id; it is then merged into the saved list, which is
 * written back to preferences as JSON under "list".
 */
package com.zaldalia.android.activity.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.zaldalia.android.R;
import com.zaldalia.android.adapter.home.PhotoMapAdapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.bean.home.BaiduBean;
import com.zaldalia.android.bean.home.PhoneBean;
import com.zaldalia.android.bean.home.TengXunBean;
import com.zaldalia.android.callback.BaiduSelectNumCallback;
import com.zaldalia.android.callback.GaodeSelectCallback;
import com.zaldalia.android.callback.GaodeSelectNumCallback;
import com.zaldalia.android.callback.PhoneDataListener;
import com.zaldalia.android.callback.TxSelectNumCallback;
import com.zaldalia.android.fragment.home.AllFragment;
import com.zaldalia.android.fragment.home.BaiduFragment;
import com.zaldalia.android.fragment.home.GaodeFragment;
import com.zaldalia.android.fragment.home.HangyFragment;
import com.zaldalia.android.fragment.home.JuliFragment;
import com.zaldalia.android.fragment.home.TengxunFragment;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.Constant;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PhoneMapActivity extends BaseActivity implements GaodeSelectNumCallback, BaiduSelectNumCallback, TxSelectNumCallback, PhoneDataListener {

    /**
     * Filled by PhoneMapActivity$$ViewBinder in onCreate and used from initView onward.
     */
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    FrameLayout phoneMap;
    RadioButton radioGd;
    RadioButton radioBd;
    RadioButton radioTx;
    RadioGroup radioMap;
    FrameLayout phoneSelect;
    TextView phoneStart;
    TextView phoneNum;
    Switch phoneCheck;
    RecyclerView phoneList;
    RelativeLayout layout7;
    ImageView icon01;
    ImageView icon02;
    ImageView icon03;
    TextView text01;
    TextView text02;
    TextView text03;
    /**
     * Displays phoneBeans in the list view that the switch reveals.
     */
    private PhotoMapAdapter adapter;
    private FragmentManager manager;
    /**
     * Map fragments are created on first use inside R.id.phone_map, and afterwards they are only
     * hidden or shown, so each keeps its state between switches.
     */
    private GaodeFragment gaodeFragment;
    private BaiduFragment baiduFragment;
    private TengxunFragment tengxunFragment;
    /**
     * Criteria panels are hosted in R.id.phone_select and follow the same create-once, hide or
     * show pattern as the maps.
     */
    private AllFragment allFragment;        // 全国客源
    private HangyFragment hangyFragment;    // 行业选择
    private JuliFragment juliFragment;      // 距离设置
    /**
     * Static so that a fragment can register it without holding this activity. The start branch
     * calls it without a null check, so it must be set through setCallback before collection
     * starts.
     */
    private static GaodeSelectCallback callback;

    /**
     * selectNum counts every accepted result of the session, duplicates included. The three
     * provider counters hold the results kept after de-duplication and feed the radio button
     * labels. The start button and onDataClearListener reset all four to 0.
     */
    private int selectNum = 0;
    private int baiduNum = 0;
    private int gaodeNum = 0;
    private int tengxNum = 1;
    /**
     * phoneBeans is the current session, kept free of duplicate ids and mirrored in the adapter.
     * phoneBeans1 is the saved history, reloaded in onResume and rewritten after every accepted
     * result.
     */
    private List<PhoneBean> phoneBeans = new ArrayList<>();
    private List<PhoneBean> phoneBeans1 = new ArrayList<>();

    /**
     * The mode is set by the text_01..03 tabs. It decides which classify label and which keyword
     * source (keywords or trade_name) each collected bean gets.
     */
    private int type = 1; // 1  全国客源 2 行业选择 3 离我距离

    public static void setCallback(GaodeSelectCallback callback) {
        PhoneMapActivity.callback = callback;
    }

    /**
     * ButterKnife.bind must come before initView, because initView dereferences the bound views
     * immediately.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_phone);

        ButterKnife.bind(this);
        manager = getSupportFragmentManager();
        // After recreation the manager has restored the added fragments; pick them up again and
        // hide them, so initView shows only the first map and panel.
        if (savedInstanceState != null) {
            // Each fragment class appears at most once in this activity, so a type check is enough
            // to find the restored instance for each field.
            for (Fragment fragment : manager.getFragments()) {
                if (fragment instanceof GaodeFragment) {
                    gaodeFragment = (GaodeFragment) fragment;
                } else if (fragment instanceof BaiduFragment) {
                    baiduFragment = (BaiduFragment) fragment;
                } else if (fragment instanceof TengxunFragment) {
                    tengxunFragment = (TengxunFragment) fragment;
                } else if (fragment instanceof AllFragment) {
                    allFragment = (AllFragment) fragment;
                } else if (fragment instanceof HangyFragment) {
                    hangyFragment = (HangyFragment) fragment;
                } else if (fragment instanceof JuliFragment) {
                    juliFragment = (JuliFragment) fragment;
                }
            }
            goneMapFrag();
            goneAllFragment();
        }
        // initView adds or shows the Gaode map and the AllFragment panel, and initCallback then
        // points the fragments' static num-callbacks at this instance.
        initView();
        initCallback();
    }

    /**
     * Replaces phoneBeans1 with the stored JSON list, or with an empty list when nothing is
     * stored. Results collected later are merged into this reloaded copy.
     */
    private void initData() {
        String list = PreferencesUtils.getString("list");
        if (TextUtils.isEmpty(list)) {
            phoneBeans1 = new ArrayList<>();
        } else {
            phoneBeans1 = new Gson().fromJson(list, new TypeToken<List<PhoneBean>>() {
            }.getType());
        }
    }

    /**
     * All four registrations are static setters, so the last activity instance to run onCreate
     * receives the results from these fragments and from PhoneDataActivity.
     */
    private void initCallback() {
        GaodeFragment.setNumCallback(this);
        BaiduFragment.setNumCallback(this);
        TengxunFragment.setNumCallback(this);
        PhoneDataActivity.setListener(this);
    }

    /**
     * Resets the shared isStart flag, so a new screen always opens in the idle state whatever a
     * previous instance left behind.
     */
    private void initView() {
        Constant.isStart = false;
        viewTitle.setText("超级客源");
        viewDelete.setText("客源管理");
        viewDelete.setVisibility(View.VISIBLE);
        viewDelete.setTextColor(Color.BLACK);

        if (gaodeFragment == null) {
            gaodeFragment = new GaodeFragment();
            manager.beginTransaction().add(R.id.phone_map, gaodeFragment).commit();
        } else {
            manager.beginTransaction().show(gaodeFragment).commit();
        }

        if (allFragment == null) {
            allFragment = new AllFragment();
            manager.beginTransaction().add(R.id.phone_select, allFragment).commit();
        } else {
            manager.beginTransaction().show(allFragment).commit();
        }

        // Checked shows the collected list in place of the map and its provider selector;
        // unchecked restores the map view.
        phoneCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    phoneMap.setVisibility(View.GONE);
                    radioMap.setVisibility(View.GONE);
                    phoneList.setVisibility(View.VISIBLE);
                } else {
                    phoneMap.setVisibility(View.VISIBLE);
                    radioMap.setVisibility(View.VISIBLE);
                    phoneList.setVisibility(View.GONE);
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        phoneList.setLayoutManager(linearLayoutManager);
        adapter = new PhotoMapAdapter(this);
        phoneList.setAdapter(adapter);
        adapter.setCheck(true);
        // Calling setChecked on a radio button in code also fires this listener. For example,
        // radioBd.setChecked(true) in getGaodeSuccess hides all maps and creates or shows the
        // Baidu fragment here before that method runs its own check.
        radioMap.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                goneMapFrag();
                switch (checkedId) {
                    case R.id.radio_bd:
                        if (baiduFragment == null) {
                            baiduFragment = new BaiduFragment();
                            manager.beginTransaction().add(R.id.phone_map, baiduFragment).commit();
                        } else {
                            manager.beginTransaction().show(baiduFragment).commit();
                        }
                        break;
                    case R.id.radio_gd:
                        if (gaodeFragment == null) {
                            gaodeFragment = new GaodeFragment();
                            manager.beginTransaction().add(R.id.phone_map, gaodeFragment).commit();
                        } else {
                            manager.beginTransaction().show(gaodeFragment).commit();
                        }
                        break;
                    case R.id.radio_tx:
                        if (tengxunFragment == null) {
                            tengxunFragment = new TengxunFragment();
                            manager.beginTransaction().add(R.id.phone_map, tengxunFragment).commit();
                        } else {
                            manager.beginTransaction().show(tengxunFragment).commit();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Hides every map fragment that exists, in one transaction. commitAllowingStateLoss lets it
     * run even after the activity's state has been saved, where commit would throw.
     */
    private void goneMapFrag() {
        FragmentTransaction transaction = manager.beginTransaction();
        if (gaodeFragment != null) {
            transaction.hide(gaodeFragment);
        }
        if (baiduFragment != null) {
            transaction.hide(baiduFragment);
        }
        if (tengxunFragment != null) {
            transaction.hide(tengxunFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Receives the taps routed by the view binder and dispatches on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.view_delete:
                ActivityTools.goNextActivity(this, PhoneDataActivity.class, new Bundle());
                break;
            // The counters are reset before the city check, so a tap with no city still zeroes
            // them. The check returns before isStart is toggled, leaving the collection state
            // unchanged.
            case R.id.phone_start:
                selectNum = 0;
                gaodeNum = 0;
                baiduNum = 0;
                tengxNum = 0;
                if (TextUtils.isEmpty(Constant.CityName)) {
                    ToastUtil.show("请选择城市");
                    return;
                }
                // Each tap flips between starting and stopping collection and restarts the numData
                // count at 0.
                Constant.isStart = !Constant.isStart;
                Constant.numData = 0;
                // The three mode branches perform the same steps. Stopping clears the trade
                // selection and restores the idle label. Starting requires a keyword; if it is
                // missing, isStart goes back to false and nothing starts.
                if (type == 1) {
                    if (!Constant.isStart) {
                        Constant.trade_id = "";
                        Constant.trade_name = "";
                        phoneStart.setText("开始采集");
                        
                    } else {
                        if (TextUtils.isEmpty(Constant.keywords)) {
                            ToastUtil.show("请输入关键字");
                            Constant.isStart = false;
                            return;
                        }
                        if (TextUtils.isEmpty(Constant.CityName)) {
                            ToastUtil.show("请选择城市地区");
                            return;
                        }
                        // Resets the provider labels to drop counts from the previous run and
                        // checks Gaode, which through the radio listener shows the Gaode map
                        // first. It then empties the session list before the static callback
                        // starts the search.
                        radioGd.setText("高德地图");
                        radioBd.setText("百度地图");
                        radioTx.setText("腾讯地图");
                        radioGd.setChecked(true);
                        radioTx.setChecked(false);
                        radioBd.setChecked(false);
                        phoneBeans.clear();
                        adapter.setPhoneBeans(phoneBeans);
                        callback.startSelectKeyword();
                        phoneStart.setText("数据采集中...");
                    }
                } else if (type == 2) {
                    if (!Constant.isStart) {
                        Constant.trade_id = "";
                        Constant.trade_name = "";
                        phoneStart.setText("开始采集");
                    } else {
                        if (TextUtils.isEmpty(Constant.keywords)) {
                            ToastUtil.show("请输入关键字");
                            Constant.isStart = false;
                            return;
                        }
                        if (TextUtils.isEmpty(Constant.CityName)) {
                            ToastUtil.show("请选择城市地区");
                            return;
                        }
                        radioGd.setChecked(true);
                        radioGd.setText("高德地图");
                        radioBd.setText("百度地图");
                        radioTx.setText("腾讯地图");
                        radioTx.setChecked(false);
                        radioBd.setChecked(false);
                        phoneBeans.clear();
                        adapter.setPhoneBeans(phoneBeans);
                        callback.startSelectKeyword();
                        phoneStart.setText("数据采集中...");
                    }
                } else if (type == 3) {
                    if (!Constant.isStart) {
                        Constant.trade_id = "";
                        Constant.trade_name = "";
                        phoneStart.setText("开始采集");
                    } else {
                        if (TextUtils.isEmpty(Constant.keywords)) {
                            ToastUtil.show("请输入关键字");
                            Constant.isStart = false;
                            return;
                        }
                        if (TextUtils.isEmpty(Constant.CityName)) {
                            ToastUtil.show("请选择城市地区");
                            return;
                        }
                        radioGd.setChecked(true);
                        radioGd.setText("高德地图");
                        radioBd.setText("百度地图");
                        radioTx.setText("腾讯地图");
                        radioTx.setChecked(false);
                        radioBd.setChecked(false);
                        phoneBeans.clear();
                        adapter.setPhoneBeans(phoneBeans);
                        callback.startSelectKeyword();
                        phoneStart.setText("数据采集中...");
                    }
                }

                // Reached only when no check returned early; it hides the soft keyboard using the
                // start button's window token.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                break;
            // Changing mode clears the trade, keyword, distance and count values in Constant, so
            // criteria from the previous panel do not carry into the new one. The panels are
            // hidden in their own transaction before the chosen one is added or shown, and the tab
            // colours and icons mark the selection.
            case R.id.text_01:
                type = 1;
                Constant.trade_id = "";
                Constant.trade_name = "";
                Constant.numData = 0;
                Constant.keywords = "";
                Constant.juli = "";
                icon01.setVisibility(View.VISIBLE);
                icon02.setVisibility(View.INVISIBLE);
                icon03.setVisibility(View.INVISIBLE);
                goneAllFragment();
                if (allFragment == null) {
                    allFragment = new AllFragment();
                    manager.beginTransaction().add(R.id.phone_select, allFragment).commit();
                } else {
                    manager.beginTransaction().show(allFragment).commit();
                }
                text01.setTextColor(getResources().getColor(R.color.black));
                text02.setTextColor(getResources().getColor(R.color.bg_color_686868));
                text03.setTextColor(getResources().getColor(R.color.bg_color_686868));
                break;
            case R.id.text_02:
                type = 2;
                Constant.trade_id = "";
                Constant.trade_name = "";
                Constant.numData = 0;
                Constant.keywords = "";
                Constant.juli = "";
                icon01.setVisibility(View.INVISIBLE);
                icon02.setVisibility(View.VISIBLE);
                icon03.setVisibility(View.INVISIBLE);
                goneAllFragment();
                if (hangyFragment == null) {
                    hangyFragment = new HangyFragment();
                    manager.beginTransaction().add(R.id.phone_select, hangyFragment).commit();
                } else {
                    manager.beginTransaction().show(hangyFragment).commit();
                }
                text01.setTextColor(getResources().getColor(R.color.bg_color_686868));
                text02.setTextColor(getResources().getColor(R.color.black));
                text03.setTextColor(getResources().getColor(R.color.bg_color_686868));
                break;
            case R.id.text_03:
                type = 3;
                Constant.trade_id = "";
                Constant.trade_name = "";
                Constant.numData = 0;
                Constant.keywords = "";
                Constant.juli = "";
                icon01.setVisibility(View.INVISIBLE);
                icon02.setVisibility(View.INVISIBLE);
                icon03.setVisibility(View.VISIBLE);
                goneAllFragment();
                if (juliFragment == null) {
                    juliFragment = new JuliFragment();
                    manager.beginTransaction().add(R.id.phone_select, juliFragment).commit();
                } else {
                    manager.beginTransaction().show(juliFragment).commit();
                }
                text01.setTextColor(getResources().getColor(R.color.bg_color_686868));
                text02.setTextColor(getResources().getColor(R.color.bg_color_686868));
                text03.setTextColor(getResources().getColor(R.color.black));
                break;
        }
    }

    /**
     * The Constant fields are static and outlive this activity, so leaving the screen stops any
     * collection flag and count from carrying over to the next instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Constant.isStart = false;
        Constant.numData = 0;
    }

    /**
     * Created during construction on the main thread, so handleMessage runs there. That lets
     * getTxSuccess reset the button label through a message instead of touching the view directly.
     * Message 10 marks the end of the whole Gaode, Baidu, Tencent chain.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10) {
                Constant.trade_id = "";
                Constant.trade_name = "";
                ToastUtil.show("采集完成");
                phoneStart.setText("开始采集");
                Constant.isStart = false;
            }
        }
    };

    /**
     * Hides every criteria panel that exists, in one transaction. Unlike goneMapFrag it uses plain
     * commit, which throws if the activity's state has already been saved.
     */
    private void goneAllFragment() {
        FragmentTransaction transaction = manager.beginTransaction();
        if (allFragment != null) {
            transaction.hide(allFragment);
        }
        if (hangyFragment != null) {
            transaction.hide(hangyFragment);
        }
        if (juliFragment != null) {
            transaction.hide(juliFragment);
        }
        transaction.commit();
    }

    /**
     * 获取到高德地图的信息
     *
     * @param poiItem
     */
    @Override
    public void getGaodeNum(PoiItem poiItem) {
        Log.e("高德搜索", new Gson().toJson(poiItem));
        // A result without a phone number is ignored entirely: it changes no counter, list or
        // saved data.
        if (TextUtils.isEmpty(poiItem.getTel())) {
            // 如果搜索的条数没有号码,不进行处理
        } else {
            Constant.numData++;
            PhoneBean bean = new PhoneBean();
            bean.phone = poiItem.getTel();
            bean.name = poiItem.getTitle();
            bean.type = poiItem.getTypeDes();
            bean.id = poiItem.getPoiId();
            // Industry mode records the selected trade name as the keyword; the other two modes
            // record the typed keyword. All three modes use the chosen city as the address.
            if (type == 1) {
                bean.address = Constant.CityName;
                bean.keyword = Constant.keywords;
                bean.classify = "全国客源";
            } else if (type == 2) {
                bean.address = Constant.CityName;
                bean.keyword = Constant.trade_name;
                bean.classify = "行业客源";
            } else if (type == 3) {
                bean.address = Constant.CityName;
                bean.keyword = Constant.keywords;
                bean.classify = "附近客源";
            }
            // The location text is the city, district and snippet joined with no separator.
            bean.wz = poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet();
            bean.isCheck = false;
            phoneBeans.add(bean);
            adapter.insertItem(bean);

            gaodeNum++;

            // The list has no duplicate ids before this result is added, so only the newly
            // appended last entry can match an earlier one. For example, ids [a, b] plus a new a:
            // at i=2, j=0 matches, the entry is removed, the counter is decremented and the size
            // goes back to 2. Each compared id must be non-null, because equals is called on it.
            for (int i = 0; i < phoneBeans.size(); i++) {
                for (int j = 0; j < i; j++) {
                    if (phoneBeans.get(i).id.equals(phoneBeans.get(j).id)) {
                        gaodeNum--;
                        adapter.removeItem(gaodeNum);
                        phoneBeans.remove(i);
                        i--;
                        break;
                    }
                }
            }

            // The status text shows the accepted total next to the de-duplicated size. For
            // example, three results with one repeated id show 3 collected and 2 after removing
            // duplicates.
            selectNum++;
            phoneNum.setText("本次采集共" + selectNum + "次，去重后" + phoneBeans.size() + "次");
            radioGd.setText("高德地图(" + gaodeNum + ")");

            // The whole session list is appended on every result, so the loop that follows removes
            // the re-added copies. For example, saved [x] and session [a] give [x, a]; the next
            // result makes the session [a, b], the append gives [x, a, a, b], and the loop leaves
            // [x, a, b]. Entries with an empty id are never compared, so all of their copies are
            // kept.
            phoneBeans1.addAll(phoneBeans);
            for (int i = 0; i < phoneBeans1.size(); i++) {
                for (int j = 0; j < i; j++) {
                    if (!TextUtils.isEmpty(phoneBeans1.get(i).id) && !TextUtils.isEmpty(phoneBeans1.get(j).id)) {
                        if (phoneBeans1.get(i).id.equals(phoneBeans1.get(j).id)) {
                            phoneBeans1.remove(i);
                            i--;
                            break;
                        }
                    }
                }
            }
            // The full merged list is serialized and stored after every accepted result, replacing
            // the previous value.
            PreferencesUtils.putString("list", new Gson().toJson(phoneBeans1));
        }
    }

    @Override
    protected void onResume() {
        // initData reloads the saved list whenever the screen returns, so merges continue from
        // whatever is currently stored.
        super.onResume();
        initData();
    }

    /**
     * Gaode reports the end of its search and passes a point, and Baidu takes over with it. The
     * fragment is created or shown before startSelect, because startSelect is called on the field.
     */
    @Override
    public void getGaodeSuccess(LatLonPoint point) {
        radioBd.setChecked(true);
        goneMapFrag();
        if (baiduFragment == null) {
            baiduFragment = new BaiduFragment();
            manager.beginTransaction().add(R.id.phone_map, baiduFragment).commit();
        } else {
            manager.beginTransaction().show(baiduFragment).commit();
        }

        baiduFragment.startSelect(point);
    }

    /**
     * 获取百度信息
     *
     * @param poiInfo
     */
    @Override
    public void getBaiduNum(PoiInfo poiInfo) {
        // This path has no phone-number check, so every Baidu result is counted and stored.
        Constant.numData++;
        PhoneBean bean = new PhoneBean();
        // Commas between numbers become semicolons; for example, "1,2" is stored as "1;2".
        bean.phone = poiInfo.phoneNum.replace(",", ";");
        bean.name = poiInfo.name;
        bean.id = poiInfo.getUid();
        if (type == 1) {
            bean.address = Constant.CityName;
            bean.keyword = Constant.keywords;
            bean.classify = "全国客源";
        } else if (type == 2) {
            bean.address = Constant.CityName;
            bean.keyword = Constant.trade_name;
            bean.classify = "行业客源";
        } else if (type == 3) {
            bean.address = Constant.CityName;
            bean.keyword = Constant.keywords;
            bean.classify = "附近客源";
        }

        // Concatenating with "" stores the type as its string form.
        bean.type = poiInfo.type + "";
        bean.wz = poiInfo.address;
        bean.isCheck = false;
        phoneBeans.add(bean);
        adapter.insertItem(bean);
        baiduNum++;

        // The same single-new-entry de-duplication as the Gaode path, with the adapter row at the
        // same index i removed along with the list entry.
        for (int i = 0; i < phoneBeans.size(); i++) {
            for (int j = 0; j < i; j++) {
                if (phoneBeans.get(i).id.equals(phoneBeans.get(j).id)) {
                    baiduNum--;
                    adapter.removeItem(i);
                    phoneBeans.remove(i);
                    i--;
                    break;
                }
            }
        }

        selectNum++;
        phoneNum.setText("本次采集共" + selectNum + "次，去重后" + phoneBeans.size() + "次");
        radioBd.setText("百度地图(" + baiduNum + ")");

        phoneBeans1.addAll(phoneBeans);
        for (int i = 0; i < phoneBeans1.size(); i++) {
            for (int j = 0; j < i; j++) {
                if (!TextUtils.isEmpty(phoneBeans1.get(i).id) && !TextUtils.isEmpty(phoneBeans1.get(j).id)) {
                    if (phoneBeans1.get(i).id.equals(phoneBeans1.get(j).id)) {
                        phoneBeans1.remove(i);
                        i--;
                        break;
                    }
                }
            }
        }
        PreferencesUtils.putString("list", new Gson().toJson(phoneBeans1));
    }

    /**
     * 获取百度的详细信息
     *
     * @param resultsBean
     */
    @Override
    public void getBaiduNum1(BaiduBean.ResultsBean resultsBean) {
        // Results without a telephone number are ignored. Unlike getBaiduNum, this path sets no
        // type on the bean.
        if (TextUtils.isEmpty(resultsBean.telephone)) {

        } else {
            Constant.numData++;
            PhoneBean bean = new PhoneBean();
            bean.phone = resultsBean.telephone;
            bean.name = resultsBean.name;
            bean.wz = resultsBean.address;
            bean.id = resultsBean.uid;
            if (type == 1) {
                bean.address = Constant.CityName;
                bean.keyword = Constant.keywords;
                bean.classify = "全国客源";
            } else if (type == 2) {
                bean.address = Constant.CityName;
                bean.keyword = Constant.trade_name;
                bean.classify = "行业客源";
            } else if (type == 3) {
                bean.address = Constant.CityName;
                bean.keyword = Constant.keywords;
                bean.classify = "附近客源";
            }
            bean.isCheck = false;
            phoneBeans.add(bean);
            adapter.insertItem(bean);
            baiduNum++;

            for (int i = 0; i < phoneBeans.size(); i++) {
                for (int j = 0; j < i; j++) {
                    if (phoneBeans.get(i).id.equals(phoneBeans.get(j).id)) {
                        baiduNum--;
                        adapter.removeItem(i);
                        phoneBeans.remove(i);
                        i--;
                        break;
                    }
                }
            }

            selectNum++;
            phoneNum.setText("本次采集共" + selectNum + "次，去重后" + phoneBeans.size() + "次");
            radioBd.setText("百度地图(" + baiduNum + ")");

            phoneBeans1.addAll(phoneBeans);
            for (int i = 0; i < phoneBeans1.size(); i++) {
                for (int j = 0; j < i; j++) {
                    if (!TextUtils.isEmpty(phoneBeans1.get(i).id) && !TextUtils.isEmpty(phoneBeans1.get(j).id)) {
                        if (phoneBeans1.get(i).id.equals(phoneBeans1.get(j).id)) {
                            phoneBeans1.remove(i);
                            i--;
                            break;
                        }
                    }
                }
            }
            PreferencesUtils.putString("list", new Gson().toJson(phoneBeans1));
        }
    }

    /**
     * Baidu is finished, so the radio check switches to the Tencent map and its search begins.
     * This is the second link in the provider chain.
     */
    @Override
    public void getBaiduSuccess() {
        radioTx.setChecked(true);
        goneMapFrag();
        if (tengxunFragment == null) {
            tengxunFragment = new TengxunFragment();
            manager.beginTransaction().add(R.id.phone_map, tengxunFragment).commit();
        } else {
            manager.beginTransaction().show(tengxunFragment).commit();
        }
        tengxunFragment.startSelect();

    }

    @Override
    public void getTxNum(SearchResultObject.SearchResultData object) {
        // Results without a tel value are skipped without changing any counter.
        if (TextUtils.isEmpty(object.tel)) {

        } else {
            Constant.numData++;
            PhoneBean bean = new PhoneBean();
            bean.phone = object.tel;
            bean.name = object.title;
            bean.id = object.id;
            if (type == 1) {
                bean.address = Constant.CityName;
                bean.keyword = Constant.keywords;
                bean.classify = "全国客源";
            } else if (type == 2) {
                bean.address = Constant.CityName;
                bean.keyword = Constant.trade_name;
                bean.classify = "行业客源";
            } else if (type == 3) {
                bean.address = Constant.CityName;
                bean.keyword = Constant.keywords;
                bean.classify = "附近客源";
            }
            bean.type = object.type + "";
            bean.wz = object.address;
            bean.isCheck = false;
            phoneBeans.add(bean);
            adapter.insertItem(bean);
            tengxNum++;

            // Tencent duplicates are removed from the list and the adapter at the same index, and
            // the Tencent counter is corrected to match.
            for (int i = 0; i < phoneBeans.size(); i++) {
                for (int j = 0; j < i; j++) {
                    if (phoneBeans.get(i).id.equals(phoneBeans.get(j).id)) {
                        tengxNum--;
                        adapter.removeItem(i);
                        phoneBeans.remove(i);
                        i--;
                        break;
                    }
                }
            }

            selectNum++;
            phoneNum.setText("本次采集共" + selectNum + "次，去重后" + phoneBeans.size() + "次");
            radioTx.setText("腾讯地图(" + tengxNum + ")");

            phoneBeans1.addAll(phoneBeans);
            for (int i = 0; i < phoneBeans1.size(); i++) {
                for (int j = 0; j < i; j++) {
                    if (!TextUtils.isEmpty(phoneBeans1.get(i).id) && !TextUtils.isEmpty(phoneBeans1.get(j).id)) {
                        if (phoneBeans1.get(i).id.equals(phoneBeans1.get(j).id)) {
                            phoneBeans1.remove(i);
                            i--;
                            break;
                        }
                    }
                }
            }
            PreferencesUtils.putString("list", new Gson().toJson(phoneBeans1));
        }
    }

    @Override
    public void getTxNum1(TengXunBean.DataBean object) {
        // Unlike the other paths it leaves Constant.numData unchanged. It still takes part in
        // de-duplication and saving.
        PhoneBean bean = new PhoneBean();
        // No phone-number check is made here, so entries with an empty number are kept.
        bean.phone = object.tel;
        bean.name = object.title;
        if (type == 1) {
            bean.address = Constant.CityName;
            bean.keyword = Constant.keywords;
            bean.classify = "全国客源";
        } else if (type == 2) {
            bean.address = Constant.CityName;
            bean.keyword = Constant.trade_name;
            bean.classify = "行业客源";
        } else if (type == 3) {
            bean.address = Constant.CityName;
            bean.keyword = Constant.keywords;
            bean.classify = "附近客源";
        }
        // The category is stored as the type, using its string form.
        bean.type = object.category + "";
        bean.wz = object.address;
        bean.id = object.id;
        bean.isCheck = false;
        phoneBeans.add(bean);
        adapter.insertItem(bean);
        tengxNum++;

        for (int i = 0; i < phoneBeans.size(); i++) {
            for (int j = 0; j < i; j++) {
                if (phoneBeans.get(i).id.equals(phoneBeans.get(j).id)) {
                    tengxNum--;
                    adapter.removeItem(i);
                    phoneBeans.remove(i);
                    i--;
                    break;
                }
            }
        }

        selectNum++;
        phoneNum.setText("本次采集共" + selectNum + "次，去重后" + phoneBeans.size() + "次");
        radioTx.setText("腾讯地图(" + tengxNum + ")");

        phoneBeans1.addAll(phoneBeans);
        for (int i = 0; i < phoneBeans1.size(); i++) {
            for (int j = 0; j < i; j++) {
                if (!TextUtils.isEmpty(phoneBeans1.get(i).id) && !TextUtils.isEmpty(phoneBeans1.get(j).id)) {
                    if (phoneBeans1.get(i).id.equals(phoneBeans1.get(j).id)) {
                        phoneBeans1.remove(i);
                        i--;
                        break;
                    }
                }
            }
        }
        PreferencesUtils.putString("list", new Gson().toJson(phoneBeans1));
    }

    /**
     * Tencent, the last provider, has finished. A message is posted so the handler resets the
     * button label and the collection flag on the main thread.
     */
    @Override
    public void getTxSuccess() {
        Message message = handler.obtainMessage();
        message.what = 10;
        handler.sendMessage(message);
    }

    /**
     * Called from PhoneDataActivity when its data is cleared. It empties only the current session
     * and its counters; phoneBeans1 and the stored JSON are left as they are, and the radio labels
     * keep their counts until the next result updates them.
     */
    @Override
    public void onDataClearListener() {
        selectNum = 0;
        gaodeNum = 0;
        baiduNum = 0;
        tengxNum = 0;
        phoneBeans.clear();
        adapter.setPhoneBeans(phoneBeans);
    }
}
