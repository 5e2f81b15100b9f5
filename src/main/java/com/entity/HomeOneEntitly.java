/*
 * Holds a news list as a root wrapping one ListBean, whose news entries each carry a title, a
 * short title, an add time and an image, all as Strings. Nothing sorts, shortens or formats them;
 * addtime in particular stays text, so a reader must parse it before comparing dates.
 */
package com.entity;

import java.util.List;

/**
 * News block of the old home page.
 */
public class HomeOneEntitly {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * The getter returns this same list, so a change made through it shows in this object.
         */
        private List<NewsBean> news;

        public List<NewsBean> getNews() {
            return news;
        }

        public void setNews(List<NewsBean> news) {
            this.news = news;
        }

        /**
         * title and short_title are independent fields; nothing here derives one from the other.
         */
        public static class NewsBean {
            private String title;
            private String short_title;
            private String addtime;
            private String image;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getShort_title() {
                return short_title;
            }

            public void setShort_title(String short_title) {
                this.short_title = short_title;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
