/*
 * Holds the request paths that the app's HTTP code sends to its servers, as static strings, along
 * with two int request codes and one shared mutable int. The paths come in four shapes: short api/
 * and cardapi/ paths, index.php routes that repeat one long fixed query prefix and differ mainly
 * in the s parameter, supply/ paths, and one absolute https URL for the AMap district service.
 * Nothing here builds or sends a request, so each relative entry needs a base address joined to it
 * elsewhere before use. Fields that are not final are shared across the process, so an assignment
 * made anywhere changes what every later reader sees.
 */
package com.zaldalia.android.http;

/**
 * Every member is static, so the constants are read straight off the class. No private constructor
 * is declared, though, so an instance can still be created.
 */
public class Method {
    /**
     * GET is 1 and POST is 2. They are plain ints rather than an enum, so the compiler will not
     * stop any other int from being passed where one of these two codes is expected.
     */
    public static final int GET = 1;
    public static final int POST = 2;

    /**
     * WX_BANG and WX_BANG_DEL are static but not final. Their values can be reassigned at runtime,
     * and every later reader then gets the new path instead of the one written here.
     */
    public static  String WX_BANG="api/login/wx_ban";
    public static  String WX_BANG_DEL="api/login/wx_ban_del";

    //主页占卜
    public static final String ACTIVITY_DIAO = "api/activity/diao";
    /**
     * This is a mutable static int with no initializer, so it reads 0 until something assigns it.
     * Zero matches neither GET nor POST. Because the field is shared across the whole process, a
     * write from one screen is visible to all others.
     */
    public static int type;

    /**
     * These api/ paths carry no leading slash and no query string, so any parameters must travel
     * in the request body or be appended by the caller.
     */
    public static final String GET_CODE = "api/user/code";
    public static final String GET_LOGIN = "api/user/login";
    /**
     * The cardapi/ entries use the same relative, slash-free form as the api/ group above. They
     * differ only in their first path segment.
     */
    public static final String GET_PACKAGE="cardapi/user/get_package";//步骤2获取套餐
    public static final String OPEN_MA="cardapi/pay/opening_ma";//smallwx pay开通服务并拿二维码    1-名片 2-集客系统
    public static final String VERSION_UPDATE="cardapi/user/edition";//获取最新版本信息
    /**
     * MSG_POST is not final, unlike its neighbours. Code anywhere can replace the feedback path,
     * and that change persists for the life of the process.
     */
    public static String MSG_POST="cardapi/user/feedback_add";//提交反馈
    public static final String GET_FORWARD = "api/user/forward";//转发


    /**
     * This path begins with "/cardapi" while the other cardapi entries begin without a slash.
     * Joining it to a base address that already ends in a slash would therefore give a double
     * slash, so the two forms cannot be treated as identical.
     */
    public   static String GET_IMAGE_DETAIL="/cardapi/user/assistant_detail";//获取首页横幅详情

    //我的名片Api
    public static final String HOME_MY_INFO="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=card/card/byId&channel=pc";//获取个人信息bycardId
    public static final String UPDATE_MINE_INFO="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=card/card/create&channel=pc";//更新个人信息
    public static final String GET_COMPANY_INFO="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=card/company/company&channel=pc";//获取公司名片信息
    public static final String OPEN_VIP="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=card/card/opening&channel=pc";//开通V1 V2
    public static final String PACKBAG_ID="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=card/card/package&channel=pc";
    public static final String COMPANY_MEMBERS="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=card/company/members&channel=pc";
    public static final String ADD_COMPANY="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=card/company/createV2&channel=pc";
    public static final String UPDATE_COMPANY_INFO="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=card/company/update&channel=pc";
    public static final String MEMBER_CHECK="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=card/company/check&channel=pc";
    public static final String MEMBER_QUIT="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=card/company/quit&channel=pc";
    public static final String MEMBER_RESTORE="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=card/company/restore&channel=pc";
    public static final String MEMBER_HANDOVER="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=card/company/handover&channel=pc";
    public static final String GET_ADMINS_LIST = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=card/company/administrators&channel=pc";
    public static final String ADD_ADMIN = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=card/company/addAdminUser&channel=pc";
    public static final String REVOKE_ADMIN = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=card/company/revoke&channel=pc";
    /**
     * WX_LOGIN points at a base/user route rather than a card route, yet it uses the same
     * index.php prefix as the card constants around it.
     */
    public static final String WX_LOGIN = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=base/user/info_app&channel=pc";

