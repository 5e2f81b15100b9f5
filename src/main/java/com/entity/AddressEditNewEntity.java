/*
 * Holds the stored address to edit: list wraps address_detail, whose fields are plain strings,
 * each null until set.
 */
package com.entity;

/**
 * Answer of address/address_add: the stored address to edit.
 */
public class AddressEditNewEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Null until set, so a caller reads it only after checking getList and this value.
         */
        private AddressDetailBean address_detail;

        public AddressDetailBean getAddress_detail() {
            return address_detail;
        }

        public void setAddress_detail(AddressDetailBean address_detail) {
            this.address_detail = address_detail;
        }

        public static class AddressDetailBean {
            /**
             * truename and mobile are kept as strings just as they were set.
             */
            private String truename;
            private String mobile;
            /**
             * region_detail and address are held in separate fields.
             */
            private String region_detail;
            private String address;
            /**
             * The province, city and area ids are strings; compare or parse their text, since no
             * numbers are stored.
             */
            private String province_id;
            private String city_id;
            /**
             * All three ids are needed together to restore the region chosen for this address.
             */
            private String area_id;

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

            public String getRegion_detail() {
                return region_detail;
            }

            public void setRegion_detail(String region_detail) {
                this.region_detail = region_detail;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getProvince_id() {
                return province_id;
            }

            public void setProvince_id(String province_id) {
                this.province_id = province_id;
            }

            public String getCity_id() {
                return city_id;
            }

            public void setCity_id(String city_id) {
                this.city_id = city_id;
            }

            public String getArea_id() {
                return area_id;
            }

            public void setArea_id(String area_id) {
                this.area_id = area_id;
            }
        }
    }
}
