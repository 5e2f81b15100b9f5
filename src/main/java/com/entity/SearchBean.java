package com.entity;

/**
 * One choice of the search type popup: type is the value sent with the search (product, company,
 * ...), typeName the label shown.
 */
public class SearchBean {

    private String type;
    private String typeName;

    public SearchBean(String type, String typeName) {
        this.type = type;
        this.typeName = typeName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
