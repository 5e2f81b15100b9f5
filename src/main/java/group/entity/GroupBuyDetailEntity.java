/*
 * Holds a group-buy page's data under one ListBean: the product row, a picture list, spec lists
 * and spec rows, open groups, reviews, related products and share texts. Nearly every value is a
 * String, including prices, counts, limits and the is_sku flag, so callers parse before any
 * arithmetic or comparison. Each setter stores the given object or list itself without copying or
 * checking it. Any part stays null until set, so a reader checks each level before going deeper.
 */
package group.entity;

import java.util.List;

/**
 * Answer of {app}/group/item/{id}: the group-buy product, its specs, the open groups, reviews,
 * related products and share texts.
 */
public class GroupBuyDetailEntity {

    /**
     * Null until setList is called; a reader that skips this check fails at the first getter below
     * it.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Every list here is stored as the setter received it, so a caller that changes such a list
     * after setting it also changes what the getter returns. An empty list and a null list are
     * different states, and readers handle them separately.
     */
    public static class ListBean {
        private ItemBean item;
        private List<LikeListBean> like_list;
        private List<CommentBean> comment;
        /**
         * Image strings in the order the list holds them; nothing here checks any entry.
         */
        private List<String> carousel;
        private List<GroupRecordsListBean> group_records_list;
        private ShareInfoBean shareInfo;
        /**
         * May be null or empty; code that indexes into it, as with get(0), checks its size first,
         * since get(0) on an empty list throws IndexOutOfBoundsException.
         */
        private List<SpecBean> spec;
        /**
         * ListBean keeps three string lists named spec1 to spec3, and each SpecBean keeps single
         * strings with the same three names. Nothing in this class ties a row's value to its list.
         * Any matching, such as finding the row whose spec1 and spec2 equal the chosen entries, is
         * done by the caller with equals.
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

        public List<LikeListBean> getLike_list() {
            return like_list;
        }

        public void setLike_list(List<LikeListBean> like_list) {
            this.like_list = like_list;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public void setComment(List<CommentBean> comment) {
            this.comment = comment;
        }

        public List<String> getCarousel() {
            return carousel;
        }

        public void setCarousel(List<String> carousel) {
            this.carousel = carousel;
        }

        public List<GroupRecordsListBean> getGroup_records_list() {
            return group_records_list;
        }

        public void setGroup_records_list(List<GroupRecordsListBean> group_records_list) {
            this.group_records_list = group_records_list;
        }

        public ShareInfoBean getShareInfo() {
            return shareInfo;
        }

        public void setShareInfo(ShareInfoBean shareInfo) {
            this.shareInfo = shareInfo;
        }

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
         * All nineteen fields are Strings, numbers and flags included; a value that is never set
         * stays null.
         */
        public static class ItemBean {
            private String webUrl;
            /**
             * price, oprice and activity_price are text; compared as strings,
             * "9.90".compareTo("19.90") is positive, so 9.90 would rank above 19.90. Parse them,
             * for example with new BigDecimal("19.90"), before comparing or adding.
             */
            private String price;
            private String oprice;
            private String sale_num;
            /**
             * group_num, sale_num and records_count are counts held as text, so adding them as
             * strings joins them: "2" + "3" gives "23", not 5.
             */
            private String group_num;
            private String activity_price;
            private String records_count;
            private String collect_code;
            private String company_logo;
            private String company_id;
            private String company_name;
            private String img;
            /**
             * buymax and buymin are text; Integer.parseInt on an empty string or on null throws
             * NumberFormatException, so a reader checks them before turning them into quantity
             * limits.
             */
            private String buymax;
            private String buymin;
            private String id;
            /**
             * A String rather than a boolean, so tests on it compare text; nothing here maps it to
             * true or false.
             */
            private String is_sku;
            /**
             * title and short_title are separate strings; nothing here derives one from the other,
             * so a caller that prefers the short one must handle it being null.
             */
            private String short_title;
            private String product_comment;
            private String title;