    //首页文章
    public static final String HOME_TIMELIST = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=timeline/timeline/lists&channel=pc";//时间轴列表
    public static final String HOME_ARTICLE_CLASS = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=article/api/article_class&channel=pc";
    public static final String HOME_ARTICLE_LIST = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=article/article/articles&channel=pc";
    public static final String HOME_ARTICLE_DETAIL = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=article/article/detail&channel=pc";//文章详情
    public static final String HOME_DEL_ARTICLE_CLASS = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=article/article/delMyClassify&channel=pc";//删除文章分类
    public static final String HOME_ADD_ARTICLE_CLASS = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=article/article/addMyClassify&channel=pc";//添加文章分类
    /**
     * This entry has the same parameters as its neighbours, but channel=pc comes before s instead
     * of after it. A search for the usual "...&s=...&channel=pc" ending will not find this string.
     */
    public static final String HOME_MY_ARTICLE_CLASS = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&channel=pc&s=article/article/classify";//我的文章分类
    public static final String HOME_MY_VIDEO = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=manage_new/video/videos&channel=pc";//我的短视频
    public static final String HOME_MINE_VIDEO_DEL = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=manage_new/video/video_del&channel=pc";//删除我的视频
    public static final String HOME_VIDEO_CLASS = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=manage_new/Poster/classAppLst&channel=pc";//短视频分类列表
    /**
     * HOT_WORKS and HOT_VIDEO write duid=2, card_id=2 and classify_id=0 directly into the string,
     * and their parameters appear in a different order from the rest. Any request using them sends
     * those fixed values unless the caller changes the string itself.
     */
    public static final String HOT_WORKS = "/index.php?a=wxapp&duid=2&c=entry&classify_id=0&channel=pc&i=26&do=api&m=longbing_multi&card_id=2&s=article/article/article_hot&t=26&v=1.12&from=wxapp&channel=pc";//热门内容
    public static final String HOT_VIDEO = "/index.php?a=wxapp&duid=2&c=entry&classify_id=0&channel=pc&i=26&do=api&m=longbing_multi&card_id=2&s=manage_new/video/video_rand&t=26&v=1.12&from=wxapp&channel=pc";//热门视频
    public static final String HOME_VIDEO_LIST = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=manage_new/video/video_lst&channel=pc";//短视频列表
    /**
     * uid, duid and card_id are all fixed at 2 in this string. Whoever sends it gets those values
     * in the query no matter which user is active.
     */
    public static final String HOME_MY_ADD_VIDEO = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=manage_new/video/videoAdd&uid=2&duid=2&card_id=2&channel=pc";//添加视频
    public static final String HOME_HELPER = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=manage_new/circle/app_lst&channel=pc";

    //动态流量版块
    public static final String GET_ALL_CUSTOM = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar_user/clientList&channel=pc";//全部客户列表
    public static final String AI_LIST_DATA = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar_user/aiReport&channel=pc";
    public static final String ALL_CUSTOM_LIST = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar_user/clientList&channel=pc";//查询全部客户
    public static final String FOLLOW_LIST = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar_user/followList&channel=pc";//查询关注客户
    public static final String ADD_FOLLOW = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar_user/addFollow&channel=pc";
    public static final String CUSTOM_DETAIL = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar_user/info&channel=pc";//获取客户资料
    public static final String CUSTOM_STAR = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar_user/updateInfo&channel=pc";//更新客户资料(等级、备注)
    public static final String GET_LABEL_LIST = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar_label/getList&channel=pc";//获取标签列表
    public static final String DELETE_LABEL = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar_label/deleteLabel&channel=pc";//删除自定义标签
    public static final String UPDATE_LABEL = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar_label/updateLabel&channel=pc";//添加标签组名
    public static final String UPDATE_LABELS = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar_label/updateClientLabel&channel=pc";//修改客户标签

