/*
 * Holds a page of product rows together with carousel entries under ListBean, read through getList
 * then getCarousel or getProduct_list. The two lists are separate and either may be null. Each
 * entry keeps all its values as text, and lists are stored and returned by reference.
 */
package com.entity;

import java.util.List;

/**
 * Answer of goods/index: one page of products and the carousel of the list.
 */
public class ProductEntity {

    /**
     * Null until setList runs, so a reader checks it before reaching either list.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<CarouselBean> carousel;
        private List<ProductListBean> product_list;

        public List<CarouselBean> getCarousel() {
            return carousel;
        }

        public void setCarousel(List<CarouselBean> carousel) {
            this.carousel = carousel;
        }

        public List<ProductListBean> getProduct_list() {
            return product_list;
        }

        public void setProduct_list(List<ProductListBean> product_list) {
            this.product_list = product_list;
        }

        /**
         * One carousel entry. url and thumbnail are separate picture strings, and href_type and
         * href_model are two more text fields that this class neither interprets nor validates.
         */
        public static class CarouselBean {
            private String url;
            private String thumbnail;
            private String href_type;
            private String href_model;

            /**
             * The accessors appear in a different order from the fields; that does not matter,
             * since bean access goes by name.
             */
            public String getHref_type() {
                return href_type;
            }

            public void setHref_type(String href_type) {
                this.href_type = href_type;
            }

            public String getHref_model() {
                return href_model;
            }

            public void setHref_model(String href_model) {
                this.href_model = href_model;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }
        }

        /**
         * One product row. product_id is its only identifier here, unlike LikeListBean in
         * ProductDetailNewEntity, which holds both id and product_id.
         */
        public static class ProductListBean {
            private String product_id;
            private String title;
            private String img;
            /**
             * price and distribution_price are text, so sorting a page by price needs parsing: as
             * strings, "9.90" sorts after "10.00", the reverse of their numeric order.
             */
            private String price;
            private String distribution_price;
            /**
             * sale_num is also text, and a null entry must be handled before sales are summed
             * across the page.
             */
            private String sale_num;

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getDistribution_price() {
                return distribution_price;
            }

            public void setDistribution_price(String distribution_price) {
                this.distribution_price = distribution_price;
            }

            public String getSale_num() {
                return sale_num;
            }

            public void setSale_num(String sale_num) {
                this.sale_num = sale_num;
            }
        }
    }
}
