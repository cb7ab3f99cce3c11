/*
 * Models a shop search result: a total found count, the search parameters echoed back and a list
 * of shops. Each shop carries location strings, contact strings, picture URLs and a list of
 * products. There is no base class, and most fields that may vary in type are typed Object, so
 * parsing them never binds to a bean.
 */
package com.zaldalia.android.bean.home;

import java.util.List;

public class YwListBean {

    public int numfound;
    public SearchParaBean searchPara;
    /**
     * adShopTreoughTrainList is List<?>, so its entries stay as generic parsed values and are not
     * bound to a bean.
     */
    public List<?> adShopTreoughTrainList;
    public List<ResultlistBean> resultlist;

    public static class SearchParaBean {

        /**
         * The Object-typed fields take any JSON value, number, string, array or object, so callers
         * must check the runtime type before casting.
         */
        public Object keywordId;
        public int marketCode;
        public int pageSize;
        public String st;
        public boolean qiye;
        public boolean boLangHui;
        public boolean guoJiGou;
        public boolean yijiagou;
        public boolean ywgou;
        public boolean ju;
        public String f;
        public String q;
        public String encodeQ;
        public String m;
        /**
         * cpage and pageSize are ints for paging, while whichpage is Object and may carry any
         * type.
         */
        public int cpage;
        public Object whichpage;
        public boolean filterSearch;
        public Object category;
        public String s;
        public Object productLable;
        public Object shopAdIds;
        public Object productAdIds;
        public Object searchMethod;
        public Object hasPrice;
        public Object sellType;
        public Object sellRetail;
        public Object equipmentCode;
        public Object deliveryPromise;
        public Object isProductBestGoods;
        public Object stp;
        public Object ss;
        public Object r;
        public Object edp;
        public Object blh_year;
        public Object plistcachedkey;
        public Object freight;
        public Object waimao;
        public Object is3d;
    }

    public static class ResultlistBean {

        public int shopId;
        public String shopName;
        public String shopUrlId;
        public String userId;
        public String marketDoor;
        public String boothNo;
        public String marketStreet;
        public String submarket;
        public String subfloor;
        public String telephone;
        public String mobile;
        /**
         * Two coordinate pairs are kept as strings, longitude and latitude and gLongitude and
         * gLatitude; the class never converts or reconciles them.
         */
        public String longitude;
        public String latitude;
        public String marketinfo;
        public String mainProduct;
        public String factoryAddress;
        public String boothids;
        public String introduction;
        public Object indexid;
        /**
         * Picture URLs come in two sets of three, pictureUrlA to C and pictureUrlSa to Sc, each a
         * separate nullable string.
         */
        public String pictureUrlA;
        public String boothmodel;
        public String pictureUrlB;
        public String pictureUrlC;
        public Object subbolck;
        /**
         * producttotal and yiwugoutotal are Object, not ints, so a count has to be cast or parsed
         * before any arithmetic.
         */
        public Object producttotal;
        public Object yiwugoutotal;
        public int credit;
        public String pictureUrlSa;
        public String pictureUrlSb;
        public String pictureUrlSc;
        public String gLongitude;
        public String gLatitude;
        public String contacter;
        public boolean living;
        public List<SrplistBean> srplist;

        public static class SrplistBean {

            public int id;
            public String picture1;
            /**
             * In a product entry, only id, picture1 and like have fixed types; price, title and
             * the other fields are Object, so callers must check their types.
             */
            public Object innerType;
            public Object priceType;
            public Object price;
            public boolean like;
            public Object likeNum;
            public Object title;
        }
    }
}
