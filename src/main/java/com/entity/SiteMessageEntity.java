/*
 * Holds the parsed system-letter answer in three nested levels: the root's list, its site_message
 * array, and one SiteMessageBean per letter. Each letter carries id, title, created_at and
 * content, all kept as text. Nothing here checks or converts values, and a missing level is simply
 * null.
 */
package com.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of message/site: system letters; one letter travels to its detail screen as Serializable.
 */
public class SiteMessageEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Null, not empty, until set, so readers must check both list and site_message before
         * looping.
         */
        private List<SiteMessageBean> site_message;

        public List<SiteMessageBean> getSite_message() {
            return site_message;
        }

        public void setSite_message(List<SiteMessageBean> site_message) {
            this.site_message = site_message;
        }

        /**
         * Only this inner type is Serializable. With no serialVersionUID declared, adding or
         * renaming a field changes the default one.
         */
        public static class SiteMessageBean implements Serializable {
            private String id;
            private String title;
            private String created_at;
            private String content;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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
