/*
 * Holds the members brought in at one level, each with nickname, avatar and contribution, plus a
 * total for the whole list. Both answers fill the same shape, so nothing here tells first-level
 * from second-level data; the caller knows which request it made.
 */
package com.entity;

import java.util.List;

/**
 * Answer of commission/first and commission/second: the members brought in and what each
 * contributed.
 */
public class ConnectionEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<MemberListBean> member_list;
        /**
         * Kept beside the list as received; nothing here sums member_list, so it need not equal
         * the per-member contributions added up.
         */
        private String contribute_total;

        public List<MemberListBean> getMember_list() {
            return member_list;
        }

        public void setMember_list(List<MemberListBean> member_list) {
            this.member_list = member_list;
        }

        public String getContribute_total() {
            return contribute_total;
        }

        public void setContribute_total(String contribute_total) {
            this.contribute_total = contribute_total;
        }

        public static class MemberListBean {
            private String nickname;
            /**
             * Text, not a number; parse it before any arithmetic.
             */
            private String contribute;
            private String headimgurl;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getContribute() {
                return contribute;
            }

            public void setContribute(String contribute) {
                this.contribute = contribute;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }
        }
    }
}
