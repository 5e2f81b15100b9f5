/*
 * Holds the owner's invite data, one page of fans and the titles of the list's tabs, all under one
 * ListBean. MemberInfoBean is a single object, while fansList and title are lists, and nothing
 * here links a fan to a tab. The object keeps no page number; the only count it holds is
 * fansCount.
 */
package hd.java.entity;

import java.util.List;

/**
 * Answer of store/mine/fans and store/mine/super_hd: the invite data, one page of fans and the tab
 * titles.
 */
public class FansManagerListEntity {

    /**
     * Null until set; all three parts are reached through getList().
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * A single object for the owner, not one per fan.
         */
        private MemberInfoBean memberInfo;
        /**
         * One page of fans. The getter returns this list itself.
         */
        private List<FansListBean> fansList;
        private List<TitleBean> title;

        public MemberInfoBean getMemberInfo() {
            return memberInfo;
        }

        public void setMemberInfo(MemberInfoBean memberInfo) {
            this.memberInfo = memberInfo;
        }

        public List<FansListBean> getFansList() {
            return fansList;
        }

        public void setFansList(List<FansListBean> fansList) {
            this.fansList = fansList;
        }

        public List<TitleBean> getTitle() {
            return title;
        }

        public void setTitle(List<TitleBean> title) {
            this.title = title;
        }

        public static class MemberInfoBean {
            private String inviteCode;
            /**
             * A total held as text, separate from fansList.size(), which counts only the page held
             * here.
             */
            private String fansCount;

            public String getInviteCode() {
                return inviteCode;
            }

            public void setInviteCode(String inviteCode) {
                this.inviteCode = inviteCode;
            }

            public String getFansCount() {
                return fansCount;
            }

            public void setFansCount(String fansCount) {
                this.fansCount = fansCount;
            }
        }

        public static class FansListBean {
            private String nickname;
            private String created_at;
            /**
             * orderCount and commissionSum are strings, so they must be parsed before arithmetic.
             */
            private String orderCount;
            private String commissionSum;
            private String headimgurl;
            /**
             * Kept as received; no values are checked or mapped here.
             */
            private String type;
            /**
             * The fan's identifier, held as text.
             */
            private String id;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getOrderCount() {
                return orderCount;
            }

            public void setOrderCount(String orderCount) {
                this.orderCount = orderCount;
            }

            public String getCommissionSum() {
                return commissionSum;
            }

            public void setCommissionSum(String commissionSum) {
                this.commissionSum = commissionSum;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * One tab label. Labels stay in the order the title list holds them.
         */
        public static class TitleBean {
            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
