/*
 * Starts the map screen FreeMapActivityWithNavigation for one place, passing its coordinates,
 * address, title and a navigation switch as intent extras.
 */
package com.pelmevex.app130937.activity.Pai;

import android.content.Context;
import android.content.Intent;

import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.MapAddressResultData;
import com.pelmevex.app130937.activity.Chat.FreeMapActivityWithNavigation;

/** Shows a place (latitude, longitude, address) on the map screen with navigation to it. */
public class MapAddressPicker {

    public static void openAddressMap(Context context, String latitude, String longitude, String address, boolean showNavigation,
                                      String title, GetDataListener<MapAddressResultData> listener) {
        Intent intent = new Intent(context, FreeMapActivityWithNavigation.class);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("address", address);
        intent.putExtra("showNavigation", showNavigation);
        intent.putExtra("title", title);
        // Starting an activity from a context that is not an Activity, such as an application
        // context, needs FLAG_ACTIVITY_NEW_TASK or Android throws; from an Activity the screen
        // joins that activity's task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
