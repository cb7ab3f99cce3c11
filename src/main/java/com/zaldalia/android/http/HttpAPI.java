/*
 * Sends the app's server requests with OkHttp and reports their progress and results to an Android
 * Handler through Message codes. Each endpoint method picks the bean type to parse through a Gson
 * TypeToken, builds a relative path and query string, and calls excuteHttpPost. excuteHttpPost
 * prefixes the host, adds the stored uid as a duid form field plus an optional token, and passes
 * the request through excuteHttp to excuteHttpWithFile. excuteHttpWithFile sends a begin message
 * at once and queues the call. Its callback later fills in and sends the caller's own Message as
 * success or failure. Callers must pass a Message whose target Handler is set, since every result
 * is delivered through it.
 */
package com.zaldalia.android.http;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.zaldalia.android.base.App;
import com.zaldalia.android.base.BaseEntity;
import com.zaldalia.android.bean.WxLoginBean;
import com.zaldalia.android.bean.custom.CustomAiBean;
import com.zaldalia.android.bean.custom.CustomDetailBean;
import com.zaldalia.android.bean.custom.CustomHistoryBean;
import com.zaldalia.android.bean.custom.CustomListBean;
import com.zaldalia.android.bean.custom.LabelListBean;
import com.zaldalia.android.bean.custom.SelectCustomBean;
import com.zaldalia.android.bean.home.ArticleClassBean;
import com.zaldalia.android.bean.home.ArticleDetailBean;
import com.zaldalia.android.bean.home.ArticleListBean;
import com.zaldalia.android.bean.home.ArticleMyClassBean;
import com.zaldalia.android.bean.home.CardNetListBean;
import com.zaldalia.android.bean.home.HomeMainVideoBean;
import com.zaldalia.android.bean.home.HomeMsgListBean;
import com.zaldalia.android.bean.home.HomeVideoBean;
import com.zaldalia.android.bean.home.HomeWorkBean;
import com.zaldalia.android.bean.mine.AddCompanyBean;
import com.zaldalia.android.bean.mine.AdminsBean;
import com.zaldalia.android.bean.mine.AdminsListBean;
import com.zaldalia.android.bean.mine.CompanyClassBean;
import com.zaldalia.android.bean.mine.MineInfoBean;
import com.zaldalia.android.bean.mine.MineShopListBean;
import com.zaldalia.android.bean.mine.MineShopTypeBean;
import com.zaldalia.android.bean.mine.MyCompanyInfoBean;
import com.zaldalia.android.bean.mine.MyTeamBean;
import com.zaldalia.android.bean.mine.NetDetailBean;
import com.zaldalia.android.bean.mine.PackBagBean;
import com.zaldalia.android.bean.mine.ShopDatailBean;
import com.zaldalia.android.bean.mine.TgBean;
import com.zaldalia.android.bean.radar.RadarLeiBean;
import com.zaldalia.android.bean.radar.RadarLookBean;
import com.zaldalia.android.bean.radar.RadarPersonBean;
import com.zaldalia.android.bean.radar.RadarTimeListBean;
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
 * Holds only static members and constants, so no instance is needed and nothing is kept between
 * calls apart from what PreferencesUtils stores.
 */
@SuppressWarnings("all")
public class HttpAPI {
    /**
     * Log tag passed to L.v and L.e for the request trace written by excuteHttpWithFile and
     * encodeParams.
     */
    private static final String TAG = "API";
    private static final String CHECKPATCH = "";
    /**
     * Base address put in front of each relative path by plain string concatenation in
     * excuteHttpPost.
     */
    public static final String SERVER_HOST2 = "https://server.example/";

    //请求开始
    public static final int REQUEST_BEGIN = 3;
    //请求成功
    public static final int REQUEST_SUCCESS = 1;
    //请求失败
    public static final int REQUEST_FAIL = 2;
    //无网络
    public static final int REQUEST_NO_NETWORK = 4;


    /**
     * Builds a new client on every call with 60-second connect, write and read timeouts, so no
     * client, connection pool or cache is shared between requests. The synchronized block only
     * serializes building the client.
     */
    public static OkHttpClient getOKHTTP() {
        synchronized (HttpAPI.class) {
            OkHttpClient.Builder mOhttpClient = new OkHttpClient.Builder();
            //设置超时
            mOhttpClient.connectTimeout(60, TimeUnit.SECONDS);
            mOhttpClient.writeTimeout(60, TimeUnit.SECONDS);
            mOhttpClient.readTimeout(60, TimeUnit.SECONDS);

            // A slow server therefore gets up to 60 seconds per phase before onFailure runs with a
            // timeout exception.
            return mOhttpClient.build();
        }
    }

    //向服务器发请求
    public static void excuteHttpPost(final Message msg, final String tag
            , final Type type, String url, HashMap<String, String> map, boolean needGetCommParams, boolean need) {

        // Endpoint paths are relative, so the host prefix is added here before anything is logged
        // or sent.
        url = SERVER_HOST2 + url;
        // A null map is replaced so the puts below cannot throw. Endpoint methods here always pass
        // a new, empty map.
        if (map == null) {
            map = new HashMap<>();
        }
        // The form body gets duid from the stored "uid" preference, overwriting any duid the
        // caller put in the map. Most endpoint query strings also carry their own duid value from
        // an argument.
        map.put("duid", PreferencesUtils.getString("uid"));
        // The token entry is added only when needGetCommParams is true. Every endpoint method in
        // this class passes false, so this map is empty for them.
        HashMap params = getCommParamsWithMap(needGetCommParams);
        // Common parameters go in after duid, so a key they share with the caller's map takes the
        // common value.
        map.putAll(params);
        // 2 = POST
        excuteHttp(msg, tag, 2, type, url, map);
    }

    public static void excuteHttp(final Message msg, final String tag, final int method
            , final Type type, final String url, final HashMap<String, String> map) {

        // Requests without attachments take the same path as file uploads, with a null media type,
        // part name and file list.
        excuteHttpWithFile(msg, tag, method, type, url, map, null, null, null);
    }

