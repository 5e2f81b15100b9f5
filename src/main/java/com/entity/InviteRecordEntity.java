/*
 * Nests one page of invitees four levels deep: the outer object holds a ListBean, which holds an
 * InviteRecordBean, whose data list holds one DataBean per member with an avatar link, a nickname
 * and a username. A reader gets rows through getList().getInviteRecord().getData() and must guard
 * each step against null, since nothing here sets defaults. These types keep no page number or
 * total.
 */
package com.entity;

import java.util.List;

/**
 * Answer of {app}/mine/invite_record: one page of the members who joined with the caller's code.
 */
public class InviteRecordEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private InviteRecordBean inviteRecord;

        public InviteRecordBean getInviteRecord() {
            return inviteRecord;
        }

        public void setInviteRecord(InviteRecordBean inviteRecord) {
            this.inviteRecord = inviteRecord;
        }

        public static class InviteRecordBean {
            /**
             * Only the rows of this page; setData replaces the list whole, so the caller merges
             * pages.
             */
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public static class DataBean {
                private String headimgurl;
                private String nickname;
                private String username;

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

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }
            }
        }
    }
}
