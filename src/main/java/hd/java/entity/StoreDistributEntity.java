/*
 * Gathers what a share poster needs in one ListBean, in three independent parts. The first is a
 * list of GoodsBean cards (price, title, image). The second is a StoreInfoBean with the inviter's
 * username, avatar link and invite code. The third is a ShareInfoBean with the share link, title,
 * description and image. Any of the three stays null until its setter runs, and no part refers to
 * another. Getters hand back the stored objects themselves.
 */
package hd.java.entity;

import java.util.List;

/**
 * Answer of store/distribution/invit_action_share: the poster goods, the inviter and the share
 * texts.
 */
public class StoreDistributEntity {

    /**
     * Null until setList runs; every read of the poster data goes through this one field.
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
         * Null or empty when no goods were set; callers have to handle both before drawing cards.
         */
        private List<GoodsBean> goods;
        /**
         * A single object rather than a list: one inviter per poster.
         */
        private StoreInfoBean storeInfo;
        /**
         * Also a single object; its four strings are stored as given and are not checked or joined
         * here.
         */
        private ShareInfoBean shareInfo;

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public StoreInfoBean getStoreInfo() {
            return storeInfo;
        }

        public void setStoreInfo(StoreInfoBean storeInfo) {
            this.storeInfo = storeInfo;
        }

        public ShareInfoBean getShareInfo() {
            return shareInfo;
        }

        public void setShareInfo(ShareInfoBean shareInfo) {
            this.shareInfo = shareInfo;
        }

        /**
         * Same three fields as ShopKeeperInviteGoodsEntity.ListBean.GoodsBean, but a distinct
         * nested type, so a list of one cannot be assigned to the other.
         */
        public static class GoodsBean {
            private String price;
            private String title;
            private String img;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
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
        }

        public static class StoreInfoBean {
            private String username;
            private String headimgurl;
            /**
             * Kept as text, so any leading zeros survive, which parsing it as a number would drop.
             */
            private String inviteCode;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public String getInviteCode() {
                return inviteCode;
            }

            public void setInviteCode(String inviteCode) {
                this.inviteCode = inviteCode;
            }
        }

        public static class ShareInfoBean {
            /**
             * A plain string; nothing here checks that it is a well-formed link.
             */
            private String shareUrl;
            private String shareTitle;
            private String shareDesc;
            private String shareImg;

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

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

            public String getShareImg() {
                return shareImg;
            }

            public void setShareImg(String shareImg) {
                this.shareImg = shareImg;
            }
        }
    }
}
