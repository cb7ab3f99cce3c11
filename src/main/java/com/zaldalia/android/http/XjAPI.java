/*
 * Builds multipart form POST requests with OkHttp and reports their progress and results to an
 * Android Handler. Each endpoint method fills a HashMap of string fields, usually adding the
 * stored uid, and pairs it with a Gson TypeToken for the expected response bean. It then calls
 * excuteHttpPost, which prefixes SERVER_HOST1 and passes through excuteHttp to excuteHttpWithFile.
 * That method first sends a REQUEST_BEGIN copy of the caller's Message, then enqueues the call.
 * The asynchronous callback reuses the caller's Message, setting what to REQUEST_SUCCESS or
 * REQUEST_FAIL and obj to a BaseEntity, and sends it to the Message's target Handler, so callers
 * must supply a Message whose target is set.
 */
package com.zaldalia.android.http;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.zaldalia.android.base.App;
import com.zaldalia.android.base.BaseEntity;
import com.zaldalia.android.bean.home.ClassListBean;
import com.zaldalia.android.bean.home.EmailBean;
import com.zaldalia.android.bean.home.LevelMsgBean;
import com.zaldalia.android.bean.home.SnsListBean;
import com.zaldalia.android.bean.home.SnsStatusBean;
import com.zaldalia.android.bean.home.SupplyBannerBean;
import com.zaldalia.android.bean.home.SupplyBean;
import com.zaldalia.android.bean.mine.AlipayBean;
import com.zaldalia.android.bean.mine.SnsOpenBean;
import com.zaldalia.android.utils.GsonUtil;
import com.zaldalia.android.utils.L;
import com.zaldalia.android.utils.PreferencesUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求管理工具
 */
public class XjAPI {
    /**
     * Log tag passed to L.v and L.e alongside the per-request tag.
     */
    private static final String TAG = "API";
    public static final String SERVER_HOST1 = "https://api.service.example/";
    public static final String SERVER_HOST2 = "https://member.service.example/";


    private static final String CHECKPATCH = "";



    /**
     * Values placed in Message.what: the Handler gets REQUEST_BEGIN once before the network call,
     * then either REQUEST_SUCCESS or REQUEST_FAIL from the callback.
     */
    public static final int REQUEST_SUCCESS = 1;//请求成功
    public static final int REQUEST_FAIL = 2;//请求失败
    public static final int REQUEST_BEGIN = 3;//请求开始
    public static final int REQUEST_NO_NETWORK = 4;//无网络

