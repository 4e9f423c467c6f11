/*
 * Checks that the tbk-takeout link for platform mt opens the server-configured mini program only
 * once the user has authorized that platform. SignedIn starts the server and signs a user up.
 * setTakeoutProgram registers platform 1 with a mini program id and page.
 */
package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import router.Router;
import server.SignedIn;
import server.StandInServer;

/** The tbk-takeout link: a user who authorized the platform gets its mini program, opened in WeChat. */
@RunWith(RobolectricTestRunner.class)
public class TakeoutLinkHandlerTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = SignedIn.start();
        SignedIn.signUp(server, "fay", "13900000022");
        server.setTakeoutProgram(1, "gh_mt", "pages/order/index");
        WXAPIFactory.lastSent = null;
    }

    @After
    public void stopServer() {
        SignedIn.stop(server);
    }

    @Test
    public void anAuthorizedUserGetsThePlatformsMiniProgram() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        assertNull(Router.INSTANCE.buildIntent(screen, "pelmevex130937://tbk-takeout?platform=mt", null));
        // The handler answers off the main thread. The fixed sleep and idle give the unauthorized
        // reply time to arrive, so the null check is not passed merely because nothing has
        // returned yet.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(WXAPIFactory.lastSent); // not authorized yet: nothing opens

        // Authorizing platform 1 matches the program registered in setup for the mt link.
        server.authorizeTakeout("fay", 1);
        Router.INSTANCE.buildIntent(screen, "pelmevex130937://tbk-takeout?platform=mt", null);
        SignedIn.waitUntil(() -> WXAPIFactory.lastSent != null);
        WXLaunchMiniProgram.Req req = (WXLaunchMiniProgram.Req) WXAPIFactory.lastSent;
        assertEquals("gh_mt", req.userName);
        // The path is the configured page followed by &gid= and a value that is not checked.
        assertTrue(req.path, req.path.startsWith("pages/order/index&gid="));
    }
}
