/*
 * Holds three blocks of a shop page under one ListBean: a category list, a list of shop themes
 * each with its own product list, and a list of activities each with its own content list. The
 * data forms a fixed tree read from the top through getters; no method here computes, filters or
 * links entries across blocks. Every leaf is a String, and every field, lists included, is null
 * until its setter runs.
 */
package com.entity;

import java.util.List;

/**
 * Old home page blocks: categories, shop themes with their products, and activities.
 */
public class HomeShopEntity {

    /**
     * Null until setList is called, so every read of a block starts with a null check on this
     * reference.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * The three lists are independent; an empty category list, for instance, says nothing about
     * the themes or activities.
     */
    public static class ListBean {
        private List<CategoryBean> category;
        private List<CompanyThemeBean> company_theme;
        private List<ActivityListBean> activity_list;

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        public List<CompanyThemeBean> getCompany_theme() {
            return company_theme;
        }

        public void setCompany_theme(List<CompanyThemeBean> company_theme) {
            this.company_theme = company_theme;
        }

        public List<ActivityListBean> getActivity_list() {
            return activity_list;
        }

        public void setActivity_list(List<ActivityListBean> activity_list) {
            this.activity_list = activity_list;
        }

        /**
         * name, logo and category_id are all text; category_id is a String, so comparing ids needs
         * equals.
         */
        public static class CategoryBean {
            private String name;
            private String logo;
            private String category_id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getCategory_id() {
                return category_id;
            }

            public void setCategory_id(String category_id) {
                this.category_id = category_id;
            }
        }

        /**
         * company_id belongs to the theme while product_id belongs to each product; a product
         * holds no back link to its theme, so code that needs both must walk down from the theme.
         */
        public static class CompanyThemeBean {
            private String logo;
            /**
             * The getter returns the held list itself; products are reachable only through their
             * theme.
             */
            private List<ProductListBean> product_list;
            private String company_id;

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public List<ProductListBean> getProduct_list() {
                return product_list;
            }

            public void setProduct_list(List<ProductListBean> product_list) {
                this.product_list = product_list;
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            /**
             * price is a String, so a value like "12.50" must be parsed before sums or sorting,
             * and a null price is passed on as is.
             */
            public static class ProductListBean {
                private String title;
                private String price;
                private String img;
                private String product_id;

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

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getProduct_id() {
                    return product_id;
                }

                public void setProduct_id(String product_id) {
                    this.product_id = product_id;
                }
            }
        }

        /**
         * An activity wraps only its content list; it holds no title or id of its own.
         */
        public static class ActivityListBean {
            private List<ContentListBean> content_list;

            public List<ContentListBean> getContent_list() {
                return content_list;
            }

            public void setContent_list(List<ContentListBean> content_list) {
                this.content_list = content_list;
            }

            /**
             * condition, end_time, bgcolor and price are plain text with no check, so end_time
             * must be parsed before it can be compared with the current time.
             */
            public static class ContentListBean {
                private String condition;
                private String end_time;
                private String bgcolor;
                private String price;

                public String getCondition() {
                    return condition;
                }

                public void setCondition(String condition) {
                    this.condition = condition;
                }

                public String getEnd_time() {
                    return end_time;
                }

                public void setEnd_time(String end_time) {
                    this.end_time = end_time;
                }

                public String getBgcolor() {
                    return bgcolor;
                }

                public void setBgcolor(String bgcolor) {
                    this.bgcolor = bgcolor;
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
}
