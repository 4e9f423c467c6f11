package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import router.Router;

/** The gominiprogram link asks WeChat to open the mini program's page, with the link's other parameters. */
@RunWith(RobolectricTestRunner.class)
public class MiniProgramHandlerTest {

    @Test
    public void theLinkLaunchesTheMiniProgramWithItsPathAndParameters() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        assertNull(Router.INSTANCE.buildIntent(screen,
                "pelmevex130937://gominiprogram?pid=gh_15&path=pages/shop?id=3&from=app&appid=wx1", null));
        WXLaunchMiniProgram.Req req = (WXLaunchMiniProgram.Req) WXAPIFactory.lastSent;
        assertEquals("gh_15", req.userName);
        assertEquals("pages/shop?id=3&from=app", req.path);
    }
}
