/*
 * Holds the parsed answer for the bargain list as plain data: a ListBean that wraps the share
 * texts and the goods rows. Every value is a String and each field stays null until set, so
 * readers check the chain list, then bargain_goods_list, before they show any rows.
 */
package bargaining.java.entity;

import java.util.List;

/**
 * Answer of bargain/index: the goods open for bargaining and the share texts of the list.
 */
public class BargainGoodsListEntity {

    /**
     * The only top-level value; everything else hangs under it.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private ShareInfoBean shareInfo;
        /**
         * The rows for the screen; null and empty are distinct, so a screen that shows an empty
         * hint must test for both.
         */
        private List<BargainGoodsListBean> bargain_goods_list;

        public ShareInfoBean getShareInfo() {
            return shareInfo;
        }

        public void setShareInfo(ShareInfoBean shareInfo) {
            this.shareInfo = shareInfo;
        }

        public List<BargainGoodsListBean> getBargain_goods_list() {
            return bargain_goods_list;
        }

        public void setBargain_goods_list(List<BargainGoodsListBean> bargain_goods_list) {
            this.bargain_goods_list = bargain_goods_list;
        }

        /**
         * Has the same keys as the share bean of BargainGoodsDetailsEntity, but it is its own
         * type.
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
         * One row of the list; title and short_title are both kept, so a screen may show either
         * one.
         */
        public static class BargainGoodsListBean {
            private String img;
            private String title;
            private String short_title;
            private String price;
            /**
             * Kept as a String exactly as received, with no number check, so an id with leading
             * zeros or letters survives unchanged.
             */
            private String goods_id;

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

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }
        }
    }
}
