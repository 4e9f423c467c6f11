/*
 * An immutable latitude and longitude pair, both fixed at construction and never changed.
 */
package com.pelmevex.app130937.util;

/** A place's latitude and longitude. */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
