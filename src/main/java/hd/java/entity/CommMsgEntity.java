/*
 * Holds one page of messages as MessageBean items under a ListBean wrapper, and the same shape
 * serves several message kinds. Each item carries display text, a time, an icon, and two further
 * strings, href_model and data_id, which are stored as given.
 */
package hd.java.entity;

import java.util.List;

/**
 * Answer of message/funs, message/goods, message/order and message/assets: one page of messages.
 */
public class CommMsgEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * One page of messages, null if never set. The getter returns this list itself.
         */
        private List<MessageBean> message;

        public List<MessageBean> getMessage() {
            return message;
        }

        public void setMessage(List<MessageBean> message) {
            this.message = message;
        }

        public static class MessageBean {
            private String title;
            private String content;
            /**
             * Time kept as the received text and not parsed here.
             */
            private String created_at;
            private String icon;
            /**
             * Stored as given; this class attaches no meaning to it or to data_id.
             */
            private String href_model;
            private String data_id;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getHref_model() {
                return href_model;
            }

            public void setHref_model(String href_model) {
                this.href_model = href_model;
            }

            public String getData_id() {
                return data_id;
            }

            public void setData_id(String data_id) {
                this.data_id = data_id;
            }
        }
    }
}
