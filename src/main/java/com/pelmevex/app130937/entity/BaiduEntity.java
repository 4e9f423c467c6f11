/*
 * Holds a longitude and a latitude, with plain accessors and no conversion.
 */
package com.pelmevex.app130937.entity;

public class BaiduEntity {
    /**
     * longitude is a boxed Double, null when not set, while latitude is a String, so callers
     * convert each differently.
     */
    private Double longitude;
    private String latitude;

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
