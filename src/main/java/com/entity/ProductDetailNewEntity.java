/*
 * Gathers the data one product page reads under a single ListBean. That ListBean holds the product
 * in DetailBean, with coupons and service entries nested inside, plus sharing texts in
 * ShareInfoBean, picture lists, related items in like_list, SpecBean rows with the value lists
 * spec1 to spec3, and a score in MemberInfoBean. The types only store values. Every leaf value is
 * text and starts null, so prices, stock and flags must be parsed by whoever reads them. Objects
 * and lists are returned exactly as set, by reference.
 */
package com.entity;

import java.util.List;

/**
 * Answer of store/goods/item: the product, its specs, pictures, coupons, related products and share
 * texts.
 */
public class ProductDetailNewEntity {

    /**
     * This is the single entry point; a null here means no page data at all, so null checks start
     * at this field.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * The sections are independent fields. Setting detail does not touch shareInfo or any other
     * section, and a missing section stays null rather than becoming empty.
     */
    public static class ListBean {
        private DetailBean detail;
        /**
         * The sharing section sits apart from DetailBean even though DetailBean also carries share
         * fields of its own.
         */
        private ShareInfoBean shareInfo;
        /**
         * Carousel entries here are bare strings. ProductEntity's carousel holds CarouselBean
         * objects instead, so one list cannot be passed where the other is expected.
         */
        private List<String> carousel;
        private List<LikeListBean> like_list;
        /**
         * spec holds SpecBean rows, each with single spec1 to spec3 values, while spec1 to spec3
         * in this class are lists of strings. Nothing in this class relates a value in those lists
         * to a SpecBean row, so finding a row's price or stock from chosen values is not done
         * here.
         */
        private List<SpecBean> spec;
        private List<String> spec1;
        private List<String> spec2;
        private List<String> spec3;
        /**
         * Holds a single score. A null memberInfo and a null score inside a present memberInfo are
         * two separate cases to check.
         */
        private MemberInfoBean memberInfo;

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public ShareInfoBean getShareInfo() {
            return shareInfo;
        }

        public void setShareInfo(ShareInfoBean shareInfo) {
            this.shareInfo = shareInfo;
        }

        public List<String> getCarousel() {
            return carousel;
        }

        public void setCarousel(List<String> carousel) {
            this.carousel = carousel;
        }

        public List<LikeListBean> getLike_list() {
            return like_list;
        }

