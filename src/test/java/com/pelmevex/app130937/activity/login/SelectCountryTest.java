/*
 * Adds a country's calling code to a StandInServer, then builds LoginSmsActivity and
 * SelectCountryActivity. It searches the picker's list for the row whose name view shows the added
 * name and clicks it. It then checks that the login screen shows that name and prefix and that the
 * picker is finishing.
 */
package com.pelmevex.app130937.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmevex.app130937.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.SignedIn;
import server.StandInServer;

/** Picking the country of a phone number from the calling codes the server takes (LoginSmsActivity's country row). */
@RunWith(RobolectricTestRunner.class)
public class SelectCountryTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = SignedIn.start();
    }

    @After
    public void stopServer() {
        SignedIn.stop(server);
    }

    @Test
    public void theChosenCountryGivesTheLoginScreenItsPrefix() throws Exception {
        server.addCountry("F", "法国", "+33");
        LoginSmsActivity login = Robolectric.buildActivity(LoginSmsActivity.class).setup().get();
        // The login screen is built first and kept alive, because the picker's choice is checked
        // on that live screen rather than read from a returned intent.
        SelectCountryActivity picker = Robolectric.buildActivity(SelectCountryActivity.class).setup().get();
        ListView list = picker.findViewById(R.id.lv_country);
        // More than one item is awaited because the search below starts at index 1, so a single
        // item would leave nothing to match.
        SignedIn.waitUntil(() -> list.getAdapter().getCount() > 1);

        ListAdapter adapter = list.getAdapter();
        int france = -1;
        for (int i = 1; i < adapter.getCount(); i++) {
            // Rows without a name view are passed over by the null check, and a later match
            // overwrites an earlier one, so the last matching row is the one clicked.
            TextView name = adapter.getView(i, null, list).findViewById(R.id.tv_country_name);
            if (name != null && "法国".equals(name.getText().toString())) {
                france = i;
            }
        }
        assertTrue("the added country is listed", france > 0);
        // A freshly inflated row view is clicked, so the click works only if the handler is
        // attached to the view the adapter returns.
        adapter.getView(france, null, list).performClick();

        assertEquals("法国", login.tv_country.getText().toString());
        assertEquals("+33", login.tv_phone.getText().toString());
        assertTrue(picker.isFinishing());
    }
}
