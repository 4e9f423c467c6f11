/*
 * Tests three dating-gift screens against a signed-in test server that signIn seeds: amy gives bob
 * a gift worth 10 and cat one worth 50. Cat's user id is kept for opening the popularity screen.
 * Screens open either through the Router with links built on the app's scheme or by a plain
 * intent. Each check first polls with waitUntil until an expected row appears, because the lists
 * load asynchronously, and then compares the whole rendered list. page finds the fragment of the
 * wanted type and flattens its list into pipe-separated text with shown.
 */
package com.pelmevex.app130937.activity;

import static com.pelmevex.app130937.activity.My.SignedInServer.shown;
import static com.pelmevex.app130937.activity.My.SignedInServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.My.SignedInServer;
import com.pelmevex.app130937.fragment.DatingCharmFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import router.Router;

/** The charm ranking (link meetcharmrank), the popularity ranking and the gift records (link mymeetgift), from the dating gifts given. */
@RunWith(RobolectricTestRunner.class)
public class DatingCharmListActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private SignedInServer site;
    private int cat;

    @Before
    public void signIn() throws Exception {
        site = new SignedInServer();
        site.register("bob");
        // Kept so the popularity test can pass cat's uid in its intent.
        cat = site.register("cat").getUser_id();
        site.register("amy");
        site.server.giveDatingGift("amy", "bob", "玫瑰", 10);
        site.server.giveDatingGift("amy", "cat", "钻戒", 50);
    }

    @After
    public void stop() {
        site.stop();
    }

    /**
     * Prefixes the host with the scheme from the app_name_pinyin resource, so meetcharmrank
     * becomes that scheme followed by ://meetcharmrank.
     */
    private String link(String host) {
        return app.getString(R.string.app_name_pinyin) + "://" + host;
    }

    /** The rows the page of this type shows. */
    private static String page(FragmentActivity screen, int type) {
        // Every fragment is cast to DatingCharmFragment, so the screen must hold only those. A
        // page whose list is not created yet is skipped. When none matches, the empty string comes
        // back, which keeps waitUntil polling.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            DatingCharmFragment list = (DatingCharmFragment) fragment;
            if (list.type == type && list.recyclerView != null) {
                return shown(list.recyclerView);
            }
        }
        return "";
    }

    @Test
    public void theRankingOrdersByCharmReceived() throws Exception {
        Intent intent = Router.INSTANCE.buildIntent(app, link("meetcharmrank"), null);
        DatingCharmListActivity screen = Robolectric.buildActivity(DatingCharmListActivity.class, intent).setup().get();
        // Waiting on bob's row, the second one, ensures both rows are present before the whole
        // text is compared. The order then puts cat with 50 above bob with 10.
        waitUntil(() -> page(screen, 0).contains("bob|"));
        assertEquals("1|cat|魅力值 50|2|bob|魅力值 10|", page(screen, 0));
    }

    @Test
    public void thePopularityRankingShowsTheViewersPlace() throws Exception {
        // A second gift to bob gives him 2 gifts against cat's 1, which sets the order and cat's
        // place.
        site.server.giveDatingGift("cat", "bob", "玫瑰", 10);
        // The uid travels as a string extra.
        Intent intent = new Intent(app, DatingGiftPopularityActivity.class).putExtra("uid", String.valueOf(cat));
        DatingGiftPopularityActivity screen = Robolectric.buildActivity(DatingGiftPopularityActivity.class, intent).setup().get();
        waitUntil(() -> page(screen, 0).contains("cat|"));
        assertEquals("1|bob|收到2个礼物|2|cat|收到1个礼物|", page(screen, 0));
        // The viewer's header fills apart from the list, so its name is awaited on its own; cat is
        // second of two, hence rank 2.
        waitUntil(() -> "cat".contentEquals(((TextView) screen.findViewById(R.id.tv_name_datinggiftpopu)).getText()));
        assertEquals("2", ((TextView) screen.findViewById(R.id.tv_rank_datinggiftpopu)).getText().toString());
    }

    @Test
    public void theGiftRecordsListSentAndReceived() throws Exception {
        // For this link the Router starts the screen itself and returns null, so the intent is
        // taken from the application's started-activity queue.
        assertNull(Router.INSTANCE.buildIntent(app, link("mymeetgift"), null));
        Intent intent = shadowOf(app).getNextStartedActivity();
        DatingGiftActivity screen = Robolectric.buildActivity(DatingGiftActivity.class, intent).setup().get();
        // Page type 1 lists both gifts, each as recipient name then gift name.
        waitUntil(() -> page(screen, 1).contains("钻戒|"));
        assertEquals("cat|钻戒|bob|玫瑰|", page(screen, 1));
        // Page 0 holds only the no-more footer, which is how an empty page renders.
        waitUntil(() -> page(screen, 0).contains(app.getString(R.string.delegate_footer_no_more)));
        assertEquals(app.getString(R.string.delegate_footer_no_more) + "|", page(screen, 0));
    }
}
