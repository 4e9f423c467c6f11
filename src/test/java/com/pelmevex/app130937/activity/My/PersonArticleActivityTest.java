/*
 * Checks the content-works screen, opened directly with a uid extra. Works are added on the test
 * server, and texts gathers the visible text of the list's views so their order and prices can be
 * checked. The second test opens a uid no one has and expects the failure footer with no sections.
 */
package com.pelmevex.app130937.activity.My;

import static com.pelmevex.app130937.activity.My.SignedInServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app130937.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A user's content works (link contentWorks): the row of their works by kind, and a card per work. */
@RunWith(RobolectricTestRunner.class)
public class PersonArticleActivityTest {

    private SignedInServer site;

    @Before
    public void signIn() throws Exception {
        site = new SignedInServer();
    }

    @After
    public void stop() {
        site.stop();
    }

    private PersonArticleActivity open(String uid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonArticleActivity.class);
        intent.putExtra("uid", uid);
        return Robolectric.buildActivity(PersonArticleActivity.class, intent).setup().get();
    }

    /**
     * Depth-first walk that appends the text of each shown TextView into the given list in child
     * order. This way indexOf reflects the order of the cards.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView && view.isShown()) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    @Test
    public void showsTheUsersWorksNewestFirst() throws Exception {
        int bob = site.register("bob").getUser_id();
        site.server.addWork("bob", "入门指南", "9.9");
        site.server.addWork("bob", "进阶教程", "19.9");
        PersonArticleActivity page = open(String.valueOf(bob));
        // Waits for three sub-adapters before reading the header.
        waitUntil(() -> page.adapter.getAdapters().size() == 3);
        assertEquals("bob的内容作品", ((TextView) page.findViewById(R.id.username_article)).getText().toString());
        // The works count appears only once both works are bound; reading earlier could miss
        // cards.
        waitUntil(() -> texts(page.findViewById(R.id.rv_article), new ArrayList<>()).contains("作品 2"));
        List<String> shown = texts(page.findViewById(R.id.rv_article), new ArrayList<>());
        // The work added later must come before the earlier one. The gathered texts go into the
        // failure message.
        assertTrue(shown.toString(), shown.indexOf("[付费] 进阶教程") < shown.indexOf("[付费] 入门指南"));
        assertTrue(shown.toString(), shown.contains("￥19.9"));
    }

    @Test
    public void anUnknownUserShowsTheFailure() throws Exception {
        PersonArticleActivity page = open("99");
        // Waits for footer state 3, which this unknown uid leaves, and expects no sections.
        waitUntil(() -> page.adapter.getFooterState() == 3);
        assertEquals(0, page.adapter.getAdapters().size());
    }
}
