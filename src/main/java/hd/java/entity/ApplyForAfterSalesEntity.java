/*
 * Holds the data for an after-sales request form: a list of reason texts to pick from, and one
 * OrderRefundItemBean with what was entered before. The objects nest three deep, so a caller
 * reaches the earlier entry through getList().getOrder_refund_item(). Each getter returns null for
 * any part that was never set.
 */
package hd.java.entity;

import java.util.List;

/**
 * Answer of order/refund: the reasons and goods states to pick from and what was entered before.
 */
public class ApplyForAfterSalesEntity {

    /**
     * Top-level wrapper that stays null until setList is called, so callers check it before
     * reaching into the nested beans.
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
         * Choices shown to the user. The getter returns this same list object, so edits made
         * through it change the held data.
         */
        private List<String> rufund_reason;
        private OrderRefundItemBean order_refund_item;

        public List<String> getRufund_reason() {
            return rufund_reason;
        }

        public void setRufund_reason(List<String> rufund_reason) {
            this.rufund_reason = rufund_reason;
        }

        public OrderRefundItemBean getOrder_refund_item() {
            return order_refund_item;
        }

        public void setOrder_refund_item(OrderRefundItemBean order_refund_item) {
            this.order_refund_item = order_refund_item;
        }

        public static class OrderRefundItemBean {
            private String reason;
            private String goods_status;
            private String explain;
            /**
             * num and money are held as text, so any count or sum needs parsing first.
             */
            private String num;
            private String money;
            private String type;
            /**
             * Image addresses of the earlier entry; null when none were set.
             */
            private List<String> img;

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getGoods_status() {
                return goods_status;
            }

            public void setGoods_status(String goods_status) {
                this.goods_status = goods_status;
            }

            public String getExplain() {
                return explain;
            }

            public void setExplain(String explain) {
                this.explain = explain;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public List<String> getImg() {
                return img;
            }

            public void setImg(List<String> img) {
                this.img = img;
            }
        }
    }
}
