/*
 * Holds one page of the buyer's orders. One ListBean wraps order_list, and each OrderListBean is
 * one order with its shop, status text, goods lines (GoodsListBean) and buttons (OrderBtnBean).
 * Every value, prices and counts included, is a string stored as received, and no totals are
 * worked out here. Getters return the stored lists themselves, so changes a caller makes through
 * them show up in the bean. Unset fields and lists are null.
 */
package com.entity;

import java.util.List;

/**
 * Answer of order/index: one page of the buyer's orders with their goods and buttons.
 */
public class OrderEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * May be null or empty. Combining pages across requests is not handled in this class.
         */
        private List<OrderListBean> order_list;

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public void setOrder_list(List<OrderListBean> order_list) {
            this.order_list = order_list;
        }

        public static class OrderListBean {
            /**
             * Both status and order_type are free text with no allowed values fixed here. Test
             * them with equals, not ==.
             */
            private String status;
            private String order_type;
            private String created_at;
            private String company_logo;
            private String company_name;
            private String company_id;
            /**
             * An order may list several goods lines, and the bean sums none of them. Any total
             * shown must come from elsewhere or be worked out by the caller.
             */
            private List<GoodsListBean> goods_list;
            /**
             * Free text, kept as received. Nothing here builds it from the goods lines.
             */
            private String order_bottom;
            private String id;
            /**
             * A null or empty list should be read as no buttons for this order. Entries are kept
             * in the order given.
             */
            private List<OrderBtnBean> order_btn;
            /**
             * May be null, like every field left unset.
             */
            private String reason;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getOrder_type() {
                return order_type;
            }

            public void setOrder_type(String order_type) {
                this.order_type = order_type;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getCompany_logo() {
                return company_logo;
            }

            public void setCompany_logo(String company_logo) {
                this.company_logo = company_logo;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public void setGoods_list(List<GoodsListBean> goods_list) {
                this.goods_list = goods_list;
            }

            public String getOrder_bottom() {
                return order_bottom;
            }

            public void setOrder_bottom(String order_bottom) {
                this.order_bottom = order_bottom;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public List<OrderBtnBean> getOrder_btn() {
                return order_btn;
            }

            public void setOrder_btn(List<OrderBtnBean> order_btn) {
                this.order_btn = order_btn;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public static class GoodsListBean {
                private String goods_id;
                private String goods_img;
                private String goods_title;
                /**
                 * The spec text is kept as one string and not split into parts.
                 */
                private String spec_info;
                /**
                 * Both goods_price and buy_num are strings, so a line total needs both parsed. For
                 * example, "12.50" and "2" give 25.0 after Double.parseDouble and multiplying.
                 */
                private String goods_price;
                private String buy_num;
                /**
                 * Commission is held per goods line, as text, beside the price.
                 */
                private String commission;

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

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

            /**
             * A button's look and label come straight from the answer. Nothing here decides which
             * buttons exist.
             */
            public static class OrderBtnBean {
                /**
                 * Kept as text; its form is not checked here.
                 */
                private String button_border;
                private String button_text;
                /**
                 * Stored verbatim. Nothing here checks the value against a fixed set, so any
                 * meaning is given by the code that reads it.
                 */
                private String herf_model;

                public String getButton_border() {
                    return button_border;
                }

                public void setButton_border(String button_border) {
                    this.button_border = button_border;
                }

                public String getButton_text() {
                    return button_text;
                }

                public void setButton_text(String button_text) {
                    this.button_text = button_text;
                }

                public String getHerf_model() {
                    return herf_model;
                }

                public void setHerf_model(String herf_model) {
                    this.herf_model = herf_model;
                }
            }
        }
    }
}
