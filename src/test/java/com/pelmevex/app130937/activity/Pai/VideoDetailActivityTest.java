/*
 * Tests VideoDetailActivity by following a router link instead of building its intent by hand,
 * using the server, sign-in helpers and waitUntil from PaiServerTestBase. Router.buildIntent
 * starts the activity itself and returns null, so the test reads the started intent from the
 * shadow of the launching activity and builds the screen from it. The second test taps follow
 * while signed out, pauses and stops the screen, signs in, then restarts and resumes it, and
 * expects the follow to complete after the resume.
 */
package com.pelmevex.app130937.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelmevex.app130937.fragment.pai.adapter.NewDetailVideoAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import router.Router;

/** A smallvideos link opens the swipe pages from its video, then the other videos newest first; pais without a video stay out. A follow tap that sent the user to sign in is done on return. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest extends PaiServerTestBase {

    @Test
    public void smallVideosLinkPagesTheStandInsVideos() throws Exception {
        signIn("frank");
        // The returned id becomes target_id in the link, so this video should open first.
        int sunset = server.addVideoPai("frank", "海边日落", "sunset.mp4");
        server.addVideoPai("frank", "山间溪流", "creek.mp4");
        // A pai with only text, which must not appear: the adapter settles at two items.
        server.addPai("frank", "只有文字");

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // A null result means the router started the activity itself rather than handing back an
        // intent.
        assertNull(Router.INSTANCE.buildIntent(from, "pelmevex130937://smallvideos?target_type=2&target_id=" + sunset, null));
        Intent opened = shadowOf(from).getNextStartedActivity();
        final VideoDetailActivity screen = Robolectric.buildActivity(VideoDetailActivity.class, opened).setup().get();
        // The videos load asynchronously, so the test polls until both video pais are in the
        // adapter.
        waitUntil(() -> screen.videoFragment.adapter.getItemCount() == 2);
        assertEquals("海边日落", screen.videoFragment.adapter.entities.get(0).getContent());
        assertEquals("山间溪流", screen.videoFragment.adapter.entities.get(1).getContent());
        // The play URL is the server's base URL plus "upload/" plus the file name given to
        // addVideoPai.
        assertEquals(server.baseUrl() + "upload/sunset.mp4", screen.videoFragment.adapter.getPlayUrl(0));
    }

    @Test
    public void aFollowTapThatAskedForTheSignInIsDoneOnReturn() throws Exception {
        // The user exists but is not signed in, so the follow tap must lead to the login screen
        // first.
        server.addUser("frank", "pw", null);
        int sunset = server.addVideoPai("frank", "海边日落", "sunset.mp4");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.INSTANCE.buildIntent(from, "pelmevex130937://smallvideos?target_type=2&target_id=" + sunset, null);
        ActivityController<VideoDetailActivity> controller = Robolectric.buildActivity(VideoDetailActivity.class,
                shadowOf(from).getNextStartedActivity()).setup();
        VideoDetailActivity screen = controller.get();
        // Waits until the first page has a view holder, since its follow button only exists once
        // bound.
        waitUntil(() -> screen.videoFragment.recyclerView.findViewHolderForAdapterPosition(0) != null);
        NewDetailVideoAdapter.VideoViewHolder video = (NewDetailVideoAdapter.VideoViewHolder) screen.videoFragment.recyclerView.findViewHolderForAdapterPosition(0);
        video.followButton.performClick();
        assertEquals("com.pelmevex.app130937.activity.LoginActivity", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Pause, stop, restart and resume follow the path of leaving for login and coming back;
        // signing in between is what lets the pending follow go through.
        controller.pause().stop();
        signIn("amy");
        controller.restart().resume();
        // The toast shows once the follow request has completed, and only then is the button label
        // checked.
        waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已关注", video.followButton.getText().toString());
    }
}
