/*
 * Wraps the replies to a review in a ListBean, whose reply_list holds one ReplyListBean per reply,
 * with its type and content as plain text.
 */
package com.entity;

import java.util.List;

/**
 * Replies to one review, as the merchant sees them.
 */
public class ProductManageCommentDetailEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Null until setReply_list is called; a caller has to handle both null and an empty list.
         */
        private List<ReplyListBean> reply_list;

        public List<ReplyListBean> getReply_list() {
            return reply_list;
        }

        public void setReply_list(List<ReplyListBean> reply_list) {
            this.reply_list = reply_list;
        }

        public static class ReplyListBean {
            /**
             * Free text; this class checks no set of allowed values.
             */
            private String type;
            private String content;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
