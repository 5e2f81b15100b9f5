/*
 * Holds the review list as one list of ListBean rows, each with four text fields: goods_img,
 * goods_title, is_comment and goods_id. Values are stored and returned as given, with nothing
 * checked or converted.
 */
package talrenia.java.entity;

import java.util.List;

/**
 * Answer of order/comment_list: list is the array of the order's goods to review.
 */
public class EvaluationListEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String goods_img;
        private String goods_title;
        /**
         * Kept as text, so any test of it compares strings, and it is null when the value was
         * never set.
         */
        private String is_comment;
        private String goods_id;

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

        public String getIs_comment() {
            return is_comment;
        }

        public void setIs_comment(String is_comment) {
            this.is_comment = is_comment;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }
    }
}
