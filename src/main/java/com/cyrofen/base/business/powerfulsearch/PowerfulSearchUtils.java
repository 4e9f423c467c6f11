package com.cyrofen.base.business.powerfulsearch;

/** The powerful-search setting of the base settings (the search page's tabs as JSON), kept for the search screen. */
public class PowerfulSearchUtils {
    public static final PowerfulSearchUtils INSTANCE = new PowerfulSearchUtils();
    private String data = "";

    public synchronized void setData(String data) {
        this.data = data == null ? "" : data;
    }
}
