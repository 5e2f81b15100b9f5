/*
 * Mirrors the article answer as a tree that Gson fills by matching JSON keys to field names: the
 * root's list holds the article and the share texts, the article holds its comment list, and each
 * comment holds its reply list. Data goes one way, from parsed JSON down through getters; no
 * method here changes, counts or checks anything. Counts, codes and times are all Strings, so the
 * reader parses them and must allow for null wherever the answer left a key out.
 */
package com.entity;

import java.util.List;

/**
 * Answer of news/item (parsed with Gson): the article with its comments and replies, and the share
 * texts.
 */
public class InformationDetailsNewEntity {

    /**
     * Gson sets this field through reflection, not through setList, so logic added to a setter
     * would not run during parsing.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Renaming any field in these classes stops Gson from filling it, since the field name is the
     * key it looks for; the value would then stay null with no error.
     */
    public static class ListBean {
        private NewsBean news;
        /**
         * Null when the answer has no shareInfo key; the article and the share texts are parsed
         * independently of each other.
         */
        private ShareInfoBean shareInfo;

        public NewsBean getNews() {
            return news;
        }

        public void setNews(NewsBean news) {
            this.news = news;
        }

        public ShareInfoBean getShareInfo() {
            return shareInfo;
        }

        public void setShareInfo(ShareInfoBean shareInfo) {
            this.shareInfo = shareInfo;
        }

        public static class NewsBean {
            /**
             * collect_code is kept as received; nothing here turns it into a boolean.
             */
            private String collect_code;
            /**
             * comment_count is stored apart from this list and never checked against its size, so
             * the two can differ, for example a count of "20" beside a list of 10.
             */
            private List<CommentListBean> comment_list;
            private String weburl;
            private String comment_count;
            /**
             * A JSON array of strings becomes this list; if the key is absent it stays null, not
             * empty.
             */
            private List<String> content_img;
            /**
             * id is a String even when the JSON sends a number, since Gson reads a JSON number
             * into a String field as its text.
             */
            private String id;
            private String title;

            public String getCollect_code() {
                return collect_code;
            }

            public void setCollect_code(String collect_code) {
                this.collect_code = collect_code;
            }

            public List<CommentListBean> getComment_list() {
                return comment_list;
            }

            public void setComment_list(List<CommentListBean> comment_list) {
                this.comment_list = comment_list;
            }

            public String getWeburl() {
                return weburl;
            }

            public void setWeburl(String weburl) {
                this.weburl = weburl;
            }

            public String getComment_count() {
                return comment_count;
            }

            public void setComment_count(String comment_count) {
                this.comment_count = comment_count;
            }

            public List<String> getContent_img() {
                return content_img;
            }

            public void setContent_img(List<String> content_img) {
                this.content_img = content_img;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * One comment; its replies sit in reply_list one level down, so this shape has no
             * place for replies to replies.
             */
            public static class CommentListBean {
                /**
                 * praise_count is text, so raising it means parsing, adding and setting it back,
                 * e.g. "4" to "5"; a null or non-numeric value makes that parse fail.
                 */
                private String praise_count;
                private String id;
                private String head_pic;
                private String content;
                private List<ReplyListBean> reply_list;
                private String company_name;
                private String company_id;
                /**
                 * praise_code and delect_code are stored as received and not interpreted anywhere
                 * in this class.
                 */
                private String praise_code;
                /**
                 * news_id repeats the article link at comment level; nothing checks that it
                 * matches the id of the NewsBean holding the comment.
                 */
                private String news_id;
                private String username;
                /**
                 * created_at stays the raw string from the answer; any formatting or comparing of
                 * times happens outside this class.
                 */
                private String created_at;
                private String delect_code;
                /**
                 * reply_count is likewise not tied to the size of reply_list; Gson fills each from
                 * its own key.
                 */
                private String reply_count;

                public String getPraise_count() {
                    return praise_count;
                }

                public void setPraise_count(String praise_count) {
                    this.praise_count = praise_count;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getHead_pic() {
                    return head_pic;
                }

                public void setHead_pic(String head_pic) {
                    this.head_pic = head_pic;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public List<ReplyListBean> getReply_list() {
                    return reply_list;
                }

                public void setReply_list(List<ReplyListBean> reply_list) {
                    this.reply_list = reply_list;
                }

                public String getCompany_name() {
                    return company_name;
                }

                public void setCompany_name(String company_name) {
                    this.company_name = company_name;
                }

                public String getCompany_id() {
                    return company_id;
                }

                public void setCompany_id(String company_id) {
                    this.company_id = company_id;
                }

                public String getPraise_code() {
                    return praise_code;
                }

                public void setPraise_code(String praise_code) {
                    this.praise_code = praise_code;
                }

                public String getNews_id() {
                    return news_id;
                }

                public void setNews_id(String news_id) {
                    this.news_id = news_id;
                }

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public void setCreated_at(String created_at) {
                    this.created_at = created_at;
                }

                public String getDelect_code() {
                    return delect_code;
                }

                public void setDelect_code(String delect_code) {
                    this.delect_code = delect_code;
                }

                public String getReply_count() {
                    return reply_count;
                }

                public void setReply_count(String reply_count) {
                    this.reply_count = reply_count;
                }

                /**
                 * A reply carries only author, avatar, text and time, with no id or counts, so
                 * nothing in it identifies one reply among others.
                 */
                public static class ReplyListBean {
                    private String company_name;
                    private String company_id;
                    private String head_pic;
                    private String username;
                    private String content;
                    private String created_at;

                    public String getCompany_name() {
                        return company_name;
                    }

                    public void setCompany_name(String company_name) {
                        this.company_name = company_name;
                    }

                    public String getCompany_id() {
                        return company_id;
                    }

                    public void setCompany_id(String company_id) {
                        this.company_id = company_id;
                    }

                    public String getHead_pic() {
                        return head_pic;
                    }

                    public void setHead_pic(String head_pic) {
                        this.head_pic = head_pic;
                    }

                    public String getUsername() {
                        return username;
                    }

                    public void setUsername(String username) {
                        this.username = username;
                    }

                    public String getContent() {
                        return content;
                    }

                    public void setContent(String content) {
                        this.content = content;
                    }

                    public String getCreated_at() {
                        return created_at;
                    }

                    public void setCreated_at(String created_at) {
                        this.created_at = created_at;
                    }
                }
            }
        }

        /**
         * Same four fields as the share bean in GetCouponEntity, yet a distinct type; values must
         * be copied field by field to move between them.
         */
        public static class ShareInfoBean {
            private String shareTitle;
            private String shareDesc;
            private String shareUrl;
            /**
             * shareImg holds the string as given; it is not checked to be a valid address.
             */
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
