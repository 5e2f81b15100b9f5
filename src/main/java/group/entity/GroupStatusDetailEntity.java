/*
 * Holds one group_item answer as mutable beans. The root's single ListBean combines the group's
 * status texts with nested beans for the goods, the group's times, the address and the share
 * texts. It also holds two lists: the members' image records and the suggested goods. Every field
 * defaults to null and is set only through its setter, with no checks, and list getters return the
 * stored list itself.
 */
package group.entity;

import java.util.List;

/**
 * Answer of {app}/group/group_item: one group with its members, goods, status and related goods.
 */
public class GroupStatusDetailEntity {

    /**
     * This is the sole root field: callers reach everything through it and must null-check it
     * first.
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
         * Each like_list entry has its own id, price and record_list, separate from the group's
         * goods bean. An empty list and null are distinct states.
         */
        private List<LikeListBean> like_list;
        private String group_status;
        /**
         * share_btn is stored as text, and no type here restricts it to a flag or a label.
         */
        private String share_btn;
        private ShareInfoBean shareInfo;
        /**
         * goods and group are separate beans, so the goods data and the group's times can each be
         * null independently.
         */
        private GoodsBean goods;
        private GroupBean group;
        /**
         * surplus_number is text, so it must be parsed before use as a count, and parsing fails on
         * null or non-numeric text.
         */
        private String surplus_number;
        private AddressInfoBean address_info;
        /**
         * Here record_list holds RecordListBean objects, while the like_list entries and the
         * group/index goods use the same key for a list of plain strings.
         */
        private List<RecordListBean> record_list;

        public List<LikeListBean> getLike_list() {
            return like_list;
        }

        public void setLike_list(List<LikeListBean> like_list) {
            this.like_list = like_list;
        }

        public String getGroup_status() {
            return group_status;
        }

        public void setGroup_status(String group_status) {
            this.group_status = group_status;
        }

        public String getShare_btn() {
            return share_btn;
        }

        public void setShare_btn(String share_btn) {
            this.share_btn = share_btn;
        }

        public ShareInfoBean getShareInfo() {
            return shareInfo;
        }

        public void setShareInfo(ShareInfoBean shareInfo) {
            this.shareInfo = shareInfo;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        public GroupBean getGroup() {
            return group;
        }

        public void setGroup(GroupBean group) {
            this.group = group;
        }

        public String getSurplus_number() {
            return surplus_number;
        }

        public void setSurplus_number(String surplus_number) {
            this.surplus_number = surplus_number;
        }

        public AddressInfoBean getAddress_info() {
            return address_info;
        }

        public void setAddress_info(AddressInfoBean address_info) {
            this.address_info = address_info;
        }

        public List<RecordListBean> getRecord_list() {
            return record_list;
        }

        public void setRecord_list(List<RecordListBean> record_list) {
            this.record_list = record_list;
        }

        public static class LikeListBean {
            private String price;
            private String title;
            private String goods_img;
            /**
             * This record_list is a List of String, unlike the outer record_list of
             * RecordListBean, so one piece of code cannot walk both without converting.
             */
            private List<String> record_list;
            private String id;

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

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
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

        /**
         * Has the same fields as the order list's ShareInfoBean, yet is a distinct type.
         */
        public static class ShareInfoBean {
            private String shareTitle;
            private String shareUrl;
            private String shareImg;

            public String getShareTitle() {
                return shareTitle;
            }

            public void setShareTitle(String shareTitle) {
                this.shareTitle = shareTitle;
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
         * Both prices, sale_num and group_num are text. A difference such as oprice "59" minus
         * price "39" needs both parsed first and comes to 20.
         */
        public static class GoodsBean {
            private String goods_img;
            private String goods_title;
            private String group_num;
            private String sale_num;
            private String price;
            private String oprice;

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public String getGoods_title() {
                return goods_title;
            }

            public void setGoods_title(String goods_title) {
                this.goods_title = goods_title;
            }

            public String getGroup_num() {
                return group_num;
            }

            public void setGroup_num(String group_num) {
                this.group_num = group_num;
            }

            public String getSale_num() {
                return sale_num;
            }

            public void setSale_num(String sale_num) {
                this.sale_num = sale_num;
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
        }

        /**
         * end_at and created_at are kept as text rather than dates, so any countdown or comparison
         * needs parsing first. Nothing here checks that end_at follows created_at.
         */
        public static class GroupBean {
            private String end_at;
            private String created_at;

            public String getEnd_at() {
                return end_at;
            }

            public void setEnd_at(String end_at) {
                this.end_at = end_at;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }
        }

        /**
         * Holds only address_title, fewer fields than the order detail's AddressInfoBean, so the
         * two types are not interchangeable.
         */
        public static class AddressInfoBean {
            private String address_title;

            public String getAddress_title() {
                return address_title;
            }

            public void setAddress_title(String address_title) {
                this.address_title = address_title;
            }
        }

        /**
         * Holds two image fields, headimgurl and head_img, stored independently. Nothing here
         * chooses between them, and either or both may be null.
         */
        public static class RecordListBean {
            private String headimgurl;
            private String head_img;

            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public String getHead_img() {
                return head_img;
            }

            public void setHead_img(String head_img) {
                this.head_img = head_img;
            }
        }
    }
}
