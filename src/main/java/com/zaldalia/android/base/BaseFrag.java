/*
 * Refreshes cached user data each time a fragment resumes. onResume sends two HttpAPI requests,
 * each carrying a Message tagged in arg2 and aimed at this fragment's handler. The handler
 * branches on that tag and writes fields of the returned bean into PreferencesUtils, where other
 * screens read them. The card_id sent with the first request is itself rewritten by the 1000
 * branch, so each resume uses the value saved by the previous one.
 */
package com.zaldalia.android.base;

import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.zaldalia.android.bean.WxLoginBean;
import com.zaldalia.android.bean.mine.MineInfoBean;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.PreferencesUtils;

public class BaseFrag extends Fragment {
    @Override
    public void onResume() {
        super.onResume();


        // arg2 is the tag that the handler's switch uses to choose how to cast message.obj.
        Message msg = handler.obtainMessage();
        msg.arg2 = 2000;
        msg.setTarget(handler);
        HttpAPI.getMyInfo(msg, PreferencesUtils.getString("uid"), PreferencesUtils.getString("card_id"));

        Message msg1 = handler.obtainMessage();
        msg1.arg2 = 1000;
        msg1.setTarget(handler);
        HttpAPI.getMineInfo(msg1, PreferencesUtils.getString("unionid"));

    }

    /**
     * Built with the no-argument constructor, so it runs on the Looper of the thread that creates
     * the fragment.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Only messages whose what is 1 are handled; any other value is ignored.
            if (message.what == 1) {
                switch (message.arg2) {
                    case 1000:

                        WxLoginBean bean = (WxLoginBean) message.obj;
                        WxLoginBean.DataBean sdata = bean.data;

                        // company may be missing, and then status_text and end_time keep their
                        // earlier saved values.
                        if (sdata.company!=null){
                            PreferencesUtils.putString("status_text",""+sdata.company.status_text);
                            PreferencesUtils.putString("end_time",sdata.company.end_time);

                        }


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
