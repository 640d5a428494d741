/* Stand-in for the Baidu location SDK: no GPS; a plain value holder and an idle client. */
package com.baidu.location;

/**
 * No setters exist, so every getter gives 0 or null, unlike the SDK, whose BDLocation carries the
 * fix it reports.
 */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private int locType;
    private String time;
    private double latitude;
    private double longitude;
    private float radius;
    private float speed;
    private int satelliteNumber;
    private String province;
    private String city;
    private float direction;
    private int operators;

    public int getLocType() {
        return locType;
    }

    public String getTime() {
        return time;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public float getSpeed() {
        return speed;
    }

    public int getSatelliteNumber() {
        return satelliteNumber;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public float getDirection() {
        return direction;
    }

    public int getOperators() {
        return operators;
    }
}
