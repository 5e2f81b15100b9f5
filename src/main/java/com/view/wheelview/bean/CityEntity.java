package com.view.wheelview.bean;

/**
 * One province, city or district of the region list in assets/city.json; its id is also the key
 * under which its children are listed.
 */
public class CityEntity {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
