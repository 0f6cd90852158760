/*
 * This stub has no getLocType, so a failed fix shows only as Double.MIN_VALUE coordinates, where
 * the SDK also reports a type code.
 */
package com.baidu.location;

/**
 * Stand-in for Baidu Location's BDLocation (the Baidu SDK is not served). A fix: longitude,
 * latitude, city and address. A failed fix carries Double.MIN_VALUE for both coordinates, as the
 * SDK reports.
 */
public class BDLocation {
    private final double longitude;
    private final double latitude;
    private final String city;
    private final String addrStr;

    public BDLocation(double longitude, double latitude, String city, String addrStr) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.city = city;
        this.addrStr = addrStr;
    }

    /** Longitude. */
    public double getLongitude() {
        return longitude;
    }

    /** Latitude. */
    public double getLatitude() {
        return latitude;
    }

    /** City name, or null when unknown. */
    public String getCity() {
        return city;
    }

    /** Address text, or null when unknown. */
    public String getAddrStr() {
        return addrStr;
    }
}
