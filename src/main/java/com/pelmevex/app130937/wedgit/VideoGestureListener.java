package com.pelmevex.app130937.wedgit;

import android.view.GestureDetector;

/** The gestures on a playing video (tap, double tap, long press); type says which video screen uses it. */
public class VideoGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int type;

    public VideoGestureListener(int type) {
        this.type = type;
    }
}
