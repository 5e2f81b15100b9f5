/*
 * Holds a member's card as a ListBean wrapping one UserInfoBean: ids, names, avatar, account, an
 * album of image strings and two flags. Reading any of it goes through getList().getUserInfo(),
 * and either step may return null when that level was never set.
 */
package com.entity;

import java.util.List;

/**
 * Answer of circle/member_info: a member's card and whether the caller follows them.
 */
public class FocusPersonDetailEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private UserInfoBean userInfo;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public static class UserInfoBean {
            /**
             * id and company_id are two distinct fields; use the one the next call expects, as
             * nothing here links them.
             */
            private String id;
            private String company_name;
            private String nickname;
            private String company_id;
            private String headimgurl;
            private String account;
            /**
             * A list of strings; null until set and returned without copying.
             */
            private List<String> album;
            /**
             * is_myself and is_focus are strings, not booleans, so tests compare their text.
             */
            private String is_myself;
            /**
             * Nothing here updates on its own: after a follow or unfollow, the new state has to be
             * stored back through setIs_focus as text.
             */
            private String is_focus;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public List<String> getAlbum() {
                return album;
            }

            public void setAlbum(List<String> album) {
                this.album = album;
            }

            public String getIs_myself() {
                return is_myself;
            }

            public void setIs_myself(String is_myself) {
                this.is_myself = is_myself;
            }

            public String getIs_focus() {
                return is_focus;
            }

            public void setIs_focus(String is_focus) {
                this.is_focus = is_focus;
            }
        }
    }
}
