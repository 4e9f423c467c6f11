package com.cyrofen.base.util;

import com.cyrofen.base.business.photo.CameraConfig;

/** Whether publishing opens the app's own camera screen (recording a video) rather than only the picker. */
public class CameraUtil {

    /**
     * The site turns the app's camera on per kind of publishing; the site settings this build
     * receives carry no such switch, so the camera stays off and the picker alone is offered.
     */
    public static boolean isOpenCamera(CameraConfig.CAMERA_USE_MODE mode) {
        return false;
    }
}
