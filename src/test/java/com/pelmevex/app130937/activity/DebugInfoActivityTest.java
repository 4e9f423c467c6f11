/*
 * Opens the debug info screen and taps its basic-information row. It checks that this starts the
 * detail screen with type 1, whose rendered texts, flattened by shown into pipe-separated text,
 * include the section title and the current-host label.
 */
package com.pelmevex.app130937.activity;

import static com.pelmevex.app130937.activity.My.SignedInServer.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pelmevex.app130937.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Debug info: the basic-information entry opens its page, which lists the versions and the host the app talks to. */
@RunWith(RobolectricTestRunner.class)
public class DebugInfoActivityTest {

    @Test
    public void theBasicEntryListsTheHost() {
        DebugInfoActivity screen = Robolectric.buildActivity(DebugInfoActivity.class).setup().get();
        screen.findViewById(R.id.rl_base_debuginfo).performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(DebugDetailInfoActivity.class.getName(), page.getComponent().getClassName());
        // The default of 0 tells a missing extra apart from type 1.
        assertEquals(1, page.getIntExtra("type", 0));

        DebugDetailInfoActivity detail = Robolectric.buildActivity(DebugDetailInfoActivity.class, page).setup().get();
        String texts = shown(detail.getWindow().getDecorView());
        // The full rendered text is the failure message, so a miss shows what the page did
        // display.
        assertTrue(texts, texts.contains("基础信息|"));
        assertTrue(texts, texts.contains("当前host地址:|"));
    }
}
