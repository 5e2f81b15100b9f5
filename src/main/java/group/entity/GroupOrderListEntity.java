/*
 * Holds the order list answer. Unlike the other group answers, the root's list is a List of
 * ListBean, one flat summary per order, with a code text beside it. Each summary carries its own
 * nested share texts, and nothing here is computed or validated.
 */
package group.entity;

import java.util.List;

/**
 * Answer of {app}/group/order: list is the array of the caller's group-buy orders.
 */
public class GroupOrderListEntity {

    /**
     * code is kept as text, and this class gives it no meaning and does not check it before list
     * is read.
     */
    private String code;
    /**
     * This is a List rather than a single bean as in the sibling answers. Null and empty stay
     * distinct, and the getter returns this same list object.
     */
    private List<ListBean> list;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String goods_title;
        /**
         * pay_amount and group_num are text, so they must be parsed before arithmetic, and parsing
         * fails on null or non-numeric text.
         */
        private String pay_amount;
        private String group_status;
        private String group_num;
        private String goods_img;
        /**
         * order_id and goods_id are separate ids, both text, so a lookup by either must use string
         * equality.
         */
        private String order_id;
        /**
         * status and group_status are two separate texts, with no link kept between them.
         */
        private String status;
        private ShareInfoBean shareInfo;
        private String goods_id;

        public String getGoods_title() {
            return goods_title;
        }

        public void setGoods_title(String goods_title) {
            this.goods_title = goods_title;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public void setPay_amount(String pay_amount) {
            this.pay_amount = pay_amount;
        }

        public String getGroup_status() {
            return group_status;
        }

        public void setGroup_status(String group_status) {
            this.group_status = group_status;
        }

        public String getGroup_num() {
            return group_num;
        }

        public void setGroup_num(String group_num) {
            this.group_num = group_num;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public ShareInfoBean getShareInfo() {
            return shareInfo;
        }

        public void setShareInfo(ShareInfoBean shareInfo) {
            this.shareInfo = shareInfo;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        /**
         * Has the same field set as the ShareInfoBean of the group_item answer but is a distinct
         * nested type, so values must be copied field by field to move between them.
         */
        public static class ShareInfoBean {
            private String shareTitle;
            private String shareUrl;
            private String shareImg;

            public String getShareTitle() {
                return shareTitle;
            }

            public void setShareTitle(String shareTitle) {
                this.shareTitle = shareTitle;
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
    }
}
