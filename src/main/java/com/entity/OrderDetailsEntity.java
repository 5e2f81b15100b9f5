/*
 * Data holder for one order's detail data, with a code and hint at the top level and everything
 * else inside ListBean and its nested beans. There is no logic here: each getter returns exactly
 * what the matching setter last stored. Object fields start as null and refund_flag starts as 0
 * until set. Lists are stored by reference, so later changes to a list passed to a setter show
 * through the getter.
 */
package com.entity;

import java.util.List;

public class OrderDetailsEntity {

    /**
     * Kept as a String; no numeric parsing or range checks happen in this class.
     */
    private String code;
    private String hint;
    /**
     * Holds every order detail below; it is null until setList is called, so callers must check it
     * before going further.
     */
    private ListBean list;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Static nested class, so it can be created without an OrderDetailsEntity and then attached
     * through setList.
     */
    public static class ListBean {
        /**
         * This list and orderBtn below are separate fields of the same element type; setting one
         * never changes the other.
         */
        private List<OrderBtnBean> order_btn;
        private String order_status_first;
        private String order_status_detail;
        /**
         * Stored as text with no conversion, so any comparison with a status value is left to
         * callers.
         */
        private String main_status;
        private String payment_id;
        /**
         * Single object rather than a list, so only one logistics entry can be held per order.
         */
        private LogisticsInfoBean logistics_info;
        private String order_status_pic;
        private String order_status_second;
        private AddressInfoBean address_info;
        /**
         * Plain strings, stored in the order given to the setter.
         */
        private List<String> order_info;
        /**
         * Independent of order_btn; it starts as null and stays null unless setOrderBtn is called.
         */
        private List<OrderBtnBean> orderBtn;
        /**
         * Nested bean with the seller, products and extra info rows; it is null until set.
         */
        private OrderDetailBean order_detail;

        /**
         * Returns the stored list itself rather than a copy, so changing it changes this bean's
         * contents.
         */
        public List<OrderBtnBean> getOrder_btn() {
            return order_btn;
        }

        public void setOrder_btn(List<OrderBtnBean> order_btn) {
            this.order_btn = order_btn;
        }

        public String getOrder_status_first() {
            return order_status_first;
        }

        public void setOrder_status_first(String order_status_first) {
            this.order_status_first = order_status_first;
        }

        public String getOrder_status_detail() {
            return order_status_detail;
        }

        public void setOrder_status_detail(String order_status_detail) {
            this.order_status_detail = order_status_detail;
        }

        public String getOrder_status_pic() {
            return order_status_pic;
        }

        public void setOrder_status_pic(String order_status_pic) {
            this.order_status_pic = order_status_pic;
        }

        public String getOrder_status_second() {
            return order_status_second;
        }

        public void setOrder_status_second(String order_status_second) {
            this.order_status_second = order_status_second;
        }

        /**
         * Reads only orderBtn and never falls back to order_btn when orderBtn is null.
         */
        public List<OrderBtnBean> getOrderBtn() {
            return orderBtn;
        }

        public void setOrderBtn(List<OrderBtnBean> orderBtn) {
            this.orderBtn = orderBtn;
        }

        public AddressInfoBean getAddress_info() {
            return address_info;
        }

        public void setAddress_info(AddressInfoBean address_info) {
            this.address_info = address_info;
        }

        public LogisticsInfoBean getLogistics_info() {
            return logistics_info;
        }

        public void setLogistics_info(LogisticsInfoBean logistics_info) {
            this.logistics_info = logistics_info;
        }

        public OrderDetailBean getOrder_detail() {
            return order_detail;
        }

        public void setOrder_detail(OrderDetailBean order_detail) {
            this.order_detail = order_detail;
        }

        public String getMain_status() {
            return main_status;
        }

        public void setMain_status(String main_status) {
            this.main_status = main_status;
        }

        public String getPayment_id() {
            return payment_id;
        }

        public void setPayment_id(String payment_id) {
            this.payment_id = payment_id;
        }

