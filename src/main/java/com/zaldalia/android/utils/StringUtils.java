package com.zaldalia.android.utils;

import com.zaldalia.android.bean.home.HomeMsgListBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class StringUtils {

    /**
     * IM user name of an app user id (the same everywhere: register, login, chat). It contains
     * "cu": ChatRoomActivity.onEvent tells such names from bare numeric ids by that.
     */
    public static String setUidIm(int uid) {
        return "cu" + uid;
    }

    /** A value evaluateJavascript returns, as plain text: a JSON string loses its quotes, "null" gives "". */
    public static String unquote(String value) {
        if (value == null || "null".equals(value)) {
            return "";
        }
        try {
            return new JSONArray("[" + value + "]").getString(0);
        } catch (JSONException e) {
            return value;
        }
    }

    /** Nicknames of the likers joined by separator; "" when there are none. */
    public static String arrToStr(List<HomeMsgListBean.DataBeanX.ListBean.DataBean.ThumbBean> list, String separator) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (HomeMsgListBean.DataBeanX.ListBean.DataBean.ThumbBean bean : list) {
                if (sb.length() > 0) {
                    sb.append(separator);
                }
                sb.append(bean.nickName);
            }
        }
        return sb.toString();
    }
}
