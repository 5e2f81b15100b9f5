/*
 * Holds the post categories as a ListBean wrapping a list of CategoryBean, each with a title, an
 * id and a share_model. The id and share_model of a category sit in one object, so picking a row
 * gives both without a second lookup.
 */
package com.entity;

import java.util.List;

/**
 * Answer of circle/add (GET): the categories a post can be published in.
 */
public class DorviFenPublish {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Null until set, so check it before reading a row.
         */
        private List<CategoryBean> category;

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        public static class CategoryBean {
            private String title;
            /**
             * Kept as text; nothing converts it to a number.
             */
            private String category_id;
            private String share_model;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCategory_id() {
                return category_id;
            }

            public void setCategory_id(String category_id) {
                this.category_id = category_id;
            }

            public String getShare_model() {
                return share_model;
            }

            public void setShare_model(String share_model) {
                this.share_model = share_model;
            }
        }
    }
}
