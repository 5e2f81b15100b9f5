/*
 * Holds the cart answer as nested plain objects: the outer object wraps a ListBean, which carries
 * two separate lists. cart_list groups valid goods per shop, each CartListBean holding its shop
 * data and its GoodsListBean rows; invalid_list holds InvalidListBean rows with no shop grouping.
 * Each getter returns the stored value, or null if never set. A CartListBean supplies the shop
 * fields of a ShoppingCarParentEntity, and each row type supplies most fields of a
 * ShoppingCarChildEntity.
 */
package com.entity;

import java.util.List;

/**
 * Answer of cart/index: the cart per shop, and the rows no longer valid.
 */
public class ShoppingCartEntity {

    /**
     * Null until setList is called, so a reader must check it before reaching either list.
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
         * One CartListBean per shop; a shop's goods live only inside its own entry, never at this
         * level.
         */
        private List<CartListBean> cart_list;
        /**
         * A flat list, not grouped per shop; its rows carry no company fields.
         */
        private List<InvalidListBean> invalid_list;

        public List<CartListBean> getCart_list() {
            return cart_list;
        }

        public void setCart_list(List<CartListBean> cart_list) {
            this.cart_list = cart_list;
        }

        public List<InvalidListBean> getInvalid_list() {
            return invalid_list;
        }

        public void setInvalid_list(List<InvalidListBean> invalid_list) {
            this.invalid_list = invalid_list;
        }

        /**
         * Its three company fields are the shop fields of ShoppingCarParentEntity; the tick and
         * edit flags exist only there.
         */
        public static class CartListBean {
            /**
             * Null until setGoods_list is called; a shop entry with an empty or null list still
             * carries its company fields.
             */
            private List<GoodsListBean> goods_list;
            private String company_id;
            private String company_logo;
            private String company_name;

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public void setGoods_list(List<GoodsListBean> goods_list) {
                this.goods_list = goods_list;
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
             * Has all the fields of ShoppingCarChildEntity except check and invalid_reason.
             */
            public static class GoodsListBean {
                private String goods_id;
                private String title;
                private String img;
                private String buy_num;
                private String sku_id;
                /**
                 * id, goods_id and sku_id are three separate values, and all three are kept, so
                 * none can stand in for another.
                 */
                private String id;
                private String price;
                /**
                 * buy_num, price and sku_info stay text, so a total such as price times buy_num
                 * needs both parsed first.
                 */
                private String sku_info;

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getBuy_num() {
                    return buy_num;
                }

                public void setBuy_num(String buy_num) {
                    this.buy_num = buy_num;
                }

                public String getSku_id() {
                    return sku_id;
                }

                public void setSku_id(String sku_id) {
                    this.sku_id = sku_id;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getSku_info() {
                    return sku_info;
                }

                public void setSku_info(String sku_info) {
                    this.sku_info = sku_info;
                }
            }
        }

        /**
         * Has all the fields of ShoppingCarChildEntity except check and buy_num, plus
         * reselect_flag, which the child row has no field for.
         */
        public static class InvalidListBean {
            private String img;
            private String title;
            private String sku_info;
            private String price;
            private String invalid_reason;
            /**
             * Kept as the raw text received; this class attaches no meaning to its value.
             */
            private String reselect_flag;
            private String id;
            private String goods_id;
            private String sku_id;

            /**
             * sku_id is declared last here but is read and set first; the order has no effect on
             * the stored values.
             */
            public String getSku_id() {
                return sku_id;
            }

            public void setSku_id(String sku_id) {
                this.sku_id = sku_id;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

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

            public String getInvalid_reason() {
                return invalid_reason;
            }

            public void setInvalid_reason(String invalid_reason) {
                this.invalid_reason = invalid_reason;
            }

            public String getReselect_flag() {
                return reselect_flag;
            }

            public void setReselect_flag(String reselect_flag) {
                this.reselect_flag = reselect_flag;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }
        }
    }
}
