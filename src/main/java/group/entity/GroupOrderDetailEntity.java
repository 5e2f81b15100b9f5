/*
 * Holds one order_item answer as mutable beans: the root's single ListBean mixes plain status
 * texts with nested beans for the order body, the share texts, the address and the logistics.
 * OrderDetailBean in turn groups the product lines and the left/right info rows with company_id
 * and company_name. No method computes or checks anything, and each getter returns exactly what
 * its setter last stored, null by default. List getters return the stored list itself, so edits
 * made through them change this entity.
 */
package group.entity;

import java.util.List;

/**
 * Answer of {app}/group/order_item/{id}: one group-buy order with its status texts, address,
 * logistics and goods.
 */
public class GroupOrderDetailEntity {

    /**
     * This is the sole root field, so a null here leaves every status, address and product out of
     * reach, and callers must test it first.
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
         * Carries the product and info lists, and it may be null even when the status texts below
         * are set, because no field here depends on another.
         */
        private OrderDetailBean order_detail;
        private String order_status_pic;
        private String mobile;
        /**
         * order_info is a list of bare strings with no per-entry structure, and its order and
         * count are exactly as stored.
         */
        private List<String> order_info;
        /**
         * group_status, rights_status and main_status are three independent texts. Nothing here
         * ties them together or gives them a fixed set of values.
         */
        private String group_status;
        private String rights_status;
        private String main_status;
        /**
         * This ShareInfoBean has only a title and a URL, fewer fields than the same-named types in
         * the other group answers, and a value of one type cannot be assigned to another.
         */
        private ShareInfoBean shareInfo;
        private AddressInfoBean address_info;
        /**
         * The first and second status texts are stored separately, with no rule that one is set
         * whenever the other is.
         */
        private String order_status_second;
        /**
         * Logistics is a single bean holding one time and one message, not a list of tracking
         * steps.
         */
        private LogisticsInfoBean logistics_info;
        private String order_status_first;

        public OrderDetailBean getOrder_detail() {
            return order_detail;
        }

        public void setOrder_detail(OrderDetailBean order_detail) {
            this.order_detail = order_detail;
        }

        public String getOrder_status_pic() {
            return order_status_pic;
        }

        public void setOrder_status_pic(String order_status_pic) {
            this.order_status_pic = order_status_pic;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * Returns the stored list itself rather than a copy, so a caller that sorts or appends to
         * it changes what every later reader of this entity sees.
         */
        public List<String> getOrder_info() {
            return order_info;
        }

        public void setOrder_info(List<String> order_info) {
            this.order_info = order_info;
        }

        public String getGroup_status() {
            return group_status;
        }

        public void setGroup_status(String group_status) {
            this.group_status = group_status;
        }

        public String getRights_status() {
            return rights_status;
        }

        public void setRights_status(String rights_status) {
            this.rights_status = rights_status;
        }

        public String getMain_status() {
            return main_status;
        }

        public void setMain_status(String main_status) {
            this.main_status = main_status;
        }

        public ShareInfoBean getShareInfo() {
            return shareInfo;
        }

        public void setShareInfo(ShareInfoBean shareInfo) {
            this.shareInfo = shareInfo;
        }

        public AddressInfoBean getAddress_info() {
            return address_info;
        }

        public void setAddress_info(AddressInfoBean address_info) {
            this.address_info = address_info;
        }

        public String getOrder_status_second() {
            return order_status_second;
        }

        public void setOrder_status_second(String order_status_second) {
            this.order_status_second = order_status_second;
        }

        public LogisticsInfoBean getLogistics_info() {
            return logistics_info;
        }

        public void setLogistics_info(LogisticsInfoBean logistics_info) {
            this.logistics_info = logistics_info;
        }

        public String getOrder_status_first() {
            return order_status_first;
        }

        public void setOrder_status_first(String order_status_first) {
            this.order_status_first = order_status_first;
        }

        public static class OrderDetailBean {
            /**
             * product_list and other_info are separate lists with no index link between them, so
             * the nth product and the nth info row need not relate.
             */
            private List<ProductListBean> product_list;
            private List<OtherInfoBean> other_info;
            /**
             * company_id is text like every other id here, so comparisons must use equals, not ==.
             */
            private String company_id;
            private String company_name;

            public List<ProductListBean> getProduct_list() {
                return product_list;
            }

            public void setProduct_list(List<ProductListBean> product_list) {
                this.product_list = product_list;
            }

            public List<OtherInfoBean> getOther_info() {
                return other_info;
            }

            public void setOther_info(List<OtherInfoBean> other_info) {
                this.other_info = other_info;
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

            /**
             * One purchased goods line, in which quantity and both prices are text. Computing a
             * line total such as buy_num "2" times goods_price "9.90" means parsing both first,
             * which gives 19.8 as a double.
             */
            public static class ProductListBean {
                private String goods_id;
                private String goods_img;
                private String goods_title;
                private String spec_info;
                private String buy_num;
                private String goods_price;
                /**
                 * goods_oprice is stored beside goods_price with no rule relating the two, and
                 * neither is checked against the other.
                 */
                private String goods_oprice;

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

                public String getBuy_num() {
                    return buy_num;
                }

                public void setBuy_num(String buy_num) {
                    this.buy_num = buy_num;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public void setGoods_price(String goods_price) {
                    this.goods_price = goods_price;
                }

                public String getGoods_oprice() {
                    return goods_oprice;
                }

                public void setGoods_oprice(String goods_oprice) {
                    this.goods_oprice = goods_oprice;
                }
            }

            /**
             * One row held as a pair of strings, other_left and other_right. Each is set
             * independently and either may be null on its own.
             */
            public static class OtherInfoBean {
                private String other_left;
                private String other_right;

                public String getOther_left() {
                    return other_left;
                }

                public void setOther_left(String other_left) {
                    this.other_left = other_left;
                }

                public String getOther_right() {
                    return other_right;
                }

                public void setOther_right(String other_right) {
                    this.other_right = other_right;
                }
            }
        }

        public static class ShareInfoBean {
            private String shareTitle;
            private String shareUrl;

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
        }

        /**
         * The address is held as two texts, a title and a detail, whereas the group_item answer's
         * AddressInfoBean has only the title, so the two types differ.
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
         * logistics_time is text rather than a parsed date, so ordering or comparing times
         * requires parsing it first.
         */
        public static class LogisticsInfoBean {
            private String logistics_time;
            private String logistics_message;

            public String getLogistics_time() {
                return logistics_time;
            }

            public void setLogistics_time(String logistics_time) {
                this.logistics_time = logistics_time;
            }

            public String getLogistics_message() {
                return logistics_message;
            }

            public void setLogistics_message(String logistics_message) {
                this.logistics_message = logistics_message;
            }
        }
    }
}
