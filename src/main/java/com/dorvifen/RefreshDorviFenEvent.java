package com.dorvifen;

/**
 * Event carrying one message string; "home_refresh" also carries the chosen area code and city.
 */
public class RefreshDorviFenEvent {
    private String msg;
    private String area;
    private String city;

    public RefreshDorviFenEvent(String msg) {
        this.msg = msg;
    }

    public RefreshDorviFenEvent(String msg, String area, String city) {
        this.msg = msg;
        this.area = area;
        this.city = city;
    }

    public String getMsg() {
        return msg;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }
}