    /**
     * Builds a new client on every call, so each request gets its own connection pool. The class
     * lock only serializes the building, and callers do not share an instance.
     */
    public static OkHttpClient getOKHTTP() {
        synchronized (XjAPI.class) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            //设置超时
            builder.connectTimeout(60, TimeUnit.SECONDS);
            // All three timeouts are 60 seconds, so a stalled request can take about a minute
            // before onFailure runs.
            builder.writeTimeout(60, TimeUnit.SECONDS);
            builder.readTimeout(60, TimeUnit.SECONDS);

            return builder.build();
        }
    }



    /**
     * 发送post请求
     *
     * @param what     Handler传来的消息
     * @param tag      请求标识
     * @param dataType 数据实体类型
     * @param func     接口路径
     * @param params   请求参数
     * @param safay    未使用
     */
    public static void excuteHttpPost(Message what, String tag, Type dataType, String func, HashMap<String, String> params, boolean safay) {
        // The query part stays empty because fields travel in the form body, so func
        // "supply/Node/lst" gives SERVER_HOST1 followed by "supply/Node/lst?".
        String url = SERVER_HOST1 + func + "?";
        // A null map becomes an empty one, so excuteHttpWithFile sees no fields rather than null.
        if (params == null) {
            params = new HashMap<>();
        }
        // 2 = POST
        excuteHttp(what, tag, 2, dataType, url, params);

    }

    /**
     * Unlike excuteHttpPost, the URL ends in "/". When isneedToken is true, putAll writes the
     * stored token into the caller's own map (or a fresh one if param is null) and replaces any
     * "token" value the caller set.
     */
    private static void excuteHttpPostWithFile(Message what, String tag, Type dataType, String func, HashMap<String, String> param, boolean isneedToken, MediaType mediaType, String key, File[] files, boolean isneedAppVersion) {
        String url = SERVER_HOST1 + func + "/";
        HashMap<String, String> params = null;
        params = param == null ? new HashMap<String, String>() : param;
        params.putAll(getCommParamsWithMap(isneedToken));
        excuteHttpWithFile(what, tag, 2, dataType, url, params, mediaType, key, null);
    }

    private static void excuteHttpGet(Message what, String tag, String func, HashMap<String, String> params, Type dataType, boolean safay) {
    }

    /**
     * 不带文件的
     *
     * @param what      Handler传来的消息，里面包含了回调接口
     * @param tag       用来作为异常传递时指明哪个请求出现了问题
     * @param method    1为get，2为post
     * @param dataType  数据实体类型
     * @param url       请求地址
     * @param encodeUrl 请求参数
     */
    public static void excuteHttp(Message what, String tag,
                                  int method, Type dataType, String url, HashMap<String, String> encodeUrl) {
        // Passes null media type, key and files, so only the text fields from encodeUrl become
        // form parts.
        excuteHttpWithFile(what, tag, method, dataType, url, encodeUrl, null, null, null);

    }


    /**
     * 带文件的请求
     *
     * @param msg        Handler传来的消息，里面包含了回调接口
     * @param tag        用来作为异常传递时指明哪个请求出现了问题
     * @param method     1为get，2为post
     * @param dataType   数据实体类型
     * @param url        请求地址
     * @param encodeUrl  请求参数
     * @param mediaType  文件类型
     * @param key        文件参数名
     * @param imageFiles 上传的文件
     */
    public static void excuteHttpWithFile(Message msg, final String tag, int method,
                                          final Type dataType, String url, HashMap<String, String> encodeUrl,
                                          MediaType mediaType, String key, File[] imageFiles) {

        // Both the URL and the full parameter map are logged before the request is built.
        L.v(TAG, tag, url);
        L.v(TAG, tag, encodeUrl == null ? "null" : encodeUrl.toString());
        // Final copies are needed because the anonymous Callback below captures them; the caller's
        // Message object itself is later filled in and sent as the result.
        final Message msg_get = msg;
        // The Handler comes from the Message's target, and every later notice goes to it, so a
        // Message without a target cannot be used.
        final Handler handler = msg_get.getTarget();

        //通知启动等待框
        Message changeMsg = new Message();
        // A separate Message carries the begin notice, leaving the caller's Message free for the
        // result. It copies arg1, arg2 and the data Bundle so the Handler can tell which request
        // started.
        changeMsg.what = REQUEST_BEGIN;
        changeMsg.arg1 = msg_get.arg1;
        changeMsg.arg2 = msg_get.arg2;
        changeMsg.setData(msg_get.getData());
        // The begin notice is queued before the call is enqueued, so the Handler's thread sees it
        // ahead of the result.
        handler.sendMessage(changeMsg);

        // Method 1 only logs, leaving the builder at OkHttp's default GET with the bare URL.
        // Method 2 attaches a body through builder.post.
        Request.Builder builder = new Request.Builder().url(url);
        if (method == 1) {
            L.v(TAG, "method", "GET" + url);
        } else if (method == 2) {
            // FORM sets the body to multipart/form-data.
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            //添加参数部分
            if (encodeUrl != null && encodeUrl.size() > 0) {
                // One text part per entry, in HashMap iteration order rather than insertion order.
                for (String k : encodeUrl.keySet()) {
                    mb.addFormDataPart(k, encodeUrl.get(k));
                }
            }
            //添加文件部分
            if (imageFiles != null && imageFiles.length > 0) {
                // Null array entries are skipped. Each file becomes a part named key with no
                // filename and the given media type, so two files under key "photo" yield two
                // parts both named "photo".
                for (File file : imageFiles) {
                    if (file != null) {
                        mb.addFormDataPart(key, null, RequestBody.create(mediaType, file));
                    }
                }
            }
            // OkHttp's build() requires at least one part. Every endpoint below adds uid, so each
            // of their bodies has one or more fields.
            RequestBody body = mb.build();
            builder.post(body);

        }

        // A freshly built client runs this single call.
        OkHttpClient m_call = getOKHTTP();
        Call call = m_call.newCall(builder.build());
        // enqueue runs the call on OkHttp's worker thread, and both callbacks run there too.
        // Results reach the UI only by way of handler.sendMessage.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.v(TAG, "fail", "fail getData");
                // Failure reuses the caller's Message, so its arg1, arg2 and data still identify
                // the request.
                Message msg = msg_get;
                // Code -1 marks a connection-level failure, distinct from the 301 used for
                // unreadable responses.
                if (e != null) {
                    BaseEntity data = new BaseEntity();
                    data.msg = "无网络连接";
                    data.message = "网络链接错误";
                    data.code = -1;
                    msg.obj = data;
                }
                // what is set after obj so the Handler receives both together in one send.
                msg.what = REQUEST_FAIL;
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) {
                L.v(TAG, "onResponse", "onResponse getData");
                // Stays null unless Gson produces an object, and a null value later fails the
                // instanceof test.
                BaseEntity data = null;
                // 解析
                Message msg = msg_get;
                try {
                    L.e(TAG, "parseNetworkResponse", "have get datas");
                    // Reads the whole body into memory and decodes it as UTF-8 before parsing.
                    String j = new String(response.body().bytes(), "utf-8");
                    L.e(TAG, "parseNetworkResponse json:", j);
                    // Gson returns null for an empty body, which then takes the else branch with
                    // obj null. If dataType is not a BaseEntity subtype, the assignment throws
                    // ClassCastException, and the catch below handles it.
                    data = GsonUtil.getGson().fromJson(j, dataType);
                    // Because the assignment above already forces BaseEntity, this test is false
                    // only when data is null.
                    if (response != null && data instanceof BaseEntity) {
                        // Only server code 0 counts as success. Any other code, such as 1, is sent
                        // as REQUEST_FAIL with the parsed entity so the Handler can still read its
                        // message fields.
                        if (data.code == 0) {
                            msg.what = REQUEST_SUCCESS;
                            msg.obj = data;
                            // 向handler发送这个Message
                            handler.sendMessage(msg);
                            L.v(TAG, "success", "success", data.message);
                        } else {
                            msg.what = REQUEST_FAIL;
                            msg.obj = data;
                            // 向handler发送这个Message
                            handler.sendMessage(msg);
                            L.v(TAG, " ese fail", "fail getData", data.message);
                        }

                    } else {

                        // Reached for an empty or null parse, so the Handler gets REQUEST_FAIL
                        // with obj null.
                        msg.what = REQUEST_FAIL;
                        msg.obj = data;
                        // 向handler发送这个Message
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    // Any exception from reading, parsing or casting ends here and produces the
                    // same code 301 entity, so the Handler cannot tell these causes apart.
                    e.printStackTrace();
                    L.e(tag, e);
                    data = new BaseEntity();
                    data.message = "数据错误";
                    data.msg = "数据错误";
                    data.code = 301;
                    msg.what = REQUEST_FAIL;
                    msg.obj = data;
                    // 向handler发送这个Message
                    handler.sendMessage(msg);
                    return;

                }

            }
        });
        return;
    }

    /**
     * 通过 {@link android.net.Uri#encode(String)}工具，把url编码
     */
    public static String encodeParams(HashMap<String, String> params) {
        // Builds a query string, for example {page: "2", keyword: "a b"} gives
        // "page=2&keyword=a%20b&" in HashMap order. The string always keeps a trailing "&", and a
        // null or empty map gives "".
        String url = "";
        if (params != null && params.size() > 0) {
            L.v(TAG, "encodeParams", params.toString());
            for (String key : params.keySet()) {
                String value = params.get(key);
                // Entries with an empty key or value are dropped entirely. Only the value is
                // passed through Uri.encode, while keys are appended as they are.
                if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(key)) {
                    url += key + "=" + Uri.encode(value) + "&";
                }

            }
        }
        return url;
    }

    /**
     * Produces a query fragment starting with "device=2". When isneedToken is true, it appends the
     * token stored under preference key "token_1".
     */
    private static String getCommParams(boolean isneedToken) {

        return "device=2"
                + (isneedToken ? "&token=" + PreferencesUtils.getString(App.mContext, "token_1", "") : "");
    }

    /**
     * Raw map that holds only the token when it is requested, with no device entry, unlike
     * getCommParams.
     */
    private static HashMap getCommParamsWithMap(boolean isneedToken) {
        HashMap map = new HashMap();
        if (isneedToken) {
            map.put("token", PreferencesUtils.getString(App.mContext, "token_1", ""));
        }
        return map;
    }

    /**
     * Stores the pair only when both key and value are non-empty, so an empty optional field is
     * left out and never overwrites an existing value.
     */
    public static void putData(HashMap<String, String> postParams, String key, String value) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            postParams.put(key, value);
        }
    }

    /**
     * Same rule as the map version, applied directly to a multipart builder.
     */
    public static void putData(MultipartBody.Builder mb, String key, String value) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            mb.addFormDataPart(key, value);
        }
    }
    //sns列表
    // page 分页
    // page_size 分页长度
    //	 uid
    public static void getSnsList(Message msg, String page) {

        // Every endpoint uses an anonymous TypeToken subclass to capture the bean type Gson should
        // produce for the response.
        Type dataType = new TypeToken<SnsStatusBean>() {
        }.getType();
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page);
        // Page size is fixed at 10 here and in the other paged lists.
        params.put("page_size", "10");
        // uid is read from stored preferences on every call, not passed in.
        params.put("uid", PreferencesUtils.getString("uid"));
        excuteHttpPost(msg, "getSnsList", dataType, "supply/Node/lst", params, false);
    }

    //sns添加


    /**
     * title     标题
     * desc      说明
     * company    公司
     * uid
     */
    public static void getSnsAdd(Message msg, String title, String desc, String company) {
        // Endpoints that return only a status parse into plain BaseEntity, so success depends only
        // on its code.
        Type dataType = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> param = new HashMap<>();
        param.put("title", title);
        param.put("desc", desc);
        param.put("company", company);
        param.put("uid", PreferencesUtils.getString("uid"));
        excuteHttpPost(msg, "getSnsAdd", dataType, "supply/Node/add", param, false);
    }


    // 供求分类，以type参数传入
    public static void getClassList(Message msg, String cls) {


        Type dataType = new TypeToken<ClassListBean>() {
        }.getType();
        HashMap<String, String> param = new HashMap<>();
        // Uses putData, so an empty cls sends no "type" field instead of an empty one.
        putData(param, "type", cls);
        param.put("uid", PreferencesUtils.getString("uid"));
        excuteHttpPost(msg, "getClassList", dataType, "supply/Base/classlst", param, false);
    }

    //供求顶部按钮
    // uid
    public static void getBanner(Message msg) {


        Type dataType = new TypeToken<SupplyBannerBean>() {
        }.getType();
        HashMap<String, String> param = new HashMap<>();
        param.put("uid", PreferencesUtils.getString("uid"));
        // The tag "getBanner" appears in logs and identifies this request if parsing fails.
        excuteHttpPost(msg, "getBanner", dataType, "supply/Base/banner", param, false);
    }

    //会员卡购买
    // packid 选中的套餐的id
    //uid 用户ID
    public static void getAlipayType(Message msg, String packid) {


        Type dataType = new TypeToken<AlipayBean>() {
        }.getType();
        HashMap<String, String> param = new HashMap<>();
        // packid is sent as given. The parsed AlipayBean arrives in msg.obj on success.
        param.put("packid", packid);
        param.put("uid", PreferencesUtils.getString("uid"));
        excuteHttpPost(msg, "getAlipayType", dataType, "supply/Pay/alipaying", param, false);
    }

    //供求信息列表（全部浏览）
    // page 分页页码
    // page_size 分页长度

    public static void getSupplyList(Message msg, int page) {


        Type dataType = new TypeToken<SupplyBean>() {
        }.getType();
        HashMap<String, String> param = new HashMap<>();
        param.put("uid", PreferencesUtils.getString("uid"));
        // The int page is turned into its decimal text, for example 3 becomes "3".
        param.put("page", page + "");
        param.put("page_size", "10");
        excuteHttpPost(msg, "getSupplyList", dataType, "supply/Supply/infolst", param, false);
    }

    // 供求首页掉单   活动专用
    public static void getDiao(Message msg) {


        Type dataType = new TypeToken<EmailBean>() {
        }.getType();
        HashMap<String, String> param = new HashMap<>();
        param.put("uid", PreferencesUtils.getString("uid"));
        // The path begins with "api/" instead of "supply/", but it is sent to the same
        // SERVER_HOST1 as the others.
        excuteHttpPost(msg, "getDiao", dataType, "api/activity/diao", param, false);
    }
    //留言列表
