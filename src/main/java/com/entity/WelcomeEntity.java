/*
 * Maps the start answer to one ListBean holding the splash fields and a search_data list of
 * title/href pairs. All splash values, including start_flag and start_time, are kept as strings,
 * so any flag test or duration parse is left to the reader.
 */
package com.entity;

import java.util.List;

/**
 * Answer of start, cached and read again: the splash ad and the search types.
 */
public class WelcomeEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Kept as text, so compare it as a string, since no parsing happens here.
         */
        private String start_flag;
        private String start_img;
        /**
         * A string, so a caller wanting a number must parse it and handle a blank or non-numeric
         * value.
         */
        private String start_time;
        /**
         * Null rather than empty when the key is absent. Each SearchDataBean pairs a display title
         * with its href.
         */
        private List<SearchDataBean> search_data;
        private String start_url;

        public String getStart_flag() {
            return start_flag;
        }

        public void setStart_flag(String start_flag) {
            this.start_flag = start_flag;
        }

        public String getStart_img() {
            return start_img;
        }

        public void setStart_img(String start_img) {
            this.start_img = start_img;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public List<SearchDataBean> getSearch_data() {
            return search_data;
        }

        public void setSearch_data(List<SearchDataBean> search_data) {
            this.search_data = search_data;
        }

        public String getStart_url() {
            return start_url;
        }

        public void setStart_url(String start_url) {
            this.start_url = start_url;
        }

        public static class SearchDataBean {
            private String title;
            private String href;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getHref() {
                return href;
            }

            public void setHref(String href) {
                this.href = href;
            }
        }
    }
}
