/*
 * Holds the confirm-order answer as a tree of plain beans: a ListBean with the address, the points
 * values and a list of per-shop OrderListBean entries, each with its goods and usable coupons. The
 * beans carry no logic; every value is a String and each field is null until set, so money is
 * parsed wherever it is added up. The screen writes its choices back into the same OrderListBean
 * objects, so the tree is both the server's answer and the buyer's working state, and getters hand
 * out the stored objects rather than copies.
 */
package calneto.java.entity;

import java.util.List;

/**
 * Answer of order/confirm: delivery address, one entry per shop with its goods, usable coupons and
 * amounts, and the points that may be used. coupon_id, coupon_amount, buyer_message and pay_amount
 * are also written by the screen as the buyer chooses.
 */
public class DetermineOrderEntity {

    /**
     * Null until set; every other value is reached through it.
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
         * One entry per shop, so an index into this list is the order row that
         * DetermineOrderEvent's position names.
         */
        private List<OrderListBean> order_list;
        private AddressBean address;
        /**
         * score_deductible_info and score_amount are two separate Strings; nothing here links
         * them, so a screen that reads either has to handle null on its own.
         */
        private String score_deductible_info;
        private String score_amount;

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public void setOrder_list(List<OrderListBean> order_list) {
            this.order_list = order_list;
        }

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public String getScore_deductible_info() {
            return score_deductible_info;
        }

        public void setScore_deductible_info(String score_deductible_info) {
            this.score_deductible_info = score_deductible_info;
        }

        public String getScore_amount() {
            return score_amount;
        }

        public void setScore_amount(String score_amount) {
            this.score_amount = score_amount;
        }

        /**
         * Mixes values from the answer (shop, goods, coupons, amounts) with fields the screen sets
         * later; parsing a fresh answer creates new objects that carry none of the buyer's
         * choices.
         */
        public static class OrderListBean {
            /**
             * Set by the screen to the id of the chosen coupon, the same id DetermineOrderEvent
             * carries; before any choice it holds whatever was received, or null.
             */
            private String coupon_id;
            private String buyer_message;
            /**
             * Also overwritten by the screen, so after a coupon is chosen it may no longer equal
             * what the server sent.
             */
            private String pay_amount;
            private String company_name;
            private String company_logo;
            private String freight_price_sum;
            private String company_id;
            /**
             * The goods of this shop only; null and empty are different cases for a reader.
             */
            private List<GoodsListBean> goods_list;
            /**
             * The coupons offered for this shop alone; a null or empty list leaves nothing to
             * choose.
             */
            private List<UsableCouponListBean> usable_coupon_list;
            private String goods_amount;
            private String coupon_amount;
            /**
             * coupon_max sits beside coupon_amount and goods_amount as a separate String; nothing
             * in this class checks one against another.
             */
            private String coupon_max;

            public String getCoupon_id() {
                return coupon_id;
            }

            public void setCoupon_id(String coupon_id) {
                this.coupon_id = coupon_id;
            }

            public String getBuyer_message() {
                return buyer_message;
            }

            public void setBuyer_message(String buyer_message) {
                this.buyer_message = buyer_message;
            }

            public String getPay_amount() {
                return pay_amount;
            }

            public void setPay_amount(String pay_amount) {
                this.pay_amount = pay_amount;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getCompany_logo() {
                return company_logo;
            }

            public void setCompany_logo(String company_logo) {
                this.company_logo = company_logo;
            }

            public String getFreight_price_sum() {
                return freight_price_sum;
            }

            public void setFreight_price_sum(String freight_price_sum) {
                this.freight_price_sum = freight_price_sum;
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

            public List<UsableCouponListBean> getUsable_coupon_list() {
                return usable_coupon_list;
            }

            public void setUsable_coupon_list(List<UsableCouponListBean> usable_coupon_list) {
                this.usable_coupon_list = usable_coupon_list;
            }

            public String getGoods_amount() {
                return goods_amount;
            }

            public void setGoods_amount(String goods_amount) {
                this.goods_amount = goods_amount;
            }

            public String getCoupon_amount() {
                return coupon_amount;
            }

            public void setCoupon_amount(String coupon_amount) {
                this.coupon_amount = coupon_amount;
            }

            public String getCoupon_max() {
                return coupon_max;
            }

            public void setCoupon_max(String coupon_max) {
                this.coupon_max = coupon_max;
            }

            /**
             * One line of goods; price and buy_num are Strings, so a line total is found by
             * parsing both, for example "9.90" and "3" give 29.70.
             */
            public static class GoodsListBean {
                private String title;
                private String sku_info;
                private String price;
                private String buy_num;
                private String img;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getSku_info() {
                    return sku_info;
                }

                public void setSku_info(String sku_info) {
                    this.sku_info = sku_info;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getBuy_num() {
                    return buy_num;
                }

                public void setBuy_num(String buy_num) {
                    this.buy_num = buy_num;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }
            }

            /**
             * One coupon this shop's order may use; money, usable_threshold and expire_time are
             * kept as received, and nothing here compares the threshold with goods_amount.
             */
            public static class UsableCouponListBean {
                private String money;
                private String id;
                private String title;
                private String usable_threshold;
                /**
                 * Not parsed here, so a screen that shows it or sorts by it works on the raw
                 * String.
                 */
                private String expire_time;

                public String getMoney() {
                    return money;
                }

                public void setMoney(String money) {
                    this.money = money;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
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
            }
        }

        /**
         * The delivery address; it is null when none was set, so a screen must handle that before
         * it shows the name, mobile or address.
         */
        public static class AddressBean {
            private String id;
            private String address;
            private String truename;
            /**
             * Kept as a String, so leading zeros and any separators stay as received.
             */
            private String mobile;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getTruename() {
                return truename;
            }

            public void setTruename(String truename) {
                this.truename = truename;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }
    }
}
