/*
 * Holds the members the caller follows as a ListBean wrapping focus_list rows, each with nickname,
 * avatar, id and a boolean type.
 */
package com.entity;

import java.util.List;

/**
 * Answer of user_follows/index: the members the caller follows. type is kept by the app: true while
 * followed.
 */
public class FocusPersonEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<FocusListBean> focus_list;

        public List<FocusListBean> getFocus_list() {
            return focus_list;
        }

        public void setFocus_list(List<FocusListBean> focus_list) {
            this.focus_list = focus_list;
        }

        public static class FocusListBean {
            private String nickname;
            private String head_pic;
            /**
             * A primitive boolean, so a row reads false until something sets it to true; an unset
             * row and an unfollowed one look the same.
             */
            private boolean type;
            private String id;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            /**
             * Named isType, not getType, as is usual for a boolean property; code that looks up
             * getType by name would not find it.
             */
            public boolean isType() {
                return type;
            }

            public void setType(boolean type) {
                this.type = type;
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
