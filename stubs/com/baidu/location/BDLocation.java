package com.baidu.location;

/**
 * Stand-in for Baidu Location's BDLocation (the Baidu SDK is not served, and ships obfuscated: the
 * callers use its short member names). A fix: longitude ym(), latitude qr(), city wg(), address
 * ou(). A failed fix carries Double.MIN_VALUE for both coordinates, as the SDK reports.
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
    public double ym() {
        return longitude;
    }

    /** Latitude. */
    public double qr() {
        return latitude;
    }

    /** City name, or null when unknown. */
    public String wg() {
        return city;
    }

    /** Address text, or null when unknown. */
    public String ou() {
        return addrStr;
    }
}
