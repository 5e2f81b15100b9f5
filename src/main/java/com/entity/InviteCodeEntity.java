/*
 * Holds the invite answer in three levels: the outer object keeps one ListBean, which holds the
 * code, its use count, a content text and a ShareInfoBean. The ShareInfoBean carries the title,
 * description, link and image used to share the code. Every field is a string or a bean and stays
 * null until its setter runs, so code that builds a share message should check shareInfo before
 * reading its parts.
 */
package com.entity;

/**
 * Answer of {app}/mine/share_code: the caller's invite code, how many joined with it and the share
 * texts.
 */
public class InviteCodeEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private ShareInfoBean shareInfo;
        private String invite_code;
        private String content;
        /**
         * Count held as text; parse it before comparing, e.g. Integer.parseInt("3") > 0 is true,
         * and parseInt throws on null or non-numeric text.
         */
        private String invite_count;

        public ShareInfoBean getShareInfo() {
            return shareInfo;
        }

        public void setShareInfo(ShareInfoBean shareInfo) {
            this.shareInfo = shareInfo;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getInvite_count() {
            return invite_count;
        }

        public void setInvite_count(String invite_count) {
            this.invite_count = invite_count;
        }

        /**
         * Four independent strings; none is checked or combined with the others here, so a missing
         * link or image is left null.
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
    }
}