// supply_id  供求补给Id
//	   page 分页  page_size 分页长度  uid

    public static void getSupplyMsgList(Message msg, String supply_id, String page) {


        Type dataType = new TypeToken<LevelMsgBean>() {
        }.getType();
        HashMap<String, String> param = new HashMap<>();
        // supply_id and page are put as given, so null values reach the form builder.
        param.put("supply_id", supply_id);
        param.put("page", page);
        param.put("page_size", "10");
        param.put("uid", PreferencesUtils.getString("uid"));
        excuteHttpPost(msg, "getSupplyMsgList", dataType, "supply/Supply/msglst", param, false);
    }

    //发送留言
    //supply_id
// content
// uid
    public static void getSupplyMsgPost(Message msg, String supply_id, String content) {


        Type dataType = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> param = new HashMap<>();
        param.put("supply_id", supply_id);
        // The message text travels as a form field, so it needs no URL encoding.
        param.put("content", content);
        param.put("uid", PreferencesUtils.getString("uid"));
        excuteHttpPost(msg, "getSupplyMsgPost", dataType, "supply/Supply/msg", param, false);
    }

    //举报
    //supply_id
    //content
    //  uid
    public static void getSupplyReport(Message msg, String supply_id, String content) {


        Type dataType = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> param = new HashMap<>();
        param.put("supply_id", supply_id);
        param.put("content", content);
        param.put("uid", PreferencesUtils.getString("uid"));
        // Uses the same fields as getSupplyMsgPost but sends them to the feedback path.
        excuteHttpPost(msg, "getSupplyReport", dataType, "supply/Supply/feedback", param, false);
    }

    //sns删除
