package com.pelmevex.app130937.activity.photo.editpic.core;

/** What a touch on the picture editor does: nothing, draw with the pen, lay mosaic, or frame a clip. */
public enum IMGMode {
    NONE,
    DOODLE,
    MOSAIC,
    CLIP
}
