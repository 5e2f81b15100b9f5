package com.entity;

/**
 * Answer of apps/merchants/couponAdd as the request helper parses it; the screen reads the form
 * from CouponManageDetailEntity.
 */
public class AddNewCouponEntity {

    private String code;
    private String hint;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }
}
