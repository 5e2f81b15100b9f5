/*
 * Unlike most answers here, this one keeps code and hint strings at the top level beside the
 * ListBean, so a reader can check code before walking getList().getCollect_list(). Each
 * CollectListBean row is five strings; data_id identifies the collected item, and the others are
 * shown in the row. Every field is null until set, and nothing ties code to whether list is
 * present.
 */
package com.entity;

import java.util.List;

/**
 * My favourites of one kind (collect/index): list.collect_list[] with the collected item's id and
 * what the row shows.
 */
public class MyCollectEntity {
    /**
     * Stored as text, so compare with equals, not ==. A null code makes code.equals(...) throw, so
     * call equals on the literal instead.
     */
    private String code;
    private String hint;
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

    public static class ListBean {
        private List<CollectListBean> collect_list;

        public List<CollectListBean> getCollect_list() {
            return collect_list;
        }

        public void setCollect_list(List<CollectListBean> collect_list) {
            this.collect_list = collect_list;
        }

        public static class CollectListBean {
            private String data_id;
            private String title;
            private String short_title;
            private String img;
            /**
             * Price kept as a string and shown as given; summing prices needs parsing, e.g. new
             * BigDecimal("9.90") keeps both decimals.
             */
            private String price;

            public String getData_id() {
                return data_id;
            }

            public void setData_id(String data_id) {
                this.data_id = data_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getShort_title() {
                return short_title;
            }

            public void setShort_title(String short_title) {
                this.short_title = short_title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
