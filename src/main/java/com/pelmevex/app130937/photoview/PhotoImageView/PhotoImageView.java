package com.pelmevex.app130937.photoview.PhotoImageView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

import c1.TapListener;

/**
 * A photo page: shows the picture at a local path or URL, fitted to the view, and reports single
 * taps to its TapListener.
 */
public class PhotoImageView extends AppCompatImageView {
    public TapListener tapListener;
    public final GestureDetector gestureDetector;

    public PhotoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (tapListener != null) {
                    tapListener.onTap();
                }
                return true;
            }
        });
    }

    public void setImagePath(String path) {
        Glide.with(getContext()).load(path).into(this);
    }

    public void setOnTapListener(TapListener listener) {
        this.tapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
