/*
 * Holds a form template as a small tree: the root wraps one ListBean, whose list of sections each
 * carry a title, a value and a placeholder, all as Strings. Instances start with every field null
 * and are filled only through the setters; nothing here reads or checks the values.
 */
package com.entity;

import java.util.List;

/**
 * Server-made freight template form: one section of fields.
 */
public class FreightAddTemplateEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Nested static, so a ListBean can be built without a FreightAddTemplateEntity; the outer
     * object only links to one through its list field.
     */
    public static class ListBean {
        private List<SectionBean> section;

        public List<SectionBean> getSection() {
            return section;
        }

        public void setSection(List<SectionBean> section) {
            this.section = section;
        }

        public static class SectionBean {
            private String title;
            private String value;
            private String placeholder;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getPlaceholder() {
                return placeholder;
            }

            public void setPlaceholder(String placeholder) {
                this.placeholder = placeholder;
            }
        }
    }
}
