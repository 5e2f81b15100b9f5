/*
 * Holds the footer tabs as FooterDataBean entries. Each entry has a link, a login flag, a title
 * and the icon_true marker. Selection is stored in the entries themselves, and nothing here
 * ensures that only one entry is 0. Switching tabs therefore means setting the new tab and
 * resetting the old one.
 */
package hd.java.entity;

import java.util.List;

/**
 * Footer tabs of the main screen, from a local JSON in the answer's shape. icon_true is set by the
 * app: 0 marks the selected tab.
 */
public class HottomEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<FooterDataBean> footer_data;

        public List<FooterDataBean> getFooter_data() {
            return footer_data;
        }

        public void setFooter_data(List<FooterDataBean> footer_data) {
            this.footer_data = footer_data;
        }

        public static class FooterDataBean {
            private String href;
            /**
             * Kept as a string; this class does not interpret it.
             */
            private String check_login;
            private String title;
            /**
             * Starts at 1 on every new entry, so no tab is marked selected until code sets one to
             * 0.
             */
            private int icon_true = 1;

            public String getHref() {
                return href;
            }

            public void setHref(String href) {
                this.href = href;
            }

            public String getCheck_login() {
                return check_login;
            }

            public void setCheck_login(String check_login) {
                this.check_login = check_login;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getIcon_true() {
                return icon_true;
            }

            public void setIcon_true(int icon_true) {
                this.icon_true = icon_true;
            }
        }
    }
}
