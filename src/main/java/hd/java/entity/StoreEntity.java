/*
 * Holds the page shown to members without a shop as a list of SectionBean. Each section carries a
 * goods id, a username and an avatar link, plus two nested lists: GoodsListBean cards (image,
 * status code, title, price, id) and OrderListBean entries (nickname, avatar). The two nested
 * lists of a section are independent of each other, and either one may be null or empty. Every
 * value is a string, and getters return the stored references unchanged.
 */
package hd.java.entity;

import java.util.List;

/**
 * Answer of store/not_store_index: the sections of the page shown to members without a shop.
 */
public class StoreEntity {

    /**
     * Null until setList runs; callers walk getList().getSection() and must check each level.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Sections keep the order they were set in, because nothing here sorts or removes
         * duplicates.
         */
        private List<SectionBean> section;

        public List<SectionBean> getSection() {
            return section;
        }

        public void setSection(List<SectionBean> section) {
            this.section = section;
        }

        public static class SectionBean {
            /**
             * A per-section goods id, separate from the id in each GoodsListBean; nothing here
             * checks that the two match.
             */
            private String goods_id;
            private String username;
            private String headimgurl;
            private List<GoodsListBean> goods_list;
            private List<OrderListBean> order_list;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public void setGoods_list(List<GoodsListBean> goods_list) {
                this.goods_list = goods_list;
            }

            public List<OrderListBean> getOrder_list() {
                return order_list;
            }

            public void setOrder_list(List<OrderListBean> order_list) {
                this.order_list = order_list;
            }

            public static class GoodsListBean {
                private String img;
                /**
                 * Held as a string with no fixed set of values defined here, so any check has to
                 * compare against the exact strings received.
                 */
                private String goods_status_code;
                private String title;
                private String price;
                private String id;

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getGoods_status_code() {
                    return goods_status_code;
                }

                public void setGoods_status_code(String goods_status_code) {
                    this.goods_status_code = goods_status_code;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }

            /**
             * Holds only a nickname and an avatar. Other entities have a class of the same simple
             * name with different fields, so imports must pick the right nested type.
             */
            public static class OrderListBean {
                private String nickname;
                private String headimgurl;

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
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
}
