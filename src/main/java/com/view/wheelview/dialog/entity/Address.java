/*
 * Holds six strings exactly as given: a name and an ID for each of three levels. The constructor
 * fills them together and the setters change them one at a time. Nothing here checks that a city
 * belongs to its province or that any value is non-null.
 */
package com.view.wheelview.dialog.entity;

/**
 * The region picked in the address dialog: names and ids of province, city and district
 * (country).
 */
public class Address {

    private String provinceName;
    private String provinceID;
    private String cityName;
    private String cityID;
    private String countryName;
    private String countryID;

    /**
     * Pairs come name first, then ID, from province down to country; as all six are strings,
     * passing them out of order still compiles and silently swaps fields.
     */
    public Address(String provinceName, String provinceID, String cityName, String cityID,
                   String countryName, String countryID) {
        this.provinceName = provinceName;
        this.provinceID = provinceID;
        this.cityName = cityName;
        this.cityID = cityID;
        this.countryName = countryName;
        this.countryID = countryID;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProvinceID() {
        return provinceID;
    }

    public void setProvinceID(String provinceID) {
        this.provinceID = provinceID;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityID() {
        return cityID;
    }

    public void setCityID(String cityID) {
        this.cityID = cityID;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryID() {
        return countryID;
    }

    public void setCountryID(String countryID) {
        this.countryID = countryID;
    }
}
