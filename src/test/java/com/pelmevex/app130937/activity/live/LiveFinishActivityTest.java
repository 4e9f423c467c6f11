/*
 * Starts LiveFinishActivity with the stream's figures as string extras. It checks that each figure
 * lands in its text view, that num is shown inside a sentence counting the host's streams, and
 * that the back button finishes the screen.
 */
package com.pelmevex.app130937.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.pelmevex.app130937.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The host's summary shows the ended stream's counts and closes from its back button. */
@RunWith(RobolectricTestRunner.class)
public class LiveFinishActivityTest {

    @Test
    public void theSummaryShowsTheStreamsCountsAndBackCloses() {
        // Every figure is passed as a string extra, even the numbers. Each one shows unchanged,
        // except num, which is placed into a sentence saying this is the host's third stream.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveFinishActivity.class)
                .putExtra("avatar", "")
                .putExtra("duration", "00:12:30")
                .putExtra("hot", "88")
                .putExtra("look", "15")
                .putExtra("gift", "4")
                .putExtra("num", "3");
        LiveFinishActivity screen = Robolectric.buildActivity(LiveFinishActivity.class, intent).setup().get();
        assertEquals("00:12:30", ((TextView) screen.findViewById(R.id.tv_duration_livefinish)).getText().toString());
        assertEquals("88", ((TextView) screen.findViewById(R.id.tv_hot_livefinish)).getText().toString());
        assertEquals("15", ((TextView) screen.findViewById(R.id.tv_look_livefinish)).getText().toString());
        assertEquals("4", ((TextView) screen.findViewById(R.id.tv_gift_livefinish)).getText().toString());
        assertEquals("这是您的第3次直播", ((TextView) screen.findViewById(R.id.tv_count_livefinish)).getText().toString());

        screen.findViewById(R.id.btn_back_livefinish).performClick();
        // isFinishing turns true as soon as finish is called, so no further lifecycle steps are
        // needed for this check.
        assertTrue(screen.isFinishing());
    }
}