    //动态模块
    public static final String DELETE_TRENDS = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=timeline/timeline/delete&channel=pc";//删除指定朋友圈
    public static final String UPDATE_TRENDS_COVER = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=timeline/timeline/editCover&channel=pc";//修改朋友圈背景图
    public static final String DONGTAI_COMMENT="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=timeline/timeline/comment&channel=pc";//朋友圈评论
    public static final String DONGTAI_ZAN="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=timeline/timeline/thumb&channel=pc";//朋友圈点赞
    /**
     * POST_IMG has no leading slash and names its first parameter uniacid where the other
     * index.php entries use i. It is the only entry in the file that does not share their exact
     * prefix. Its own comment says the response carries the uploaded image address under imgurl.
     */
    public static final String POST_IMG="index.php?uniacid=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=article/api/upload&channel=pc";//上传图片接口，返回语法：imgurl
    public static final String POST_DONGT="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=timeline/timeline/edit&channel=pc";//发布朋友圈

    //集客系统模块
    public static final String NET_MANAGER = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=website/website/lists&channel=pc";//集客列表
    /**
     * NET_LIST_DETAIL reuses the website module of NET_MANAGER but calls itemList, so the two
     * screens hit different actions of the same controller.
     */
    public static final String NET_LIST_DETAIL = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=website/website/itemList&channel=pc";

    //商城模块
    public static final String GET_SHOP_LIST = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=Shop/Shop/goods&channel=pc";//分页获取商品列表
    public static final String GET_SHOP_TYPE_LIST = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=Shop/Shop/classify&channel=pc";//获取商品分类列表
    public static final String ADD_SHOP_CLASS = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=Shop/Shop/createClassify&channel=pc";//添加商品分类
    public static final String UPD_SHOP_CLASS = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=Shop/Shop/updateClassify&channel=pc";//更新商品分类
    public static final String DEL_SHOP_CLASS = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=Shop/Shop/deleteClassify&channel=pc";//删除商品分类
    public static final String ADD_SHOP = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=Shop/Shop/createGoods&channel=pc";//添加商品
    public static final String DELETE_SHOP = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=Shop/Shop/deleteGoods&channel=pc";//删除指定商品
    public static final String UPDATE_DETAIL = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=Shop/Shop/detail&channel=pc";//查询商品信息
    public static final String UPDATE_SHOP = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=Shop/Shop/update&channel=pc";//更新商品信息

    /**
     * COMPANY_CLASS sits outside any commented group and calls a base/config route, not a company
     * route, even though its name mentions company.
     */
    public static final String COMPANY_CLASS = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=base/config/configV2&channel=pc";

    //地图模块
    public static final String LEI_MAKE = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar/eventStatis&channel=pc";//预载点标注展示
    public static final String LEI_PEOPLE = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar/peopleStatis&channel=pc";//预载点人群展示
    public static final String LIST_NINE = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=radar/radar/timeStatis&channel=pc";//集客动态展示
    /**
     * GET_T_CORD is listed with the map group but calls a manage_new/poster route, so it shares a
     * section without sharing a module.
     */
    public static final String GET_T_CORD = "/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=manage_new/poster/ggzh_qr&channel=pc";//获取公众号二维码

    //营销工具模块
    public static final String MY_TEAM_INFO="/index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=manage_new/api/member_lst&channel=pc";


