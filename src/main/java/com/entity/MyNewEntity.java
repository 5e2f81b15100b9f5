/*
 * Describes the Mine page as data: one ListBean holds a MemberInfoBean with the invite code and
 * message count, and a list of SectionBean blocks. Each section has titles, bottom text, a type
 * string, background image, link, icon and a list of SectionItemsBean entries. Each item may in
 * turn hold child sections, so the structure is a tree with no fixed depth. A screen picks a
 * layout per section from section_type and walks items in stored order. Every field is null until
 * set, so each level needs a null check.
 */
package com.entity;

import java.util.List;

/**
 * Answer of mine/index: the "Mine" page as sections of items, and the member's counts.
 */
public class MyNewEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private MemberInfoBean member_info;
        private List<SectionBean> section;

        public MemberInfoBean getMember_info() {
            return member_info;
        }

        public void setMember_info(MemberInfoBean member_info) {
            this.member_info = member_info;
        }

        public List<SectionBean> getSection() {
            return section;
        }

        public void setSection(List<SectionBean> section) {
            this.section = section;
        }

        public static class MemberInfoBean {
            private String invite_code;
            /**
             * Count as text; a badge can show it as given, but hiding it at zero needs parsing,
             * e.g. Integer.parseInt("0") == 0, and null or non-numeric text throws.
             */
            private String message_count;

            public String getInvite_code() {
                return invite_code;
            }

            public void setInvite_code(String invite_code) {
                this.invite_code = invite_code;
            }

            public String getMessage_count() {
                return message_count;
            }

            public void setMessage_count(String message_count) {
                this.message_count = message_count;
            }
        }

        public static class SectionBean {
            private String section_title;
            private String section_sub;
            private String section_bottom;
            /**
             * Holds the layout choice as a string, so matching it uses equals against the expected
             * values; an unknown value is not rejected here and reaches the screen unchanged.
             */
            private String section_type;
            /**
             * Items of this section in stored order; null or empty means the section has no items
             * to draw.
             */
            private List<SectionItemsBean> section_items;
            private String section_bgimg;
            /**
             * Separate from the items' own href and weburl, so a section and each item inside it
             * can lead to different places.
             */
            private String section_href;
            private String section_icon;

            public String getSection_title() {
                return section_title;
            }

            public void setSection_title(String section_title) {
                this.section_title = section_title;
            }

            public String getSection_sub() {
                return section_sub;
            }

            public void setSection_sub(String section_sub) {
                this.section_sub = section_sub;
            }

            public String getSection_bottom() {
                return section_bottom;
            }

            public void setSection_bottom(String section_bottom) {
                this.section_bottom = section_bottom;
            }

            public String getSection_type() {
                return section_type;
            }

            public void setSection_type(String section_type) {
                this.section_type = section_type;
            }

            public List<SectionItemsBean> getSection_items() {
                return section_items;
            }

            public void setSection_items(List<SectionItemsBean> section_items) {
                this.section_items = section_items;
            }

            public String getSection_bgimg() {
                return section_bgimg;
            }

            public void setSection_bgimg(String section_bgimg) {
                this.section_bgimg = section_bgimg;
            }

            public String getSection_href() {
                return section_href;
            }

            public void setSection_href(String section_href) {
                this.section_href = section_href;
            }

            public String getSection_icon() {
                return section_icon;
            }

            public void setSection_icon(String section_icon) {
                this.section_icon = section_icon;
            }

            public static class SectionItemsBean {
                private String bgimg;
                /**
                 * Number shown on the item, as text; it is not parsed here.
                 */
                private String num;
                private String icon;
                /**
                 * Makes the type recursive: an item can hold sections that hold items again, e.g.
                 * section A, item A1, child section B, item B1. A walker that descends through
                 * child must stop when it is null or empty.
                 */
                private List<SectionBean> child;
                /**
                 * href and weburl are kept as independent strings; the caller chooses between them
                 * when both are set.
                 */
                private String href;
                private String title;
                private String weburl;
                private String name;

                public String getBgimg() {
                    return bgimg;
                }

                public void setBgimg(String bgimg) {
                    this.bgimg = bgimg;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public List<SectionBean> getChild() {
                    return child;
                }

                public void setChild(List<SectionBean> child) {
                    this.child = child;
                }

                public String getHref() {
                    return href;
                }

                public void setHref(String href) {
                    this.href = href;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getWeburl() {
                    return weburl;
                }

                public void setWeburl(String weburl) {
                    this.weburl = weburl;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
