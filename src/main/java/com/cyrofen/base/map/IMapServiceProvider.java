package com.cyrofen.base.map;

import java.util.List;

/** The map SDK the site uses (map.MapServiceFactory gives it): coordinate conversion and its release. */
public interface IMapServiceProvider {

    /** The Baidu (BD-09) latitude and longitude, in that order, of a GPS (WGS-84) latitude and longitude. */
    List<Double> locationDataConvertBaiDuCoordinate(double latitude, double longitude);

    /** Releases what the map SDK holds for the screen that closes. */
    void onDestroy();
}
