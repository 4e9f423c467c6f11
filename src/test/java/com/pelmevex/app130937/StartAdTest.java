/*
 * Registers start ad 510 with an empty data map on the local server, then starts StartActivity
 * from a launcher intent with privacy agreed. It polls for the first activity the app starts. The
 * start must still move on to MainTabActivity even though that ad entry carries nothing it can
 * show.
 */
package com.pelmevex.app130937;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.pelmevex.app130937.activity.StartActivity;
import com.pelmevex.app130937.base.retrofit.HostManager;

import java.time.Duration;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** The start ads that the server lists: an entry the start cannot show does not hold the start up. */
@RunWith(RobolectricTestRunner.class)
public class StartAdTest {

    @Test
    public void aCloudAdEntryWithoutAPlaceStillLeadsToTheMainTabs() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            HostManager.updateHost(server.baseUrl());
            // An empty map gives the ad no place and no content, which is the case under test.
            server.addStartAd(510, new HashMap<>());
            BaseSettingUtils.isAgreePrivacy = true;
            Application app = RuntimeEnvironment.getApplication();
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, StartActivity.class);
            Robolectric.buildActivity(StartActivity.class, launcher).setup();
            Intent next = null;
            // Up to 100 rounds of 50 ms sleep plus 200 ms of looper time; if nothing starts, next
            // stays null and the line below throws a NullPointerException rather than a failed
            // equals.
            for (int i = 0; i < 100 && next == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                next = shadowOf(app).getNextStartedActivity();
            }
            assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            server.stop();
        }
    }
}
