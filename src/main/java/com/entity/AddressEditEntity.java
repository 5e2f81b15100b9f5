package com.entity;

/**
 * Answer of address/address_add as the request helper parses it; the screen reads the address from
 * AddressEditNewEntity.
 */
public class AddressEditEntity {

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
