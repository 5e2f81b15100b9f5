package calneto.java.entity;

public class DetermineOrderPaymentListEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private String payment_list;

        public String getPayment_list() {
            return payment_list;
        }

        public void setPayment_list(String payment_list) {
            this.payment_list = payment_list;
        }
    }
}
