/*
 * Drives a first launch end to end under Robolectric. A local StandInServer is started and its
 * base URL is given to HostManager, and the server is told to publish two modules whose tab names
 * the main screen should show. StartActivity is then launched with a launcher intent, and the
 * privacy dialog's right button is clicked. The main looper is pumped until a started activity is
 * recorded, and that intent builds MainTabActivity, whose tab bar children are compared in order
 * with the published names. The server is stopped in finally, so a failed assertion still shuts it
 * down.
 */
package com.pelmevex.app130937;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app130937.activity.StartActivity;
import com.pelmevex.app130937.base.retrofit.HostManager;
import com.pelmevex.app130937.wedgit.dialog.PrivacyPolicyDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** A first start: the launcher intent, the privacy dialog's "agree", then the main screen with the server's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Builds one module entry holding only the two keys this test relies on; for example,
     * module("channel", name) yields {type=channel, tab_name=name}.
     */
    private static Map<String, Object> module(String type, String tabName) {
        Map<String, Object> module = new HashMap<>();
        module.put("type", type);
        module.put("tab_name", tabName);
        return module;
    }

    @Test
    public void theLauncherIntentEndsOnTheMainTabsTheServerNames() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            // This runs before the launch so that requests made during StartActivity setup go to
            // the local server.
            HostManager.updateHost(server.baseUrl());
            server.publishModules(Arrays.asList(module("channel", "推荐"), module("message", "私信")));
            Application app = RuntimeEnvironment.getApplication();
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, StartActivity.class);
            Robolectric.buildActivity(StartActivity.class, launcher).setup();
            // getLatestDialog returns the most recently shown dialog, so the cast relies on
            // setup() having shown the privacy dialog last.
            PrivacyPolicyDialog dialog = (PrivacyPolicyDialog) ShadowDialog.getLatestDialog();
            dialog.getRightButton().performClick();
            Intent next = null;
            // Each round sleeps 50 ms of real time so background work can finish, then advances
            // looper time by 200 ms; the loop stops as soon as a start is recorded, after at most
            // 100 rounds (about 5 s of wall time).
            for (int i = 0; i < 100 && next == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                next = shadowOf(app).getNextStartedActivity();
            }
            assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
            Activity main = Robolectric.buildActivity(MainTabActivity.class, next).setup().get();
            ViewGroup tabBar = main.findViewById(R.id.ll_main_tabs);
            List<String> tabs = new ArrayList<>();
            // Each child of ll_main_tabs is read as a TextView, and the list keeps child order so
            // it can be compared with the publish order.
            for (int i = 0; i < tabBar.getChildCount(); i++) {
                tabs.add(((TextView) tabBar.getChildAt(i)).getText().toString());
            }
            assertEquals(Arrays.asList("推荐", "私信"), tabs);
            // The title only has to contain the first published tab name, not match it exactly.
            assertTrue(main.getTitle().toString().contains("推荐"));
        } finally {
            server.stop();
        }
    }
}