    //微微商平台模块
    public static final String GET_GAODE_CITY_LIST = "https://restapi.amap.com/v3/config/district?key=YOUR_AMAP_KEY&subdistrict=3&output=JSON&page=1";//高德地图行政区划查询
    /**
     * The supply/ entries are relative paths with no leading slash and no query, apart from the
     * two exceptions marked below. The module, controller and action segments are mixed in case,
     * for example Enter, Node, Base, User and Pay.
     */
    public static final String SUPPLY_DATA_TOTAL="supply/Enter/lst_total";//统计供需销
    public static final String SNS_LST="supply/Node/sendlst";//获取朋友圈发布数据
    public static final String SNS_MODEL="supply/Node/model";//获取朋友圈发布类型
    public static final String SNS_SEND="supply/Node/send";//朋友圈发布类型
    public static final String UPDATE_SNS="supply/Node/edit";//朋友圈编辑
    public static final String SNS_ADD="supply/Node/add";//添加朋友圈
    public static final String SUPPLY_CITY_LIST="supply/Enter/nation_all";//获取城市列表
    public static final String SUPPLY_DATA_LIST="supply/Enter/lst";//获取供需销列表
    /**
     * SUPPLY_IMG ends with a bare "?". Whatever is appended to it is read as the start of the
     * query string, so the first appended parameter must not begin with "&".
     */
    public static final String SUPPLY_IMG="supply/Base/upload_img?";//上传供需销图片
    public static final String SNS_DELETE="supply/Node/del";//删除朋友圈
    public static final String SNS_LIST="supply/Node/lst";//获取朋友圈列表
    public static final String BUILD_SUPPLY="supply/User/build_ban";//创建供需销
    public static final String BUILD_SUPPLY_USE="supply/User/builduse";//用于判断注册看广告
    public static final String PHONE_GET_CODE="supply/User/code";//手机号获取验证码
    public static final String PHONE_REGISTER="supply/User/login";//手机号登录
    public static final String SUPPLY_REPORT="supply/Supply/feedback";//举报界面
    public static final String ALIPAY_TYPE="supply/Pay/alipaying";//支付宝支付
    //供应信息模块
    public static final String SUPPLY_LIST="supply/Supply/infolst";//获取我的供应列表
    /**
     * SUPPLY_INFO_DETAIL ends in "?id=", so the record id has to be appended directly after it.
     * For example, appending 15 gives "supply/Supply/detail?id=15". Appending nothing sends an
     * empty id.
     */
    public static final String SUPPLY_INFO_DETAIL="supply/Supply/detail?id=";//获取我的供应信息详情
    public static final String SUPPLY_INFO_EDIT="supply/Supply/edit";//编辑我的供应
    public static final String SUPPLY_LIST_LST="supply/Supply/lst";//供应列表
    public static final String SUPPLY_MSG_ADD="supply/Supply/msg";//供应用户留言
    public static final String SUPPLY_MSG_LIST="supply/Supply/msglst";//列出供应用户留言
    public static final String SUPPLY_INFO_ADD="supply/Supply/add";//发布供应信息
    /**
     * MY_SUPPLY_LIST (mylst), SUPPLY_LIST (infolst) and SUPPLY_LIST_LST (lst) are three separate
     * actions on the same Supply controller. Their names alone do not show which list each one
     * returns.
     */
    public static final String MY_SUPPLY_LIST="supply/Supply/mylst";//获取我的供应数据列表
    public static final String MY_SUPPLY_LIST_DEL="supply/Supply/del";//供应信息删除

    //供需销主页
    public static final String CLASS_LIST="supply/Base/classlst";//获取首页分类数据
    public static final String SUPPLY_BANNER="supply/Base/banner";//获取首页banner切换
    public static final String SUPPLY_TRADE_LIST="supply/Enter/trade";//交易圈列表

    //我的邀请
    public static final String SALE_INFO="supply/User/invite";//获取我的邀请信息
    /**
     * IS_SALE_INFO spells the controller segment as lowercase "user", while SALE_INFO and the
     * other supply entries use "User". A case-sensitive comparison or search will treat the two as
     * different paths.
     */
    public static final String IS_SALE_INFO="supply/user/inviteuse";//判断是否是邀请人
}
