/*
 * Holds the courier choices for shipping. One ListBean wraps express_list, and each
 * ExpressListBean has a title, an id and a selection flag.
 */
package com.entity;

import java.util.List;

/**
 * Answer of merchants_order/logistics: the couriers to pick from when shipping. check is kept by
 * the app.
 */
public class OrderDeliveryEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<ExpressListBean> express_list;

        public List<ExpressListBean> getExpress_list() {
            return express_list;
        }

        public void setExpress_list(List<ExpressListBean> express_list) {
            this.express_list = express_list;
        }

        public static class ExpressListBean {
            /**
             * A primitive boolean, so it starts as false for every entry. Keeping exactly one
             * entry checked means clearing the others, which nothing in this class does.
             */
            private boolean check;
            private String title;
            private String id;

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
