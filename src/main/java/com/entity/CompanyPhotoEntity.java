package com.entity;

/**
 * Answer of companys/album; the screen reads the photos from the raw JSON and only edit_code from
 * here.
 */
public class CompanyPhotoEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private String edit_code;

        public String getEdit_code() {
            return edit_code;
        }

        public void setEdit_code(String edit_code) {
            this.edit_code = edit_code;
        }
    }
}