        public List<String> getOrder_info() {
            return order_info;
        }

        public void setOrder_info(List<String> order_info) {
            this.order_info = order_info;
        }

        /**
         * One action button's display values; all four are strings, and colours stay text that
         * callers must turn into colours.
         */
        public static class OrderBtnBean {
            /**
             * button_border:按钮字体颜色 (#ff5f5d)
             button_color:按钮颜色(#ff5f5d)
             button_text:	按钮文字(立即付款)
             herf_model:	跳转类型(可选)
             */
            private String button_color;
            /**
             * Holds the button's text exactly as given, with no trimming or empty check.
             */
            private String button_text;
            private String button_border;
            /**
             * Spelled herf_model in both the field and its accessors, so code that sets this value
             * must use that spelling.
             */
            private String herf_model;

            public String getButton_border() {
                return button_border;
            }

            public void setButton_border(String button_border) {
                this.button_border = button_border;
            }

            public String getButton_color() {
                return button_color;
            }

            public void setButton_color(String button_color) {
                this.button_color = button_color;
            }

            public String getButton_text() {
                return button_text;
            }

            public void setButton_text(String button_text) {
                this.button_text = button_text;
            }

            /**
             * Returns null when nothing was set, so callers must treat that as no jump type.
             */
            public String getHerf_model() {
                return herf_model;
            }

            public void setHerf_model(String herf_model) {
                this.herf_model = herf_model;
            }
        }

        /**
         * Logistics message, time and icon, all kept as strings with no parsing of the time.
         */
        public static class LogisticsInfoBean {
            private String logistics_message;
            private String logistics_time;
            /**
             * Stored as a plain string; this class does not load or check it.
             */
            private String logistics_icon;

            public String getLogistics_icon() {
                return logistics_icon;
            }

            public void setLogistics_icon(String logistics_icon) {
                this.logistics_icon = logistics_icon;
            }

            public String getLogistics_message() {
                return logistics_message;
            }

            public void setLogistics_message(String logistics_message) {
                this.logistics_message = logistics_message;
            }

            /**
             * Returns the time text unchanged, so any formatting or date parsing happens outside
             * this class.
             */
            public String getLogistics_time() {
                return logistics_time;
            }

            public void setLogistics_time(String logistics_time) {
                this.logistics_time = logistics_time;
            }
        }

        /**
         * Two strings for the address block: a title and the detail line.
         */
        public static class AddressInfoBean {

            private String address_detail;
            private String address_title;

            public String getAddress_detail() {
                return address_detail;
            }

            public void setAddress_detail(String address_detail) {
                this.address_detail = address_detail;
            }

            public String getAddress_title() {
                return address_title;
            }

            public void setAddress_title(String address_title) {
                this.address_title = address_title;
            }
        }

        /**
         * Order detail body: seller fields, the product list, extra info rows and several status
         * strings.
         */
        public static class OrderDetailBean {
            private String score_info;
            private String company_id;
            private String company_logo;
            private String company_name;
            /**
             * Each element describes one ordered item; the list may be null or empty, and nothing
             * here checks which.
             */
            private List<ProductListBean> product_list;
            /**
             * Rows with a left and a right text, each with its own colour string.
             */
            private List<OtherInfoBean> other_info;
            private String remark;
            private String reason;
            private String etime;
            /**
             * A primitive int, so unlike the other fields it can never be null and reads 0 until
             * set.
             */
            private int refund_flag;
            /**
             * Order-level value that is kept apart from the field of the same name on each
             * ProductListBean.
             */
            private String rights_status_btn;

            public String getRights_status_btn() {
                return rights_status_btn;
            }

            public void setRights_status_btn(String rights_status_btn) {
                this.rights_status_btn = rights_status_btn;
            }

            public String getScore_info() {
                return score_info;
            }

