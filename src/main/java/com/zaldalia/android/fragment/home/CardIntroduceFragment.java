/*
 * Shows a list fetched over HTTP and offers a phone popup and a mini program launch. onCreateView
 * binds the views, registers the fragment as NetContactAdapter's click callback, starts the
 * request and then builds the list. The reply comes back through the handler, which puts the
 * fetched list into the adapter created in initView. Because initHttp is called before initView,
 * the handler relies on listAdapter being set by the time the reply is handled. Item taps come
 * back through the ContactItemClickCallback methods.
 */
package com.zaldalia.android.fragment.home;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zaldalia.android.R;
import com.zaldalia.android.adapter.home.PhoneAdapter;
import com.zaldalia.android.adapter.mine.NetContactAdapter;
import com.zaldalia.android.adapter.mine.NetListAdapter;
import com.zaldalia.android.base.BaseFrag;
import com.zaldalia.android.bean.mine.NetDetailBean;
import com.zaldalia.android.callback.ContactItemClickCallback;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.Constant;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.view.PromptDialog;

import java.util.ArrayList;
import java.util.List;

public class CardIntroduceFragment extends BaseFrag implements ContactItemClickCallback {


    RecyclerView netManagerRecycler;

    ImageView introduce;

    /**
     * Recreated on each phone tap; the field keeps the latest popup so its listeners can dismiss
     * it.
     */
    private PopupWindow popview;


    private NetListAdapter listAdapter;

    private PromptDialog promptDialog;

    /**
     * Replaced as a whole by the fetched list, not appended to.
     */
    private List<NetDetailBean.DataBeanX.DataBean> data = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_card_introduce, container, false);
        ButterKnife.bind(this, view);
        promptDialog = new PromptDialog(getActivity(), false);


        // Registered through a static setter rather than on listAdapter, so the phone and address
        // callbacks are wired separately from the list built in initView.
        NetContactAdapter.setClickCallback(this);

        initHttp();
        initView();
        return view;
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        netManagerRecycler.setLayoutManager(linearLayoutManager);
        listAdapter = new NetListAdapter(getContext());
        netManagerRecycler.setAdapter(listAdapter);
    }


    /**
     * Created with no looper, so it runs on the thread that builds the fragment. A reply is
     * handled only when what is 1 and arg2 is 1000.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                switch (msg.arg2) {
                    case 1000:
                        NetDetailBean netDetailBean = (NetDetailBean) msg.obj;
                        // Reads the nested data.data list and hands that same list object to the
                        // adapter.
                        data = netDetailBean.data.data;
                        listAdapter.setDataList(data);
                        break;

                }

            }
        }
    };

    private void initHttp() {
        Message message = handler.obtainMessage();
        // handleMessage matches 1000 in arg2 and reads a NetDetailBean from obj.
        message.arg2 = 1000;
        message.setTarget(handler);
        // Company id and user id come from saved preferences; the two "1" arguments are passed as
        // given.
        HttpAPI.getNetDetail(message, PreferencesUtils.getString("companyId"), "1", "1", PreferencesUtils.getString("uid"));


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Builds a launch request for the mini program named by Constant.user_Name, opening the
     * Constant.GWGL page. It sends the request through an API object created on each click with
     * Constant.APP_ID.
     */
    public void onViewClicked() {

        String appId = Constant.APP_ID;
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), appId);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = Constant.user_Name; // 填小程序原始id
        req.path = Constant.GWGL;  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        // In the WeChat SDK, 0 is the release build type.
        req.miniprogramType = 0; // 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }


    @Override
    public void onItemPhoneClick(NetDetailBean.DataBeanX.DataBean.ListBean bean) {
        // Only phone1 is shown, so the popup list holds a single entry.
        initPhoneDialog(bean.phone1);
    }

    @Override
    public void onItemAddressClick(NetDetailBean.DataBeanX.DataBean.ListBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("j", bean.longitude);
        bundle.putString("w", bean.latitude);
        bundle.putString("address", bean.address);
    }

    private void initPhoneDialog(String phone) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_phone, null);
        popview = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A transparent background drawable lets the popup handle outside touches and Back for
        // dismissal.
        popview.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //设置可以获取焦点
        popview.setFocusable(true);
        popview.setOutsideTouchable(true);
        // With clipping off, the full-screen window may extend past the screen bounds, for example
        // under the status bar.
        popview.setClippingEnabled(false);

        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The popup is shown before its child views are wired; the listeners below attach to the
        // visible popup.
        popview.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        RelativeLayout relativeLayout = view.findViewById(R.id.relativeLayout);

        RecyclerView layout_recycler = view.findViewById(R.id.layout_recycler);

        TextView layout_cancel = view.findViewById(R.id.layout_cancel);

        String[] arr = new String[]{phone};

        PhoneAdapter phoneAdapter = new PhoneAdapter(getActivity(), arr);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layout_recycler.setLayoutManager(linearLayoutManager);
        layout_recycler.setAdapter(phoneAdapter);
        // A tap on the backdrop or on the cancel text both dismiss the popup.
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
}
