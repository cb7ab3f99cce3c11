/*
 * Screen where the user picks a paid package, agrees to the service terms and pays through either
 * WeChat Pay or Alipay. onCreate binds views, registers this activity as the adapter's item
 * callback and the WeChat result callback, then asks XjAPI for the package list. Results from
 * XjAPI, from the OkHttp order request and from the Alipay worker thread all come back as Messages
 * to one Handler, which runs on the main thread and updates the list or starts payment. The fields
 * data, isCheck, packId and type hold the current selection and are read when submit is pressed.
 */
package com.zaldalia.android.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.zaldalia.android.R;
import com.zaldalia.android.activity.WebActivity;
import com.zaldalia.android.adapter.SnsOpenAdapter;
import com.zaldalia.android.base.App;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.base.BaseEntity;
import com.zaldalia.android.bean.PayResult;
import com.zaldalia.android.bean.mine.AlipayBean;
import com.zaldalia.android.bean.mine.PayBean;
import com.zaldalia.android.bean.mine.SnsOpenBean;
import com.zaldalia.android.callback.PaySuccessCallback;
import com.zaldalia.android.callback.SnsOpenCallback;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.http.XjAPI;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.GsonUtil;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.ToastUtil;
import com.zaldalia.android.wxapi.WXPayEntryActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class SnsOpenActivity extends BaseActivity implements SnsOpenCallback, PaySuccessCallback{
    TextView title;
    TextView snsOpenNum;
    ImageView snsOpenXy;
    TextView snsOpenAgres;
    TextView snsOpenSubmit;
    LinearLayout viewClose;
    /**
     * Package list from the server; starts empty so the submit loop finds nothing before the first
     * reply, and is replaced as a whole when the reply arrives.
     */
    private List<SnsOpenBean.DataBean> data = new ArrayList<>();
    private SnsOpenAdapter openAdapter;
    RecyclerView snsOpenRecycler;
    ImageView vip1WxIcon;
    LinearLayout vip1Wx;
    ImageView vip1ZfbIcon;
    LinearLayout vip1Zfb;
    /**
     * Agreement tick state, default ticked; submit is refused while false.
     */
    private boolean isCheck = true;
    private int packId = 0;
    /**
     * Payment method: 1 for WeChat Pay, 2 for Alipay, matching the branches in onViewClicked.
     */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sns_open);
        ButterKnife.bind(this);
        // Both registrations are static, so the latest created instance receives onItemClick and
        // onSuccess.
        SnsOpenAdapter.setCallback(this);
        WXPayEntryActivity.setSuccessCallback(this);
        initView();
        initHttp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read in onResume rather than onCreate so the count refreshes every time the screen
        // returns to the front.
        if(!TextUtils.isEmpty(PreferencesUtils.getString("node_num"))){
            snsOpenNum.setText(PreferencesUtils.getString("node_num"));
        }
    }

    private void initHttp() {
        Message message = handler.obtainMessage();
        // arg2 tags the request; handleMessage routes replies with what 1 by this value, here 1000
        // for the package list.
        message.arg2 = 1000;
        message.setTarget(handler);
        XjAPI.getSnsModel(message);
    }

    private void initView() {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append("购买即同意《嗅客APP软件协议》");
        // The span covers indexes 5 to 16 of the 16-character text, which is exactly the bracketed
        // agreement title including both brackets; the leading four characters stay plain.
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://web.host.example//wechathtml/xieyi.html?uid="+ PreferencesUtils.getString("uid"));
                bundle.putString("title", "服务协议");
                ActivityTools.goNextActivity(SnsOpenActivity.this, WebActivity.class,bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.bg_color_357BF5));
                ds.setUnderlineText(false);
            }
        }, 5, 16, 0);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        snsOpenAgres.setMovementMethod(LinkMovementMethod.getInstance());
        snsOpenAgres.setText(stringBuilder, TextView.BufferType.SPANNABLE);

        // Packages are shown two per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        snsOpenRecycler.setLayoutManager(layoutManager);
        openAdapter = new SnsOpenAdapter(this);
        snsOpenRecycler.setAdapter(openAdapter);
    }

    /**
     * Created with no Looper argument, so it runs on the thread that built the activity, the main
     * thread; worker threads post here to touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    switch (msg.arg2) {
                        case 1000://获取开通节点信息
                            SnsOpenBean openBean = (SnsOpenBean) msg.obj;
                            data = openBean.data;
                            // The first package is preselected so that submit has a packId even if
                            // the user never taps an item.
                            if (data != null && data.size() > 0) {
                                data.get(0).isCheck = true;
                                openAdapter.setDataBeans(data);
                            }
                            break;

                        case 2000://支付宝支付
                            AlipayBean alipayBean = (AlipayBean) msg.obj;
                            String url = alipayBean.data;
                            initAliPay(url);
                            break;
                    }
                    break;

                case 2:
                    // Error replies carry a BaseEntity whose message is shown as-is.
                    BaseEntity entity = (BaseEntity) msg.obj;
                    ToastUtil.show(entity.message);
                    break;

                case 10://微信支付
                    String res = (String) msg.obj;
                    // A non-JSON body gets a failure toast and returns before any parsing.
                    if (!GsonUtil.isJson(res)) {
                        ToastUtil.show("请求失败");
                        return;
                    }
                    Gson gson = new Gson();
                    PayBean goodBean = gson.fromJson(res, new TypeToken<PayBean>() {//将json字符串转json对象
                    }.getType());
                    PayReq request = new PayReq();
                    request.appId = goodBean.data.appid;
                    request.partnerId = goodBean.data.partnerid;
                    request.prepayId = goodBean.data.prepayid;
                    request.packageValue = goodBean.data.packageX;
                    request.nonceStr = goodBean.data.noncestr;
                    // The parsed timestamp is numeric, while PayReq needs a string, hence the
                    // concatenation with an empty string.
                    request.timeStamp = goodBean.data.timestamp + "";
                    request.sign = goodBean.data.sign;
                    App.getIwxapi().sendReq(request);//调起支付
                    break;

                case 11://支付宝支付
                    // msg.obj is the map returned by payV2 on the worker thread in initAliPay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus.equals("9000")) {
                        Intent intent = getIntent();
                        // Alipay success returns result code 1 with the original intent, unlike
                        // the WeChat path in onSuccess, which returns 1000.
                        SnsOpenActivity.this.setResult(1, intent);
                        finish();
                        ToastUtil.show("支付成功");
                    } else {
                        ToastUtil.show("支付失败");
                    }
                    break;
            }
        }
    };

    private void initAliPay(String url) {
        final String orderInfo = url;   // 订单信息
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment flow ends, so it runs inside payRunnable on
                // payThread and its result is handed back through handler with what 11.
                PayTask alipay = new PayTask(SnsOpenActivity.this);//调用支付接口
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = 11;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.sns_open_xy:
                // Each tap flips the tick and swaps the checkbox image to match.
                isCheck = !isCheck;
                if (isCheck) {
                    snsOpenXy.setImageResource(R.mipmap.ic_xuanze1);
                } else {
                    snsOpenXy.setImageResource(R.mipmap.ic_weixuanze);
                }
                break;
            case R.id.vip1_wx://微信支付
                type = 1;
                // The chosen method gets the highlighted background and its tick icon; the other
                // method is reset, so exactly one looks selected.
                vip1Wx.setBackgroundResource(R.drawable.bg_357bf5_line);
                vip1Zfb.setBackgroundResource(R.drawable.bg_white_small_line);
                vip1WxIcon.setVisibility(View.VISIBLE);
                vip1ZfbIcon.setVisibility(View.INVISIBLE);
                break;
            case R.id.vip1_zfb://支付宝支付
                type =2;
                vip1Zfb.setBackgroundResource(R.drawable.bg_357bf5_line);
                vip1Wx.setBackgroundResource(R.drawable.bg_white_small_line);
                vip1WxIcon.setVisibility(View.INVISIBLE);
                vip1ZfbIcon.setVisibility(View.VISIBLE);
                break;
            case R.id.sns_open_submit:
                if (!isCheck) {
                    ToastUtil.show("请勾选服务协议");
                    return;
                }
                // Takes the id of the checked package; if several were checked the last wins, and
                // if none is checked packId keeps its previous value, initially 0.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isCheck) {
                        packId = data.get(i).id;
                    }
                }
                // WeChat orders go through the direct OkHttp request; Alipay orders go through
                // XjAPI, whose reply arrives with arg2 2000 and then starts initAliPay.
                if (type == 1) {
                    initGetVersion();//开始支付
                } else if (type == 2) {
                    Message message = handler.obtainMessage();
                    message.arg2 = 2000;
                    message.setTarget(handler);
                    XjAPI.getAlipayType(message, packId + "");
                }
                break;
        }
    }

    @Override
    public void onItemClick(int postion) {
        // Checks only the tapped position and clears all others, keeping a single selection; a
        // position outside the list clears every item.
        for(int i=0;i<data.size();i++){
            if(i==postion){
                data.get(i).isCheck = true;
            }else {
                data.get(i).isCheck = false;
            }
        }
        openAdapter.setDataBeans(data);
    }

    private void initGetVersion() {
        // The order request carries the stored uid and the selected packId as query parameters.
        Request request = new Request.Builder().url("http://pay.host.example/supply/Pay/opening?uid=" + PreferencesUtils.getString("uid")+"&packid="+packId).get().build();
        Call call = HttpAPI.getOKHTTP().newCall(request);
        Log.e("充值接口","http://pay.host.example/supply/Pay/opening?uid=" + PreferencesUtils.getString("uid")+"&packid="+packId);
        // enqueue calls back on an OkHttp worker thread, so the response is forwarded to handler
        // with what 10 instead of touching views here; on failure only a log entry is written and
        // the user sees no message.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("onFailure", call.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is converted to a string before being
                // posted.
                String responseBody = response.body().string();
                Message msg = handler.obtainMessage();
                msg.what = 10;
                msg.obj = responseBody;
                handler.sendMessage(msg);
            }
        });
    }

    @Override
    public void onSuccess() {
        setResult(1000);
        finish();
    }
}
