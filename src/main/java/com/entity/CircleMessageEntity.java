/*
 * Stores a list of circle messages in the same two-level wrapping the other holders use: the top
 * object holds a ListBean, and that holds the list of CircleMessageBean rows. The classes only
 * keep values and hand them back without checks. Null fields, empty lists and duplicate ids all
 * pass through exactly as they were set.
 */
package com.entity;

import java.util.List;

/**
 * Circle messages list: who wrote what and when.
 */
public class CircleMessageEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * The getter and setter share this one reference. No copy is made in either direction, so
         * a list passed to the setter and later changed by its owner changes here too.
         */
        private List<CircleMessageBean> circle_message;

        public List<CircleMessageBean> getCircle_message() {
            return circle_message;
        }

        public void setCircle_message(List<CircleMessageBean> circle_message) {
            this.circle_message = circle_message;
        }

        public static class CircleMessageBean {
            private String nickname;
            private String content;
            /**
             * Kept as text. This class never parses it into a time, so any date handling or
             * ordering is up to the caller.
             */
            private String created_at;
            /**
             * An image address held as text; it stays null if never set.
             */
            private String headimgurl;
            private String id;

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

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
