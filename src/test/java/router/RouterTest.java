/*
 * Each test builds a deep link on the app's own scheme and hands it to
 * Router.INSTANCE.buildIntent, then checks one of three outcomes: an Intent comes back, null comes
 * back with a toast, or null comes back and a handler has started a screen itself. Two pieces of
 * global state steer the handlers, the enterprise flag in BaseSettingUtils and the user in
 * UserSession. Each test that depends on one of them sets it before it routes a link.
 */
package router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.pelmevex.app130937.R;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.pelmevex.app130937.activity.DatingHomeActivity;
import com.pelmevex.app130937.activity.LoginActivity;
import com.pelmevex.app130937.activity.NewFriendMeetActivity;
import com.pelmevex.app130937.activity.TagDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import account.UserSession;

/** Links through the registry: the handler that claims the host answers, and a handed-back link goes on. */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    /**
     * The Robolectric application stands in for any plain, non-Activity caller.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The scheme is the app_name_pinyin string, so link("encounter?uid=3") gives that string
     * followed by "://encounter?uid=3".
     */
    private String link(String hostAndQuery) {
        return context.getString(R.string.app_name_pinyin) + "://" + hostAndQuery;
    }

    /**
     * Hands BaseSettingUtils a settings object that holds only enterprise_flag, through the same
     * onSettingLoaded call that SignedIn's loader makes.
     */
    private void enterpriseFlag(int flag) {
        JSONObject settings = new JSONObject();
        settings.put("enterprise_flag", flag);
        BaseSettingUtils.getInstance().onSettingLoaded(settings);
    }

    @Test
    public void claimedHostsReachTheirHandlers() {
        assertNull(Router.INSTANCE.buildIntent(context, link("create_live"), null));
        // The create_live handler refuses the link and shows this fixed toast instead of opening a
        // screen.
        assertEquals("暂不支持开启直播功能", ShadowToast.getTextOfLatestToast());

        // With the flag set to 1, the encounter handler stops the link and shows the enterprise
        // message from resources.
        enterpriseFlag(1);
        assertNull(Router.INSTANCE.buildIntent(context, link("encounter?uid=3"), null));
        assertEquals(context.getString(R.string.is_enterprise_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linksOpenTheirScreensWithTheLinksExtras() {
        // meetprofile builds the intent; the screen opens on it and shows whose profile it is
        Intent profile = Router.INSTANCE.buildIntent(context, link("meetprofile?uid=7"), null);
        // Here the handler returns an Intent rather than starting a screen, so the caller decides
        // where to launch it.
        assertEquals(DatingHomeActivity.class.getName(), profile.getComponent().getClassName());
        // setup() runs the create, start and resume steps, so the screen has already read its
        // extras when userId is checked.
        DatingHomeActivity screen = Robolectric.buildActivity(DatingHomeActivity.class, profile).setup().get();
        // The link carries uid as the text "7", and the screen holds it as the int 7.
        assertEquals(7, screen.userId);

        // tagFeed starts its screen itself (from the screen the link is opened on), each value with
        // the "0" the handler puts before it
        assertNull(Router.INSTANCE.buildIntent(screen, link("tagFeed?tag_id=15&type=2"), null));
        // The handler started the screen from the Activity it was given, so that Activity's
        // shadow, not the application's, records the start.
        Intent tag = shadowOf(screen).getNextStartedActivity();
        assertEquals(TagDetailActivity.class.getName(), tag.getComponent().getClassName());
        // With tag_id=15, the "0" prefix gives "015", and type=2 likewise gives "02".
        assertEquals("015", tag.getStringExtra("tag_id"));
        assertEquals("02", tag.getStringExtra("type"));
    }

    @Test
    public void aHandedBackOrUnclaimedLinkOpensNothing() {
        // A flag of 0 lets the encounter handler's check pass.
        enterpriseFlag(0);
        // EncounterHandler passes the check and hands the link back: the handlers after it are asked, not it again
        assertNull(Router.INSTANCE.buildIntent(context, link("myencounter?type=1"), null));
        // encounter gives NewFriendMeetActivity even though EncounterHandler handed the link back,
        // so a later handler built this Intent.
        assertEquals(NewFriendMeetActivity.class.getName(),
                Router.INSTANCE.buildIntent(context, link("encounter?uid=3"), null).getComponent().getClassName());
        // No handler claims this host, so buildIntent gives null.
        assertNull(Router.INSTANCE.buildIntent(context, link("nosuchhost?id=1"), null));
        // Robolectric resets its shadows between tests, so a count of 0 shows that none of these
        // three links raised a toast.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void theBankLinkSendsASignedOutUserToLoginAndTellsASignedInOneItIsNotAvailable() {
        // With no user saved, the bank link counts the caller as signed out.
        UserSession.getInstance().clearUser();
        assertNull(Router.INSTANCE.buildIntent(context, link("echuzhou_ccb"), null));
        // The application context started the login screen, so its shadow records that start.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // A saved user with an id counts as signed in, so the bank handler shows its notice
        // instead of the login screen.
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(5);
        UserSession.getInstance().saveUserData(user);
        assertNull(Router.INSTANCE.buildIntent(context, link("echuzhou_ccb"), null));
        assertEquals("建行服务暂不可用", ShadowToast.getTextOfLatestToast());
        // The login start was taken off the queue above, so null here means this second call
        // started nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
