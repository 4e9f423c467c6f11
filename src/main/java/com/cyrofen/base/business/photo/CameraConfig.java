package com.cyrofen.base.business.photo;

/** Settings of the app's own camera screen. */
public class CameraConfig {

    /** What the camera is opened for. */
    public enum CAMERA_USE_MODE {
        PAI,
        FORUM
    }
}
