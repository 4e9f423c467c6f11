/*
 * Builds the adapter with two paths in a plain activity and registers a tap listener. It
 * instantiates page 1 in a FrameLayout acting as the pager and sends a quick down and up at one
 * point. After the main looper runs past the double-tap timeout, the listener must have received 1
 * and the container must hold the page.
 */
package com.pelmevex.app130937.activity.photo.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A single tap on a photo page tells the pager's listener which page was tapped. */
@RunWith(RobolectricTestRunner.class)
public class SelectPhotoAdapterTest {

    @Test
    public void tapOnPageReportsItsPosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SelectPhotoAdapter adapter = new SelectPhotoAdapter(activity, activity, Arrays.asList("/a.jpg", "/b.jpg"));
        // -1 means no tap has been reported yet and cannot be confused with any page position.
        final AtomicInteger tapped = new AtomicInteger(-1);
        adapter.setListener(new SelectPhotoAdapter.OnItemTapListener() {
            @Override
            public void onItemTap(int position) {
                tapped.set(position);
            }
        });
        FrameLayout pager = new FrameLayout(activity);
        // instantiateItem is expected both to add the page to the container and to return it,
        // which the final child count checks.
        View page = (View) adapter.instantiateItem(pager, 1);

        long now = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // A single tap is confirmed only once no second tap arrives within the double-tap timeout,
        // so the clock moves past that timeout plus 100 ms.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));

        assertEquals(1, tapped.get());
        assertEquals(1, pager.getChildCount());
    }
}
