/*
 * Nests a list of reviews under ListBean. A reader calls getList, then getComment_list, then reads
 * each CommentListBean. Both levels can be null until set, and the list is kept by reference
 * rather than copied.
 */
package com.entity;

import java.util.List;

/**
 * Answer of {app}/goods/comment_index: reviews of one product.
 */
public class ProductComment {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Entries keep the order in which the list was handed to setComment_list.
         */
        private List<CommentListBean> comment_list;

        public List<CommentListBean> getComment_list() {
            return comment_list;
        }

        public void setComment_list(List<CommentListBean> comment_list) {
            this.comment_list = comment_list;
        }

        /**
         * One review entry made of five text fields, each stored exactly as set, with null
         * possible for any of them.
         */
        public static class CommentListBean {
            private String nickname;
            private String sku_info;
            private String content;
            private String headimgurl;
            /**
             * star is text, not a number. Turning a value such as "4" into a rating needs parsing,
             * and the reader has to handle a null or non-numeric value.
             */
            private String star;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getSku_info() {
                return sku_info;
            }

            public void setSku_info(String sku_info) {
                this.sku_info = sku_info;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public String getStar() {
                return star;
            }

            public void setStar(String star) {
                this.star = star;
            }
        }
    }
}
