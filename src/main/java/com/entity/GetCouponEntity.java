/*
 * Models the coupon page as a root whose single list field holds one ListBean, which groups share
 * texts, a content string and a list of coupons. Data moves only downward through plain getters
 * and setters; no method computes or checks anything. Every leaf value is a String left for the
 * caller to parse, prices and times included.
 */
package com.entity;

import java.util.List;

/**
 * Answer of coupon/index: the coupons to claim, the page text and the share texts.
 */
public class GetCouponEntity {

    /**
     * Null until setList is called, so callers that reach shareInfo or coupon_list through it must
     * check each level for null.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private ShareInfoBean shareInfo;
        private String content;
        /**
         * The getter hands back this very list, not a copy, so adding or removing coupons through
         * it changes the data held here.
         */
        private List<CouponListBean> coupon_list;

        public ShareInfoBean getShareInfo() {
            return shareInfo;
        }

        public void setShareInfo(ShareInfoBean shareInfo) {
            this.shareInfo = shareInfo;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<CouponListBean> getCoupon_list() {
            return coupon_list;
        }

        public void setCoupon_list(List<CouponListBean> coupon_list) {
            this.coupon_list = coupon_list;
        }

        /**
         * Same four share fields as the share bean in InformationDetailsNewEntity, but a separate
         * type, so one cannot be passed where the other is expected.
         */
        public static class ShareInfoBean {
            private String shareTitle;
            private String shareDesc;
            private String shareUrl;
            private String shareImg;

            public String getShareTitle() {
                return shareTitle;
            }

            public void setShareTitle(String shareTitle) {
                this.shareTitle = shareTitle;
            }

            public String getShareDesc() {
                return shareDesc;
            }

            public void setShareDesc(String shareDesc) {
                this.shareDesc = shareDesc;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public String getShareImg() {
                return shareImg;
            }

            public void setShareImg(String shareImg) {
                this.shareImg = shareImg;
            }
        }

        public static class CouponListBean {
            /**
             * Kept as text: a value such as "10.00" has to be parsed by the reader before any
             * arithmetic, and a null or non-numeric string fails at that point, not here.
             */
            private String money;
            private String usable_threshold;
            private String expire_time;
            /**
             * Button text and button status are stored separately and never tied together; nothing
             * in this class derives one from the other.
             */
            private String receive_btn_text;
            private String type;
            private String title;
            private String receive_btn_status;
            /**
             * Also a String, so ids must be compared with equals, not ==.
             */
            private String id;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getUsable_threshold() {
                return usable_threshold;
            }

            public void setUsable_threshold(String usable_threshold) {
                this.usable_threshold = usable_threshold;
            }

            public String getExpire_time() {
                return expire_time;
            }

            public void setExpire_time(String expire_time) {
                this.expire_time = expire_time;
            }

            public String getReceive_btn_text() {
                return receive_btn_text;
            }

            public void setReceive_btn_text(String receive_btn_text) {
                this.receive_btn_text = receive_btn_text;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getReceive_btn_status() {
                return receive_btn_status;
            }

            public void setReceive_btn_status(String receive_btn_status) {
                this.receive_btn_status = receive_btn_status;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
