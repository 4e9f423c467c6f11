/*
 * Drives the address search screen end to end under Robolectric. A local StandInServer is seeded
 * with places in two cities. The screen is started through startWithCallBack from a plain caller
 * activity, and the test types keywords, reads the result list and taps a row. The callback passed
 * to startWithCallBack is the only way the picked place reaches the test, so it is captured in an
 * AtomicReference and checked after the click. The search prefix is a static field, assigned
 * before the screen is built so that its searches go to the local server.
 */
package com.pelmevex.app130937.freemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.MapAddressResultData;
import com.pelmevex.app130937.R;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.SignedIn;
import server.StandInServer;

/** Place search: the map host's search (answered by the stand-in) lists the city's places for a keyword; a tap hands the place back. */
@RunWith(RobolectricTestRunner.class)
public class FreeMapAddressSearchActivityTest {
    private StandInServer server;

    @After
    public void tearDown() {
        // Runs after the test, pass or fail, so the server started inside the test does not carry
        // over into the next one.
        server.stop();
    }

    @Test
    public void searchesTheCityAndHandsThePickedPlaceBack() throws Exception {
        server = StandInServer.start();
        // Assigned before the screen is created so that its keyword search is sent to the local
        // server's map host rather than to the prefix the class holds otherwise.
        FreeMapAddressSearchActivity.ROOT_URL_NEARSEARCH = server.mapHostUrl() + "v2/search?postStr=";
        // There are two places in the searched city and one elsewhere. The keyword 剧院 matches one
        // place in each city, so a single result row shows the search was limited to 合肥.
        server.addPlace("合肥", "合肥大剧院", "安徽省合肥市蜀山区东流路", 117.2376, 31.8176);
        server.addPlace("合肥", "合肥火车站", "安徽省合肥市瑶海区站前路", 117.3163, 31.8828);
        server.addPlace("南京", "江苏大剧院", "江苏省南京市建邺区江东中路", 118.7318, 32.0265);

        AtomicReference<MapAddressResultData> picked = new AtomicReference<>();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Only records the start intent on the caller; the screen itself is built from that intent
        // two lines below.
        FreeMapAddressSearchActivity.startWithCallBack(caller, "合肥", picked::set);
        Intent started = shadowOf(caller).getNextStartedActivity();
        FreeMapAddressSearchActivity screen = Robolectric.buildActivity(FreeMapAddressSearchActivity.class, started).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_search);

        // a blank keyword is refused on the screen: no search goes out
        screen.searchForumBar.getSearchEditText().setText("  ");
        // Simulates the keyboard's search key, the same path a user takes to submit the keyword.
        screen.searchForumBar.getSearchEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容……", ShadowToast.getTextOfLatestToast());

        screen.searchForumBar.getSearchEditText().setText("剧院");
        screen.searchForumBar.getSearchEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The answer arrives asynchronously, so the test polls until the adapter holds the one
        // matching row.
        SignedIn.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // Measuring and laying out the list creates the view holders that
        // findViewHolderForAdapterPosition needs; without this it returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.poi_info);
        assertEquals("合肥大剧院", name.getText().toString());

        // Tapping the row delivers the place to the callback and closes the screen.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("合肥大剧院", picked.get().poi_name);
        assertEquals("安徽省合肥市蜀山区东流路", picked.get().address);
        // handed back in Baidu's coordinates: a few hundred metres north-east of the GPS point
        double latitude = Double.parseDouble(picked.get().latitude);
        double longitude = Double.parseDouble(picked.get().lontitude);
        // Strict bounds demand the point moved north-east at all, by less than about 0.012 degrees
        // north and 0.022 east, so handing back the seeded point unchanged fails.
        assertTrue(latitude > 31.8176 && latitude < 31.83 && longitude > 117.2376 && longitude < 117.26);
        assertTrue(screen.isFinishing());
        // The static listener is cleared after delivery, so a later screen cannot call this test's
        // callback.
        assertNull(FreeMapAddressSearchActivity.dataListener);
    }
}
