/*
 * Checks the gominiprogram route through the last request sent via WXAPIFactory. pid becomes the
 * request's userName and path its path, and parameters after path other than appid are joined back
 * on. A link without path gives an empty path. A link handled on StartActivity is held and
 * launched by the next MainTabActivity, once only.
 */
package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.pelmevex.app130937.MainTabActivity;
import com.pelmevex.app130937.activity.StartActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import router.Router;

/** The gominiprogram link asks WeChat to open the mini program's page, with the link's other parameters; one that comes during the start opens once the main screen shows. */
@RunWith(RobolectricTestRunner.class)
public class MiniProgramHandlerTest {

    @Test
    public void theLinkLaunchesTheMiniProgramWithItsPathAndParameters() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The query splits at each &, so path first reads pages/shop?id=3. from=app is joined back
        // on and appid is left out, giving pages/shop?id=3&from=app.
        assertNull(Router.INSTANCE.buildIntent(screen,
                "pelmevex130937://gominiprogram?pid=gh_15&path=pages/shop?id=3&from=app&appid=wx1", null));
        WXLaunchMiniProgram.Req req = (WXLaunchMiniProgram.Req) WXAPIFactory.lastSent;
        assertEquals("gh_15", req.userName);
        assertEquals("pages/shop?id=3&from=app", req.path);
    }

    @Test
    public void aLinkKeptDuringTheStartOpensOnceTheMainScreenShows() {
        // Clears the last request so the null check below sees only what this test sends.
        WXAPIFactory.lastSent = null;
        Activity start = Robolectric.buildActivity(StartActivity.class).create().get();
        assertNull(Router.INSTANCE.buildIntent(start, "pelmevex130937://gominiprogram?pid=gh_x&path=pages/a/index&spot=y", null));
        assertNull(WXAPIFactory.lastSent);
        // Showing the main screen launches the held link, with spot=y joined onto its path.
        Robolectric.buildActivity(MainTabActivity.class).setup();
        WXLaunchMiniProgram.Req req = (WXLaunchMiniProgram.Req) WXAPIFactory.lastSent;
        assertEquals("gh_x", req.userName);
        assertEquals("pages/a/index&spot=y", req.path);
        WXAPIFactory.lastSent = null;
        // A second main screen sends nothing, so a held link launches once.
        Robolectric.buildActivity(MainTabActivity.class).setup();
        assertNull(WXAPIFactory.lastSent);
    }

    @Test
    public void aLinkWithoutAPathLaunchesTheMiniProgramAtItsStart() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        assertNull(Router.INSTANCE.buildIntent(screen, "pelmevex130937://gominiprogram?pid=gh_15", null));
        WXLaunchMiniProgram.Req req = (WXLaunchMiniProgram.Req) WXAPIFactory.lastSent;
        assertEquals("gh_15", req.userName);
        assertEquals("", req.path);
    }
}
