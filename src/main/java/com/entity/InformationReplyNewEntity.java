/*
 * Carries one comment and its replies in four nested beans: the outer object holds a ListBean,
 * that holds a CommentBean, and the CommentBean holds the reply_list of ReplyListBean rows. The
 * comment level here has only the reply list, so a reader reaches a reply through
 * getList().getComment().getReply_list().get(i). Any link in that chain may be null, because no
 * constructor or setter fills defaults. Each reply is five plain strings, set and read one by one.
 */
package com.entity;

import java.util.List;

/**
 * One news comment with its replies.
 */
public class InformationReplyNewEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private CommentBean comment;

        public CommentBean getComment() {
            return comment;
        }

        public void setComment(CommentBean comment) {
            this.comment = comment;
        }

        public static class CommentBean {
            /**
             * Replies kept in stored order; the getter returns this same list, so adding to it
             * changes the bean.
             */
            private List<ReplyListBean> reply_list;

            public List<ReplyListBean> getReply_list() {
                return reply_list;
            }

            public void setReply_list(List<ReplyListBean> reply_list) {
                this.reply_list = reply_list;
            }

            public static class ReplyListBean {
                private String username;
                private String company_name;
                private String head_pic;
                /**
                 * Stored as text exactly as set; no parsing or time zone handling happens here.
                 */
                private String created_at;
                private String content;

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public String getCompany_name() {
                    return company_name;
                }

                public void setCompany_name(String company_name) {
                    this.company_name = company_name;
                }

                public String getHead_pic() {
                    return head_pic;
                }

                public void setHead_pic(String head_pic) {
                    this.head_pic = head_pic;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public void setCreated_at(String created_at) {
                    this.created_at = created_at;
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
}
