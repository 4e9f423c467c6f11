package router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.pelmevex.app130937.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Links through the registry: the handler that claims the host answers, and a handed-back link goes on. */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private String link(String hostAndQuery) {
        return context.getString(R.string.app_name_pinyin) + "://" + hostAndQuery;
    }

    private void enterpriseFlag(int flag) {
        JSONObject settings = new JSONObject();
        settings.put("enterprise_flag", flag);
        BaseSettingUtils.getInstance().onSettingLoaded(settings);
    }

    @Test
    public void claimedHostsReachTheirHandlers() {
        assertNull(Router.INSTANCE.buildIntent(context, link("create_live"), null));
        assertEquals("暂不支持开启直播功能", ShadowToast.getTextOfLatestToast());

        enterpriseFlag(1);
        assertNull(Router.INSTANCE.buildIntent(context, link("encounter?uid=3"), null));
        assertEquals(context.getString(R.string.is_enterprise_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aHandedBackOrUnclaimedLinkOpensNothing() {
        enterpriseFlag(0);
        // EncounterHandler passes the check and hands the link back: the handlers after it are asked, not it again
        assertNull(Router.INSTANCE.buildIntent(context, link("myencounter?type=1"), null));
        assertNull(Router.INSTANCE.buildIntent(context, link("nosuchhost?id=1"), null));
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