//id    sns节点id

    public static void getSnsDelete(Message msg, String id) {


        Type dataType = new TypeToken<BaseEntity>() {

        }.getType();
        HashMap<String, String> param = new HashMap<>();
        // The node id to delete, sent together with the stored uid.
        param.put("id", id);

        param.put("uid", PreferencesUtils.getString("uid"));

        excuteHttpPost(msg, "getSnsDelete", dataType, "supply/Node/del", param, false);
    }
//sns 直接发送
    // mobile  目标人电话
    // nodeid  发送人的sns id
    // uid
    public static void getSnsSend(Message msg, String mobile, String nodeid) {


        Type dataType = new TypeToken<BaseEntity>() {

        }.getType();
        HashMap<String, String> param = new HashMap<>();
        // nodeid and mobile are sent as given, together with the stored uid.
        param.put("nodeid", nodeid);
        param.put("mobile", mobile);
        param.put("uid", PreferencesUtils.getString("uid"));

        excuteHttpPost(msg, "getSnsSend", dataType, "supply/Node/send", param, false);
    }

    //查询sns直发模式
    public static void getSnsModel(Message msg) {


        Type dataType = new TypeToken<SnsOpenBean>() {
        }.getType();
        HashMap<String, String> param = new HashMap<>();
        param.put("uid", PreferencesUtils.getString("uid"));

        // Only the stored uid is sent. The result is parsed into SnsOpenBean.
        excuteHttpPost(msg, "getSnsModel", dataType, "supply/Node/model", param, false);
    }

    //获取sns直发列表
    //page 分页
    // page_size 分页长度
    public static void getSnsLst(Message msg, String status) {


        Type dataType = new TypeToken<SnsListBean>() {

        }.getType();
        HashMap<String, String> param = new HashMap<>();
        // The status argument is sent as the "page" field.
        param.put("page", status);
        param.put("page_size", "10");
        param.put("uid", PreferencesUtils.getString("uid"));

        excuteHttpPost(msg, "getSnsLst", dataType, "supply/Node/sendlst", param, false);
    }

    //sns编辑




    /*
    id sns id
	title 标题
	desc 说明
	company 公司    uid*/

    public static void getUpdateSns(Message msg, String id, String title, String desc, String company) {


        Type dataType = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> param = new HashMap<>();
        // Fields are put without empty checks, so every one is always present in the request map.
        param.put("id", id);
        param.put("title", title);
        param.put("desc", desc);
        param.put("company", company);
        param.put("uid", PreferencesUtils.getString("uid"));

        excuteHttpPost(msg, "getUpdateSns", dataType, "supply/Node/edit", param, false);
    }

    //我的供求展示
    // id   id
    // type	类型
    // uid     user id

    public static void getMySupplyList(Message msg, String uid, String type) {


        Type dataType = new TypeToken<SupplyBean>() {
        }.getType();
        HashMap<String, String> param = new HashMap<>();
        // The caller's uid argument goes into "id", while "uid" carries the stored value.
        param.put("id", uid);
        param.put("type", type);
        param.put("uid", PreferencesUtils.getString("uid"));

        excuteHttpPost(msg, "getMySupplyList", dataType, "supply/Supply/mylst", param, false);
    }

    //供求展示删除
   //id	供求id
    //uid
    public static void getMySupplyListDel(Message msg, String idd) {


        Type dataType = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> param = new HashMap<>();
        // The supply id to delete is passed in as idd.
        param.put("id", idd);

        param.put("uid", PreferencesUtils.getString("uid"));

        excuteHttpPost(msg, "getMySupplyListDel", dataType, "supply/Supply/del", param, false);
    }

    //供求选择全部

