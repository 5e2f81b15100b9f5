/*
 * Holds review rows under list and then comment_list. Each row carries the reviewer's nickname and
 * head image URL, the sku text, the review content, a list of image strings and a list of replies.
 * Replies are a sibling type under ListBean, not nested in the row type. All values are strings or
 * lists of strings, kept by reference and unchecked, so any level or list can be null.
 */
package group.entity;

import java.util.List;

/**
 * Answer of goods/comment_index: reviews of one product with their pictures and replies.
 */
public class EvaluateListEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<CommentListBean> comment_list;

        public List<CommentListBean> getComment_list() {
            return comment_list;
        }

        public void setComment_list(List<CommentListBean> comment_list) {
            this.comment_list = comment_list;
        }

        public static class CommentListBean {
            private String nickname;
            private String sku_info;
            private String content;
            private String headimgurl;
            /**
             * Can be null or empty; a reader that shows images loops over it only after a null
             * check.
             */
            private List<String> images;
            private List<ReplyListBean> reply_list;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getSku_info() {
                return sku_info;
            }

            public void setSku_info(String sku_info) {
                this.sku_info = sku_info;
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

            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }

            public List<ReplyListBean> getReply_list() {
                return reply_list;
            }

            public void setReply_list(List<ReplyListBean> reply_list) {
                this.reply_list = reply_list;
            }
        }

        /**
         * Declared in ListBean beside CommentListBean, so its name is ListBean.ReplyListBean;
         * moving it changes that name for every user.
         */
        public static class ReplyListBean {
            /**
             * The type is free text; nothing here limits it to a fixed set of values, so callers
             * compare it as a string.
             */
            private String type;
            private String content;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
