/*
 * Starts StartActivity with a VIEW intent whose link uses the app's pinyin name as its scheme,
 * lets the main looper and server answers run, and takes the first activity the app starts. Known
 * hosts must reach their screens with the expected extras, even when a number parameter holds a
 * word. An unknown host must start nothing. Each test gets a fresh StandInServer, and privacy is
 * already agreed.
 */
package com.pelmevex.app130937;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.pelmevex.app130937.activity.DatingHomeActivity;
import com.pelmevex.app130937.activity.StartActivity;
import com.pelmevex.app130937.activity.TagDetailActivity;
import com.pelmevex.app130937.activity.Pai.PaiMyTopicActivity;
import com.pelmevex.app130937.activity.coupon.CouponDesActivity;
import com.pelmevex.app130937.base.retrofit.HostManager;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** Links handed to StartActivity: AppNavigator.openRoute asks the registry, the claiming handler's screen opens. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void agreedEarlier() throws Exception {
        server = StandInServer.start();
        HostManager.updateHost(server.baseUrl());
        // Marks privacy as agreed, so the start does not wait at the privacy dialog before it
        // routes the link.
        BaseSettingUtils.isAgreePrivacy = true;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private Intent open(String hostAndQuery) throws Exception {
        // The scheme is the app_name_pinyin string, so open("tagFeed?tag_id=15&type=2") gives that
        // name followed by ://tagFeed?tag_id=15&type=2.
        Uri link = Uri.parse(app.getString(R.string.app_name_pinyin) + "://" + hostAndQuery);
        Robolectric.buildActivity(StartActivity.class, new Intent(Intent.ACTION_VIEW, link).setClass(app, StartActivity.class)).setup();
        Intent next = null;
        // Up to 100 rounds, each sleeping 50 ms of real time for server threads and advancing the
        // looper by 200 ms, stopping at the first started activity; next stays null if nothing
        // starts.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void twoLinksReachTheirScreensAndAnUnclaimedOneOpensNothing() throws Exception {
        Intent profile = open("meetprofile?uid=7");
        assertEquals(DatingHomeActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(true, profile.getBooleanExtra("isGoToMain", false));

        Intent tag = open("tagFeed?tag_id=15&type=2");
        assertEquals(TagDetailActivity.class.getName(), tag.getComponent().getClassName());
        // The link's tag_id 15 is expected to arrive as the text "015".
        assertEquals("015", tag.getStringExtra("tag_id"));

        // A host that no handler claims must start no activity during the whole polling window.
        assertNull(open("nosuchhost?id=1"));
    }

    @Test
    public void linksWithAWordWhereANumberGoesStillOpenTheirScreens() throws Exception {
        Intent coupon = open("coupondetail?user_coupon_id=abc");
        assertEquals(CouponDesActivity.class.getName(), coupon.getComponent().getClassName());
        Intent topics = open("paimytopic?uid=me");
        assertEquals(PaiMyTopicActivity.class.getName(), topics.getComponent().getClassName());
        Intent games = open("hot_games?type=x");
        // hot_games with a non-number type still opens a screen, and that screen carries show_type
        // 1.
        assertEquals(1, games.getIntExtra("show_type", 0));
    }
}
