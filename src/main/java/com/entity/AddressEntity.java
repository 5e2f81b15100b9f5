/*
 * Holds the buyer's address list: list wraps address_list, whose entries each carry the name,
 * phone, address, id and default mark as strings.
 */
package com.entity;

import java.util.List;

/**
 * Answer of address/index: the buyer's delivery addresses.
 */
public class AddressEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Null until set; a caller checks for null before looping over the entries.
         */
        private List<AddressListBean> address_list;

        public List<AddressListBean> getAddress_list() {
            return address_list;
        }

        public void setAddress_list(List<AddressListBean> address_list) {
            this.address_list = address_list;
        }

        public static class AddressListBean {
            /**
             * Each entry keeps its fields as strings, null until set.
             */
            private String truename;
            private String mobile;
            private String address;
            /**
             * id is a string and is not parsed here.
             */
            private String id;
            /**
             * is_default is a string, not a boolean, so its text is compared.
             */
            private String is_default;

            public String getIs_default() {
                return is_default;
            }

            public void setIs_default(String is_default) {
                this.is_default = is_default;
            }

            public String getTruename() {
                return truename;
            }

            public void setTruename(String truename) {
                this.truename = truename;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
