/*
 * Holds one page of the shop's orders plus the reasons offered for closing one. One ListBean
 * carries order_list and order_close_reason_list. Each OrderListBean is an order with its paid
 * amount, remarks, address name, goods lines and buttons. Values are strings stored as received,
 * and no totals, statuses or button choices are worked out here. Getters return the stored lists,
 * so edits made through them change the bean, and unset fields and lists are null.
 */
package com.entity;

import java.util.List;

/**
 * Answer of merchants_order/index: one page of the shop's orders and the reasons offered for
 * closing one.
 */
public class OrderManagerEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<OrderListBean> order_list;
        /**
         * Held once per page, not per order, so one list of reasons serves every order in it. A
         * null or empty list leaves nothing to pick from.
         */
        private List<String> order_close_reason_list;

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public void setOrder_list(List<OrderListBean> order_list) {
            this.order_list = order_list;
        }

        public List<String> getOrder_close_reason_list() {
            return order_close_reason_list;
        }

        public void setOrder_close_reason_list(List<String> order_close_reason_list) {
            this.order_close_reason_list = order_close_reason_list;
        }

        public static class OrderListBean {
            private String id;
            /**
             * main_status and status are two separate strings. Nothing here keeps them consistent,
             * so readers must decide which one they test.
             */
            private String main_status;
            /**
             * The paid amount, as text, kept apart from the goods lines. Nothing here checks that
             * it matches their prices times their counts.
             */
            private String pay_amount;
            /**
             * May be null or empty, so check it before showing it.
             */
            private String remarks;
            private String company_id;
            private String company_name;
            private String status;
            private String created_at;
            private String order_bottom;
            private List<GoodsListBean> goods_list;
            private List<OrderBtnBean> order_btn;
            private String reason;
            /**
             * The name on the delivery address, kept as text.
             */
            private String address_name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMain_status() {
                return main_status;
            }

            public void setMain_status(String main_status) {
                this.main_status = main_status;
            }

            public String getPay_amount() {
                return pay_amount;
            }

            public void setPay_amount(String pay_amount) {
                this.pay_amount = pay_amount;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getOrder_bottom() {
                return order_bottom;
            }

            public void setOrder_bottom(String order_bottom) {
                this.order_bottom = order_bottom;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public void setGoods_list(List<GoodsListBean> goods_list) {
                this.goods_list = goods_list;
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

            public String getAddress_name() {
                return address_name;
            }

            public void setAddress_name(String address_name) {
                this.address_name = address_name;
            }

            /**
             * Unlike OrderEntity's goods bean, this one has no goods_id or commission. A line from
             * this answer therefore cannot be matched by goods id.
             */
            public static class GoodsListBean {
                private String goods_img;
                private String goods_title;
                private String spec_info;
                private String goods_price;
                /**
                 * Both buy_num and goods_price are text. For example, new
                 * BigDecimal("9.90").multiply(new BigDecimal("3")) gives 29.70, a value the bean
                 * never stores.
                 */
                private String buy_num;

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
            }

            /**
             * Has no button_border, unlike OrderEntity's button bean, so these buttons carry only
             * text and herf_model.
             */
            public static class OrderBtnBean {
                private String button_text;
                /**
                 * Stored verbatim; nothing here checks the value against a fixed set.
                 */
                private String herf_model;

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
