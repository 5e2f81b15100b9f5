/*
 * Carries the award activities as a list of TableBean rows, one per activity, under a single
 * ListBean wrapper. Each row is flat text: a title, an award, a finish time, a reward amount and
 * content, an image and a web address. No field is parsed or checked here.
 */
package hd.java.entity;

import java.util.List;

/**
 * Answer of store/distribution/award_list: the award activities.
 */
public class AwardActivityEntity {

    /**
     * Null until set; callers reach the rows through getList().getTable().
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
         * One entry per activity. The getter hands back this list itself, not a copy.
         */
        private List<TableBean> table;

        public List<TableBean> getTable() {
            return table;
        }

        public void setTable(List<TableBean> table) {
            this.table = table;
        }

        public static class TableBean {
            /**
             * Kept as the received text; nothing here formats it or compares it as a time.
             */
            private String finishTime;
            private String award;
            private String title;
            /**
             * Held as a String, so it must be parsed before any arithmetic.
             */
            private String rightMoney;
            private String rightContent;
            private String img;
            /**
             * Address tied to the activity, kept as plain text with no format check.
             */
            private String webUrl;

            public String getFinishTime() {
                return finishTime;
            }

            public void setFinishTime(String finishTime) {
                this.finishTime = finishTime;
            }

            public String getAward() {
                return award;
            }

            public void setAward(String award) {
                this.award = award;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getRightMoney() {
                return rightMoney;
            }

            public void setRightMoney(String rightMoney) {
                this.rightMoney = rightMoney;
            }

            public String getRightContent() {
                return rightContent;
            }

            public void setRightContent(String rightContent) {
                this.rightContent = rightContent;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getWebUrl() {
                return webUrl;
            }

            public void setWebUrl(String webUrl) {
                this.webUrl = webUrl;
            }
        }
    }
}
