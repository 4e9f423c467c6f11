/*
 * Checks that the home-tab short-video fragment pages only the pais that carry a video, with the
 * newest first. Sign-in and the server come from the shared pai server base. The test seeds three
 * pais, attaches the fragment to a bare activity and polls until its inner video fragment's
 * adapter holds exactly two entries.
 */
package com.pelmevex.app130937.fragment;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.pelmevex.app130937.activity.Pai.PaiServerTestBase;
import com.pelmevex.app130937.util.StaticUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The tiny_video tab page: the stand-in's video pais as swipe pages, newest first. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoFragmentTest extends PaiServerTestBase {

    @Test
    public void theTabPagesTheVideosNewestFirst() throws Exception {
        signIn("gina");
        server.addVideoPai("gina", "早上的集市", "market.mp4");
        server.addPai("gina", "没有视频");
        // The plain pai between the two videos must be skipped. That keeps the count at two and
        // puts the later video at index 0.
        server.addVideoPai("gina", "傍晚的广场", "square.mp4");

        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final ShortVideoFragment tab = ShortVideoFragment.newInstance(StaticUtil.ShortVideoFragment.TYPE.HOME_TAB);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // videoFragment may still be null while polling, so it is checked before its adapter is
        // read.
        waitUntil(() -> tab.videoFragment != null && tab.videoFragment.adapter.getItemCount() == 2);
        assertEquals("傍晚的广场", tab.videoFragment.adapter.entities.get(0).getContent());
        assertEquals("早上的集市", tab.videoFragment.adapter.entities.get(1).getContent());
    }
}
