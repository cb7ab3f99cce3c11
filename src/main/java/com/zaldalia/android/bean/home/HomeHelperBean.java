/*
 * Holds one help entry directly on the BaseEntity base, with content, int times, a delete flag and
 * an image list.
 */
package com.zaldalia.android.bean.home;

import com.zaldalia.android.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class HomeHelperBean extends BaseEntity {

    public int id;
    public String content;
    public int is_del;
    public int utime;
    public int ctime;
    public List<ImgIdBean> img_id;

    /**
     * Each image entry is Serializable and carries a progress int that starts at 0.
     */
    public static class ImgIdBean implements Serializable {
        public String path_thumb;
        public String path;
         public String id;
         public int progress;
    }
}