        public void setLike_list(List<LikeListBean> like_list) {
            this.like_list = like_list;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through the result changes
         * this object's spec.
         */
        public List<SpecBean> getSpec() {
            return spec;
        }

        public void setSpec(List<SpecBean> spec) {
            this.spec = spec;
        }

        public List<String> getSpec1() {
            return spec1;
        }

        public void setSpec1(List<String> spec1) {
            this.spec1 = spec1;
        }

        public List<String> getSpec2() {
            return spec2;
        }

        public void setSpec2(List<String> spec2) {
            this.spec2 = spec2;
        }

        public List<String> getSpec3() {
            return spec3;
        }

        public void setSpec3(List<String> spec3) {
            this.spec3 = spec3;
        }

        public MemberInfoBean getMemberInfo() {
            return memberInfo;
        }

        public void setMemberInfo(MemberInfoBean memberInfo) {
            this.memberInfo = memberInfo;
        }

        /**
         * Product fields, all as text. Numbers such as price, oprice, stock and buymin, and state
         * values such as goods_state and shelf_state, arrive as strings and are not validated
         * here. For example, a buymin of "2" must be parsed to the integer 2 before it is compared
         * with a quantity.
         */
        public static class DetailBean {
            private String company_id;
            private String company_name;
            private String service_phone;
            /**
             * goods_state, goods_buy_state and goods_status_code are three separate fields; this
             * class neither combines them nor decides which one wins.
             */
            private String goods_state;
            /**
             * price, oprice and distribution_price are three independent text prices, and no
             * arithmetic between them happens here.
             */
            private String price;
            private String goods_buy_state;
            private String oprice;
            private String distribution_price;
            /**
             * show_coupon and show_coupon_msg are separate fields. A non-empty coupon_list does
             * not set show_coupon, and an empty list does not clear it.
             */
            private List<CouponListBean> coupon_list;
            private String collect_code;
            private String title;
            /**
             * is_sku is text, so code branching on it compares strings, and a null value has to be
             * checked before any such comparison.
             */
            private String is_sku;
            private String buymin;
            private String id;
            /**
             * content_img is a list of picture strings kept apart from the carousel list in
             * ListBean.
             */
            private List<String> content_img;
            private String show_coupon;
            /**
             * stock and stock_num are both kept, as they are in SpecBean. They are separate fields
             * and nothing here keeps them equal.
             */
            private String stock;
            private String sale_num;
            private String show_coupon_msg;
            private List<GoodsServiceBean> goods_service;
            private String goods_status_code;
            private String company_business;
            private String company_logo;
            private String commission_up;
            private String shelf_state;
            /**
             * webUrl and shareUrl use camelCase while the neighbouring fields use underscores, so
             * any binding that goes by name sees these exact spellings.
             */
            private String webUrl;
            private String give_score;
            /**
             * A single text value, not a list of reviews.
             */
            private String product_comment;
            private String stock_num;
            /**
             * score_price and give_score are separate from the score in MemberInfoBean, and all
             * three are independent text values.
             */
            private String score_price;
            private String short_title;
            /**
             * This shareUrl and shareImg are separate from the same-named fields in ShareInfoBean.
             * The two pairs can hold different values, and nothing here keeps them in step.
             */
            private String shareUrl;
            private String shareImg;

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getService_phone() {
                return service_phone;
            }

            public void setService_phone(String service_phone) {
                this.service_phone = service_phone;
            }

            public String getGoods_state() {
                return goods_state;
            }

            public void setGoods_state(String goods_state) {
                this.goods_state = goods_state;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getGoods_buy_state() {
                return goods_buy_state;
            }

            public void setGoods_buy_state(String goods_buy_state) {
                this.goods_buy_state = goods_buy_state;
            }

            public String getOprice() {
                return oprice;
            }

            public void setOprice(String oprice) {
                this.oprice = oprice;
            }

            public String getDistribution_price() {
                return distribution_price;
            }

            public void setDistribution_price(String distribution_price) {
                this.distribution_price = distribution_price;
            }

            public List<CouponListBean> getCoupon_list() {
                return coupon_list;
            }

            public void setCoupon_list(List<CouponListBean> coupon_list) {
                this.coupon_list = coupon_list;
            }

            public String getCollect_code() {
                return collect_code;
            }

            public void setCollect_code(String collect_code) {
                this.collect_code = collect_code;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIs_sku() {
                return is_sku;
            }

            public void setIs_sku(String is_sku) {
                this.is_sku = is_sku;
            }

            public String getBuymin() {
                return buymin;
            }

            public void setBuymin(String buymin) {
                this.buymin = buymin;
            }

            /**
             * A plain text id; it is unrelated to the id fields of the coupon, related-item and
             * spec types.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public List<String> getContent_img() {
                return content_img;
            }

            public void setContent_img(List<String> content_img) {
                this.content_img = content_img;
            }

            public String getShow_coupon() {
                return show_coupon;
            }

            public void setShow_coupon(String show_coupon) {
                this.show_coupon = show_coupon;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public String getSale_num() {
                return sale_num;
            }

            public void setSale_num(String sale_num) {
                this.sale_num = sale_num;
            }

            public String getShow_coupon_msg() {
                return show_coupon_msg;
            }

            public void setShow_coupon_msg(String show_coupon_msg) {
                this.show_coupon_msg = show_coupon_msg;
            }

            public List<GoodsServiceBean> getGoods_service() {
                return goods_service;
            }

            public void setGoods_service(List<GoodsServiceBean> goods_service) {
                this.goods_service = goods_service;
            }

            public String getGoods_status_code() {
                return goods_status_code;
            }

            public void setGoods_status_code(String goods_status_code) {
                this.goods_status_code = goods_status_code;
            }

            public String getCompany_business() {
                return company_business;
            }

            public void setCompany_business(String company_business) {
                this.company_business = company_business;
            }

            public String getCompany_logo() {
                return company_logo;
            }

            public void setCompany_logo(String company_logo) {
                this.company_logo = company_logo;
            }

            public String getCommission_up() {
                return commission_up;
            }

            public void setCommission_up(String commission_up) {
                this.commission_up = commission_up;
            }

            public String getShelf_state() {
                return shelf_state;
            }

            public void setShelf_state(String shelf_state) {
                this.shelf_state = shelf_state;
            }

            public String getWebUrl() {
                return webUrl;
            }

            public void setWebUrl(String webUrl) {
                this.webUrl = webUrl;
            }

            public String getGive_score() {
                return give_score;
            }

            public void setGive_score(String give_score) {
                this.give_score = give_score;
            }

            public String getProduct_comment() {
                return product_comment;
            }

            public void setProduct_comment(String product_comment) {
                this.product_comment = product_comment;
            }

            public String getStock_num() {
                return stock_num;
            }

            public void setStock_num(String stock_num) {
                this.stock_num = stock_num;
            }

            public String getScore_price() {
                return score_price;
            }

            public void setScore_price(String score_price) {
                this.score_price = score_price;
            }

            public String getShort_title() {
                return short_title;
            }

            public void setShort_title(String short_title) {
                this.short_title = short_title;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public String getShareImg() {
                return shareImg;
            }

            public void setShareImg(String shareImg) {
                this.shareImg = shareImg;
            }

            /**
             * One coupon. money and usable_threshold are text amounts, so checking whether an
             * order of 100 meets a threshold of "99" means parsing the threshold first.
             * receive_btn_text and receive_btn_status are stored separately, and this class does
             * not keep them consistent.
             */
            public static class CouponListBean {
                private String id;
                private String money;
                private String usable_threshold;
                private String receive_btn_text;
                /**
                 * type is free text, and no set of allowed values is enforced.
                 */
                private String type;
                private String receive_btn_status;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getMoney() {
                    return money;
                }

                public void setMoney(String money) {
                    this.money = money;
                }

                public String getUsable_threshold() {
                    return usable_threshold;
                }

                public void setUsable_threshold(String usable_threshold) {
                    this.usable_threshold = usable_threshold;
                }

                public String getReceive_btn_text() {
                    return receive_btn_text;
                }

                public void setReceive_btn_text(String receive_btn_text) {
                    this.receive_btn_text = receive_btn_text;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getReceive_btn_status() {
                    return receive_btn_status;
                }

                public void setReceive_btn_status(String receive_btn_status) {
                    this.receive_btn_status = receive_btn_status;
                }
            }

            /**
             * One service entry with a picture, a titile and a sub_title. The accessor names
             * getTitile and setTitile follow the field name exactly, so if either the field or the
             * accessors are renamed, the other must be renamed to match.
             */
            public static class GoodsServiceBean {
                private String img;
                private String titile;
                private String sub_title;

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getTitile() {
                    return titile;
                }

                public void setTitile(String titile) {
                    this.titile = titile;
                }

                public String getSub_title() {
                    return sub_title;
                }

                public void setSub_title(String sub_title) {
                    this.sub_title = sub_title;
                }
            }
        }

        /**
         * Texts and links for sharing; all four fields are optional text and start null.
         */
        public static class ShareInfoBean {
            private String shareTitle;
            private String shareDesc;
            private String shareUrl;
            private String shareImg;

            public String getShareTitle() {
                return shareTitle;
            }

            public void setShareTitle(String shareTitle) {
                this.shareTitle = shareTitle;
            }

            public String getShareDesc() {
                return shareDesc;
            }

            public void setShareDesc(String shareDesc) {
                this.shareDesc = shareDesc;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public String getShareImg() {
                return shareImg;
            }

            public void setShareImg(String shareImg) {
                this.shareImg = shareImg;
            }
        }

        /**
         * A related product carrying both id and product_id. The two are independent fields, and
         * nothing here says which one identifies the product, so keep both when copying an entry.
         */
        public static class LikeListBean {
            private String id;
            private String title;
            private String short_title;
            /**
             * price and distribution_price are separate text prices, the same pair that DetailBean
             * and ProductEntity's list entries carry.
             */
            private String price;
            private String img;
            private String distribution_price;
            private String product_id;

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

            public String getShort_title() {
                return short_title;
            }

            public void setShort_title(String short_title) {
                this.short_title = short_title;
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

            public String getDistribution_price() {
                return distribution_price;
            }

            public void setDistribution_price(String distribution_price) {
                this.distribution_price = distribution_price;
            }

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }
        }

        /**
         * One spec row with its own id, price, stock, stock_num and picture. spec1 to spec3 hold
         * its values, and title1 to title3 are separate fields numbered the same way. This class
         * matches no row against any chosen values.
         */
        public static class SpecBean {
            private String spec1;
            private String spec2;
            /**
             * A single value, unlike ListBean's spec3, which is a list of strings.
             */
            private String spec3;
            private String id;
            /**
             * The row's price is independent of DetailBean's price, and this class does not fall
             * back to one when the other is null.
             */
            private String price;
            private String stock;
            private String stock_num;
            private String img;
            private String title1;
            private String title2;
            private String title3;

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

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getStock_num() {
                return stock_num;
            }

            public void setStock_num(String stock_num) {
                this.stock_num = stock_num;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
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
        }

        /**
         * Wraps one text score. Reading it takes getMemberInfo then getScore, and null is possible
         * at both steps.
         */
        public static class MemberInfoBean {
            private String score;

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }
    }
}
