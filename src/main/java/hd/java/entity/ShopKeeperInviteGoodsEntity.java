/*
 * Holds the super-member zone's data. The root wraps one ListBean, which pairs a single RuleBean
 * carrying only the banner with a list of GoodsBean cards, each giving an image, a title and a
 * price. Nothing is computed here: getters hand back the stored references and setters overwrite
 * them.
 */
package hd.java.entity;

import java.util.List;

/**
 * Answer of store/distribution/index: the banner and goods of the super-member zone.
 */
public class ShopKeeperInviteGoodsEntity {

    /**
     * Null until setList runs; getList then returns that same ListBean instance, not a copy.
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
         * A single rule object rather than a list; its only field is the banner.
         */
        private RuleBean rule;
        private List<GoodsBean> goods;

        public RuleBean getRule() {
            return rule;
        }

        public void setRule(RuleBean rule) {
            this.rule = rule;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public static class RuleBean {
            private String banner;

            public String getBanner() {
                return banner;
            }

            public void setBanner(String banner) {
                this.banner = banner;
            }
        }

        public static class GoodsBean {
            private String img;
            private String title;
            /**
             * The price stays a string exactly as set; compare or sort only after parsing it to a
             * number.
             */
            private String price;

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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
