/*
 * Holds the sales record as a three-level tree: the root wraps one ListBean, which wraps a list of
 * OrderListBean rows, each with a creation time, a pay amount and a commission. It is a plain
 * holder. Each getter returns the stored reference as it is, and each setter replaces it without
 * any check.
 */
package hd.java.entity;

import java.util.List;

/**
 * Answer of store/order/record: the sales record.
 */
public class SaleRecordEntity {

    /**
     * Null until setList runs, so a caller reading getList().getOrderList() has to check both
     * levels for null.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<OrderListBean> orderList;

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<OrderListBean> orderList) {
            this.orderList = orderList;
        }

        public static class OrderListBean {
            private String created_at;
            /**
             * Pay amount and commission are kept as text, so any sum over the rows has to parse
             * each string first.
             */
            private String pay_amount;
            private String commission;

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getPay_amount() {
                return pay_amount;
            }

            public void setPay_amount(String pay_amount) {
                this.pay_amount = pay_amount;
            }

            public String getCommission() {
                return commission;
            }

            public void setCommission(String commission) {
                this.commission = commission;
            }
        }
    }
}
