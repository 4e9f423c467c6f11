/*
 * Drives StartLiveActivity under Robolectric against a StandInServer that comes from
 * SignedIn.start, with user mia signed up through SignedIn.signUp before each test and the server
 * stopped after it. The first test takes the host from the start form into the room, sends one
 * message, and reads it back from the server. It then confirms the end dialog and reads the counts
 * handed to LiveFinishActivity. The second test seeds a viewer's message on the server, then
 * checks that the host's own row opens nothing while the viewer's row opens a sheet whose report
 * entry starts the report screen with the live's ids.
 */
package com.pelmevex.app130937.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrofen.base.util.ReportHelper;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.SignedIn;
import server.StandInServer;

/** A host starts a live, talks in the room, and ending it opens the summary with the server's counts. */
@RunWith(RobolectricTestRunner.class)
public class StartLiveActivityTest {

    /**
     * A fresh server for each test, used by setup, by the test bodies to seed and read data, and
     * by teardown.
     */
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = SignedIn.start();
        SignedIn.signUp(server, "mia", "13900000083");
    }

    @After
    public void stop() {
        SignedIn.stop(server);
    }

    @Test
    public void theHostStartsAStreamAndEndingItShowsTheSummary() throws Exception {
        // setup() takes the activity through create, start and resume, so the start form is live
        // before the title is typed.
        StartLiveActivity screen = Robolectric.buildActivity(StartLiveActivity.class).setup().get();
        screen.getBinding().startLayout.titleEdit.setText("周末唱歌");
        screen.getBinding().startLayout.startButton.performClick();
        // The start request is answered after the click returns, so the test polls until the room
        // view is visible before it reads the title from it.
        SignedIn.waitUntil(() -> screen.getBinding().liveLayout.liveContent.getVisibility() == View.VISIBLE);
        assertEquals("周末唱歌", screen.getBinding().liveLayout.titleText.getText().toString());
        assertTrue(screen.isStreaming());
        // This id comes from the server's start reply and keys the message lookup on the server.
        int liveId = screen.getLiveBean().data.id;

        screen.getBinding().liveLayout.messageEdit.setText("欢迎");
        screen.getBinding().liveLayout.sendButton.performClick();
        SignedIn.waitUntil(() -> screen.getBinding().liveLayout.messageList.getChildCount() == 1);
        // Comparing the whole list also proves that exactly one message was stored, in the form
        // name, full-width colon, text.
        assertEquals(List.of("mia：欢迎"), server.liveMessages(liveId));

        // Back does not end the live by itself here: it raises a two-button dialog, and the screen
        // finishes only after the confirm button is clicked.
        screen.onBackPressed();
        Custom2btnDialog dialog = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        dialog.confirmButton.performClick();
        SignedIn.waitUntil(screen::isFinishing);
        // getNextStartedActivity removes the intent from the shadow's queue, so the summary intent
        // can be read only once.
        Intent summary = shadowOf(screen).getNextStartedActivity();
        assertEquals(LiveFinishActivity.class.getName(), summary.getComponent().getClassName());
        Bundle counts = summary.getExtras();
        // The counts travel as string extras, so they are compared with string literals rather
        // than ints.
        assertEquals("0", counts.getString("gift"));
        assertEquals("1", counts.getString("num"));
        assertEquals("0", counts.getString("look"));
    }

    /**
     * Depth-first search of a view tree for the first TextView whose text equals text exactly,
     * trying children in index order and returning the first hit. It returns null when nothing
     * matches, so a caller that clicks the result fails with a NullPointerException if the label
     * is absent.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theHostCanReportAViewerFromTheirMessageButNotThemselves() throws Exception {
        StartLiveActivity screen = Robolectric.buildActivity(StartLiveActivity.class).setup().get();
        screen.getBinding().startLayout.startButton.performClick();
        // The title is left empty here, and the wait is for the live bean rather than the visible
        // room, because only the live id is needed.
        SignedIn.waitUntil(() -> screen.getLiveBean() != null);
        int liveId = screen.getLiveBean().data.id;
        // The viewer and their message are put straight onto the server, so the screen learns of
        // them only from the server side.
        server.addUser("ann", "abc123", "13900000084");
        server.addLiveMessage(liveId, "ann", "主播好");
        screen.getBinding().liveLayout.messageEdit.setText("欢迎");
        screen.getBinding().liveLayout.sendButton.performClick();
        LinearLayout messages = screen.getBinding().liveLayout.messageList;
        // Two rows means both the seeded viewer message and the host's own message have arrived.
        // The test treats row 0 as the viewer's and row 1 as the host's.
        SignedIn.waitUntil(() -> messages.getChildCount() == 2);

        // The newest dialog before any row click is kept, so the next check can show that clicking
        // the host's own row opened nothing new.
        Dialog loading = ShadowDialog.getLatestDialog();
        messages.getChildAt(1).performClick(); // the host's own message
        assertSame(loading, ShadowDialog.getLatestDialog());
        messages.getChildAt(0).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        withText(sheet.getWindow().getDecorView(), "举报").performClick();
        Intent report = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReportHelper.BELONG_LIVE, report.getIntExtra("belong_type", 0));
        assertEquals(liveId, report.getIntExtra("belong_id", 0));
        // room_id is held as a string in the bean but sent as an int extra, so it is parsed before
        // the comparison.
        assertEquals(Integer.parseInt(screen.getLiveBean().data.room_id), report.getIntExtra("extend_id", 0));
    }
}
