/*
 * Holds the mine/about answer: list wraps a ListBean with three strings, each null until it is
 * set.
 */
package com.entity;

/**
 * Answer of mine/about: service phone, copyright line and the address of the about page.
 */
public class AboutAppEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Each field is kept as the string that was set; nothing here checks its format.
     */
    public static class ListBean {
        private String telephone;
        private String copyright;
        private String about_web_url;

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getCopyright() {
            return copyright;
        }

        public void setCopyright(String copyright) {
            this.copyright = copyright;
        }

        public String getAbout_web_url() {
            return about_web_url;
        }

        public void setAbout_web_url(String about_web_url) {
            this.about_web_url = about_web_url;
        }
    }
}