            public void setScore_info(String score_info) {
                this.score_info = score_info;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getEtime() {
                return etime;
            }

            public void setEtime(String etime) {
                this.etime = etime;
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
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

            /**
             * Returns 0 when the flag was never set, because the int field's default is 0.
             */
            public int getRefund_flag() {
                return refund_flag;
            }

            public void setRefund_flag(int refund_flag) {
                this.refund_flag = refund_flag;
            }

            /**
             * Returns the stored list by reference, so a caller's changes to it are seen by later
             * callers.
             */
            public List<OtherInfoBean> getOther_info() {
                return other_info;
            }

            public void setOther_info(List<OtherInfoBean> other_info) {
                this.other_info = other_info;
            }

            public List<ProductListBean> getProduct_list() {
                return product_list;
            }

            public void setProduct_list(List<ProductListBean> product_list) {
                this.product_list = product_list;
            }

            /**
             * One ordered product; quantity and price are kept as strings, so arithmetic requires
             * parsing by the caller.
             */
            public static class ProductListBean {

                private String goods_img;
                /**
                 * Text rather than an int, so a value that is not a number is stored as given.
                 */
                private String buy_num;
                private String goods_id;
                private String goods_title;
                /**
                 * Price text kept exactly as given, with no rounding or currency handling here.
                 */
                private String goods_price;
                private String spec_info;
                private String activity_img;
                /**
                 * Stored per product; together with rights_status_btn it lets each product carry
                 * its own state, separate from the order-level field.
                 */
                private String rights_status;
                private String rights_status_btn;

                public String getRights_status_btn() {
                    return rights_status_btn;
                }

                public void setRights_status_btn(String rights_status_btn) {
                    this.rights_status_btn = rights_status_btn;
                }

                public String getRights_status() {
                    return rights_status;
                }

                public void setRights_status(String rights_status) {
                    this.rights_status = rights_status;
                }

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public String getGoods_title() {
                    return goods_title;
                }

                public void setGoods_title(String goods_title) {
                    this.goods_title = goods_title;
                }

                public String getGoods_img() {
                    return goods_img;
                }

                public void setGoods_img(String goods_img) {
                    this.goods_img = goods_img;
                }

                /**
                 * Returns the quantity text unchanged, which can be null if it was never set.
                 */
                public String getBuy_num() {
                    return buy_num;
                }

                public void setBuy_num(String buy_num) {
                    this.buy_num = buy_num;
                }

                public String getActivity_img() {
                    return activity_img;
                }

                public void setActivity_img(String activity_img) {
                    this.activity_img = activity_img;
                }

                public String getSpec_info() {
                    return spec_info;
                }

                public void setSpec_info(String spec_info) {
                    this.spec_info = spec_info;
                }

                /**
                 * Returns the stored price string; null if never set.
                 */
                public String getGoods_price() {
                    return goods_price;
                }

                public void setGoods_price(String goods_price) {
                    this.goods_price = goods_price;
                }
            }

            /**
             * One extra info row: left and right text, each paired with its own colour string.
             */
            public static class OtherInfoBean {
                private String other_left;
                /**
                 * Colour for the left text, stored as a string; turning it into a colour is left
                 * to callers.
                 */
                private String other_left_color;
                private String other_right;
                /**
                 * Colour for the right text, kept as given with no format check.
                 */
                private String other_right_color;

                public String getOther_left() {
                    return other_left;
                }

                public void setOther_left(String other_left) {
                    this.other_left = other_left;
                }

                public String getOther_left_color() {
                    return other_left_color;
                }

                public void setOther_left_color(String other_left_color) {
                    this.other_left_color = other_left_color;
                }

                public String getOther_right() {
                    return other_right;
                }

                public void setOther_right(String other_right) {
                    this.other_right = other_right;
                }

                /**
                 * Returns the stored colour string or null; nothing here substitutes a default
                 * colour.
                 */
                public String getOther_right_color() {
                    return other_right_color;
                }

                public void setOther_right_color(String other_right_color) {
                    this.other_right_color = other_right_color;
                }
            }
        }
    }
}
