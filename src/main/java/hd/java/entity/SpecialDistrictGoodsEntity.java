/*
 * Holds the upgrade-package goods list. The root wraps one ListBean holding goodsList, and each
 * GoodsListBean row carries an image, a title, a sales count, two prices and an id, all as
 * strings. No field is derived from another, and getters return exactly what the setters stored.
 */
package hd.java.entity;

import java.util.List;

/**
 * Answer of store/goods/upgrade_list: the upgrade-package goods.
 */
public class SpecialDistrictGoodsEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Null until setGoodsList runs; rows keep the order they were set in, because nothing here
         * sorts them.
         */
        private List<GoodsListBean> goodsList;

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        public static class GoodsListBean {
            private String img;
            private String title;
            /**
             * A count held as text; it needs integer parsing before any arithmetic, and "12" + "3"
             * concatenates to "123" instead of adding up.
             */
            private String sale_num;
            private String price;
            /**
             * Stored next to price, but nothing here enforces any relation between the two values.
             */
            private String oprice;
            /**
             * A string id, so compare it with equals rather than ==.
             */
            private String id;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSale_num() {
                return sale_num;
            }

            public void setSale_num(String sale_num) {
                this.sale_num = sale_num;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getOprice() {
                return oprice;
            }

            public void setOprice(String oprice) {
                this.oprice = oprice;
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
