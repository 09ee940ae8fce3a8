// Stand-in for the AMap location SDK (no location service here): one position.
package com.amap.api.location;

/**
 * A plain immutable value here, unlike AMap's class, which extends android.location.Location and
 * has setters.
 */
public class AMapLocation {
    private final int errorCode;
    private final String province;
    private final String city;
    private final String address;
    private final double latitude;
    private final double longitude;

    public AMapLocation(int errorCode, String province, String city, String address, double latitude, double longitude) {
        this.errorCode = errorCode;
        this.province = province;
        this.city = city;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** 0 when the position is valid. */
    public int getErrorCode() { return errorCode; }
    public String getCity() { return city; }
    public String getAddress() { return address; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
}
