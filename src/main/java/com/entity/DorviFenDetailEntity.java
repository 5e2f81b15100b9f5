/*
 * Holds a single circle post as one flat ListBean: author and shop fields, text, images, share
 * data, counts and the caller's praise, collect and delete states. Its comments reuse
 * DorviFenItemEntity.CommentBean, so a change to that class changes how comments here are held as
 * well. Unlike the feed row it has delete_code, share_image and share_title, and it lacks
 * dynamicType, users_id and circle_num, so copying between the two must handle those fields by
 * hand.
 */
package com.entity;

import java.util.List;

/**
 * Answer of circle/item: one circle post with its comments and the caller's praise, collect and
 * delete states.
 */
public class DorviFenDetailEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private String logo;
        private String username;
        private String company_name;
        /**
         * Kept as text exactly as set; no date parsing happens here.
         */
        private String ctime;
        /**
         * Travels with the post as text; this class does not interpret it.
         */
        private String share_model;
        private String cname;
        private String content;
        /**
         * Counts are strings, so changing one locally means parsing it and storing the new text.
         */
        private String comment_count;
        /**
         * Praise, collect and delete states are kept as strings, so callers test them by comparing
         * text; nothing here maps them to booleans.
         */
        private String praise_code;
        private String praise_count;
        private String collect_code;
        private String delete_code;
        private String share_image;
        private String share_title;
        /**
         * Null until set; the getter returns the stored list, not a copy.
         */
        private List<String> image;
        private String data_id;
        /**
         * Held as a list of strings, unlike the single-valued author fields.
         */
        private List<String> mobile;
        /**
         * id and data_id are separate fields; pass the one a later call needs, as nothing here
         * links them.
         */
        private String id;
        /**
         * Each comment can hold replies of the same type, so walking them needs a nested or
         * recursive pass over reply_list.
         */
        private List<DorviFenItemEntity.CommentBean> comment;
        /**
         * Kept apart from company_name; both are plain text with no check that they agree.
         */
        private String company_id;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getShare_model() {
            return share_model;
        }

        public void setShare_model(String share_model) {
            this.share_model = share_model;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getComment_count() {
            return comment_count;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        public String getPraise_code() {
            return praise_code;
        }

        public void setPraise_code(String praise_code) {
            this.praise_code = praise_code;
        }

        public String getPraise_count() {
            return praise_count;
        }

        public void setPraise_count(String praise_count) {
            this.praise_count = praise_count;
        }

        public String getCollect_code() {
            return collect_code;
        }

        public void setCollect_code(String collect_code) {
            this.collect_code = collect_code;
        }

        public String getDelete_code() {
            return delete_code;
        }

        public void setDelete_code(String delete_code) {
            this.delete_code = delete_code;
        }

        public String getShare_image() {
            return share_image;
        }

        public void setShare_image(String share_image) {
            this.share_image = share_image;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public List<String> getImage() {
            return image;
        }

        public void setImage(List<String> image) {
            this.image = image;
        }

        public String getData_id() {
            return data_id;
        }

        public void setData_id(String data_id) {
            this.data_id = data_id;
        }

        public List<String> getMobile() {
            return mobile;
        }

        public void setMobile(List<String> mobile) {
            this.mobile = mobile;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<DorviFenItemEntity.CommentBean> getComment() {
            return comment;
        }

        public void setComment(List<DorviFenItemEntity.CommentBean> comment) {
            this.comment = comment;
        }

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }
    }
}
