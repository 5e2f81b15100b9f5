/*
 * Holds the editable shop details as plain strings in one ListBean: head image, logo, business
 * card, title and introduction. The setters let the object be changed in place after it is read,
 * and nothing here checks or limits the values.
 */
package hd.java.entity;

/**
 * Answer of store/mine/edit: the shop decoration, also bound to the edit screen and changed there.
 */
public class EditShopInfoEntity {

    /**
     * Null until set; callers reach the fields through getList().
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private String headimgurl;
        /**
         * Each image field holds the string as given; no format is checked.
         */
        private String logo;
        private String business_card;
        private String title;
        private String introduce;

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getBusiness_card() {
            return business_card;
        }

        public void setBusiness_card(String business_card) {
            this.business_card = business_card;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }
    }
}