    public static void excuteHttpWithFile(final Message msg, final String tag, final int method
            , final Type type, final String url, final HashMap<String, String> map, final MediaType mediaType, final String key, final File[] files) {

        // Logs the full URL, which holds the query string, and then the form fields, so every
        // request leaves a trace under TAG.
        L.v(TAG, tag, url);
        L.v(TAG, tag, map == null ? "null" : map.toString());

        // The Handler comes from the caller's Message. A Message built without a target makes the
        // sendMessage below throw on the calling thread before any network work.
        final Handler handler = msg.getTarget();
        // The begin signal uses a new Message because the caller's msg is sent later with the
        // final result. arg1, arg2 and the data Bundle are copied so the receiver can tell which
        // request started.
        Message message = new Message();
        message.what = REQUEST_BEGIN;
        message.arg1 = msg.arg1;
        message.arg2 = msg.arg2;
        message.setData(msg.getData());
        // Sent from the calling thread before the call is queued, so the begin message is queued
        // ahead of the final result.
        handler.sendMessage(message);

        // Method 1 adds no body, and Request.Builder defaults to GET. Any method value other than
        // 2 therefore sends a GET with just the URL, and the map is not added to it.
        Request.Builder url_builder = new Request.Builder().url(url);

        // 1 = GET, 2 = POST
        if (method == 1) {
            L.v(TAG, "method", "GET" + url);
        } else if (method == 2) {
            // POST bodies are multipart forms. Each map entry becomes one text part, sent in the
            // HashMap's own iteration order.
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // The loop variable is key1 because key is the parameter that names the file parts.
            if (map != null && map.size() > 0) {
                for (String key1 : map.keySet()) {
                    builder.addFormDataPart(key1, map.get(key1));
                }
            }
            // All files share the one part name given by key, have a null filename and carry the
            // given mediaType. Null array entries are skipped, and a null or empty array adds no
            // parts.
            if (files != null && files.length > 0) {
                for (File file : files) {
                    if (file != null) {
                        builder.addFormDataPart(key, null, RequestBody.create(mediaType, file));
                    }
                }
            }
            // MultipartBody.Builder.build rejects a body with no parts. Calls through
            // excuteHttpPost always have at least the duid part, but a direct call with method 2,
            // an empty map and no files would throw here.
            url_builder.post(builder.build());
        }
        // enqueue returns at once, and OkHttp runs the callback on its own worker thread. Sending
        // through the Handler moves the result back to the Handler's thread.
        Call call = getOKHTTP().newCall(url_builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.v(TAG, "fail", "fail getData");
                // The failure path fills in and sends the caller's msg itself, so its what, arg1,
                // arg2 and data reach the receiver along with the error.
                Message message = msg;
                // A connection error, timeout or cancel arrives as an IOException. The receiver
                // then gets a BaseEntity with code -1, set apart from server codes and from the
                // 301 used for unreadable replies.
                if (e != null) {
                    BaseEntity basebean = new BaseEntity();
                    basebean.msg = "无网络连接";
                    basebean.message = "网络链接错误";
                    basebean.code = -1;
                    message.obj = basebean;
                }
                // Network failures are reported as REQUEST_FAIL. The receiver sees the difference
                // only through obj.code, which is -1 here.
                message.what = REQUEST_FAIL;
                handler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) {
                L.v(TAG, "onResponse", "onResponse getData");
                BaseEntity basebean = null;
                // message and msg are the same object, so setting msg.what below is the same as
                // setting message.what.
                Message message = msg;
                try {
                    L.e(TAG, "parseNetworkResponse", "have get datas");
                    // The whole body is read into memory and decoded as UTF-8. A read error jumps
                    // to the catch block.
                    String parsed = new String(response.body().bytes(), "utf-8");
                    L.e(TAG, "parseNetworkResponse json:", parsed);
                    // The result is assigned to a BaseEntity, so type must describe a BaseEntity
                    // subclass. Any other type fails the cast and ends in the 301 branch.
                    basebean = GsonUtil.getGson().fromJson(parsed, type);
                    // Gson returns null for empty input, and null fails instanceof. An empty body
                    // is reported as REQUEST_FAIL with obj null.
                    if (response != null && basebean instanceof BaseEntity) {
                        // Only code 0 counts as success. For example, a reply of
                        // {"code":5,"message":"..."} still parses, and the bean is sent as
                        // REQUEST_FAIL so the receiver can show the server's message.
                        if (basebean.code == 0) {
                            // Setting what on msg here changes the same object that is sent on the
                            // next lines.
                            msg.what = REQUEST_SUCCESS;
                            message.obj = basebean;
                            handler.sendMessage(message);
                            L.v(TAG, "success", "success", basebean.message);
                        } else {
                            message.what = REQUEST_FAIL;
                            message.obj = basebean;
                            handler.sendMessage(message);
                            L.v(TAG, " ese fail", "fail getData", basebean.message);
                        }
                    } else {
                        message.what = REQUEST_FAIL;
                        message.obj = basebean;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    // Read errors, malformed JSON and cast failures all end here. They are
                    // reported as REQUEST_FAIL with a BaseEntity carrying code 301, so the
                    // receiver can tell unreadable data from network failure (-1).
                    e.printStackTrace();
                    L.e(tag, e);
                    BaseEntity baseBean = new BaseEntity();
                    baseBean.message = "数据错误";
                    baseBean.msg = "数据错误";
                    baseBean.code = 301;
                    message.what = REQUEST_FAIL;
                    message.obj = baseBean;
                    handler.sendMessage(message);
                }
            }
        });
    }

    /**
     * Builds a query fragment in which each value is escaped with Uri.encode. Entries with an
     * empty or null key or value are dropped, and a trailing '&' is kept. For example, {"q":"a
     * b","x":""} gives "q=a%20b&". Null or empty input gives "".
     */
    public static String encodeParams(HashMap<String, String> params) {
        String string = "";
        if (params != null && params.size() > 0) {
            L.v(TAG, "encodeParams", params.toString());
            StringBuilder sb = new StringBuilder();
            // HashMap iteration order is unspecified, so the order of pairs in the result is not
            // fixed.
            for (String key : params.keySet()) {
                String value = params.get(key);
                if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(key)) {
                    sb.append(key + "=" + Uri.encode(value) + "&");
                }
            }
            string = sb.toString();
        }
        return string;
    }

    /**
     * param参数怎么添加
     *
     * @return 真正的参数
     */
    private static String getCommParams(boolean need) {
        // Returns "device=2", with "&token=" and the value stored under "token_1" added when need
        // is true. For example, with "abc" stored, the result is "device=2&token=abc". The stored
        // default is "", which gives "device=2&token=".
        String s = "device=2";
        if (need) {
            String key = "token_1";
            s += "&token=" + PreferencesUtils.getString(App.mContext, key, "");
        }
        return s;
    }

    /**
     * Puts the pair only when both key and value are non-empty, so callers can pass optional
     * fields without checking them. An existing key is overwritten.
     */
    public static void putData(HashMap<String, String> map, String key, String value) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }

    /**
     * Same rule as the map version, but it adds a text part. Skipped pairs never reach the
     * multipart body.
     */
    public static void putData(MultipartBody.Builder builder, String key, String value) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            builder.addFormDataPart(key, value);
        }
    }

    /**
     * param参数怎么添加
     *
     * @return 真正的参数
     */
    private static HashMap getCommParamsWithMap(boolean need) {
        // Raw map holding at most one entry, the token, taken from the "token_1" preference when
        // need is true. Otherwise the map is empty and putAll in excuteHttpPost adds nothing.
        HashMap map = new HashMap();
        if (need) {
            String key = "token_1";
            map.put("token", PreferencesUtils.getString(App.mContext, key, ""));
        }
        return map;
    }


    /***
     * 首页
     */

    //热门作品
    public static void getHotWorksList(Message message, int type, String uid) {
        // Each endpoint method follows one pattern: capture the bean type for Gson, start an empty
        // form map, and pass a fixed path with arguments joined into the query string.
        Type type1 = new TypeToken<HomeWorkBean>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // The int argument named type is put into page. Query values are joined as given, so
        // callers pass values that are already fit for a URL.
        excuteHttpPost(message, "getHotWorksList", type1, "/index.php?a=wxapp&duid=2&c=entry&classify_id=0&channel=pc&i=26&do=api&m=longbing_multi&card_id=2&s=article/article/article_hot&t=26&v=1.12&from=wxapp&channel=pc&page=" + type + "&uid=" + uid, stringStringHashMap, false, false);
    }

    //热门视频
    public static void getHotVideosList(Message message, int type, String uid) {
        Type type1 = new TypeToken<HomeVideoBean>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // Here too, type fills page and uid fills uid. The result is parsed into HomeVideoBean.
        excuteHttpPost(message, "getHotVideosList", type1, "/index.php?a=wxapp&duid=2&c=entry&classify_id=0&channel=pc&i=26&do=api&m=longbing_multi&card_id=2&s=manage_new/video/video_rand&t=26&v=1.12&from=wxapp&channel=pc&page=" + type + "&uid=" + uid, stringStringHashMap, false, false);
    }

    //动态列表
    public static void getHomeTimeList(Message message, String companyID, String page, String cardId, String id) {
        Type type1 = new TypeToken<HomeMsgListBean>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // Arguments fill keys by position, not by name: companyID fills company_id, page fills
        // card_id, cardId fills isStaff and id fills duid.
        excuteHttpPost(message, "getHomeTimeList", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=timeline/timeline/lists&channel=pc&company_id=" + companyID + "&card_id=" + page + "&isStaff=" + cardId + "&channel=pc&duid=" + id, stringStringHashMap, false, false);
    }

    //点赞
    public static void onClickzan(Message message, String id, String cardId) {
        Type type1 = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // id is the item id and cardId fills duid. The reply is read only as a BaseEntity, so just
        // code and message matter.
        excuteHttpPost(message, "onClickzan", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=timeline/timeline/thumb&channel=pc&id=" + id + "&duid=" + cardId, stringStringHashMap, false, false);
    }

    //评论
    public static void onClickComment(Message message, String id, String cardId, String content) {
        Type type1 = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // content is the only value escaped with Uri.encode, so spaces and '&' in the comment text
        // cannot break the query. id and cardId (as duid) are added as given.
        excuteHttpPost(message, "onClickComment", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=timeline/timeline/comment&channel=pc&id=" + id + "&duid=" + cardId + "&content=" + Uri.encode(content), stringStringHashMap, false, false);
    }

    //编辑动态
    public static void getAddTrends(Message message, String title, String aid_title, String in_title, String avatar, String aid_avatar) {
        Type type1 = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // title fills company_id, aid_title is escaped into content, in_title fills images, avatar
        // fills duid and aid_avatar fills card_id. The other query values are fixed text.
        excuteHttpPost(message, "getAddTrends", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=timeline/timeline/edit&channel=pc&duid=" + avatar + "&company_id=" + title + "&content=" + Uri.encode(aid_title) + "&images=" + in_title + "&type=0undefined&desc=undefined&title=123&card_id=" + aid_avatar, stringStringHashMap, false, false);
    }

    //我的视频
    public static void getHomeMineVideoList(Message message, String id, String cardId) {
        Type type1 = new TypeToken<HomeMainVideoBean>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // id fills page and cardId fills card_id. The list is parsed into HomeMainVideoBean.
        excuteHttpPost(message, "getHomeMineVideoList", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=manage_new/video/videos&channel=pc&page=" + id + "&card_id=" + cardId, stringStringHashMap, false, false);
    }

    //我的视频添加
    public static void getAddMyVideo(Message message, String id, String cardId, String aid_id, String in_title, String avatar) {
        Type type1 = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // The query already holds fixed uid, duid and card_id pairs. Then id, cardId and aid_id
        // are added again under those keys, followed by avatar as pc_id and in_title as video_url.
        excuteHttpPost(message, "getAddMyVideo", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=manage_new/video/videoAdd&uid=2&duid=2&card_id=2&channel=pc&uid=" + id + "&duid=" + cardId + "&card_id=" + aid_id + "&pc_id=" + avatar + "&video_url=" + in_title, stringStringHashMap, false, false);
    }

    //我的视频删除
    public static void getMyVideoDel(Message message, String cardId, String aid_id) {
        Type type1 = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // cardId fills id (the video to delete) and aid_id fills card_id.
        excuteHttpPost(message, "getMyVideoDel", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=manage_new/video/video_del&channel=pc&id=" + cardId + "&card_id=" + aid_id, stringStringHashMap, false, false);
    }


    /***
     * 内容
     */
    //分类列表
    public static void getArticleClass(Message message, String id, String cardId) {
        Type type1 = new TypeToken<ArticleClassBean>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // id fills uid and cardId fills card_id. type is fixed in the path.
        excuteHttpPost(message, "getArticleClass", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=article/api/article_class&channel=pc&uid=" + id + "&card_id=" + cardId + "&type=2", stringStringHashMap, false, false);
    }

    //我的分类列表
    public static void getMyAddClassList(Message message, String id) {
        Type type1 = new TypeToken<ArticleMyClassBean>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // The single argument id fills card_id. The result is parsed into ArticleMyClassBean.
        excuteHttpPost(message, "getMyAddClassList", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&channel=pc&s=article/article/classify&card_id=" + id, stringStringHashMap, false, false);
    }

    //我的分类添加
    public static void getMyAddClass(Message message, String id, String cardId) {
        Type type1 = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // id fills classify_id and cardId fills card_id. Apart from the path, the call to delete a
        // category below builds the same query.
        excuteHttpPost(message, "getMyAddClass", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=article/article/addMyClassify&channel=pc&classify_id=" + id + "&card_id=" + cardId, stringStringHashMap, false, false);
    }

    //我的分类删除
    public static void getMyDelClass(Message message, String id, String cardId) {
        Type type1 = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // Same arguments as adding a category, sent to the delete path.
        excuteHttpPost(message, "getMyDelClass", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=article/article/delMyClassify&channel=pc&classify_id=" + id + "&card_id=" + cardId, stringStringHashMap, false, false);
    }

    //文章列表
    public static void getArticleList(Message message, String id, String page) {
        Type type1 = new TypeToken<ArticleListBean>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // id fills classify_id and page fills page. The result is parsed into ArticleListBean.
        excuteHttpPost(message, "getMyDelClass", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=article/article/articles&channel=pc&classify_id=" + id + "&page=" + page, stringStringHashMap, false, false);
    }

    //文章详情
    public static void getArticleDetail(Message message, String id, String cardId) {
        Type type1 = new TypeToken<ArticleDetailBean>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // id fills article_id and cardId fills is_tui.
        excuteHttpPost(message, "getArticleDetail", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=article/article/detail&channel=pc&article_id=" + id + "&is_tui=" + cardId, stringStringHashMap, false, false);
    }


    /***
     * 我的
     */
    //用户信息
    public static void getMyInfo(Message message, String id, String cardId) {
        Type type1 = new TypeToken<MineInfoBean>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // id fills duid and cardId fills card_id. The profile is parsed into MineInfoBean.
        excuteHttpPost(message, "getMyInfo", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=card/card/byId&channel=pc&duid=" + id + "&card_id=" + cardId, stringStringHashMap, false, false);
    }

    //成员列表
    public static void getMyCompanyMemberList(Message message, String id, String cardId, String page, String aid) {
        Type type1 = new TypeToken<AdminsListBean>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // id fills company_id, cardId fills type, page fills page and aid fills duid.
        excuteHttpPost(message, "getMyCompanyMemberList", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=card/company/members&channel=pc&company_id=" + id + "&type=" + cardId + "&page=" + page + "&duid=" + aid, stringStringHashMap, false, false);
    }

    //公司详情
    public static void getCompanyInfo(Message message, String id, String cardId) {
        Type type1 = new TypeToken<MyCompanyInfoBean>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // id fills company_id and cardId fills duid. The result is parsed into MyCompanyInfoBean.
        excuteHttpPost(message, "getCompanyInfo", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=card/company/company&channel=pc&company_id=" + id + "&duid=" + cardId, stringStringHashMap, false, false);
    }

    /**
     * The five-argument form fills keys out of order: aid_id fills category, in_title fills id,
     * desc fills duid, id fills logo and cardId fills name.
     */
    public static void setCompanyInfo(Message message, String id, String cardId, String aid_id, String in_title, String desc) {
        Type type1 = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        excuteHttpPost(message, "setCompanyInfo", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=card/company/update&channel=pc&category=" + aid_id + "&id=" + in_title + "&duid=" + desc + "&logo=" + id + "&name=" + cardId, stringStringHashMap, false, false);
    }

    /**
     * The three-argument form updates only the name: cardId fills id, aid_id fills duid and id
     * fills name. Overloads are told apart by argument count alone.
     */
    public static void setCompanyInfo(Message message, String id, String cardId, String aid_id) {
        Type type1 = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        excuteHttpPost(message, "setCompanyInfo", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=card/company/update&channel=pc&id=" + cardId + "&duid=" + aid_id + "&name=" + id, stringStringHashMap, false, false);
    }

    //管理员列表
    public static void getAdminsList(Message message, String id, String cardId) {
        Type type1 = new TypeToken<AdminsBean>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // id fills company_id and cardId fills duid. The result is parsed into AdminsBean.
        excuteHttpPost(message, "getAdminsList", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=card/company/administrators&channel=pc&company_id=" + id + "&duid=" + cardId, stringStringHashMap, false, false);
    }

    //审核成员
    public static void setMemberCheck(Message message, String id, String cardId, String aid_id, String in_title) {
        Type type1 = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // id fills company_id, cardId fills member_id, aid_id fills type and in_title fills duid.
        excuteHttpPost(message, "setMemberCheck", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=card/company/check&channel=pc&company_id=" + id + "&member_id=" + cardId + "&duid=" + in_title + "&type=" + aid_id, stringStringHashMap, false, false);
    }

    //添加管理员
    public static void setAddAdmins(Message message, String id, String cardId, String aid_id) {
        Type type1 = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // cardId fills user_ids, placed between company_id (id) and duid (aid_id).
        excuteHttpPost(message, "setAddAdmins", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=card/company/addAdminUser&channel=pc&company_id=" + id + "&user_ids=" + cardId + "&duid=" + aid_id, stringStringHashMap, false, false);
    }

    //撤销管理员
    public static void setRevokeAdmins(Message message, String id, String cardId, String aid_id) {
        Type type1 = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // Same layout as adding admins, but cardId fills member_id.
        excuteHttpPost(message, "setRevokeAdmins", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=card/company/revoke&channel=pc&company_id=" + id + "&member_id=" + cardId + "&duid=" + aid_id, stringStringHashMap, false, false);
    }

    //开通vip
    public static void setOpenVip(Message message, String id, String cardId, String code, String aid_id, String in_title) {
        Type type1 = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // id fills company_id, cardId fills package_id, code fills number, aid_id fills upgrade
        // and in_title fills duid.
        excuteHttpPost(message, "setOpenVip", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=card/card/opening&channel=pc&company_id=" + id + "&package_id=" + cardId + "&number=" + code + "&upgrade=" + aid_id + "&duid=" + in_title, stringStringHashMap, false, false);
    }

    //雷达时间轴统计列表
    public static void getLeiTimeList(Message message, String id, String cardId, String aid_id) {
        Type type1 = new TypeToken<RadarTimeListBean>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // id fills page, cardId fills card_id and aid_id fills duid. No day is sent.
        excuteHttpPost(message, "getLeiTimeList", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar/timeStatis&channel=pc&page=" + id + "&card_id=" + cardId + "&duid=" + aid_id, stringStringHashMap, false, false);
    }
    /**
     * Same request as the four-argument form, with the int code added last as day.
     */
    public static void getLeiTimeList(Message message, String id, String cardId, String aid_id,int code) {
        Type type1 = new TypeToken<RadarTimeListBean>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        excuteHttpPost(message, "getLeiTimeList", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar/timeStatis&channel=pc&page=" + id + "&card_id=" + cardId + "&duid=" + aid_id+"&day="+code, stringStringHashMap, false, false);
    }

    //雷达看过统计
    public static void getTimeListLook(Message message, String id, String cardId, String aid_id, String in_title, String desc, String tag) {
        Type type1 = new TypeToken<RadarLookBean>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // This uses the same timeStatis path as getLeiTimeList but is parsed into RadarLookBean.
        // id fills page, cardId fills c_card_id, aid_id fills c_uid, in_title fills u_card_id,
        // desc fills card_id and tag fills duid.
        excuteHttpPost(message, "getTimeListLook", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar/timeStatis&channel=pc&page=" + id + "&c_card_id=" + cardId + "&c_uid=" + aid_id + "&u_card_id=" + in_title + "&card_id=" + desc + "&duid=" + tag, stringStringHashMap, false, false);
    }

    //雷达已跟进统计
    public static void getTimeListFollow(Message message, String id, String cardId, String aid_id, String in_title, String desc, String tag) {
        Type type1 = new TypeToken<CustomHistoryBean>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // Arguments map to keys exactly as in getTimeListLook, but the path is followList and the
        // result is parsed into CustomHistoryBean.
        excuteHttpPost(message, "getTimeListFollow", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar_user/followList&channel=pc&page=" + id + "&c_card_id=" + cardId + "&c_uid=" + aid_id + "&u_card_id=" + in_title + "&card_id=" + desc + "&duid=" + tag, stringStringHashMap, false, false);
    }

    //雷达事件统计
    public static void getLeiMake(Message message, String id, String cardId, String aid_id, String type) {
        Type type1 = new TypeToken<RadarLeiBean>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // id fills page, cardId fills card_id, aid_id fills duid and type fills day.
        excuteHttpPost(message, "getLeiMake", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar/eventStatis&channel=pc&page=" + id + "&card_id=" + cardId + "&duid=" + aid_id + "&day=" + type, stringStringHashMap, false, false);
    }

    //雷达按事件的时间轴统计
    public static void getLeiPeople(Message message, String id, String cardId, String aid_id, String in_title, String desc) {
        Type type1 = new TypeToken<RadarTimeListBean>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // The six-argument form calls timeStatis with cardId as eventname, id as page, aid_id as
        // card_id, in_title as duid and desc as day, and parses into RadarTimeListBean.
        excuteHttpPost(message, "getLeiPeople", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar/timeStatis&channel=pc&eventname=" + cardId + "&page=" + id + "&card_id=" + aid_id + "&duid=" + in_title + "&day=" + desc, stringStringHashMap, false, false);
    }

    //雷达人气统计
    public static void getLeiPeople(Message message, String page, String cardId, String aid_id, String in_title) {
        Type type1 = new TypeToken<RadarPersonBean>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // The five-argument overload calls peopleStatis instead and parses into RadarPersonBean:
        // page, cardId as card_id, aid_id as duid, in_title as day.
        excuteHttpPost(message, "getLeiPeople", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar/peopleStatis&channel=pc&page=" + page + "&card_id=" + cardId + "&duid=" + aid_id + "&day=" + in_title, stringStringHashMap, false, false);
    }

    //所有的客户
    public static void getAllCustomList(Message message, String page, String cardId, String aid_id, String in_title, String desc) {
        Type type1 = new TypeToken<CustomListBean>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // cardId fills u_card_id, aid_id fills keyword, in_title fills order_type and desc fills
        // duid. The keyword is added unescaped.
        excuteHttpPost(message, "getLeiPeople", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar_user/clientList&channel=pc&page=" + page + "&u_card_id=" + cardId + "&keyword=" + aid_id + "&order_type=" + in_title + "&duid=" + desc, stringStringHashMap, false, false);
    }

    //获取分组
    public static void getAllLabelList(Message message, String id, String cardId) {
        Type type1 = new TypeToken<LabelListBean>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // id fills card_id and cardId fills duid. Labels are parsed into LabelListBean.
        excuteHttpPost(message, "getAllLabelList", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar_label/getList&channel=pc&card_id=" + id + "&duid=" + cardId, stringStringHashMap, false, false);
    }

    //筛选客户列表
    public static void getSelectCustom(Message message, String page, String cardId, String aid_id, String in_title, String desc, String tag) {
        Type type1 = new TypeToken<SelectCustomBean>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // This form of the clientList query adds label filtering: cardId fills keyword, aid_id
        // fills order_type, in_title fills u_card_id, desc fills label_id and tag fills duid.
        excuteHttpPost(message, "getSelectCustom", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar_user/clientList&channel=pc&page=" + page + "&keyword=" + cardId + "&order_type=" + aid_id + "&u_card_id=" + in_title + "&label_id=" + desc + "&duid=" + tag, stringStringHashMap, false, false);
    }

    //筛选客户列表
    public static void getSelectCustom(Message message, String page, String cardId, String aid_id, String in_title, String type) {
        Type type1 = new TypeToken<SelectCustomBean>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // The six-argument form has no keyword: cardId fills u_card_id, aid_id fills label_id,
        // in_title fills duid and type fills order_type.
        excuteHttpPost(message, "getSelectCustom", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar_user/clientList&channel=pc&page=" + page + "&u_card_id=" + cardId + "&label_id=" + aid_id + "&duid=" + in_title + "&order_type=" + type, stringStringHashMap, false, false);
    }

    //套餐列表
    public static void getPackBag(Message message, String id, String cardId) {
        Type type1 = new TypeToken<PackBagBean>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // id fills company_id and cardId fills duid. Packages are parsed into PackBagBean.
        excuteHttpPost(message, "getPackBag", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=card/card/package&channel=pc&company_id=" + id + "&duid=" + cardId, stringStringHashMap, false, false);
    }

    //添加新分组
    public static void addNewLabel(Message message, String id, String cardId, String aid_id, String in_title, String desc) {
        Type type1 = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // id fills card_id, cardId fills id, aid_id fills name, in_title fills peoples and desc
        // fills duid.
        excuteHttpPost(message, "addNewLabel", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar_label/updateLabel&channel=pc&card_id=" + id + "&name=" + aid_id + "&id=" + cardId + "&peoples=" + in_title + "&duid=" + desc, stringStringHashMap, false, false);
    }

    //客户分类
    public static void addRadarLabel(Message message, String id, String cardId, String aid_id, String in_title) {
        Type type1 = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // id fills client_id, cardId fills card_id, aid_id fills label_ids and in_title fills
        // duid.
        excuteHttpPost(message, "addRadarLabel", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar_label/updateClientLabel&channel=pc&client_id=" + id + "&card_id=" + cardId + "&label_ids=" + aid_id + "&duid=" + in_title, stringStringHashMap, false, false);
    }

    //添加跟进
    public static void addFollow(Message message, String id, String cardId, String aid_id, String in_title, String desc, String tag) {
        Type type1 = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // desc is escaped into content and added last, after duid, which comes from tag. id,
        // cardId (u_card_id), aid_id (c_uid) and in_title (c_card_id) are added as given.
        excuteHttpPost(message, "addFollow", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar_user/addFollow&channel=pc&id=" + id + "&u_card_id=" + cardId + "&c_uid=" + aid_id + "&c_card_id=" + in_title + "&duid=" + tag + "&content=" + Uri.encode(desc), stringStringHashMap, false, false);
    }

    //推广
    public static void getTgGrad(Message message, String id, String cardId) {
        Type type1 = new TypeToken<TgBean>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // id fills card_id and cardId fills duid. The result is parsed into TgBean.
        excuteHttpPost(message, "getTgGrad", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=manage_new/poster/ggzh_qr&channel=pc&card_id=" + id + "&duid=" + cardId, stringStringHashMap, false, false);
    }

    //创建公司
    public static void getAddCompany(Message message, String avatar, String id, String cardId, String aid_id, String in_title, String desc, String tag) {
        Type type1 = new TypeToken<AddCompanyBean>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // avatar, then id as name, cardId as job, aid_id as company_name, in_title as is_validate,
        // desc as company_id and tag as duid. The reply is parsed into AddCompanyBean.
        excuteHttpPost(message, "getAddCompany", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=card/company/createV2&channel=pc&avatar=" + avatar + "&name=" + id + "&job=" + cardId + "&company_name=" + aid_id + "&is_validate=" + in_title + "&company_id=" + desc + "&duid=" + tag, stringStringHashMap, false, false);
    }

    //删除动态
    public static void onDeleteTrend(Message message, String num, String page, String cardId) {
        Type type1 = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // num fills id, page fills company_id and cardId fills duid.
        excuteHttpPost(message, "onDeleteTrend", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=timeline/timeline/delete&channel=pc&id=" + num + "&company_id=" + page + "&duid=" + cardId, stringStringHashMap, false, false);
    }

    //网店的分类列表
    public static void getOnShopTypeList(Message message, String id, String cardId, String aid_id) {
        Type type1 = new TypeToken<MineShopTypeBean>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // id fills page, cardId fills company_id and aid_id fills duid.
        excuteHttpPost(message, "getOnShopTypeList", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=Shop/Shop/classify&channel=pc&page=" + id + "&company_id=" + cardId + "&duid=" + aid_id, stringStringHashMap, false, false);
    }

    //网店列表
    public static void getOnShopList(Message message, String page, String id, String cardId, String aid_id) {
        Type type1 = new TypeToken<MineShopListBean>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // page, then id as company_id, cardId as duid and aid_id as type.
        excuteHttpPost(message, "getOnShopList", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=Shop/Shop/goods&channel=pc&page=" + page + "&company_id=" + id + "&duid=" + cardId + "&type=" + aid_id, stringStringHashMap, false, false);
    }

    //网店分类添加
    public static void getOnAddShopClass(Message message, String id, String cardId, String in_title, String aid_id) {
        Type type1 = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // cardId fills title, id fills company_id, in_title fills top and aid_id fills duid.
        excuteHttpPost(message, "getOnAddShopClass", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=Shop/Shop/createClassify&channel=pc&title=" + cardId + "&company_id=" + id + "&top=" + in_title + "&duid=" + aid_id, stringStringHashMap, false, false);
    }

    //网店分类编辑
    public static void getOnUpdShopClass(Message message, String id, String cardId, String in_title, String aid_id, String desc) {
        Type type1 = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // id fills classify_id, cardId fills title, in_title fills company_id, aid_id fills top
        // and desc fills duid.
        excuteHttpPost(message, "getOnUpdShopClass", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=Shop/Shop/updateClassify&channel=pc&classify_id=" + id + "&title=" + cardId + "&company_id=" + in_title + "&top=" + aid_id + "&duid=" + desc, stringStringHashMap, false, false);
    }

    //网店分类删除
    public static void getOnDelShopClass(Message message, String id, String cardId, String in_title) {
        Type type1 = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // id fills company_id, cardId fills classify_id and in_title fills duid.
        excuteHttpPost(message, "getOnDelShopClass", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=Shop/Shop/deleteClassify&channel=pc&company_id=" + id + "&classify_id=" + cardId + "&duid=" + in_title, stringStringHashMap, false, false);
    }

    //网店添加商品
    public static void getOnAddShop(Message message, String id, String cardId, String aid_id, String in_title, String desc, String tag, String num, String more, String content) {
        Type type1 = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // No duid goes in the query, so only the duid form field from excuteHttpPost identifies
        // the user. content is added unescaped after cover, carousel, name, price, type, images
        // and top.
        excuteHttpPost(message, "getOnDelShopClass", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=Shop/Shop/createGoods&channel=pc&company_id=" + id + "&cover=" + cardId + "&carousel=" + aid_id + "&name=" + in_title + "&price=" + desc + "&type=" + tag + "&images=" + num + "&top=" + more + "&content=" + content, stringStringHashMap, false, false);
    }

    //编辑商品（含详情内容）
    public static void getOnUpdShopSort(Message message, String id, String cardId, String aid_id, String in_title, String desc, String tag, String num, String more, String name, String price, String content) {
        Type type1 = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // The twelve-argument form: name fills duid, price fills id and content goes last.
        // in_title fills name and desc fills price.
        excuteHttpPost(message, "getOnUpdShopSort", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=Shop/Shop/update&channel=pc&company_id=" + id + "&cover=" + cardId + "&carousel=" + aid_id + "&name=" + in_title + "&price=" + desc + "&type=" + tag + "&images=" + num + "&top=" + more + "&duid=" + name + "&id=" + price + "&content=" + content, stringStringHashMap, false, false);
    }

    //编辑商品
    public static void getOnUpdShopSort(Message message, String id, String cardId, String aid_id, String in_title, String desc, String tag, String num, String more, String name, String goodsId) {
        Type type1 = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // The eleven-argument form has no content: name fills duid and goodsId fills id. The other
        // keys match the twelve-argument form.
        excuteHttpPost(message, "getOnUpdShopSort", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=Shop/Shop/update&channel=pc&company_id=" + id + "&cover=" + cardId + "&carousel=" + aid_id + "&name=" + in_title + "&price=" + desc + "&type=" + tag + "&images=" + num + "&top=" + more + "&duid=" + name + "&id=" + goodsId, stringStringHashMap, false, false);
    }

    //商品的详情
    public static void getShopDetail(Message message, String page, String id) {
        Type type1 = new TypeToken<ShopDatailBean>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // page fills id and id fills duid. The result is parsed into ShopDatailBean.
        excuteHttpPost(message, "getShopDetail", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=Shop/Shop/detail&channel=pc&duid=" + id + "&id=" + page, stringStringHashMap, false, false);
    }

    //删除商品
    public static void getDeleteShop(Message message, String id, String cardId, String in_title) {
        Type type1 = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // id fills company_id, cardId fills goods_id and in_title fills duid.
        excuteHttpPost(message, "getDeleteShop", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=Shop/Shop/deleteGoods&channel=pc&company_id=" + id + "&goods_id=" + cardId + "&duid=" + in_title, stringStringHashMap, false, false);
    }

    //网站详情
    public static void getNetDetail(Message message, String id, String page, String isStaff, String duid) {
        Type type1 = new TypeToken<NetDetailBean>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // Here the argument names match the keys: company_id, page, isStaff and duid.
        excuteHttpPost(message, "getNetDetail", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=website/website/lists&channel=pc&company_id=" + id + "&page=" + page + "&isStaff=" + isStaff + "&duid=" + duid, stringStringHashMap, false, false);
    }

    //成员退出
    public static void getMemberQuit(Message message, String id, String cardId, String aid_id) {
        Type type1 = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // id fills company_id, cardId fills member_id and aid_id fills duid.
        excuteHttpPost(message, "getMemberQuit", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=card/company/quit&channel=pc&company_id=" + id + "&member_id=" + cardId + "&duid=" + aid_id, stringStringHashMap, false, false);
    }

    //恢复成员
    public static void getMemberRestore(Message message, String id, String cardId, String in_title) {
        Type type1 = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // Same layout as getMemberQuit, with in_title as duid and the restore path.
        excuteHttpPost(message, "getMemberRestore", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=card/company/restore&channel=pc&company_id=" + id + "&member_id=" + cardId + "&duid=" + in_title, stringStringHashMap, false, false);
    }

    //转移公司成员
    public static void getMemberHandover(Message message, String id, String cardId, String aid_id, String in_title) {
        Type type1 = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // aid_id fills duid and in_title fills obj_member_id, after company_id (id) and member_id
        // (cardId).
        excuteHttpPost(message, "getMemberHandover", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=card/company/handover&channel=pc&company_id=" + id + "&member_id=" + cardId + "&duid=" + aid_id + "&obj_member_id=" + in_title, stringStringHashMap, false, false);
    }

    //雷达ai列表
    public static void getAiDataList(Message message, String id, String cardId, String aid_id) {
        Type type1 = new TypeToken<CustomAiBean>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // id fills u_card_id, cardId fills day and aid_id fills duid.
        excuteHttpPost(message, "getAiDataList", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar_user/aiReport&channel=pc&u_card_id=" + id + "&day=" + cardId + "&duid=" + aid_id, stringStringHashMap, false, false);
    }

    //团队统计列表
    public static void getTeamList(Message message, String id, String cardId, String aid_id, String in_title, String desc, String tag, String num, String more, String str) {
        Type type1 = new TypeToken<MyTeamBean>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // Nine arguments in order: uid, duid, card_id, company_id, article, card, shop, dynamic
        // and customer (from str).
        excuteHttpPost(message, "getTeamList", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=manage_new/api/member_lst&channel=pc&uid=" + id + "&duid=" + cardId + "&card_id=" + aid_id + "&company_id=" + in_title + "&article=" + desc + "&card=" + tag + "&shop=" + num + "&dynamic=" + more + "&customer=" + str, stringStringHashMap, false, false);
    }

    //动态封面替换
    public static void getSetTrendsCover(Message message, String num, String page, String cardId) {
        Type type1 = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // num fills cover_image, page fills company_id and cardId fills duid.
        excuteHttpPost(message, "getSetTrendsCover", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=timeline/timeline/editCover&channel=pc&cover_image=" + num + "&company_id=" + page + "&duid=" + cardId, stringStringHashMap, false, false);
    }


    //删除分组
    public static void delLabel(Message message, String id, String cardId, String aid_id) {
        Type type1 = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // id fills card_id, cardId fills id (the label) and aid_id fills duid.
        excuteHttpPost(message, "delLabel", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar_label/deleteLabel&channel=pc&card_id=" + id + "&id=" + cardId + "&duid=" + aid_id, stringStringHashMap, false, false);
    }

    //公司分类配置
    public static void getCompanyClass(Message message, String cardId) {
        Type type1 = new TypeToken<CompanyClassBean>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // Only cardId is sent, as duid. The result is parsed into CompanyClassBean.
        excuteHttpPost(message, "getCompanyClass", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=base/config/configV2&channel=pc&duid=" + cardId, stringStringHashMap, false, false);
    }

    //雷达客户详情
    public static void getCustomDetail(Message message, String id, String cardId, String aid_id, String in_title, String desc) {
        Type type1 = new TypeToken<CustomDetailBean>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // id fills c_card_id, cardId fills c_uid, aid_id fills u_card_id, in_title fills card_id
        // and desc fills duid.
        excuteHttpPost(message, "getCustomDetail", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar_user/info&channel=pc&c_card_id=" + id + "&c_uid=" + cardId + "&u_card_id=" + aid_id + "&card_id=" + in_title + "&duid=" + desc, stringStringHashMap, false, false);
    }

    //官网模块内容列表
    public static void getCompanyDetail(Message message, int page, String id, String cardId, String aid_id, String in_title, String desc) {
        Type type1 = new TypeToken<CardNetListBean>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // The int page goes last. id fills company_id, cardId fills modular_id, aid_id fills sign,
        // in_title fills duid and desc fills card_id.
        excuteHttpPost(message, "getCompanyDetail", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=website/website/itemList&channel=pc&company_id=" + id + "&modular_id=" + cardId + "&sign=" + aid_id + "&duid=" + in_title + "&card_id=" + desc + "&page=" + page, stringStringHashMap, false, false);
    }

    //设置是否重点客户
    public static void setRadarStar(Message message, String id, String cardId, String aid_id, String in_title) {
        Type type1 = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // This shares the updateInfo path with setRadarStatus and setRadarCustomDetail. Here id
        // fills is_stra, cardId fills u_card_id, aid_id fills id and in_title fills duid.
        excuteHttpPost(message, "setRadarStar", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar_user/updateInfo&channel=pc&is_stra=" + id + "&u_card_id=" + cardId + "&id=" + aid_id + "&duid=" + in_title, stringStringHashMap, false, false);
    }

    //设置客户状态
    public static void setRadarStatus(Message message, String id, String cardId, String aid_id, String in_title) {
        Type type1 = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // Same as setRadarStar except id fills status.
        excuteHttpPost(message, "setRadarStatus", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar_user/updateInfo&channel=pc&status=" + id + "&u_card_id=" + cardId + "&id=" + aid_id + "&duid=" + in_title, stringStringHashMap, false, false);
    }

    //获取我的信息
    public static void getMineInfo(Message message, String id) {
        Type type1 = new TypeToken<WxLoginBean>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // id fills unionid, and the reply is parsed into WxLoginBean.
        excuteHttpPost(message, "getMineInfo", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=base/user/info_app&channel=pc&unionid=" + id, stringStringHashMap, false, false);
    }


    //更新客户信息
    public static void setRadarCustomDetail(Message message, String id, String cardId, String aid_id, String in_title, String desc, String tag, String num, String more, String str, String gardner, String duid) {
        Type type1 = new TypeToken<BaseEntity>() {
        }.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // id fills u_card_id and cardId fills id. The nine profile fields from aid_id to gardner
        // are each escaped with Uri.encode (nick_name, tel, sex, email, company_name, position,
        // address, birthday). duid is added as given.
        excuteHttpPost(message, "setRadarCustomDetail", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar_user/updateInfo&channel=pc&u_card_id=" + id + "&id=" + cardId + "&nick_name=" + Uri.encode(aid_id) + "&tel=" + Uri.encode(in_title) + "&sex=" + Uri.encode(desc) + "&email=" + Uri.encode(tag) + "&company_name=" + Uri.encode(num) + "&position=" + Uri.encode(more) + "&address=" + Uri.encode(str) + "&birthday=" + Uri.encode(gardner) + "&duid=" + duid, stringStringHashMap, false, false);
    }

    //创建名片

    public static void setInfo(Message message, String avatar, String name, String qw, String id, String cardId, String aid_id, String in_title, String desc, String tag, String num, String more, String str, String gardner, String shared, String duid,String ycompany_id,String gs_name) {
        // Uses the same BaseEntity-only reply type as the other write calls, so only code and
        // message are read.
        Type type1 = new TypeToken<BaseEntity>() {}.getType();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // Text fields name, job (qw), xphone (id), wechat (cardId), tel (aid_id), email
        // (in_title), address (desc) and desc (more) are escaped. avatar, latitude (tag),
        // longitude (num), images (str), plate_type (gardner), card_id (shared), duid, ycompany_id
        // and gs_name are added as given.
        excuteHttpPost(message, "setInfo", type1, "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=card/card/create&channel=pc&avatar=" + avatar + "&name=" + Uri.encode(name) + "&job=" + Uri.encode(qw) + "&xphone=" + Uri.encode(id) + "&wechat=" + Uri.encode(cardId) + "&tel=" + Uri.encode(aid_id) + "&email=" + Uri.encode(in_title) + "&address=" + Uri.encode(desc) + "&latitude=" + tag + "&longitude=" + num + "&desc=" + Uri.encode(more) + "&images=" + str + "&plate_type=" + gardner + "&card_id=" + shared + "&duid=" + duid + "&ycompany_id=" + ycompany_id + "&gs_name=" + gs_name, stringStringHashMap, false, false);
    }


    private static void excuteHttpGet(final Message msg, final String tag
            , String url, final HashMap<String, String> map, final Type type, boolean needGetCommParams) {
    }
}
