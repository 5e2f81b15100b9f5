/*
 * Holds the parsed answer for one bargain goods item as plain data, with no logic of its own. The
 * single top-level field wraps a ListBean, which groups the goods, the activity, the share texts
 * and the cuts made so far into nested beans. Every leaf value is a String, counts and money
 * included, so a screen that compares or adds them must parse first and must treat an absent key
 * as null. Getters return the stored objects themselves, so a list taken from one can be changed
 * in place.
 */
package bargaining.java.entity;

import java.util.List;

/**
 * Answer of {app}/bargain/item/{id}: the bargain goods, the activity end time, the price cuts made
 * so far, the caller's bargain_code and the share texts.
 */
public class BargainGoodsDetailsEntity {

    /**
     * Stays null until set, so callers reach every other value through getList() and need a null
     * check first.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Groups the parts of the item; each nested bean stays null when nothing was set for it.
     */
    public static class ListBean {
        private String activity_rule;
        private ShareInfoBean shareInfo;
        private BargainGoodsItemBean bargain_goods_item;
        private ActivityItemBean activity_item;
        /**
         * Kept exactly as received; this class never builds or checks it.
         */
        private String bargain_code;
        /**
         * One entry per cut, stored as given; a null list and an empty list are different cases
         * for a reader.
         */
        private List<BargainGoodsRecordsBean> bargain_goods_records;

        public String getActivity_rule() {
            return activity_rule;
        }

        public void setActivity_rule(String activity_rule) {
            this.activity_rule = activity_rule;
        }

        public ShareInfoBean getShareInfo() {
            return shareInfo;
        }

        public void setShareInfo(ShareInfoBean shareInfo) {
            this.shareInfo = shareInfo;
        }

        public BargainGoodsItemBean getBargain_goods_item() {
            return bargain_goods_item;
        }

        public void setBargain_goods_item(BargainGoodsItemBean bargain_goods_item) {
            this.bargain_goods_item = bargain_goods_item;
        }

        public ActivityItemBean getActivity_item() {
            return activity_item;
        }

        public void setActivity_item(ActivityItemBean activity_item) {
            this.activity_item = activity_item;
        }

        public String getBargain_code() {
            return bargain_code;
        }

        public void setBargain_code(String bargain_code) {
            this.bargain_code = bargain_code;
        }

        public List<BargainGoodsRecordsBean> getBargain_goods_records() {
            return bargain_goods_records;
        }

        public void setBargain_goods_records(List<BargainGoodsRecordsBean> bargain_goods_records) {
            this.bargain_goods_records = bargain_goods_records;
        }

        /**
         * Has the same four share keys as the share bean of BargainGoodsListEntity, but it is a
         * separate type, so one cannot be passed where the other is expected.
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
         * Quantities (join_nums, stock, sale_num) and amounts are all Strings; for example, stock
         * "0" and stock null are different values here, and only the reader decides how to treat
         * each.
         */
        public static class BargainGoodsItemBean {
            private String join_nums;
            private String stock;
            private String sale_num;
            private String title;
            /**
             * oprice, price and cut_down_money are three separate Strings; nothing here ties them
             * together, so any relation between them has to be worked out by the reader from the
             * parsed numbers.
             */
            private String oprice;
            private String price;
            private String cut_down_money;
            private String img;

            public String getJoin_nums() {
                return join_nums;
            }

            public void setJoin_nums(String join_nums) {
                this.join_nums = join_nums;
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

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getOprice() {
                return oprice;
            }

            public void setOprice(String oprice) {
                this.oprice = oprice;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getCut_down_money() {
                return cut_down_money;
            }

            public void setCut_down_money(String cut_down_money) {
                this.cut_down_money = cut_down_money;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        public static class ActivityItemBean {
            /**
             * The end of the activity, kept as a String in whatever form it arrives; it is not
             * parsed here, so any countdown has to parse it and handle null.
             */
            private String end_at;

            public String getEnd_at() {
                return end_at;
            }

            public void setEnd_at(String end_at) {
                this.end_at = end_at;
            }
        }

        /**
         * One cut made on the item: who made it (head picture and nickname) and how much it took
         * off, again as a String.
         */
        public static class BargainGoodsRecordsBean {
            private String headimgurl;
            private String nickname;
            private String bargain_money;

            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getBargain_money() {
                return bargain_money;
            }

            public void setBargain_money(String bargain_money) {
                this.bargain_money = bargain_money;
            }
        }
    }
}
