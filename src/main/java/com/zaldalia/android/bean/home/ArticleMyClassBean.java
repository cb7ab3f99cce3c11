/*
 * Holds two things in data: one page of articles with covers, and a classify block with three
 * category lists. The three category types share title and id fields but are separate classes, so
 * moving an entry between lists needs a new object of the target type.
 */
package com.zaldalia.android.bean.home;

import com.zaldalia.android.base.BaseEntity;

import java.util.List;

public class ArticleMyClassBean extends BaseEntity {

    public DataBeanX data;

    public static class DataBeanX {
        public ArticlesBean articles;
        public ClassifyBean classify;

        public static class ArticlesBean {
            public int total;
            public int per_page;
            public int current_page;
            public int last_page;
            public List<DataBean> data;

            public static class DataBean {
                public String classify_title;
                public int share;
                public String title;
                public int view;
                public List<CoverBean> cover;
                public int id;
                /**
                 * classify_id is a string while the category ids in classify are ints, so matching
                 * an article to a category needs a conversion.
                 */
                public String classify_id;


                public static class CoverBean {
                    public String path_thumb;
                    public String id;
                    public String path;
                }
            }
        }

        public static class ClassifyBean {
            public List<ClassifyAllBean> classify_all;
            public List<ClassifyMyBean> classify_my;
            public List<ClassifyLeftBean> classify_left;

            public static class ClassifyAllBean {
                public String title;
                public int id;
            }


            public static class ClassifyMyBean {
                public String title;
                public int id;
            }


            public static class ClassifyLeftBean {
                public String title;
                public int id;
            }
        }
    }
}