            public String getWebUrl() {
                return webUrl;
            }

            public void setWebUrl(String webUrl) {
                this.webUrl = webUrl;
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

            public String getSale_num() {
                return sale_num;
            }

            public void setSale_num(String sale_num) {
                this.sale_num = sale_num;
            }

            public String getGroup_num() {
                return group_num;
            }

            public void setGroup_num(String group_num) {
                this.group_num = group_num;
            }

            public String getActivity_price() {
                return activity_price;
            }

            public void setActivity_price(String activity_price) {
                this.activity_price = activity_price;
            }

            public String getRecords_count() {
                return records_count;
            }

            public void setRecords_count(String records_count) {
                this.records_count = records_count;
            }

            public String getCollect_code() {
                return collect_code;
            }

            public void setCollect_code(String collect_code) {
                this.collect_code = collect_code;
            }

            public String getCompany_logo() {
                return company_logo;
            }

            public void setCompany_logo(String company_logo) {
                this.company_logo = company_logo;
            }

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

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getBuymax() {
                return buymax;
            }

            public void setBuymax(String buymax) {
                this.buymax = buymax;
            }

            public String getBuymin() {
                return buymin;
            }

            public void setBuymin(String buymin) {
                this.buymin = buymin;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIs_sku() {
                return is_sku;
            }

            public void setIs_sku(String is_sku) {
                this.is_sku = is_sku;
            }

            public String getShort_title() {
                return short_title;
            }

            public void setShort_title(String short_title) {
                this.short_title = short_title;
            }

            public String getProduct_comment() {
                return product_comment;
            }

            public void setProduct_comment(String product_comment) {
                this.product_comment = product_comment;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * A related product: its own id, title, image and price, all strings, independent of
         * ItemBean's fields.
         */
        public static class LikeListBean {
            private String price;
            private String title;
            private String img;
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
        }

        /**
         * Not the same type as EvaluateListEntity's CommentListBean: it adds created_at, lacks
         * sku_info and reply_list, and names its picture list img rather than images, so data of
         * one cannot be passed as the other.
         */
        public static class CommentBean {
            private String nickname;
            private String created_at;
            private String content;
            private String headimgurl;
            /**
             * A list here, while img in ItemBean, LikeListBean and SpecBean is a single string.
             */
            private List<String> img;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public List<String> getImg() {
                return img;
            }

            public void setImg(List<String> img) {
                this.img = img;
            }
        }

        /**
         * One open group row with a nickname, head image URL, surplus_num, end_at and group_id,
         * all as strings.
         */
        public static class GroupRecordsListBean {
            private String headimgurl;
            private String nickname;
            /**
             * surplus_num is text; Integer.parseInt("3") gives 3, while an empty or null value
             * throws NumberFormatException.
             */
            private String surplus_num;
            /**
             * Kept as given; any countdown to it must parse the text in the caller, as nothing
             * here fixes its format.
             */
            private String end_at;
            /**
             * Kept as a String; comparing two ids uses equals, since == compares references and
             * can be false for equal text.
             */
            private String group_id;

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

            public String getSurplus_num() {
                return surplus_num;
            }

            public void setSurplus_num(String surplus_num) {
                this.surplus_num = surplus_num;
            }

            public String getEnd_at() {
                return end_at;
            }

            public void setEnd_at(String end_at) {
                this.end_at = end_at;
            }

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }
        }

        /**
         * Share title, description, URL and image, named in camelCase unlike most fields here;
         * renaming one changes the getter and setter names that callers use.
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
         * One spec row with its own id, price and image, plus spec1 to spec3 and title1 to title3;
         * nothing here pairs a titleN with its specN.
         */
        public static class SpecBean {
            private String spec1;
            private String spec2;
            private String spec3;
            private String id;
            /**
             * Held apart from ItemBean's price; nothing in this class decides which of the two is
             * shown or charged.
             */
            private String price;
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
