/*
 * Holds one after-sales detail answer as mutable beans. The root's single ListBean joins one
 * DetailBean for the goods and status texts, a list of RefundLogBean steps and a list of
 * BtnArrayBean buttons. No method here computes, checks or reorders anything, and each getter
 * returns what its setter stored, null by default. List getters hand back the stored list itself,
 * so edits through them change this entity.
 */
package hd.java.entity;

import java.util.List;

/**
 * Answer of the after-sales detail: the goods, the steps of the case and the buttons offered.
 */
public class AfterTheDetailsEntity {

    /**
     * This is the sole root field; when it is null, none of the detail, steps or buttons can be
     * reached.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private DetailBean detail;
        /**
         * refund_log keeps the order in which it was stored, and this class neither sorts it by
         * created_at nor limits its size.
         */
        private List<RefundLogBean> refund_log;
        /**
         * btn_array may be empty or null, which are two different states, and its entries keep
         * their stored order.
         */
        private List<BtnArrayBean> btn_array;

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public List<RefundLogBean> getRefund_log() {
            return refund_log;
        }

        public void setRefund_log(List<RefundLogBean> refund_log) {
            this.refund_log = refund_log;
        }

        public List<BtnArrayBean> getBtn_array() {
            return btn_array;
        }

        public void setBtn_array(List<BtnArrayBean> btn_array) {
            this.btn_array = btn_array;
        }

        public static class DetailBean {
            /**
             * The two status texts are independent, so one may be set while the other is null.
             */
            private String order_status_first;
            private String goods_img;
            /**
             * buy_num and goods_price are text and must be parsed before use in arithmetic, and
             * parsing fails on null or non-numeric text.
             */
            private String buy_num;
            private String goods_title;
            private String spec_info;
            private String order_status_second;
            private String goods_price;

            public String getOrder_status_first() {
                return order_status_first;
            }

            public void setOrder_status_first(String order_status_first) {
                this.order_status_first = order_status_first;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public String getBuy_num() {
                return buy_num;
            }

            public void setBuy_num(String buy_num) {
                this.buy_num = buy_num;
            }

            public String getGoods_title() {
                return goods_title;
            }

            public void setGoods_title(String goods_title) {
                this.goods_title = goods_title;
            }

            public String getSpec_info() {
                return spec_info;
            }

            public void setSpec_info(String spec_info) {
                this.spec_info = spec_info;
            }

            public String getOrder_status_second() {
                return order_status_second;
            }

            public void setOrder_status_second(String order_status_second) {
                this.order_status_second = order_status_second;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }
        }

        public static class RefundLogBean {
            private String explain;
            /**
             * created_at is text, not a date, so sorting steps by time needs parsing first. String
             * order matches time order only when every value uses the same fixed-width form.
             */
            private String created_at;
            private String remark;
            /**
             * remarkColor is camelCase while the other fields use underscores. Renaming it to
             * match them would change the name that any name-matching mapper looks for.
             */
            private String remarkColor;
            /**
             * img holds the pictures of one step as strings, and it may be null, empty or hold
             * several entries.
             */
            private List<String> img;

            public String getExplain() {
                return explain;
            }

            public void setExplain(String explain) {
                this.explain = explain;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getRemarkColor() {
                return remarkColor;
            }

            public void setRemarkColor(String remarkColor) {
                this.remarkColor = remarkColor;
            }

            public List<String> getImg() {
                return img;
            }

            public void setImg(List<String> img) {
                this.img = img;
            }
        }

        public static class BtnArrayBean {
            private String button_border;
            private String button_text;
            /**
             * herf_model, like button_border and button_text, is plain text, and this bean puts no
             * limit on its values. Renaming the field or its accessors changes the key that a
             * name-matching mapper binds.
             */
            private String herf_model;

            public String getButton_border() {
                return button_border;
            }

            public void setButton_border(String button_border) {
                this.button_border = button_border;
            }

            public String getButton_text() {
                return button_text;
            }

            public void setButton_text(String button_text) {
                this.button_text = button_text;
            }

            public String getHerf_model() {
                return herf_model;
            }

            public void setHerf_model(String herf_model) {
                this.herf_model = herf_model;
            }
        }
    }
}
