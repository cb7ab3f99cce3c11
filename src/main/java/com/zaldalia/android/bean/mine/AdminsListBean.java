/*
 * Models one page of person records: DataBeanX holds the paging counters total, per_page,
 * last_page and current_page next to the rows of that page.
 */
package com.zaldalia.android.bean.mine;

import com.zaldalia.android.base.BaseEntity;

import java.util.List;

public class AdminsListBean extends BaseEntity {

    public DataBeanX data;

    public static class DataBeanX {

        public int total;
        public int per_page;
        public int last_page;
        public int current_page;
        public List<DataBean> data;

        public static class DataBean {


            public int user_id;
            public int type;
            public int company_id;
            public int card_id;
            /**
             * isCheck sits among the record fields but is a plain boolean that reads false until
             * set.
             */
            public boolean isCheck;
            public String name;
            public String job;
            public int id;
            public List<AvatarBean> avatar;

            public static class AvatarBean {

                public String path;
                public String path_thumb;
                public String id;
            }
        }
    }
}
