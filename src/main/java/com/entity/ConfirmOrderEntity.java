/*
 * Models the checkout answer as one ListBean holding three parts: payment_list for the ways to
 * pay, order_list with one OrderListBean per shop, and radio for the points rule. Each shop entry
 * holds its own freight choices, coupon rows, subtotal, buyer message and coupon id, so anything
 * set for one shop lives in that shop's entry. Every amount is a String, so any sum over shops or
 * freight has to parse these values first.
 */
package com.entity;

import java.util.List;

/**
 * Answer of {app}/order/confirm (old checkout): payment ways, one entry per shop with freight
 * choices and coupons, and the points rule.
 */
public class ConfirmOrderEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Lists are kept as given: null until set, and the getters return the same list objects,
         * not copies.
         */
        private List<PaymentListBean> payment_list;
        private List<OrderListBean> order_list;
        /**
         * A single object, not a list, so one points rule applies to the whole checkout.
         */
        private RadioBean radio;

        public List<PaymentListBean> getPayment_list() {
            return payment_list;
        }

        public void setPayment_list(List<PaymentListBean> payment_list) {
            this.payment_list = payment_list;
        }

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public void setOrder_list(List<OrderListBean> order_list) {
            this.order_list = order_list;
        }

        public RadioBean getRadio() {
            return radio;
        }

        public void setRadio(RadioBean radio) {
            this.radio = radio;
        }

        public static class PaymentListBean {
            private String payment_title;
            private String payment_icon;
            private String payment_id;

            public String getPayment_title() {
                return payment_title;
            }

            public void setPayment_title(String payment_title) {
                this.payment_title = payment_title;
            }

            public String getPayment_icon() {
                return payment_icon;
            }

            public void setPayment_icon(String payment_icon) {
                this.payment_icon = payment_icon;
            }

            public String getPayment_id() {
                return payment_id;
            }

            public void setPayment_id(String payment_id) {
                this.payment_id = payment_id;
            }
        }

        public static class OrderListBean {
            /**
             * Subtotal of this shop as text; nothing in this class recomputes it from freight or
             * coupons.
             */
            private String company_total_price_item;
            /**
             * Holds every freight choice offered for this shop; no field in this class records
             * which one is picked.
             */
            private List<FreightListBean> freight_list;
            /**
             * Belongs to one shop entry, so each shop in the order carries its own message.
             */
            private String buyer_message;
            private String company_name;
            /**
             * The one camelCase field among snake_case ones; if the answer is bound by field name,
             * its key must match this exact spelling.
             */
            private String couponId;
            /**
             * Its rows carry no fields, so only the list's size and order are held here; whatever
             * keys the rows have are not kept in this class.
             */
            private List<CouponListBean> coupon_list;

            public String getCompany_total_price_item() {
                return company_total_price_item;
            }

            public void setCompany_total_price_item(String company_total_price_item) {
                this.company_total_price_item = company_total_price_item;
            }

            public List<FreightListBean> getFreight_list() {
                return freight_list;
            }

            public void setFreight_list(List<FreightListBean> freight_list) {
                this.freight_list = freight_list;
            }

            public String getBuyer_message() {
                return buyer_message;
            }

            public void setBuyer_message(String buyer_message) {
                this.buyer_message = buyer_message;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getCouponId() {
                return couponId;
            }

            public void setCouponId(String couponId) {
                this.couponId = couponId;
            }

            public List<CouponListBean> getCoupon_list() {
                return coupon_list;
            }

            public void setCoupon_list(List<CouponListBean> coupon_list) {
                this.coupon_list = coupon_list;
            }

            public static class FreightListBean {
                private String freight_id;
                private String freight_title;
                /**
                 * Price as text; adding it to company_total_price_item means parsing both strings
                 * first.
                 */
                private String freight_price;

                public String getFreight_id() {
                    return freight_id;
                }

                public void setFreight_id(String freight_id) {
                    this.freight_id = freight_id;
                }

                public String getFreight_title() {
                    return freight_title;
                }

                public void setFreight_title(String freight_title) {
                    this.freight_title = freight_title;
                }

                public String getFreight_price() {
                    return freight_price;
                }

                public void setFreight_price(String freight_price) {
                    this.freight_price = freight_price;
                }
            }

            /**
             * Row type of the coupon picker (ActivitySelectCoupon), which reads no field of it.
             */
            public static class CouponListBean {
            }
        }

        public static class RadioBean {
            /**
             * Both points values are strings; this class derives nothing from them, so any
             * conversion between points and price is left to the caller.
             */
            private String point_score;
            private String price_point;

            public String getPoint_score() {
                return point_score;
            }

            public void setPoint_score(String point_score) {
                this.point_score = point_score;
            }

            public String getPrice_point() {
                return price_point;
            }

            public void setPrice_point(String price_point) {
                this.price_point = price_point;
            }
        }
    }
}
