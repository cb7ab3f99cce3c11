package com.zaldalia.android.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;

import com.google.gson.Gson;
import com.zaldalia.android.activity.home.ChatRoomActivity;
import com.zaldalia.android.bean.WxLoginBean;
import com.zaldalia.android.bean.mine.MineInfoBean;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.ActivityCollector;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.AndroidBug54971Workaround;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.StatusBarUtil;

/**
 * Base activity that listens for JMessage events, tracks itself in ActivityCollector, and
 * refreshes the cached profile values on resume.
 */
public class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with unRegisterEventReceiver in onDestroy; the SDK delivers events to the onEvent
        // method below.
        JMessageClient.registerEventReceiver(this);
        ActivityCollector.addActivityToList(this);

        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setTranslucent(this, 255);

        AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);


    }


    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Opening a notification clears the sender's unread count, then opens the chat screen with the
     * sender's id, name and avatar.
     */
    public void onEvent(NotificationClickEvent event) {
        // 处理点击推送消息
        Log.e("asdkasdg", new Gson().toJson(event));

        UserInfo targetInfo = (UserInfo) event.getMessage().getTargetInfo();
        String uid =  event.getMessage().getFromID();
        String name = event.getMessage().getFromName();

        setUnReadMsg(event.getMessage().getFromID());

        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        bundle.putString("name", name);
        bundle.putString("avatar", targetInfo.getAvatar());
        ActivityTools.goNextActivity(this, ChatRoomActivity.class, bundle);
    }

    /**
     * Does nothing when no single conversation exists for this uid.
     */
    public void setUnReadMsg(String uid){
        Conversation conversation = JMessageClient.getSingleConversation(uid);
        Log.e("uid","11111111111,"+uid);

        //清除未读消息数
        if(conversation != null) {
            conversation.setUnReadMessageCnt(0);
            Log.e("uid","22222222222,"+uid);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JMessageClient.unRegisterEventReceiver(this);
        ActivityCollector.removeActivityAtList(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The profile refresh runs only when a unionid is stored.
        if (!TextUtils.isEmpty(PreferencesUtils.getString("unionid"))){
            initHttpType();

        }
    }

    /**
     * Both requests share one handler, and arg2 tells the replies apart: 2000 for getMyInfo and
     * 1000 for getMineInfo.
     */
    private void initHttpType(){


        Message msg = handler.obtainMessage();
        msg.arg2 = 2000;
        msg.setTarget(handler);
        // The card_id sent here was stored by an earlier 1000 reply, so it can lag behind the one
        // this round returns.
        HttpAPI.getMyInfo(msg, PreferencesUtils.getString("uid"), PreferencesUtils.getString("card_id"));

        Message msg1 = handler.obtainMessage();
        msg1.arg2 = 1000;
        msg1.setTarget(handler);
        HttpAPI.getMineInfo(msg1, PreferencesUtils.getString("unionid"));



    }
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Only what == 1 is stored; any other reply leaves the saved preferences unchanged.
            if (message.what == 1) {
                switch (message.arg2) {
                    case 1000:

                        WxLoginBean bean = (WxLoginBean) message.obj;
                        WxLoginBean.DataBean sdata = bean.data;

                        // Company status and end time are written only when a company is present;
                        // otherwise the old values stay.
                        if (sdata.company!=null){
                            PreferencesUtils.putString("status_text",""+sdata.company.status_text);
                            PreferencesUtils.putString("end_time",sdata.company.end_time);

                        }


                        // The "" + concatenation stores values as text. For example, card_id 0
                        // becomes "0" and a null node_num becomes "null".
                        PreferencesUtils.putString("card_id", ""+sdata.card_id);
                        PreferencesUtils.putString("node_num",""+sdata.node_num);
                        PreferencesUtils.putString("end_time_cord",""+sdata.end_time);
                        break;


                    case 2000:
                        MineInfoBean bean3 = (MineInfoBean) message.obj;
                        MineInfoBean.DataBean sdata3 = bean3.data;
                        PreferencesUtils.putString("mineinfo", new Gson().toJson(sdata3));
                        break;




                }
            }

        }


    };

}
