/*
 * Serializable two-level tree of code and name pairs, each with an isCheck flag. It has no base
 * class.
 */
package com.zaldalia.android.bean.home;

import java.io.Serializable;
import java.util.List;

public class TradeBean1 implements Serializable {

    public String code;
    public String name;
    public boolean isCheck;
    public List<ListBean> list;

    public static class ListBean implements Serializable {
        public String code;
        /**
         * codeX starts non-null, unlike code and name, which stay null until set.
         */
        public String codeX = "";
        public String name;
        public boolean isCheck;
    }

}
