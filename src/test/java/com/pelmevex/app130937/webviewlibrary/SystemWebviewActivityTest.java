/*
 * Covers two ways into SystemWebviewActivity: a webview deep link given to StartActivity, and
 * AppNavigator.openUrl with a web address. Before each test a local server is started, the app's
 * API host is pointed at it, and the static privacy flag is set as if the user had agreed earlier.
 * The first test follows the link through the start screen and checks the loaded page and the
 * close button. The second checks only the intent openUrl starts.
 */
package com.pelmevex.app130937.webviewlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.pelmevex.app130937.activity.StartActivity;
import com.pelmevex.app130937.base.retrofit.HostManager;
import com.pelmevex.app130937.util.AppNavigator;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** The webview link and a web address: both open the web screen, which loads the page they name. */
@RunWith(RobolectricTestRunner.class)
public class SystemWebviewActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void agreedEarlier() throws Exception {
        server = StandInServer.start();
        HostManager.updateHost(server.baseUrl());
        BaseSettingUtils.isAgreePrivacy = true;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void webviewLinkOpensThePageAndCloseLeaves() throws Exception {
        String page = server.baseUrl() + "page.html";
        // The target page is URL-encoded into the url query parameter of the app's webview link.
        Uri link = Uri.parse("pelmevex130937://webview?url=" + Uri.encode(page));
        // Only StartActivity is built; the web screen it starts is read back from the
        // application's started intents.
        Robolectric.buildActivity(StartActivity.class, new Intent(Intent.ACTION_VIEW, link).setClass(app, StartActivity.class)).setup();
        Intent next = null;
        // Polls up to 100 rounds, each sleeping 50 ms and advancing the main looper 200 ms, until
        // the start screen has started its next activity.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            next = shadowOf(app).getNextStartedActivity();
        }
        SystemWebviewActivity web = Robolectric.buildActivity(SystemWebviewActivity.class, next).setup().get();
        // The WebView is the last child of rel_root, so it is taken by position.
        WebView webView = (WebView) web.rel_root.getChildAt(web.rel_root.getChildCount() - 1);
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
        assertEquals(page, web.url);

        // The close button finishes the web screen.
        web.imv_close.performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void aWebAddressOpensTheWebScreen() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        String page = server.baseUrl() + "wap/privacy-policy";
        // openUrl returns 0 here and starts the web screen with the address in the url extra.
        assertEquals(0, AppNavigator.openUrl(from, page, 0));
        Intent web = shadowOf(from).getNextStartedActivity();
        assertEquals(SystemWebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(page, web.getStringExtra("url"));
    }
}
