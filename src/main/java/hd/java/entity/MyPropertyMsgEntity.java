/*
 * Holds asset messages as ListBean items inside ListBeanX, so the items are reached with
 * getList().getList(). Each item is flat text: a title, content, a time, an image and a link.
 */
package hd.java.entity;

import java.util.List;

/**
 * Answer of message/means: asset messages (list.list).
 */
public class MyPropertyMsgEntity {

    /**
     * Outer wrapper typed ListBeanX; null until set.
     */
    private ListBeanX list;

    public ListBeanX getList() {
        return list;
    }

    public void setList(ListBeanX list) {
        this.list = list;
    }

    public static class ListBeanX {
        /**
         * Has the same name as the outer field but sits one level down. This is the message list
         * itself, returned without copying.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String title;
            private String content;
            private String created_at;
            private String image;
            /**
             * Link kept as given; nothing here checks it.
             */
            private String href;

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

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getHref() {
                return href;
            }

            public void setHref(String href) {
                this.href = href;
            }
        }
    }
}
