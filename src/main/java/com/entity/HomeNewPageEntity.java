package com.entity;

import java.util.List;

/**
 * Home page sections loaded by paging.
 */
public class HomeNewPageEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<SectionBean> section;

        public List<SectionBean> getSection() {
            return section;
        }

        public void setSection(List<SectionBean> section) {
            this.section = section;
        }

        /**
         * Only named as the element type of the paged sections; no field of it is read.
         */
        public static class SectionBean {
        }
    }
}
