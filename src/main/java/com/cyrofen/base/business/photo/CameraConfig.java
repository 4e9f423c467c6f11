package com.cyrofen.base.business.photo;

/** Settings of the app's own camera screen. */
public class CameraConfig {

    /** What the camera is opened for. */
    public enum CAMERA_USE_MODE {
        PAI,
        FORUM
    }

    /** A built-in filter's name as the screens show it ("1_fresh" is 清新); a name not known shows as given. */
    public static String getFilterDisplayName(String filterName) {
        switch (filterName) {
            case "0_none":
                return "原图";
            case "1_fresh":
                return "清新";
            case "2_warm":
                return "暖阳";
            case "3_sweet":
                return "甜美";
            case "4_bw":
                return "黑白";
            default:
                return filterName;
        }
    }
}
