/*
 * Holds the flash-sale answer as nested plain objects: the outer object wraps a ListBean, which
 * carries three independent parts, namely the goods list, the share texts and the running
 * activity. Each part is set and read on its own, and any of them may be null if it was never set.
 * No prices, stock or times are computed here; all values stay as text.
 */
package com.entity;

import java.util.List;

/**
 * Answer of seckill/index: the flash-sale goods, the running activity and the share texts.
 */
public class SeckillGoodsEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * One SeckillGoodsListBean per sale item; null until setSeckill_goods_list is called.
         */
        private List<SeckillGoodsListBean> seckill_goods_list;
        /**
         * A single object, not a list; it is named shareInfo in camel case, unlike its siblings.
         */
        private ShareInfoBean shareInfo;
        /**
         * A single object, not a list; null until setActivity_item is called.
         */
        private ActivityItemBean activity_item;

        public List<SeckillGoodsListBean> getSeckill_goods_list() {
            return seckill_goods_list;
        }

        public void setSeckill_goods_list(List<SeckillGoodsListBean> seckill_goods_list) {
            this.seckill_goods_list = seckill_goods_list;
        }

        public ShareInfoBean getShareInfo() {
            return shareInfo;
        }

        public void setShareInfo(ShareInfoBean shareInfo) {
            this.shareInfo = shareInfo;
        }

        public ActivityItemBean getActivity_item() {
            return activity_item;
        }

        public void setActivity_item(ActivityItemBean activity_item) {
            this.activity_item = activity_item;
        }

        public static class SeckillGoodsListBean {
            private String title;
            private String short_title;
            private String price;
            /**
             * Stored next to price as a second text value; this class neither compares nor
             * subtracts the two.
             */
            private String oprice;
            private String img;
            /**
             * stock and sale_num are text, so any check such as sold out must parse them first.
             */
            private String stock;
            private String sale_num;
            /**
             * The item's id is declared last here, unlike the product rows in the other answers,
             * where product_id comes first.
             */
            private String id;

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

            public String getOprice() {
                return oprice;
            }

            public void setOprice(String oprice) {
                this.oprice = oprice;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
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

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Four text values grouped together; nothing here builds or validates the share address.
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

        public static class ActivityItemBean {
            private String img;
            /**
             * Kept as the raw text received; this class does not parse it into a time.
             */
            private String end_at;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getEnd_at() {
                return end_at;
            }

            public void setEnd_at(String end_at) {
                this.end_at = end_at;
            }
        }
    }
}