/*
    type	0为全部   1为供应   2为合作
    keyword	关键字
    cls	分类id	创业机会分类id
            page	分页   page_size	分页数量*/

    public static void getSupplyListLst(Message msg, String type, String keyword, String cls, String page) {


        Type dataType = new TypeToken<SupplyBean>() {
        }.getType();
        HashMap<String, String> param = new HashMap<>();
        param.put("type", type);
        // keyword and cls are always put, even when empty, unlike putData-based endpoints.
        param.put("keyword", keyword);
        param.put("cls", cls);
        param.put("page_size", "10");
        param.put("page", page);
        param.put("uid", PreferencesUtils.getString("uid"));

        excuteHttpPost(msg, "getSupplyListLst", dataType, "supply/Supply/lst", param, false);
    }

    //供求添加

    /*uid
    type	类型
    cls	分类id	创业机会分类id
            title	标题
    content	期望/简介
    consigne	姓名
    phone	电话
    photo	头像
    address	收货地址*/
    public static void getSupplyAdd(Message msg, String uid, String type, String cls, String title, String content, String consigne, String phone, String photo, String address) {


        Type dataType = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> param = new HashMap<>();

        // Unlike most endpoints, the uid here comes from the caller rather than from preferences.
        param.put("uid", uid);


        // type is left out when empty, so the server sees no type field at all.
        if (!TextUtils.isEmpty(type)) {
            param.put("type", type);
        }
        param.put("cls", cls);
        param.put("title", title);
        param.put("content", content);
        param.put("consigne", consigne);
        param.put("phone", phone);
        param.put("photo", photo);
        param.put("address", address);


        excuteHttpPost(msg, "getSupplyAdd", dataType, "supply/Supply/add", param, false);
    }

    //编辑

    /*id       供求id

    uid
    type	类型
    cls	分类id	创业机会分类id
            title	标题
    content	期望/简介
    consigne	姓名
    phone	电话
    photo	头像
    address	收货地址*/

    public static void getSupplyEdit(Message msg, String id, String uid, String type, String cls, String title, String content, String consigne, String phone, String photo, String address) {


        Type dataType = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> param = new HashMap<>();

        // This value is replaced before sending, so the caller's uid never reaches the request.
        param.put("uid", uid);


        param.put("id", id);
        if (!TextUtils.isEmpty(type)) {
            param.put("type", type);
        }
        param.put("cls", cls);
        param.put("title", title);
        param.put("content", content);
        param.put("consigne", consigne);
        param.put("phone", phone);
        param.put("photo", photo);
        param.put("address", address);
        // 以本地保存的uid覆盖传入的uid
        param.put("uid", PreferencesUtils.getString("uid"));

        // The request is sent to the edit path with the merged field set.
        excuteHttpPost(msg, "getSupplyEdit", dataType, "supply/Supply/edit", param, false);

    }


}
