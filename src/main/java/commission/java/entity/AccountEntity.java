/*
 * Reaches the bank list three levels down, through list, detail and bank_list, each with its own
 * getter. Nothing here sets a default, so any level can be null and a reader checks each one
 * before going deeper.
 */
package commission.java.entity;

import java.util.List;

/**
 * The banks offered for a payout account.
 */
public class AccountEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private DetailBean detail;

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public static class DetailBean {
            private List<BankListBean> bank_list;

            public List<BankListBean> getBank_list() {
                return bank_list;
            }

            /**
             * The setter keeps the caller's list itself, not a copy, so later changes to that list
             * show through getBank_list.
             */
            public void setBank_list(List<BankListBean> bank_list) {
                this.bank_list = bank_list;
            }

            public static class BankListBean {
                private String title;
                /**
                 * This id is an int, while the ids in WithDrawalsEntity are strings.
                 */
                private int id;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }
            }
        }
    }
}
