/*
 * Sends form-encoded POST requests to one API host through a single shared OkHttp client and
 * reports each result back through the caller's Android Message and its target Handler. Each
 * endpoint method fills a parameter map and picks the Gson type for a successful reply, then calls
 * excuteHttpPost, which builds the URL, optionally adds the saved token and passes everything to
 * excuteHttpWithFile. That method first posts a REQUEST_BEGIN copy of the Message, then enqueues
 * the call. The callback sets the original Message's what to REQUEST_SUCCESS or REQUEST_FAIL and
 * puts a BaseEntity1, or the endpoint's subtype, in obj. The cancel helpers stop queued and
 * running calls on a client's dispatcher, either all of them or those whose request tag matches.
 */
package com.zaldalia.android.http;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.utils.Md5Utils;
import com.zaldalia.android.base.App;
import com.zaldalia.android.base.BaseEntity1;
import com.zaldalia.android.bean.home.BuildUseBean;
import com.zaldalia.android.bean.home.CompanyCityBean;
import com.zaldalia.android.bean.home.CompanyNumBean;
import com.zaldalia.android.bean.home.InfoBean;
import com.zaldalia.android.bean.home.TradeBean;
import com.zaldalia.android.bean.mine.MineSaleBean;
import com.zaldalia.android.utils.GsonUtil;
import com.zaldalia.android.utils.L;
import com.zaldalia.android.utils.PreferencesUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PhoneAPI {
    private final static String TAG = "API";
    /**
     * Values written into Message.what so the Handler can tell the request stages apart.
     */
    public final static int REQUEST_SUCCESS = 1;
    public final static int REQUEST_FAIL = 2;
    public final static int REQUEST_BEGIN = 3;
    public final static int REQUEST_NO_NETWORK = 4;

    /**
     * Prefix of every URL built by excuteHttpPost; it ends in a slash, so each constructUrl is
     * written without a leading one.
     */
    public final static String SERVER_HOST1 = "https://api.example/";

    private final static String CHECKPATCH = "";
    private static OkHttpClient sOkHttpClient;
    /**
     * Creates the client lazily under the class lock and reuses it afterwards, so every request in
     * this class shares one dispatcher, and the cancel methods without a client argument act on
     * all of them.
     */
    public static OkHttpClient getOKHTTP() {
        synchronized (PhoneAPI.class) {
            if (sOkHttpClient != null) {
                return sOkHttpClient;
            }
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(60, TimeUnit.SECONDS);
            builder.writeTimeout(60, TimeUnit.SECONDS);
            builder.readTimeout(60, TimeUnit.SECONDS);
            // Connection retries are off, so a failed connection goes straight to onFailure and
            // surfaces as REQUEST_FAIL.
            builder.retryOnConnectionFailure(false);
            sOkHttpClient = builder.build();
            return sOkHttpClient;
        }
    }

    /**
     * Posts the params as a multipart form to SERVER_HOST1 + constructUrl + "/".
     *
     * @param isSign when true, the saved token is added to the params
     */
    public static void excuteHttpPost(final Message msg, String api, Type t,
                                      String constructUrl, HashMap<String, String> param,
                                      boolean isSign, boolean isToken) {
        // For constructUrl "supply/User/code" the URL becomes SERVER_HOST1 + "supply/User/code/",
        // always with a trailing slash.
        String url = SERVER_HOST1 + constructUrl + "/";
        // A non-null caller map is modified in place by the putAll below; only a null map is
        // replaced by a fresh one.
        HashMap params = param;
        if (params == null) {
            params = new HashMap();
        }
        // Added after the caller's entries, so when isSign is true the saved "token" value
        // replaces any token the caller put in; when false nothing is added.
        params.putAll(getCommParamsWithMap(isSign));
        // method 2 is POST
        excuteHttp(msg, api, 2, t, url, params);
    }

    private static void excuteHttpGet(Message msg, String api, String ext_url,
                                      HashMap<String, String> param, Type t, boolean isRandomUrl) {
    }

    public static void excuteHttp(Message msg, String api, int method,
                                  Type t, String url, HashMap<String, String> param) {
        excuteHttpWithFile(msg, api, method, t, url, param, null, null, null);
    }

    /**
     * method: 1 = GET, 2 = POST (multipart form with optional files).
     */
    public static void excuteHttpWithFile(final Message msg, final String api, int method,
                                          final Type t, final String url, HashMap<String, String> param,
                                          MediaType type, String name, File[] files) {
        L.v(TAG, api, url);
        L.v(TAG, api, param == null ? "null" : param.toString());
        // The Message must have a target Handler; every later report goes through it.
        final Handler handler = msg.getTarget();
        // 先提示开始请求
        final Message newMsg = new Message();
        newMsg.what = REQUEST_BEGIN;
        newMsg.arg1 = msg.arg1;
        newMsg.arg2 = msg.arg2;
        newMsg.setData(msg.getData());
        handler.sendMessage(newMsg);

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        // Method 1 adds nothing to the request, and the builder's default is GET, so a GET carries
        // no params. Any method other than 2 is sent as a bare GET as well.
        if (method == 1) {
            L.v(TAG, "method", "GET" + url);
        } else if (method == 2) {
            MultipartBody.Builder mBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (param != null && param.size() > 0) {
                Set<String> keys = param.keySet();
                for (String key : keys) {
                    mBodyBuilder.addFormDataPart(key, param.get(key));
                }
            }
            if (files != null && files.length > 0) {
                for (File file : files) {
                    if (file != null) {
                        // Every non-null file becomes its own part under the same field name, with
                        // no file name and the given media type; null entries are skipped.
                        mBodyBuilder.addFormDataPart(name, null,
                                RequestBody.create(type, file));
                    }
                }
            }
            builder.post(mBodyBuilder.build());
        }
        // enqueue returns at once, and both callbacks run on an OkHttp worker thread;
        // handler.sendMessage hands the result over to the Handler's own thread.
        getOKHTTP().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 失败
                L.v(TAG, "fail", "fail getData" + e.getMessage());

                if (e != null) {
                    BaseEntity1 responseList = new BaseEntity1();
                    responseList.msg = "网络链接错误";
                    responseList.message = "网络链接错误";
                    responseList.code = "301";
                    msg.obj = responseList;
                }
                msg.what = REQUEST_FAIL;
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) {
                L.v(TAG, "onResponse", "onResponse getData");
                //请求成功
                try {
                    L.e(TAG, "parseNetworkResponse", "have get datas");
                    // The whole body is read into memory and decoded as UTF-8 before any parsing.
                    String json = new String(response.body().bytes(), "utf-8");
                    L.e(TAG, "parseNetworkResponse json:", json);
                    Gson gson = GsonUtil.getGson();
                    BaseEntity1 baseEntity1 = null;
                    // Parsed first as the plain BaseEntity1 to read code. A body that is not JSON
                    // becomes a code "301" entity with a fixed error text, so the Handler always
                    // gets an object.
                    if (GsonUtil.isJson(json)) {
                        baseEntity1 = gson.fromJson(json, com.zaldalia.android.base.BaseEntity1.class);
                    } else {
                        baseEntity1 = new BaseEntity1();
                        baseEntity1.code = "301";
                        baseEntity1.message = "数据错误";
                        baseEntity1.msg = "数据错误";
                    }
                    // Only when code is "0" is the body parsed again into the caller's type t, so
                    // obj carries the endpoint's fields. For any other code, obj stays a plain
                    // BaseEntity1.
                    if ("0".equals(baseEntity1.code) && !"1".equals(baseEntity1.code)) {
                        baseEntity1 = gson.fromJson(json, t);
                    }

                    if (response != null && baseEntity1 instanceof BaseEntity1) {
                        // A null code throws here and ends in the catch block's "301" entity. The
                        // codes 212, 223 and 10101 differ only in their log text; each of them,
                        // like any other non-"0" code, is reported as REQUEST_FAIL with the parsed
                        // entity in obj.
                        if (baseEntity1.code.equals("0")) {
                            msg.what = REQUEST_SUCCESS;
                            msg.obj = baseEntity1;
                            handler.sendMessage(msg);
                            L.v(TAG, "success", "success", baseEntity1.message);
                        } else if (baseEntity1.code.equals("212")) {
                            L.v(TAG, " 10100fail", "fail getData");
                            msg.obj = baseEntity1;
                            msg.what = REQUEST_FAIL;
                            handler.sendMessage(msg);
                        }else if (baseEntity1.code.equals("223")) {
                            L.v(TAG, " 10100fail", "fail getData");
                            msg.obj = baseEntity1;
                            msg.what = REQUEST_FAIL;
                            handler.sendMessage(msg);
                        } else if (baseEntity1.code.equals("10101")) {
                            L.v(TAG, "10101 fail", "fail getData");
                            msg.what = REQUEST_FAIL;
                            msg.obj = baseEntity1;
                            handler.sendMessage(msg);
                        } else {
                            msg.what = REQUEST_FAIL;
                            msg.obj = baseEntity1;
                            handler.sendMessage(msg);
                            L.v(TAG, " ese fail", "fail getData", baseEntity1.message);
                        }
                    } else {
                        msg.what = REQUEST_FAIL;
                        msg.obj = baseEntity1;
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BaseEntity1 responseList = new BaseEntity1();
                    responseList.message = "数据错误";
                    responseList.msg = "数据错误";
                    responseList.code = "301";
                    msg.what = REQUEST_FAIL;
                    msg.obj = responseList;
                    handler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Builds "key=value&" pairs in HashMap iteration order and leaves the final '&' in place.
     * Pairs with an empty key or value are dropped, so {a: "1 2"} gives "a=1%202&", and an empty
     * or null map gives "".
     */
    public static String encodeParams(HashMap<String, String> params) {
        String getdata = "";
        if (params != null && params.size() > 0) {
            L.v(TAG, "encodeParams", params.toString());
            Set<String> keys = params.keySet();
            for (String key : keys) {
                String value = params.get(key);
                if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(key)) {
                    getdata += key + "=" + Uri.encode(value) + "&";
                }
            }
        }

        return getdata;
    }
    /**
     * Returns "device=2", plus "&token=" and the saved token when isToken is true.
     */
    private static String getCommParams(boolean isToken ) {
        String postdata = "device=2";
        if(isToken) {
            postdata += "&token=" + PreferencesUtils.getString(App.mContext,"token_1", "");
        }
        return postdata;
    }

    /**
     * The token is read from the preference "token_1". When nothing is saved, the empty default is
     * still sent under the key "token".
     */
    private static HashMap getCommParamsWithMap(boolean isToken ) {
        HashMap map = new HashMap();
        if(isToken) {
            map.put("token", PreferencesUtils.getString(App.mContext,"token_1", ""));
        }
        return map;
    }

    /**
     * Unlike a direct put, this skips empty or null keys and values, so optional fields are left
     * out instead of being sent empty.
     */
    public static void putData(HashMap<String,String> params, String key, String value) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }

    public static void putData(MultipartBody.Builder params, String key, String value) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            params.addFormDataPart(key, value);
        }
    }

	/**
	 * 获取验证码
     */
    public static void getPhoneCode(final Message msg, String phone, String from) {
        // A successful reply carries no payload beyond the BaseEntity1 fields.
        Type responseType = new TypeToken<BaseEntity1>() {
        }.getType();
        HashMap<String, String> params = new HashMap();
        params.put("phone", phone);
        params.put("from", from);//login/reg
        // The secretkey is the MD5 of a fixed prefix, the phone without its last three characters,
        // and a fixed suffix. For "12345678901" the middle part is "12345678". A phone shorter
        // than three characters makes substring throw before any request is sent.
        params.put("secretkey", Md5Utils.getMD5("SALT_PREFIX_PLACEHOLDER" + phone.substring(0,phone.length()-3) + "SALT_SUFFIX_PLACEHOLDER"));
        String constructUrl = "supply/User/code";
        PhoneAPI.excuteHttpPost(msg, "getPhoneCode", responseType,
                constructUrl, params, false, true);
    }

    //微格-获取销售信息
    public static void getSaleInfo(final Message msg, String inviteCode) {
        // On code "0" the reply is parsed into MineSaleBean.
        Type responseType = new TypeToken<MineSaleBean>() {
        }.getType();
        HashMap<String, String> params = new HashMap();
        params.put("code", inviteCode);
        String constructUrl = "supply/User/invite";
        PhoneAPI.excuteHttpPost(msg, "getSaleInfo", responseType,
                constructUrl, params, false, false);
    }

	// 微格、初始化-填写邀请码
	public static void getIsSaleInfo(final Message msg, String code) {
		Type responseType = new TypeToken<BaseEntity1>() {
		}.getType();
		HashMap<String, String> params = new HashMap();
		// The code argument is sent under the form key "phone".
		params.put("phone", code);
        String constructUrl = "supply/user/inviteuse";
		PhoneAPI.excuteHttpPost(msg, "getIsSaleInfo", responseType, constructUrl, params, false, false);
	}

	//综合库-获取城市选择
    public static void getCompanyCityList(final Message msg) {
        Type responseType = new TypeToken<CompanyCityBean>() {
        }.getType();
        HashMap<String, String> params = new HashMap();
        // The uid comes from saved preferences, not from the caller.
        params.put("uid", PreferencesUtils.getString("uid"));
        String constructUrl = "supply/Enter/nation_all";
        PhoneAPI.excuteHttpPost(msg, "getCompanyCityList", responseType,
                constructUrl, params, false, false);
    }

	//综合库-行业选择
    public static void getCompanyTradeList(final Message msg) {
        Type responseType = new TypeToken<TradeBean>() {
        }.getType();
        HashMap<String, String> params = new HashMap();
        params.put("uid", PreferencesUtils.getString("uid"));
        String constructUrl = "supply/Enter/trade";
        PhoneAPI.excuteHttpPost(msg, "getCompanyTradeList", responseType,
                constructUrl, params, false, false);
    }

	//上传建设
    public static void getBuildSupply(final Message msg, String version, String uid) {
        Type responseType = new TypeToken<BaseEntity1>() {
        }.getType();
        HashMap<String, String> params = new HashMap();
        params.put("version", version);
        params.put("uid", uid);
        String constructUrl = "supply/User/build_ban";
        PhoneAPI.excuteHttpPost(msg, "getBuildSupply", responseType,
                constructUrl, params, false, false);
    }

	//合同管理-建设
    public static void getBuildSupplyUse(final Message msg, String version, String uid) {
        Type responseType = new TypeToken<BuildUseBean>() {
        }.getType();
        HashMap<String, String> params = new HashMap();
        params.put("version", version);
        params.put("uid", uid);
        String constructUrl = "supply/User/builduse";
        PhoneAPI.excuteHttpPost(msg, "getBuildSupplyUse", responseType,
                constructUrl, params, false, false);
    }

	//注册
    public static void getPhoneRegister(final Message msg, String phone, String code, String invite_code) {
        Type responseType = new TypeToken<InfoBean>() {
        }.getType();
        HashMap<String, String> params = new HashMap();
        params.put("phone", phone);
        params.put("code", code);
        params.put("from", "reg");
        params.put("invite_code", invite_code);
        String constructUrl = "supply/User/login";
        PhoneAPI.excuteHttpPost(msg, "getPhoneRegister", responseType,
                constructUrl, params, false, false);
    }

	//登录
	public static void getPhoneLogin(final Message msg, String phone, String code) {
		Type responseType = new TypeToken<InfoBean>() {
		}.getType();
		HashMap<String, String> params = new HashMap();
		params.put("phone", phone);
		params.put("code", code);
		params.put("from", "login");
		String constructUrl = "supply/User/login";
		PhoneAPI.excuteHttpPost(msg, "getPhoneLogin", responseType,
				constructUrl, params, false, false);
	}

    //获取结果
    public static void getCompanyDataNum(final Message msg, String trade, String province, String cityarea, int page, String keyword, String scope) {
        Type responseType = new TypeToken<CompanyNumBean>() {
        }.getType();
        HashMap<String, String> params = new HashMap();
        params.put("trade", trade);
        params.put("province", province);
        params.put("cityarea", cityarea);
        params.put("page", page + "");
        params.put("keyword", keyword);
        params.put("scope", scope);
        String constructUrl = "supply/Enter/lst_total";
        PhoneAPI.excuteHttpPost(msg, "getCompanyDataNum", responseType,
                constructUrl, params, false, false);
    }


    /**
     * Cancels calls on the shared client whose request tag equals the given one; a null tag
     * cancels nothing. Queued calls are checked before running ones.
     */
    public static void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        for (Call call : getOKHTTP().dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : getOKHTTP().dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /**
     * Same matching as cancelTag(Object), but on the client passed in; a null client or tag
     * returns at once.
     */
    public static void cancelTag(OkHttpClient mOkHttpClient, Object tag) {
        if (mOkHttpClient == null || tag == null) {
            return;
        }
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
    /**
     * Cancels every queued and running call on the shared client, including calls made by other
     * users of getOKHTTP. Each one still reports REQUEST_FAIL through onFailure.
     */
    public static void cancelAll() {
        for (Call call : getOKHTTP().dispatcher().queuedCalls()) {
            call.cancel();
        }
        for (Call call : getOKHTTP().dispatcher().runningCalls()) {
            call.cancel();
        }
    }

    /**
     * Cancels every call on the given client; a null client is ignored.
     */
    public static void cancelAll(OkHttpClient mOkHttpClient) {
        if (mOkHttpClient == null) {
            return;
        }
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            call.cancel();
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            call.cancel();
        }
    }
}
