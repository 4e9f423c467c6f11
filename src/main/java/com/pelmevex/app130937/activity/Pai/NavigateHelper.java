/*
 * Launches FreeMapActivityWithNavigation with key, region, longitude, isDefault and loginCommand
 * extras, after storing the caller's listener in a static field so it outlives this call.
 * MapHelper and MapAddressHelper call it with an enum name as key and an empty loginCommand.
 */
package com.pelmevex.app130937.activity.Pai;

import android.content.Context;
import android.content.Intent;

import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.MapAddressResultData;
import com.pelmevex.app130937.activity.Chat.FreeMapActivityWithNavigation;

/**
 * Opens the map to pick or navigate to a place; the place picked there is handed to the
 * listener given here.
 */
public class NavigateHelper {
    /**
     * Shared by every caller: each start call overwrites it, so only the listener from the latest
     * call is held.
     */
    public static GetDataListener<MapAddressResultData> listener;

    public static void start(Context context, String key, String region, String longitude, boolean isDefault,
                             String loginCommand, GetDataListener<MapAddressResultData> dataListener) {
        listener = dataListener;
        Intent intent = new Intent(context, FreeMapActivityWithNavigation.class);
        intent.putExtra("key", key);
        intent.putExtra("region", region);
        intent.putExtra("longitude", longitude);
        intent.putExtra("isDefault", isDefault);
        intent.putExtra("loginCommand", loginCommand);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
