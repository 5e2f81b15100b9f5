/*
 * Carries a shop's distributed goods along with the shop's own details, wrapped in one ListBean.
 * MemberInfoBean holds the shop's name, invite code, logo, text, business card and share data.
 * Each GoodsBean holds one item's title, price, sales count, commission, image, two ids, stock and
 * its own share data. Two different classes are named ShareInfoBean: the shop's holds only an
 * address, while each item's adds a title, a description and an image. Code must therefore pick
 * the right one by its enclosing class.
 */
package hd.java.entity;

import java.util.List;

/**
 * Answer of store/mine/goods: the goods the shopkeeper distributes and the shop's own data.
 */
public class DistributeGoodsEntity {

    /**
     * Null until set; everything below is reached through getList().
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
         * One object for the whole shop, as opposed to goods, which has one entry per item.
         */
        private MemberInfoBean memberInfo;
        /**
         * The getter returns this list itself; no copy is made, so changes by a caller show here.
         */
        private List<GoodsBean> goods;

        public MemberInfoBean getMemberInfo() {
            return memberInfo;
        }

        public void setMemberInfo(MemberInfoBean memberInfo) {
            this.memberInfo = memberInfo;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public static class MemberInfoBean {
            private String storeName;
            private String inviteCode;
            /**
             * This is MemberInfoBean.ShareInfoBean, a different type from GoodsBean.ShareInfoBean
             * even though the two share a simple name.
             */
            private ShareInfoBean shareInfo;
            private String storeLogo;
            private String storeText;
            private String businessCard;

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getInviteCode() {
                return inviteCode;
            }

            public void setInviteCode(String inviteCode) {
                this.inviteCode = inviteCode;
            }

            public ShareInfoBean getShareInfo() {
                return shareInfo;
            }

            public void setShareInfo(ShareInfoBean shareInfo) {
                this.shareInfo = shareInfo;
            }

            public String getStoreLogo() {
                return storeLogo;
            }

            public void setStoreLogo(String storeLogo) {
                this.storeLogo = storeLogo;
            }

            public String getStoreText() {
                return storeText;
            }

            public void setStoreText(String storeText) {
                this.storeText = storeText;
            }

            public String getBusinessCard() {
                return businessCard;
            }

            public void setBusinessCard(String businessCard) {
                this.businessCard = businessCard;
            }

            /**
             * Shop-level share data, holding only an address.
             */
            public static class ShareInfoBean {
                private String shareUrl;

                public String getShareUrl() {
                    return shareUrl;
                }

                public void setShareUrl(String shareUrl) {
                    this.shareUrl = shareUrl;
                }
            }
        }

        public static class GoodsBean {
            private String title;
            /**
             * price, saleNums, commission_self and stock are all text. Parse them before doing
             * sums or numeric comparisons, since "9" sorts after "10" as a string.
             */
            private String price;
            private String saleNums;
            private String commission_self;
            private String img;
            /**
             * Each item carries two separate identifiers, id and goods_id, and nothing here ties
             * one to the other.
             */
            private String id;
            private String goods_id;
            /**
             * Resolves to GoodsBean.ShareInfoBean, the four-field type declared below, not the
             * shop-level one.
             */
            private ShareInfoBean shareInfo;
            private String stock;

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

            public String getSaleNums() {
                return saleNums;
            }

            public void setSaleNums(String saleNums) {
                this.saleNums = saleNums;
            }

            public String getCommission_self() {
                return commission_self;
            }

            public void setCommission_self(String commission_self) {
                this.commission_self = commission_self;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public ShareInfoBean getShareInfo() {
                return shareInfo;
            }

            public void setShareInfo(ShareInfoBean shareInfo) {
                this.shareInfo = shareInfo;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            /**
             * Per-item share data: a title, a description, an address and an image. Each is plain
             * text and null until set.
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
        }
    }
}
