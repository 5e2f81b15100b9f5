/*
 * Holds the coupon rows under list and then coupon_list, each row being five strings set and read
 * through their accessors. No field is parsed or checked here, and the list is stored by
 * reference, not copied.
 */
package coupon.java.entity;

import java.util.List;

/**
 * Answer of coupon/user_coupon_list: the caller's coupons of one state.
 */
public class MyCouponListEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<CouponListBean> coupon_list;

        public List<CouponListBean> getCoupon_list() {
            return coupon_list;
        }

        public void setCoupon_list(List<CouponListBean> coupon_list) {
            this.coupon_list = coupon_list;
        }

        public static class CouponListBean {
            private String title;
            /**
             * Kept as the text given; any test of this date against the current time needs parsing
             * by the caller.
             */
            private String expire_time;
            /**
             * The threshold and money are text; compared as strings, "9".compareTo("10") is
             * positive, so 9 would sort after 10. Parse them as numbers before comparing or
             * summing.
             */
            private String usable_threshold;
            private String money;
            private String coupon_id;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getExpire_time() {
                return expire_time;
            }

            public void setExpire_time(String expire_time) {
                this.expire_time = expire_time;
            }

            public String getUsable_threshold() {
                return usable_threshold;
            }

            public void setUsable_threshold(String usable_threshold) {
                this.usable_threshold = usable_threshold;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getCoupon_id() {
                return coupon_id;
            }

            public void setCoupon_id(String coupon_id) {
                this.coupon_id = coupon_id;
            }
        }
    }
}
