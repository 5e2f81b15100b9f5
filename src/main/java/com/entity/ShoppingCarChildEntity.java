/*
 * Holds one cart row as a plain object, with no nested types. Its fields are those of a cart goods
 * row, plus check and invalid_reason, so one class can hold both valid and invalid rows.
 */
package com.entity;

/**
 * One goods row of the cart, built by the cart screen from ShoppingCartEntity. check is its tick.
 */
public class ShoppingCarChildEntity {

    private String id;
    private String img;
    private String title;
    /**
     * False until setCheck is called; its getter is named getCheck, not isCheck as in the other
     * beans with such a flag.
     */
    private boolean check;
    /**
     * Present only for rows copied from the invalid list; for valid rows it stays null unless set.
     */
    private String invalid_reason;
    private String sku_info;
    private String price;
    private String buy_num;
    private String goods_id;
    private String sku_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the plain boolean, false by default.
     */
    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getInvalid_reason() {
        return invalid_reason;
    }

    public void setInvalid_reason(String invalid_reason) {
        this.invalid_reason = invalid_reason;
    }

    public String getSku_info() {
        return sku_info;
    }

    public void setSku_info(String sku_info) {
        this.sku_info = sku_info;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }
}
