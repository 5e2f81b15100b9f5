/*
 * Holds the data for the shopkeeper's home page: a list of InfoBean blocks and one ShreInfoBean
 * with the share address. Each InfoBean mixes flat shop fields (name, invite code, logo, level,
 * web status and address, and sales title, amount and description) with four lists: adverts, sales
 * sections, commission cells and order shortcuts. SalesSectionBean and CommissionBean have the
 * same two fields but are separate types, so a list of one cannot be passed where the other is
 * expected.
 */
package hd.java.entity;

import java.util.List;

/**
 * Answer of store/mine/index: the blocks of the shopkeeper's home page and the share address.
 */
public class MyShopHomeDataEntity {

    /**
     * Null until set; both parts hang off this wrapper.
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
         * A list, not one object. Code needing the shop fields must pick an entry and check first
         * that the list is non-empty.
         */
        private List<InfoBean> info;
        /**
         * A single share record for the whole page, held beside info rather than inside each
         * block.
         */
        private ShreInfoBean shreInfo;

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public ShreInfoBean getShreInfo() {
            return shreInfo;
        }

        public void setShreInfo(ShreInfoBean shreInfo) {
            this.shreInfo = shreInfo;
        }

        public static class InfoBean {
            /**
             * Adverts for this block; each AdvertBean pairs an image with an address.
             */
            private List<AdvertBean> advert;
            private String storeName;
            private String inviteCode;
            private String storeLogo;
            /**
             * webStatus and webUrl are kept as text. This class does not decide from webStatus
             * whether webUrl is used.
             */
            private String webStatus;
            private String webUrl;
            private String storeLevel;
            private String salesTitle;
            /**
             * Text, so it must be parsed before any sum or comparison.
             */
            private String salesAmount;
            private String salesDesc;
            /**
             * Title and data pairs; the getter returns the stored list itself.
             */
            private List<SalesSectionBean> salesSection;
            /**
             * Same shape as salesSection but a distinct element type.
             */
            private List<CommissionBean> commission;
            /**
             * Each OrderListBean holds an icon, a title and a num count, all as text.
             */
            private List<OrderListBean> orderList;

            public List<AdvertBean> getAdvert() {
                return advert;
            }

            public void setAdvert(List<AdvertBean> advert) {
                this.advert = advert;
            }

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

            public String getStoreLogo() {
                return storeLogo;
            }

            public void setStoreLogo(String storeLogo) {
                this.storeLogo = storeLogo;
            }

            public String getWebStatus() {
                return webStatus;
            }

            public void setWebStatus(String webStatus) {
                this.webStatus = webStatus;
            }

            public String getWebUrl() {
                return webUrl;
            }

            public void setWebUrl(String webUrl) {
                this.webUrl = webUrl;
            }

            public String getStoreLevel() {
                return storeLevel;
            }

            public void setStoreLevel(String storeLevel) {
                this.storeLevel = storeLevel;
            }

            public String getSalesTitle() {
                return salesTitle;
            }

            public void setSalesTitle(String salesTitle) {
                this.salesTitle = salesTitle;
            }

            public String getSalesAmount() {
                return salesAmount;
            }

            public void setSalesAmount(String salesAmount) {
                this.salesAmount = salesAmount;
            }

            public String getSalesDesc() {
                return salesDesc;
            }

            public void setSalesDesc(String salesDesc) {
                this.salesDesc = salesDesc;
            }

            public List<SalesSectionBean> getSalesSection() {
                return salesSection;
            }

            public void setSalesSection(List<SalesSectionBean> salesSection) {
                this.salesSection = salesSection;
            }

            public List<CommissionBean> getCommission() {
                return commission;
            }

            public void setCommission(List<CommissionBean> commission) {
                this.commission = commission;
            }

            public List<OrderListBean> getOrderList() {
                return orderList;
            }

            public void setOrderList(List<OrderListBean> orderList) {
                this.orderList = orderList;
            }

            public static class AdvertBean {
                private String webUrl;
                private String img;

                public String getWebUrl() {
                    return webUrl;
                }

                public void setWebUrl(String webUrl) {
                    this.webUrl = webUrl;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }
            }

            /**
             * A plain title and value pair, both strings.
             */
            public static class SalesSectionBean {
                private String title;
                private String data;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getData() {
                    return data;
                }

                public void setData(String data) {
                    this.data = data;
                }
            }

            /**
             * Mirrors SalesSectionBean field for field, but a change to one class is not picked up
             * by the other.
             */
            public static class CommissionBean {
                private String title;
                private String data;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getData() {
                    return data;
                }

                public void setData(String data) {
                    this.data = data;
                }
            }

            public static class OrderListBean {
                private String icon;
                private String title;
                /**
                 * Held as text. Parse it before testing for zero, since "0" and "00" are different
                 * strings.
                 */
                private String num;

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }
            }
        }

        /**
         * Holds only the share address.
         */
        public static class ShreInfoBean {
            private String shareUrl;

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }
        }
    }
}
