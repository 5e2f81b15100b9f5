package calneto.java.entity;

import com.entity.PayCommonEntity;

import java.util.List;

/**
 * Answer of order/pay and order/pending_pay: the payment ways offered for the new order, handed on
 * to PayUtils as JSON.
 */
public class DetermineOrderPaymentListEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<PayCommonEntity> payment_list;

        public List<PayCommonEntity> getPayment_list() {
            return payment_list;
        }

        public void setPayment_list(List<PayCommonEntity> payment_list) {
            this.payment_list = payment_list;
        }
    }
}
