/*
 * Holds the orders behind the total earnings. ListBean wraps order_list. Each OrderListBean
 * carries a creation time, status, order_bottom, order_type and its own goods_list. Each
 * GoodsListBean line item gives an image, title, spec info, price, buy number and commission. Its
 * shape matches the order rows of WaitEnterAccountEntity, but the classes are separate and this
 * root has no total field. Nothing is summed or derived here.
 */
package hd.java.entity;

import java.util.List;

/**
 * Answer of store/order/index: the orders behind the total earnings.
 */
public class TotalEarningsEntity {

    /**
     * Null until setList runs, so both this field and order_list need null checks before
     * iterating.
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
         * Orders keep the order they were set in, and each one owns its own goods list.
         */
        private List<OrderListBean> order_list;

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public void setOrder_list(List<OrderListBean> order_list) {
            this.order_list = order_list;
        }

        public static class OrderListBean {
            private String created_at;
            /**
             * Status is plain text; no meaning of its values is defined in this class.
             */
            private String status;
            private String order_bottom;
            private String order_type;
            /**
             * May be null or empty for an order, so loops over the line items have to guard for
             * both.
             */
            private List<GoodsListBean> goods_list;

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getOrder_bottom() {
                return order_bottom;
            }

            public void setOrder_bottom(String order_bottom) {
                this.order_bottom = order_bottom;
            }

            public String getOrder_type() {
                return order_type;
            }

            public void setOrder_type(String order_type) {
                this.order_type = order_type;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public void setGoods_list(List<GoodsListBean> goods_list) {
                this.goods_list = goods_list;
            }

            public static class GoodsListBean {
                private String goods_img;
                private String goods_title;
                private String spec_info;
                private String goods_price;
                /**
                 * Held as text. For example, a line total for goods_price "12.50" and buy_num "2"
                 * is 12.50 × 2 = 25.00, but only after parsing both strings.
                 */
                private String buy_num;
                /**
                 * Commission is held per line item; nothing here adds the commissions up into an
                 * order or overall total.
                 */
                private String commission;

                public String getGoods_img() {
                    return goods_img;
                }

                public void setGoods_img(String goods_img) {
                    this.goods_img = goods_img;
                }

                public String getGoods_title() {
                    return goods_title;
                }

                public void setGoods_title(String goods_title) {
                    this.goods_title = goods_title;
                }

                public String getSpec_info() {
                    return spec_info;
                }

                public void setSpec_info(String spec_info) {
                    this.spec_info = spec_info;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public void setGoods_price(String goods_price) {
                    this.goods_price = goods_price;
                }

                public String getBuy_num() {
                    return buy_num;
                }

                public void setBuy_num(String buy_num) {
                    this.buy_num = buy_num;
                }

                public String getCommission() {
                    return commission;
                }

                public void setCommission(String commission) {
                    this.commission = commission;
                }
            }
        }
    }
}
