package com.cyrofen.base.entity;

/** A place picked on the map: its address, coordinates and point-of-interest name. */
public class MapAddressResultData {
    public String address;
    public String latitude;
    public String lontitude;
    public String poi_name;
}
