package com.pelmevex.app130937.wedgit.camera;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * The GL surface a video preview is drawn on. It handles no clicks of its own; the screen's touch
 * listener takes the touches.
 */
public class UnClickGLSurfaceView extends GLSurfaceView {

    public UnClickGLSurfaceView(Context context) {
        this(context, null);
    }

    public UnClickGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
