/*
 * Holds one group/index answer as a tree of mutable beans with no logic of their own: the root
 * keeps a single ListBean, which links the share texts, the activity banner and the list of goods.
 * Every field starts as null and stays so until its setter runs. Readers must null-check each
 * level before going deeper; for example, getList().getGroup_goods_list() throws a
 * NullPointerException when list was never set.
 */
package group.entity;

import java.util.List;

/**
 * Answer of group/index: the group-buy goods, the activity and the share texts.
 */
public class GroupListEntity {

    /**
     * This is the only root field, and the goods, activity and share texts are all reached through
     * it.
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
        private ActivityItemBean activity_item;
        /**
         * Each element is one goods entry, and null and an empty list are different states. The
         * getter hands out this same list object, so changes made through it are seen by every
         * later reader.
         */
        private List<GroupGoodsListBean> group_goods_list;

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

        public List<GroupGoodsListBean> getGroup_goods_list() {
            return group_goods_list;
        }

        public void setGroup_goods_list(List<GroupGoodsListBean> group_goods_list) {
            this.group_goods_list = group_goods_list;
        }

        /**
         * This is a separate type from the ShareInfoBean classes nested in the other group
         * answers, and of the four it alone also carries shareDesc, so values cannot be passed
         * between them.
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
            private String title;
            private String img;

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

        public static class GroupGoodsListBean {
            private String title;
            private String short_title;
            /**
             * Price and sale_num are held as text rather than numbers. A caller must parse them
             * before any arithmetic, and parsing fails on null or non-numeric text, since the bean
             * never checks their form.
             */
            private String price;
            private String sale_num;
            private String img;
            /**
             * Here record_list is plain strings, while the group_item answer uses the same key for
             * a list of RecordListBean objects, so the two cannot share one parsing type.
             */
            private List<String> record_list;
            /**
             * The id is text too, kept as stored with no trimming or checks, so lookups by it must
             * compare with equals rather than ==.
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

            public String getSale_num() {
                return sale_num;
            }

            public void setSale_num(String sale_num) {
                this.sale_num = sale_num;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public List<String> getRecord_list() {
                return record_list;
            }

            public void setRecord_list(List<String> record_list) {
                this.record_list = record_list;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
