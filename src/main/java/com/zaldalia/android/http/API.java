/*
 * Builds the requests for account, version, forwarding, feedback and service-opening calls. Each
 * method picks the Gson Type the reply is parsed into, fills a HashMap of form fields through
 * XjAPI.putData, and hands them to post. post prefixes SERVER_HOST and sends a POST via
 * XjAPI.excuteHttp, and the reply reaches the caller's Handler through msg. Each tag matches its
 * method's name. getPackAge alone bypasses post and sends a GET with no parameters.
 */
package com.zaldalia.android.http;

import android.os.Message;

import com.google.gson.reflect.TypeToken;
import com.zaldalia.android.base.BaseEntity;
import com.zaldalia.android.bean.FriendBean;
import com.zaldalia.android.bean.LoginBean;
import com.zaldalia.android.bean.UpdateBean;
import com.zaldalia.android.bean.mine.Open1Bean;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 账号、版本、转发与开通接口：POST (multipart) 到 XjAPI.SERVER_HOST2 + Method 里的路径，
 * 回复与 XjAPI 相同 (what 3 开始, 1 成功 obj = bean, 2 失败 obj = BaseEntity; code == 0 为成功)。
 */
public class API {
    /**
     * Alias of XjAPI.SERVER_HOST2; routes from Method are appended to it with no separator added.
     */
    public static final String SERVER_HOST = XjAPI.SERVER_HOST2;

    /**
     * Shared by every POST in this class; msg and tag pass straight through to XjAPI.excuteHttp.
     */
    private static void post(Message msg, String tag, Type type, String route, HashMap<String, String> params) {
        XjAPI.excuteHttp(msg, tag, Method.POST, type, SERVER_HOST + route, params);
    }

    //获取验证码  type: 1 = 登录
    public static void getCode(Message msg, String phone, String type) {
        // The reply is parsed as BaseEntity, with no data bean of its own.
        Type dataType = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> params = new HashMap<>();
        XjAPI.putData(params, "phone", phone);
        XjAPI.putData(params, "type", type);
        post(msg, "getCode", dataType, Method.GET_CODE, params);
    }

    //手机号 + 验证码登录
    public static void getLogin(Message msg, String phone, String code) {
        Type dataType = new TypeToken<LoginBean>() {
        }.getType();
        HashMap<String, String> params = new HashMap<>();
        XjAPI.putData(params, "phone", phone);
        XjAPI.putData(params, "code", code);
        post(msg, "getLogin", dataType, Method.GET_LOGIN, params);
    }

    //最新版本信息  type: 1 = Android
    public static void getVersionUpdate(Message msg, int type) {
        Type dataType = new TypeToken<UpdateBean>() {
        }.getType();
        HashMap<String, String> params = new HashMap<>();
        // type is an int here and is turned into text with + "", so 1 becomes "1". The other
        // methods take strings and go through XjAPI.putData.
        params.put("type", type + "");
        post(msg, "getVersionUpdate", dataType, Method.VERSION_UPDATE, params);
    }

    //朋友圈素材详情 (图片 + 文案)
    public static void getFriendDetail(Message msg, String id, String uid) {
        Type dataType = new TypeToken<FriendBean>() {
        }.getType();
        HashMap<String, String> params = new HashMap<>();
        XjAPI.putData(params, "id", id);
        XjAPI.putData(params, "uid", uid);
        // GET_IMAGE_DETAIL starts with "/"
        post(msg, "getFriendDetail", dataType, Method.GET_IMAGE_DETAIL.substring(1), params);
    }

    //转发计数  type: 1 = 供求, 2 = 文章
    public static void getForward(Message msg, String type, String id) {
        Type dataType = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> params = new HashMap<>();
        XjAPI.putData(params, "type", type);
        XjAPI.putData(params, "id", id);
        post(msg, "getForward", dataType, Method.GET_FORWARD, params);
    }

    //提交反馈
    public static void getMsgUpdate(Message msg, String uid, String content) {
        Type dataType = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> params = new HashMap<>();
        XjAPI.putData(params, "uid", uid);
        XjAPI.putData(params, "content", content);
        post(msg, "getMsgUpdate", dataType, Method.MSG_POST, params);
    }

    //兑换码开通服务
    public static void getOpenMa(Message msg, String uid, String companyId, String packId, String isUpgrade,
                                 String number, String code, String duid) {
        Type dataType = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> params = new HashMap<>();
        XjAPI.putData(params, "uid", uid);
        // The form field names sent are snake_case (company_id, package_id, is_upgrade), unlike
        // the Java parameter names.
        XjAPI.putData(params, "company_id", companyId);
        XjAPI.putData(params, "package_id", packId);
        XjAPI.putData(params, "is_upgrade", isUpgrade);
        XjAPI.putData(params, "number", number);
        XjAPI.putData(params, "code", code);
        XjAPI.putData(params, "duid", duid);
        post(msg, "getOpenMa", dataType, Method.OPEN_MA, params);
    }

    //获取套餐 (no parameters: a GET, as a multipart POST needs at least one part)
    public static void getPackAge(Message msg) {
        Type dataType = new TypeToken<Open1Bean>() {
        }.getType();
        // params is null and the method is GET; the route is appended whole, with no substring.
        XjAPI.excuteHttp(msg, "getPackAge", Method.GET, dataType, SERVER_HOST + Method.GET_PACKAGE, null);
    }
}
