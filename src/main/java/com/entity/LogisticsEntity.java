/*
 * Holds a parcel's tracking steps as one ListBean wrapping a list of ExpressListBean entries, each
 * pairing a description with a time string. The list keeps whatever order it was set in, and
 * nothing here sorts by time. A null or empty express_list means there are no steps to show.
 */
package com.entity;

import java.util.List;

/**
 * Tracking steps of a parcel.
 */
public class LogisticsEntity {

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
            private String context;
            private String time;

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
