/*
 * Holds the record for a stored image inside data: hashes, size, type, paths, ids and a creation
 * time.
 */
package com.zaldalia.android.bean.home;

import com.zaldalia.android.base.BaseEntity;

public class AddImgBean extends BaseEntity {

    public DataBean data;

    public static class DataBean {
        public String sha1;
        public String ext;
        /**
         * size and create_time are ints, so values above 2147483647 cannot be held in these
         * fields.
         */
        public int size;
        public String md5;
        public String src_thumb;
        public int status;
        public String name;
        public String id;
        public String path;
        /**
         * path_type is typed Object, so its runtime type depends on what the deserializer
         * produced, and callers must check it before casting.
         */
        public Object path_type;
        public String mime_type;
        public int create_time;
        public String driver;
        public String alt;
        public String src;
        public String uniacid;
    }
}
