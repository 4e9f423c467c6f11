package com.pelmevex.app130937.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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
        StartLiveActivity screen = Robolectric.buildActivity(StartLiveActivity.class).setup().get();
        screen.getBinding().startLayout.titleEdit.setText("周末唱歌");
        screen.getBinding().startLayout.startButton.performClick();
        SignedIn.waitUntil(() -> screen.getBinding().liveLayout.liveContent.getVisibility() == View.VISIBLE);
        assertEquals("周末唱歌", screen.getBinding().liveLayout.titleText.getText().toString());
        assertTrue(screen.isStreaming());
        int liveId = screen.getLiveBean().data.id;

        screen.getBinding().liveLayout.messageEdit.setText("欢迎");
        screen.getBinding().liveLayout.sendButton.performClick();
        SignedIn.waitUntil(() -> screen.getBinding().liveLayout.messageList.getChildCount() == 1);
        assertEquals(List.of("mia：欢迎"), server.liveMessages(liveId));

        screen.onBackPressed();
        Custom2btnDialog dialog = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        dialog.confirmButton.performClick();
        SignedIn.waitUntil(screen::isFinishing);
        Intent summary = shadowOf(screen).getNextStartedActivity();
        assertEquals(LiveFinishActivity.class.getName(), summary.getComponent().getClassName());
        Bundle counts = summary.getExtras();
        assertEquals("0", counts.getString("gift"));
        assertEquals("1", counts.getString("num"));
        assertEquals("0", counts.getString("look"));
    }
}
