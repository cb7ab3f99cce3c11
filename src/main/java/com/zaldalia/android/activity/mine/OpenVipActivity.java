/*
 * Shows VIP packages and a feature grid, lets the user pick a package and a payment method, and
 * runs the payment through WeChat Pay or Alipay. onCreate registers this activity as a static
 * callback with VipOpenAdapter and WXPayEntryActivity, asks for the package list, fills the
 * fifteen feature entries and builds both grids. Network and SDK replies come back as Messages to
 * handler on the main thread, where the what value picks the step: 1 loads packages, 10 turns a
 * WeChat order into a PayReq, 12 starts Alipay and 11 reads the Alipay result. Both success paths
 * store "0" under end_time_cord, set result 1000 and finish.
 */
package com.zaldalia.android.activity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.zaldalia.android.R;
import com.zaldalia.android.adapter.mine.MineGridAdapter;
import com.zaldalia.android.adapter.mine.VipOpenAdapter;
import com.zaldalia.android.base.App;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.bean.PayResult;
import com.zaldalia.android.bean.home.HomeBean;
import com.zaldalia.android.bean.mine.AlipayBean;
import com.zaldalia.android.bean.mine.Open1Bean;
import com.zaldalia.android.bean.mine.PayBean;
import com.zaldalia.android.callback.PaySuccessCallback;
import com.zaldalia.android.callback.SnsOpenCallback;
import com.zaldalia.android.http.API;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.GsonUtil;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.ToastUtil;
import com.zaldalia.android.wxapi.WXPayEntryActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class OpenVipActivity extends BaseActivity implements SnsOpenCallback, PaySuccessCallback {

    /**
     * Views filled by OpenVipActivity$$ViewBinder; they are null until ButterKnife.bind runs in
     * onCreate.
     */
    LinearLayout viewClose;
    RecyclerView openVip1Recycler;
    ImageView openVip1Submit;
    RecyclerView openVip1Recycler1;
    ImageView vip1WxIcon;
    LinearLayout vip1Wx;
    ImageView vip1ZfbIcon;
    LinearLayout vip1Zfb;
    private VipOpenAdapter openAdapter;
    /**
     * Packages currently shown; the server list replaces it wholesale, and after onItemClick only
     * the tapped entry has isCheck set.
     */
    private List<Open1Bean.DataBean> open1Beans = new ArrayList<>();
    private MineGridAdapter gridAdapter;
    private List<HomeBean> homeBeans = new ArrayList<>();
    /**
     * Selected payment method: 1 for WeChat, 2 for Alipay. It starts at 1 and only the two payment
     * rows in onViewClicked change it.
     */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_vip1);
        ButterKnife.bind(this);

        // Static registrations route VipOpenAdapter and WXPayEntryActivity callbacks to this
        // instance.
        VipOpenAdapter.setCallback((SnsOpenCallback) this);
        WXPayEntryActivity.setSuccessCallback((PaySuccessCallback) this);
        // initHttp only hands off the request; handler processes the reply and uses openAdapter,
        // which initView creates later in this same onCreate.
        initHttp();
        initData();
        initView();
    }

    /**
     * Gives API.getPackAge a Message aimed at handler with arg2 set to 1000, the tag that
     * handler's what 1 branch checks before treating obj as an Open1Bean.
     */
    private void initHttp() {
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        API.getPackAge(message);
    }

    /**
     * Payment confirmation reached through the callback registered with WXPayEntryActivity; it
     * ends the screen the same way as an Alipay 9000 result, but without the toast.
     */
    @Override
    public void onSuccess() {
        PreferencesUtils.putString("end_time_cord", "0");
        setResult(1000);
        finish();
    }

    /**
     * Builds the fixed fifteen-entry feature grid (icons mineicon1 to mineicon15, each with a
     * label). It must run before initView because MineGridAdapter receives this list when it is
     * constructed.
     */
    private void initData() {
        HomeBean homeBean = new HomeBean();
        homeBean.icon = R.mipmap.mineicon1;
        homeBean.name = "地图拓客";
        homeBeans.add(homeBean);

        HomeBean homeBean1 = new HomeBean();
        homeBean1.icon = R.mipmap.mineicon2;
        homeBean1.name = "全网拓客";
        homeBeans.add(homeBean1);

        HomeBean homeBean2 = new HomeBean();
        homeBean2.icon = R.mipmap.mineicon3;
        homeBean2.name = "企业名录";
        homeBeans.add(homeBean2);

        HomeBean homeBean3 = new HomeBean();
        homeBean3.icon = R.mipmap.mineicon4;
        homeBean3.name = "客源管理";
        homeBeans.add(homeBean3);

        HomeBean homeBean4 = new HomeBean();
        homeBean4.icon = R.mipmap.mineicon5;
        homeBean4.name = "供求信息";
        homeBeans.add(homeBean4);

        HomeBean homeBean5 = new HomeBean();
        homeBean5.icon = R.mipmap.mineicon6;
        homeBean5.name = "企业查询";
        homeBeans.add(homeBean5);

        HomeBean homeBean6 = new HomeBean();
        homeBean6.icon = R.mipmap.mineicon7;
        homeBean6.name = "获客文章";
        homeBeans.add(homeBean6);

        HomeBean homeBean7 = new HomeBean();
        homeBean7.icon = R.mipmap.mineicon8;
        homeBean7.name = "短信助手";
        homeBeans.add(homeBean7);

        HomeBean homeBean8 = new HomeBean();
        homeBean8.icon = R.mipmap.mineicon9;
        homeBean8.name = "线索分析";
        homeBeans.add(homeBean8);

        HomeBean homeBean9 = new HomeBean();
        homeBean9.icon = R.mipmap.mineicon10;
        homeBean9.name = "专属客服";
        homeBeans.add(homeBean9);

        HomeBean homeBean10 = new HomeBean();
        homeBean10.icon = R.mipmap.mineicon11;
        homeBean10.name = "软文采集";
        homeBeans.add(homeBean10);

        HomeBean homeBean11 = new HomeBean();
        homeBean11.icon = R.mipmap.mineicon12;
        homeBean11.name = "即时聊天";
        homeBeans.add(homeBean11);

        HomeBean homeBean12 = new HomeBean();
        homeBean12.icon = R.mipmap.mineicon13;
        homeBean12.name = "客户管理";
        homeBeans.add(homeBean12);

        HomeBean homeBean13 = new HomeBean();
        homeBean13.icon = R.mipmap.mineicon14;
        homeBean13.name = "数据中心";
        homeBeans.add(homeBean13);

        HomeBean homeBean14 = new HomeBean();
        homeBean14.icon = R.mipmap.mineicon15;
        homeBean14.name = "数据导出";
        homeBeans.add(homeBean14);


    }


    /**
     * The Handler is created during the activity's construction on the main thread. Every message,
     * whether posted from OkHttp worker threads or from the Alipay thread, is therefore processed
     * on the UI thread, where views and adapters can be touched.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    switch (msg.arg2) {
                        case 1000:
                            Open1Bean open1Bean = (Open1Bean) msg.obj;
                            // The server list replaces the local one. Preselecting index 0 means
                            // submit sends the first package's id if the user never taps a
                            // package.
                            open1Beans = open1Bean.data;
                            if (open1Beans.size() > 0) {
                                open1Beans.get(0).isCheck = true;
                            }
                            openAdapter.setDataBeans(open1Beans);
                            break;
                    }
                    break;
                case 10:
                    String result = (String) msg.obj;
                    // A body that is not JSON stops here with a failure toast, before Gson is
                    // asked to parse it.
                    if (!GsonUtil.isJson(result)) {
                        ToastUtil.show("请求失败");
                        return;
                    }
                    Gson gson = new Gson();
                    PayBean payBean = gson.fromJson(result, new TypeToken<PayBean>() {
                    }.getType());
                    if (payBean == null || payBean.data == null) {
                        ToastUtil.show("请求失败");
                        return;
                    }
                    PayReq request = new PayReq();
                    request.appId = payBean.data.appid;
                    request.partnerId = payBean.data.partnerid;
                    request.prepayId = payBean.data.prepayid;
                    request.packageValue = payBean.data.packageX;
                    request.nonceStr = payBean.data.noncestr;
                    // timestamp is concatenated with an empty string to turn it into the String
                    // that PayReq expects.
                    request.timeStamp = payBean.data.timestamp + "";
                    request.sign = payBean.data.sign;
                    // Hands the signed order to the WeChat app through the shared API object from
                    // App; this branch does nothing more after that.
                    App.getIwxapi().sendReq(request);
                    break;
                case 11:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // Only resultStatus 9000 counts as paid; every other status shows the failure
                    // toast and keeps the screen open.
                    if (resultStatus.equals("9000")) {
                        // Mirrors onSuccess, so both payment routes leave the same stored value
                        // and the same result code for the caller.
                        PreferencesUtils.putString("end_time_cord", "0");
                        setResult(1000);
                        finish();
                        ToastUtil.show("支付成功");
                    } else {
                        ToastUtil.show("支付失败");
                    }
                    break;
                case 12:
                    AlipayBean alipayBean = (AlipayBean) msg.obj;
                    String data = alipayBean.data;
                    // data is the order string from the server, passed unchanged to PayTask.
                    initAliPay(data);
                    break;
            }
        }
    };

    private void initView() {
        // Three-column package grid. openAdapter starts with the empty list and is refilled when
        // the package reply arrives.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        openVip1Recycler.setLayoutManager(layoutManager);
        openAdapter = new VipOpenAdapter(this);
        openVip1Recycler.setAdapter(openAdapter);
        openAdapter.setDataBeans(open1Beans);

        // Five columns, so the fifteen feature entries fill three rows.
        GridLayoutManager layoutManager1 = new GridLayoutManager(this, 5);
        layoutManager1.setOrientation(GridLayoutManager.VERTICAL);
        openVip1Recycler1.setLayoutManager(layoutManager1);
        gridAdapter = new MineGridAdapter(this, homeBeans);
        openVip1Recycler1.setAdapter(gridAdapter);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.open_vip1_submit:
                // Scans for the checked package. If several are flagged the last one wins; with
                // none checked (for example an empty list) id stays 0 and is sent as package_id=0.
                int id = 0;
                for (int i = 0; i < open1Beans.size(); i++) {
                    if (open1Beans.get(i).isCheck) {
                        id = open1Beans.get(i).id;
                    }
                }
                // type picks the payment route. Only 1 and 2 are ever assigned, so exactly one
                // request is made per submit.
                if (type == 1) {
                    initWxGetVersion(id);
                } else if (type == 2) {
                    initAliGetVersion(id);
                }

                break;
            case R.id.vip1_wx:
                // Highlights the WeChat row and its check icon and resets the Alipay row; type 1
                // makes submit call initWxGetVersion.
                type = 1;
                //微信
                vip1Wx.setBackgroundResource(R.drawable.bg_73311b_color_big1);
                vip1Zfb.setBackgroundResource(R.drawable.bg_white_small_line);
                vip1WxIcon.setVisibility(View.VISIBLE);
                vip1ZfbIcon.setVisibility(View.INVISIBLE);
                break;
            case R.id.vip1_zfb:
                // Alipay counterpart of the case above: it swaps the highlight and icons, and type
                // 2 makes submit call initAliGetVersion.
                type = 2;
                //支付宝
                vip1Zfb.setBackgroundResource(R.drawable.bg_73311b_color_big1);
                vip1Wx.setBackgroundResource(R.drawable.bg_white_small_line);
                vip1WxIcon.setVisibility(View.INVISIBLE);
                vip1ZfbIcon.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Requests a WeChat order for package id using the uid and companyId stored in preferences.
     * The raw body is posted to handler as what 10, and the JSON is parsed there on the main
     * thread.
     */
    private void initWxGetVersion(int id) {
        String url = "https://api.example//cardapi/pay/opening?uid=" + PreferencesUtils.getString("uid") + "&company_id=" + PreferencesUtils.getString("companyId") + "&package_id=" + id + "&number=1&uniacid=26&is_upgrade=0";
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        HttpAPI.getOKHTTP().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.show("请求失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body on the OkHttp worker thread, which is why the
                // result hops to handler before any UI work.
                String result = response.body().string();
                Message message = handler.obtainMessage();
                message.what = 10;
                message.obj = result;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Alipay variant: unlike the WeChat path, it checks and parses the JSON here on the worker
     * thread and posts the resulting AlipayBean as what 12.
     */
    private void initAliGetVersion(int id) {
        String url = "https://api.example//cardapi/Pay/alipaying?uid=" + PreferencesUtils.getString("uid") + "&company_id=" + PreferencesUtils.getString("companyId") + "&package_id=" + id + "&number=1&uniacid=26&is_upgrade=0";
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        HttpAPI.getOKHTTP().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.show("请求失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                Log.e("asdfsf", result);
                if (!GsonUtil.isJson(result)) {
                    ToastUtil.show("请求失败");
                    return;
                }
                Gson gson = new Gson();
                AlipayBean alipayBean = gson.fromJson(result, new TypeToken<AlipayBean>() {
                }.getType());
                Message message = handler.obtainMessage();
                message.what = 12;
                message.obj = alipayBean;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Makes position the only checked package, then gives the list back to the adapter so the
     * highlight redraws. Example: with three packages and position 2, the flags become false,
     * false, true.
     */
    @Override
    public void onItemClick(int position) {
        for (int i = 0; i < open1Beans.size(); i++) {
            if (i == position) {
                open1Beans.get(i).isCheck = true;
            } else {
                open1Beans.get(i).isCheck = false;
            }
        }
        openAdapter.setDataBeans(open1Beans);
    }
    //支付宝支付
    private void initAliPay(final String data) {
        // payV2 blocks while the Alipay flow runs, so it is called on a new thread instead of the
        // UI thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OpenVipActivity.this);
                Map<String, String> result = alipay.payV2(data, true);
                Log.i("msp", result.toString());

                // The result map is posted as what 11, so PayResult parsing, setResult and finish
                // run on the UI thread.
                Message message = new Message();
                message.what = 11;
                message.obj = result;
                handler.sendMessage(message);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
