/*
 * A WebView whose onTouchEvent hands all touches to a GestureDetector with a listener that claims
 * no gestures.
 */
package com.pelmevex.app130937.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebView;

public class QianfanWebView extends WebView{
    GestureDetector gestureDetector;

    public QianfanWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The listener field is already set here, because field initializers run after super() and
        // before the rest of the constructor body.
        this.gestureDetector = new GestureDetector(context, gestureListener);
    }

    GestureDetector.SimpleOnGestureListener gestureListener =
        new GestureDetector.SimpleOnGestureListener(){

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public boolean onDown(MotionEvent e) {

            // Returning false for the down event makes the detector report the touch as unhandled.
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the detector's result is returned, and WebView's own onTouchEvent is never called
        // from here.
        return this.gestureDetector.onTouchEvent(event);
    }

}
