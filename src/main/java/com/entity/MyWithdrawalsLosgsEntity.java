/*
 * Holds the decoded commission/record answer as plain mutable beans. The outer object wraps a
 * single ListBean, which carries the commission totals, the withdrawal records and the rules text.
 * Nothing here is checked or computed. Each getter returns the stored reference and each setter
 * keeps what it is given, so a list passed in stays shared with the caller. Fields that are never
 * set remain null, so readers must guard every level of the chain.
 */
package com.entity;

import java.util.List;

/**
 * Answer of commission/record: the commission totals and the withdrawal records.
 */
public class MyWithdrawalsLosgsEntity {

    /**
     * Null until setList is called. Until then, getList().getCommission_info() throws
     * NullPointerException, so callers must check this level first.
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
         * A list of beans, each holding one money string. No count is fixed here, so a reader that
         * takes only the first entry must first check that the list is neither null nor empty.
         */
        private List<CommissionInfoBean> commission_info;
        private List<WithdrawalsListBean> withdrawals_list;
        /** The withdrawal rules, shown by MyWithdrawalsLosgsDialog. */
        private String explain;

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public List<CommissionInfoBean> getCommission_info() {
            return commission_info;
        }

        public void setCommission_info(List<CommissionInfoBean> commission_info) {
            this.commission_info = commission_info;
        }

        public List<WithdrawalsListBean> getWithdrawals_list() {
            return withdrawals_list;
        }

        public void setWithdrawals_list(List<WithdrawalsListBean> withdrawals_list) {
            this.withdrawals_list = withdrawals_list;
        }

        public static class CommissionInfoBean {
            /**
             * The amount is kept as text and never parsed. Any arithmetic or formatting is left to
             * the caller.
             */
            private String money;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }

        public static class WithdrawalsListBean {
            private String title;
            private String created_at;
            private String money;
            /**
             * Status is plain text with no fixed set of allowed values here. Compare it with
             * equals, not ==, because equal strings may be different objects.
             */
            private String status;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
