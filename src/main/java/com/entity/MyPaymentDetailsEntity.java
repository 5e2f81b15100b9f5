/*
 * Holds commission records as one ListBean wrapping commissionList; each CommissionListBean has a
 * title, a creation time and an amount, all as strings. The list keeps its stored order and is
 * replaced whole by setCommissionList. A null list and an empty one both mean there are no records
 * for the screen.
 */
package com.entity;

import java.util.List;

/**
 * Answer of commission/item: commission records.
 */
public class MyPaymentDetailsEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<CommissionListBean> commissionList;

        public List<CommissionListBean> getCommissionList() {
            return commissionList;
        }

        public void setCommissionList(List<CommissionListBean> commissionList) {
            this.commissionList = commissionList;
        }

        public static class CommissionListBean {
            private String title;
            private String created_at;
            /**
             * Amount as text; any sign stays part of the string, so totals need parsing, e.g. new
             * BigDecimal("-2.50").add(new BigDecimal("10")) gives 7.50.
             */
            private String money;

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
        }
    }
}
