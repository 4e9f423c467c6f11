/*
 * Turns touch events on the preview into filter changes. The owner forwards each event to
 * onTouchEvent, and Android's GestureDetector spots a fling. A mainly sideways fling calls the
 * listener with 1 for a leftward swipe and -1 for a rightward one.
 */
package gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/** Tells a sideways fling on the preview: to the left the next filter (1), to the right the previous (-1). */
public class FilterGestureDetector {

    public interface OnFilterGestureListener {
        void onFilterGesture(int direction);
    }

    private final GestureDetector detector;
    private OnFilterGestureListener listener;

    public FilterGestureDetector(Context context) {
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector keep following the gesture, so it can
                // go on to report onFling.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The fling is left unhandled if there is no start event or no listener, or if it
                // is at least as fast vertically as sideways. For example, velocityX 300 with
                // velocityY -500 is ignored.
                if (e1 == null || listener == null || Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                listener.onFilterGesture(e2.getX() < e1.getX() ? 1 : -1);
                return true;
            }
        });
    }

    public void setOnFilterGestureListener(OnFilterGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
