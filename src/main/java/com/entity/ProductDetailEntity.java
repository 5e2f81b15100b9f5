/*
 * Carries recommended items as a list under ListBean, where each RecommendBean holds only a price
 * as text. Reaching a price takes getList, getRecommend and getPrice, and any of those steps may
 * give null.
 */
package com.entity;

import java.util.List;

/**
 * Products recommended on a product page.
 */
public class ProductDetailEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<RecommendBean> recommend;

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        public void setRecommend(List<RecommendBean> recommend) {
            this.recommend = recommend;
        }

        public static class RecommendBean {
            /**
             * This is the only field of an entry, and it must be parsed before any arithmetic.
             */
            private String price;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
