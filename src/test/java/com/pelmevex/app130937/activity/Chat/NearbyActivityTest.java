/*
 * Runs NearbyActivity against a server that holds places for bob and carol. alice is signed in,
 * and the fine-location permission is granted with a last known GPS fix placed close to bob. The
 * list is expected to hold three adapter items, with bob and carol checked by name at positions 0
 * and 1. After the one-day filter is chosen it should hold two. waitForItems idles the main looper
 * while polling because loads come back through callbacks, and tearDown clears the session and
 * stops the server.
 */
package com.pelmevex.app130937.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Base64;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.base.retrofit.HostManager;
import com.pelmevex.app130937.util.UserSessionUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import account.UserSession;
import app.api.UserLoginApi;
import network.ApiClient;
import server.StandInServer;

/** People nearby: the users the stand-in has places for, nearest first, narrowed by the filter dialog. */
@RunWith(RobolectricTestRunner.class)
public class NearbyActivityTest {
    private StandInServer server;

    @After
    public void tearDown() {
        UserSession.getInstance().clearUser();
        server.stop();
    }

    /**
     * Polls up to 100 times at 50 ms, idling the main looper, then asserts the count, so a timeout
     * fails showing the last count seen.
     */
    private static void waitForItems(RecyclerView list, int count) throws InterruptedException {
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() != count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, list.getAdapter().getItemCount());
    }

    @Test
    public void nearestFirstAndTheTimeFilterDropsOldPlaces() throws Exception {
        server = StandInServer.start();
        HostManager.updateHost(server.baseUrl());
        server.addUser("alice", "pw", "13800000041");
        server.addUser("bob", "pw", "13800000042");
        server.addUser("carol", "pw", "13800000043");
        // bob's place is much nearer the fix set below than carol's: 0.003 degrees of longitude
        // and 0.010 of latitude away, against 0.027 and 0.020.
        server.setPlace("bob", 117.230, 31.830, 5);
        // carol's last value, 2 * 24 * 60, is far larger than bob's 5, and the test name ties it
        // to the older place that the one-day filter drops.
        server.setPlace("carol", 117.200, 31.800, 2 * 24 * 60);
        Map<String, Object> params = new HashMap<>();
        params.put("username", "alice");
        params.put("password", Base64.encodeToString("pw".getBytes(), Base64.NO_WRAP));
        params.put("encode", 1);
        UserSessionUtils.saveUserData(ApiClient.getInstance().create(UserLoginApi.class).login(params).execute().body().getData());

        // The permission and the last known GPS location are put in place before the activity is
        // created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(117.227);
        here.setLatitude(31.820);
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        NearbyActivity screen = Robolectric.buildActivity(NearbyActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.nearby_recyclerView);
        waitForItems(list, 3);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        // Nearest first: bob at position 0 and carol at 1.
        assertEquals("bob", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name_nearby)).getText().toString());
        assertEquals("carol", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.name_nearby)).getText().toString());

        // Opens the filter, read back as the latest dialog shown.
        screen.findViewById(R.id.rl_select).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.lin_1_day).performClick();
        filter.findViewById(R.id.lin_confirm).performClick();
        // Choosing one day and confirming reloads the list with one item fewer.
        waitForItems(list, 2);
    }
}
