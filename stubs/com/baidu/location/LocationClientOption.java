package com.baidu.location;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Baidu Location's LocationClientOption: the coordinate type, the scan span in ms and
 * the boolean switches (under the short names the callers use), which are kept by name for the
 * client to read.
 */
public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors, Fuzzy_Locating
    }

    LocationMode locationMode = LocationMode.Hight_Accuracy;
    String coorType = "gcj02";
    int scanSpan;
    /**
     * Mode, coordinate type and switches are only stored: the stub client reads scanSpan alone,
     * whereas in the SDK they change how a fix is made.
     */
    final Map<String, Boolean> switches = new HashMap<>();

    public void setLocationMode(LocationMode mode) {
        this.locationMode = mode;
    }

    /** Coordinate type ("bd09ll", "gcj02"...). */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** Interval between fixes in ms; below 1000 means a single fix. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void xm(boolean on) {
        switches.put("xm", on);
    }

    public void gg(boolean on) {
        switches.put("gg", on);
    }

    public void kj(boolean on) {
        switches.put("kj", on);
    }

    public void bo(boolean on) {
        switches.put("bo", on);
    }

    public void kv(boolean on) {
        switches.put("kv", on);
    }

    public void fa(boolean on) {
        switches.put("fa", on);
    }

    public void lv(boolean on) {
        switches.put("lv", on);
    }

    public void ul(boolean on) {
        switches.put("ul", on);
    }

    public void yt(boolean on) {
        switches.put("yt", on);
    }
}
