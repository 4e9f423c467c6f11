package com.pelmevex.app130937.wedgit;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The GL surface a camera preview is drawn on; until frames come it clears to black.
 */
public class CameraGLSurfaceView extends GLSurfaceView {

    private boolean rendererSet;

    private final Renderer renderer = new Renderer() {
        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            GLES20.glClearColor(0f, 0f, 0f, 1f);
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            GLES20.glViewport(0, 0, width, height);
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        }
    };

    public CameraGLSurfaceView(Context context) {
        this(context, null);
    }

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEGLContextClientVersion(2);
    }

    @Override
    protected void onAttachedToWindow() {
        // The GL thread starts with the renderer, so only once the view is shown.
        if (!rendererSet) {
            rendererSet = true;
            setRenderer(renderer);
            setRenderMode(RENDERMODE_WHEN_DIRTY);
        }
        super.onAttachedToWindow();
    }
}
