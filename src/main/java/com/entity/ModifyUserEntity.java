/*
 * Wraps the editable profile in a single ListBean with four strings: avatar link, nickname,
 * company name and mobile number. No value is checked, so an empty or malformed mobile number
 * passes through unchanged, and each field stays null until set.
 */
package com.entity;

/**
 * Answer of mine/modify_user_item: the profile to edit.
 */
public class ModifyUserEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private String headimgurl;
        private String nickname;
        private String company_name;
        /**
         * Held as text, so leading zeros and a plus sign are kept exactly as given.
         */
        private String mobile;

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
