/*
 * Response model holding the inherited envelope plus one user record in data, with a nested list
 * that links the user to teams. No annotations rename the fields, so each field name must equal
 * its response key. Numbers missing from a response stay 0 and strings stay null, so callers have
 * to treat 0 and null as "not sent".
 */
package com.zaldalia.android.bean;

import com.zaldalia.android.base.BaseEntity;

import java.util.List;

public class LoginBean extends BaseEntity {

    public DataBean data;

    public static class DataBean {

        public int id;
        public String cn_name;
        public String number;
        public String pwd;
        public int sort;
        public String cdl;
        public String area_code;
        public String zone;
        public String created_at;
        public String updated_at;
        public int is_del;
        public int img_id;
        public String img_url;
        public int sign_time;
        public int is_admin;
        public String mobile;
        public String wxchat;
        public String address;
        public String profile;
        public int last_login_time;
        public String unionid;
        public int reg_type;
        /**
         * Declared as Object, so its runtime type must be checked before it is cast or used.
         */
        public Object wx_name;
        public String en_name;
        public String duty;
        public int wechat_qrid;
        public String wechat_qr;
        public String identity;
        public String major;
        public String education;
        public String duty_id;
        public String personal_signature;
        public String afyp;
        public String entry_deadline;
        public String notes;
        public String fyc;
        public String team_name;
        public int is_frozen;
        public int sign_num;
        public int integral_num;
        public String team_identity;
        public String email;
        public int is_hou;
        public String cn_name_admin;
        public String en_name_admin;
        public int wxqrcode_id;
        public int extended_team;
        public String wxopen_id;
        public int card_id;
        public String wechat_token;


        /**
         * Null when the response has no team array; each entry gives a team's id, name and
         * parentall.
         */
        public List<TeamBean> team;

        public static class TeamBean {

            public int id;
            public String name;
            public String parentall;
        }
    }
}
