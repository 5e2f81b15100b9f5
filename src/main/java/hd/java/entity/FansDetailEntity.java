/*
 * Describes one fan. UserInfoBean holds the name and head image, and NavigationBean holds two
 * totals. A list of OrderListBean follows, and each order holds its own list of GoodsListBean.
 * Data is read top-down: through getList(), then into userInfo, navigation or order_list, and for
 * each order into goods_list. Every value is text and every reference starts null, so code
 * reaching the deep levels must check each step.
 */
package hd.java.entity;

import java.util.List;

/**
 * Answer of store/order/fans_order: one fan, their totals and their orders.
 */
public class FansDetailEntity {

    /**
     * Null until set; all three parts hang off this wrapper.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private UserInfoBean userInfo;
        /**
         * One pair of totals for the fan as a whole, not one per order.
         */
        private NavigationBean navigation;
        private List<OrderListBean> order_list;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public NavigationBean getNavigation() {
            return navigation;
        }

        public void setNavigation(NavigationBean navigation) {
            this.navigation = navigation;
        }

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public void setOrder_list(List<OrderListBean> order_list) {
            this.order_list = order_list;
        }

        public static class UserInfoBean {
            private String nickname;
            private String headimgurl;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }
        }

        public static class NavigationBean {
            /**
             * nums and money are strings, so they must be parsed before any sum or comparison.
             */
            private String nums;
            private String money;

            public String getNums() {
                return nums;
            }

            public void setNums(String nums) {
                this.nums = nums;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }

        /**
         * One entry per order; each entry carries its own goods list.
         */
        public static class OrderListBean {
            private String created_at;
            /**
             * Kept as the received text; this class does not map it to any state.
             */
            private String status;
            private String orderTitle;
            /**
             * Kept as text; no structure is imposed on it here.
             */
            private String order_bottom;
            /**
             * The getter returns this list itself, so a caller that changes it changes the order's
             * goods.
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

            public String getOrderTitle() {
                return orderTitle;
            }

            public void setOrderTitle(String orderTitle) {
                this.orderTitle = orderTitle;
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

            /**
             * One goods line inside an order.
             */
            public static class GoodsListBean {
                private String goods_img;
                private String goods_title;
                /**
                 * Specification held as a single string, not split into parts.
                 */
                private String spec_info;
                /**
                 * goods_price, buy_num and commission are text. For example, a line total from
                 * price "12.50" and buy_num "2" giving 25.00 needs both values parsed first.
                 */
                private String goods_price;
                private String buy_num;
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
