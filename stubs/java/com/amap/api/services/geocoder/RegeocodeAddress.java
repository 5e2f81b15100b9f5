// Stand-in for AMap search's RegeocodeAddress: the address found for a point.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String formatAddress;
    private final String district;

    RegeocodeAddress(String formatAddress, String district) {
        this.formatAddress = formatAddress;
        this.district = district;
    }

    /** The whole address, or null when nothing is known there. */
    public String getFormatAddress() {
        return formatAddress;
    }

    public String getDistrict() {
        return district;
    }
}
