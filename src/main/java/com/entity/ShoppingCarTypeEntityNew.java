/*
 * Holds the specs a cart row can switch to as nested plain objects: the outer object wraps a
 * ListBean, whose spec_list holds one SpecListBean per spec. Each spec carries three title and
 * spec pairs plus price, stock and image, all as text. Nothing here matches a choice to a spec or
 * checks stock; those steps belong to whatever code reads these values.
 */
package com.entity;

import java.util.List;

/**
 * Answer of cart/specInfo: the specs a cart row can be switched to.
 */
public class ShoppingCarTypeEntityNew {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<SpecListBean> spec_list;

        public List<SpecListBean> getSpec_list() {
            return spec_list;
        }

        public void setSpec_list(List<SpecListBean> spec_list) {
            this.spec_list = spec_list;
        }

        public static class SpecListBean {
            /**
             * The id of this spec option, kept as text like all the other fields.
             */
            private String id;
            /**
             * title1 to title3 run in parallel with spec1 to spec3, one pair per level; unused
             * levels are simply left as given, possibly null.
             */
            private String title1;
            private String title2;
            private String title3;
            private String price;
            /**
             * Text, not a number, so a check for enough stock must parse it first.
             */
            private String stock;
            private String img;
            /**
             * spec1 to spec3 are stored as given; no field here marks which option is currently
             * chosen.
             */
            private String spec1;
            private String spec2;
            private String spec3;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle1() {
                return title1;
            }

            public void setTitle1(String title1) {
                this.title1 = title1;
            }

            public String getTitle2() {
                return title2;
            }

            public void setTitle2(String title2) {
                this.title2 = title2;
            }

            public String getTitle3() {
                return title3;
            }

            public void setTitle3(String title3) {
                this.title3 = title3;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getSpec1() {
                return spec1;
            }

            public void setSpec1(String spec1) {
                this.spec1 = spec1;
            }

            public String getSpec2() {
                return spec2;
            }

            public void setSpec2(String spec2) {
                this.spec2 = spec2;
            }

            public String getSpec3() {
                return spec3;
            }

            public void setSpec3(String spec3) {
                this.spec3 = spec3;
            }
        }
    }
}
