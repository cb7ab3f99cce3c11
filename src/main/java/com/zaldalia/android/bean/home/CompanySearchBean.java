/*
 * Holds a company search result with its own paging counters and a list of company entries; it
 * does not extend either base entity.
 */
package com.zaldalia.android.bean.home;

import java.util.List;

public class CompanySearchBean {
    public int size;
    public int total;
    public int start;
    public int page;
    public int totalpage;
    public int t;
    public boolean status;
    public List<ListBean> list;

    public static class ListBean {
        /**
         * Field names keep the capitalised spelling, and name-based deserializers match case
         * exactly, so renaming a field stops it from being filled. Every value, counts and capital
         * included, is kept as a string.
         */
        public String OperName;
        public String No;
        public String RegistCap;
        public String ShortStatus;
        public String Name;
        public String id;
        public String OrgNo;
        public String Scope;
        public String Email;
        public String CheckDate;
        public String StartDate;
        public String Address;
        public String TaxNo;
        public String City;
        public String OriginalName;
        public String CreditCode;
        public String EconKind;
        public String EnglishName;
        public String County;
        public String InsuredCount;
        public String Province;
        public String Dtel;
        public String Otel;
        public String SubIndustry;
        public String Mtel;
        public String WebSite;
        public String Industry;
        /**
         * isCheck starts false for each entry.
         */
        public boolean isCheck;

    }
}
