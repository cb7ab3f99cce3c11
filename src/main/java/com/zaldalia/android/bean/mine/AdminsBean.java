/*
 * Models a response holding one super_admin record and a list of admin records. Both record types
 * carry the same fields (user_id, type, name, job, create_time, id and an avatar image list) but
 * are declared as separate classes.
 */
package com.zaldalia.android.bean.mine;

import com.zaldalia.android.base.BaseEntity;

import java.util.List;

/**
 * admin.avatar.path
 * admin.create_time
 * admin.id
 * admin.job
 * admin.name
 * admin.type
 * admin.user_id
 * super_admin.avatar.path
 * super_admin.create_time
 * super_admin.id
 * super_admin.job
 * super_admin.name
 * super_admin.type
 * super_admin.user_id
 **/
public class AdminsBean extends BaseEntity {
    public DataBean data;

    public static class DataBean {

        public SuperAdminBean super_admin;
        /**
         * admin is a List while super_admin is a single object, so code reading both has to handle
         * each shape on its own.
         */
        public List<AdminBean> admin;

        public static class SuperAdminBean {

            public int user_id;
            public int type;
            public String name;
            public String job;
            public String create_time;
            public int id;
            public List<AvatarBean> avatar;

            public static class AvatarBean {

                public String path;
                public String path_thumb;
                public String id;
            }
        }

        public static class AdminBean {

            public int user_id;
            public int type;
            public String name;
            public String job;
            public String create_time;
            public int id;
            public List<AvatarBeanX> avatar;

            /**
             * Has the same fields as SuperAdminBean.AvatarBean but is a distinct type, so values
             * cannot pass from one to the other without copying.
             */
            public static class AvatarBeanX {

                public String path;
                public String path_thumb;
                public String id;
            }
        }
    }
}
