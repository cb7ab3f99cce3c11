package com.zaldalia.android.utils;

import com.zaldalia.android.bean.UserExcelBean;
import com.zaldalia.android.bean.home.CityListBean;
import com.zaldalia.android.bean.home.PhoneBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed ids and addresses, plus the state the screens share (map search choices, picker data,
 * collected contacts).
 */
public class Constant {
    // WeChat app id and mini-program original id (placeholders: no real app is registered here)
    public static final String APP_ID = "wx0000000000000000";
    public static final String user_Name = "gh_000000000000";
    // mini-program page paths
    public static final String fmp = "pages/card/index";
    public static final String tjcy = "pages/team/invite";
    public static final String shopDetail = "pages/shop/detail";
    public static final String GWGL = "pages/website/index";
    // web pages; the caller appends uid / ids
    public static final String make = "http://app.example/wechathtml/zhinan.html?uid=";
    public static final String videoDetailUrl = "http://app.example/wechathtml/videoDetail.html?uid=";
    public static final String huokeUrl = "http://app.example/wechathtml/hkVideo.html?id=";

    // AMap POI types {code, name, level} for the trade picker: a hot list and the full first level
    public static final String hotmaptypes = "["
            + "{\"code\":\"050000\",\"name\":\"餐饮服务\",\"level\":\"1\"},"
            + "{\"code\":\"060000\",\"name\":\"购物服务\",\"level\":\"1\"},"
            + "{\"code\":\"070000\",\"name\":\"生活服务\",\"level\":\"1\"},"
            + "{\"code\":\"170000\",\"name\":\"公司企业\",\"level\":\"1\"},"
            + "{\"code\":\"100000\",\"name\":\"住宿服务\",\"level\":\"1\"},"
            + "{\"code\":\"010000\",\"name\":\"汽车服务\",\"level\":\"1\"},"
            + "{\"code\":\"090000\",\"name\":\"医疗保健服务\",\"level\":\"1\"},"
            + "{\"code\":\"160000\",\"name\":\"金融保险服务\",\"level\":\"1\"}"
            + "]";
    public static final String maptypes = "["
            + "{\"code\":\"010000\",\"name\":\"汽车服务\",\"level\":\"1\"},"
            + "{\"code\":\"020000\",\"name\":\"汽车销售\",\"level\":\"1\"},"
            + "{\"code\":\"030000\",\"name\":\"汽车维修\",\"level\":\"1\"},"
            + "{\"code\":\"040000\",\"name\":\"摩托车服务\",\"level\":\"1\"},"
            + "{\"code\":\"050000\",\"name\":\"餐饮服务\",\"level\":\"1\"},"
            + "{\"code\":\"060000\",\"name\":\"购物服务\",\"level\":\"1\"},"
            + "{\"code\":\"070000\",\"name\":\"生活服务\",\"level\":\"1\"},"
            + "{\"code\":\"080000\",\"name\":\"体育休闲服务\",\"level\":\"1\"},"
            + "{\"code\":\"090000\",\"name\":\"医疗保健服务\",\"level\":\"1\"},"
            + "{\"code\":\"100000\",\"name\":\"住宿服务\",\"level\":\"1\"},"
            + "{\"code\":\"110000\",\"name\":\"风景名胜\",\"level\":\"1\"},"
            + "{\"code\":\"120000\",\"name\":\"商务住宅\",\"level\":\"1\"},"
            + "{\"code\":\"130000\",\"name\":\"政府机构及社会团体\",\"level\":\"1\"},"
            + "{\"code\":\"140000\",\"name\":\"科教文化服务\",\"level\":\"1\"},"
            + "{\"code\":\"150000\",\"name\":\"交通设施服务\",\"level\":\"1\"},"
            + "{\"code\":\"160000\",\"name\":\"金融保险服务\",\"level\":\"1\"},"
            + "{\"code\":\"170000\",\"name\":\"公司企业\",\"level\":\"1\"}"
            + "]";

    // share target of the poster being made: "WEIXIN", "WEIXIN_CIRCLE" or ""
    public static String isPost = "";
    // members loaded in the team list
    public static int memberN;

    // region picker data, filled by MainActivity: provinces, their cities, the cities' areas
    public static List<CityListBean.DistrictsBeanXXX.DistrictsBeanXX> options1Items = new ArrayList<>();
    public static List<ArrayList<String>> options2Items = new ArrayList<>();
    public static List<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    // region table from assets/users.xls
    public static List<UserExcelBean> users = new ArrayList<>();

    // map collection: chosen region ("province-city-area"), located place, keyword, trade, radius
    public static String CityName = "";
    public static String CityName1 = "";
    public static String PLACE = "";
    public static String keywords = "";
    public static String trade_id = "";
    public static String trade_name = "";
    public static String juli = "";
    public static boolean isStart;
    public static int numData;
    // contacts collected / found on the phone
    public static List<PhoneBean> phoneContacts = new ArrayList<>();
}
