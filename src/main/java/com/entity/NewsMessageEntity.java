/*
 * Holds the message answer. One ListBean wraps news_message, and each entry is a comment or reply
 * with the sender's name, picture, text and time. Nothing is derived, fields left unset stay null,
 * and lists are shared with whoever set them.
 */
package com.entity;

import java.util.List;

/**
 * Answer of message/news: comments and replies addressed to the caller.
 */
public class NewsMessageEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<NewsMessageBean> news_message;

        public List<NewsMessageBean> getNews_message() {
            return news_message;
        }

        public void setNews_message(List<NewsMessageBean> news_message) {
            this.news_message = news_message;
        }

        public static class NewsMessageBean {
            private String id;
            /**
             * Stored beside the entry's own id field. The two are separate strings, and nothing
             * here links or checks them.
             */
            private String comment_id;
            private String nickname;
            private String content;
            /**
             * Kept as the received text. Ordering by it as strings only works if every value has
             * the same fixed-width format.
             */
            private String created_at;
            /**
             * The sender's picture address. It may be null, so an image loader needs a fallback
             * for that case.
             */
            private String headimgurl;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getComment_id() {
                return comment_id;
            }

            public void setComment_id(String comment_id) {
                this.comment_id = comment_id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }
        }
    }
}
