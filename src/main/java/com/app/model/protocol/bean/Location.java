/*
 * Holds a coordinate pair with its city and address text, plus a static timestamp shared by all
 * instances.
 */
package com.app.model.protocol.bean;

/**
 * The device's last known location.
 */
public class Location {

    private double longitude;
    private double latitude;
    private String city;
    private String addrStr;

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    /** 最近一次定位成功的时间 */
    public static long LATEST_UPDATE_TIME = 0;

    /**
     * The no-arg constructor leaves both coordinates at 0.0 and the strings null.
     */
    public Location() {
    }

    /**
     * Sets the coordinates and city only; addrStr stays null until setAddrStr is called, and
     * longitude comes before latitude in the argument order.
     */
    public Location(double longitude, double latitude, String city) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.city = city;
    }
}
