/*
 * Holds the parsed detail answer as a tree of plain beans. A single ListBean sits under list and
 * owns one ItemBean, one ShareInfoBean and one ActivityItemBean, plus lists of LikeListBean,
 * SpecBean and plain strings. Every leaf value, prices and counts included, is a String, and each
 * field stays null until its setter runs, so readers must check for null and parse numbers
 * themselves. No bean checks, copies or converts anything: each setter stores the reference it
 * gets and each getter returns it.
 */
package seckill.java.entity;

import java.util.List;

/**
 * Answer of seckill/item: the flash-sale product, its specs, pictures, activity, related goods and
 * share texts.
 */
public class SeckillGoodsDetailEntity {

    /**
     * Every other value is reached through this object, so when it is null nothing else is
     * available.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Being a static nested class, a ListBean needs no outer SeckillGoodsDetailEntity and can be
     * built and filled on its own.
     */
    public static class ListBean {
        private ItemBean item;
        private ShareInfoBean shareInfo;
        /**
         * Picture addresses as plain strings, kept apart from ItemBean.content_img. Nothing here
         * links or merges the two lists.
         */
        private List<String> carousel;
        private ActivityItemBean activity_item;
        private List<LikeListBean> like_list;
        private List<SpecBean> spec;
        /**
         * These spec1 to spec3 fields are lists of strings, while each SpecBean has single String
         * fields with the same names. Nothing in these beans ties a SpecBean's value to an entry
         * of these lists, so any lookup between them is up to the caller.
         */
        private List<String> spec1;
        private List<String> spec2;
        private List<String> spec3;

        public ItemBean getItem() {
            return item;
        }

        public void setItem(ItemBean item) {
            this.item = item;
        }

        public ShareInfoBean getShareInfo() {
            return shareInfo;
        }

        public void setShareInfo(ShareInfoBean shareInfo) {
            this.shareInfo = shareInfo;
        }

        /**
         * Returns the stored list itself, so adding to or removing from it changes what every
         * later reader sees.
         */
        public List<String> getCarousel() {
            return carousel;
        }

        public void setCarousel(List<String> carousel) {
            this.carousel = carousel;
        }

        public ActivityItemBean getActivity_item() {
            return activity_item;
        }

        public void setActivity_item(ActivityItemBean activity_item) {
            this.activity_item = activity_item;
        }

        public List<LikeListBean> getLike_list() {
            return like_list;
        }

        public void setLike_list(List<LikeListBean> like_list) {
            this.like_list = like_list;
        }

        /**
         * Null when never set, which is not the same as an empty list; loops over it need a null
         * check first.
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

        /**
         * Product-level values, all kept as text. A price such as "19.90" must be parsed by the
         * caller, and new BigDecimal reads it exactly where Double.parseDouble may not.
         */
        public static class ItemBean {
            private String company_id;
            private String company_name;
            private String service_phone;
            private String collect_code;
            private String title;
            private String id;
            /**
             * The only list in ItemBean. Its getter hands back the stored reference, not a copy.
             */
            private List<String> content_img;
            private String price;
            private String oprice;
            /**
             * Integer.parseInt on stock or sale_num throws NumberFormatException for null or for a
             * decimal text such as "3.0".
             */
            private String stock;
            private String sale_num;
            private String webUrl;
            private String company_logo;
            private String company_business;
            private String give_score;
            private String product_comment;
            /**
             * Kept as text rather than a boolean, so any test on it compares strings.
             * Boolean.parseBoolean would give false for anything but "true".
             */
            private String is_sku;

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

            public String getWebUrl() {
                return webUrl;
            }

            public void setWebUrl(String webUrl) {
                this.webUrl = webUrl;
            }

            public String getCompany_logo() {
                return company_logo;
            }

            public void setCompany_logo(String company_logo) {
                this.company_logo = company_logo;
            }

            public String getCompany_business() {
                return company_business;
            }

            public void setCompany_business(String company_business) {
                this.company_business = company_business;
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

            public String getIs_sku() {
                return is_sku;
            }

            public void setIs_sku(String is_sku) {
                this.is_sku = is_sku;
            }
        }

        /**
         * Four separate texts, each null unless its setter is called. None of them falls back to
         * ItemBean's title or pictures.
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
         * end_at is kept as raw text with no format fixed here, so any time arithmetic needs the
         * caller to parse it and handle null.
         */
        public static class ActivityItemBean {
            private String end_at;

            public String getEnd_at() {
                return end_at;
            }

            public void setEnd_at(String end_at) {
                this.end_at = end_at;
            }
        }

        /**
         * A row of the like_list. title and short_title are separate fields with no fallback
         * between them, and price is text again.
         */
        public static class LikeListBean {
            /**
             * A String, so it must be compared with equals rather than ==.
             */
            private String product_id;
            private String title;
            private String short_title;
            private String price;
            private String img;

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
        }

        /**
         * Each row carries its own id, price, stock and img beside three spec values and three
         * titles, so a row's price can differ from ItemBean.price. The beans never compute or
         * check one against the other.
         */
        public static class SpecBean {
            private String spec1;
            private String spec2;
            private String spec3;
            /**
             * Independent of ItemBean.id; both are text.
             */
            private String id;
            private String price;
            /**
             * Must be parsed before comparing amounts, because as strings "9".compareTo("10") is
             * positive and would put 9 above 10.
             */
            private String stock;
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
    }
}
