package com.pelmevex.app130937.activity.photo.editpic.core;

/** How mosaic covers the picture: square blocks (COMMONMSK) or a soft blur (BLUR). */
public enum MskStyleMode {
    COMMONMSK,
    BLUR
}
