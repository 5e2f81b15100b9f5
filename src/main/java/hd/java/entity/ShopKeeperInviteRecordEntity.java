/*
 * Holds the invite page's data. The root wraps one ListBean, which pairs a banner-only RuleBean
 * with a list of RecordBean rows, each giving an invitee's nickname, invite time and avatar link.
 * Getters return the stored references, so changing a returned list changes the entity itself.
 */
package hd.java.entity;

import java.util.List;

/**
 * Answer of store/distribution/record: the banner and the invite record.
 */
public class ShopKeeperInviteRecordEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private RuleBean rule;
        /**
         * Null until setRecord runs; an empty list and a null list are both possible, and they are
         * different cases for callers.
         */
        private List<RecordBean> record;

        public RuleBean getRule() {
            return rule;
        }

        public void setRule(RuleBean rule) {
            this.rule = rule;
        }

        public List<RecordBean> getRecord() {
            return record;
        }

        public void setRecord(List<RecordBean> record) {
            this.record = record;
        }

        /**
         * A separate class from ShopKeeperInviteGoodsEntity.ListBean.RuleBean even though both
         * hold one banner field, so an instance of one cannot be passed where the other is
         * expected.
         */
        public static class RuleBean {
            private String banner;

            public String getBanner() {
                return banner;
            }

            public void setBanner(String banner) {
                this.banner = banner;
            }
        }

        public static class RecordBean {
            private String nickname;
            /**
             * Kept as the text that was set; nothing here parses it into a date or time.
             */
            private String invite_time;
            private String headimgurl;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getInvite_time() {
                return invite_time;
            }

            public void setInvite_time(String invite_time) {
                this.invite_time = invite_time;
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
