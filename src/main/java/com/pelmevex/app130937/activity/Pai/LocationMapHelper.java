package com.pelmevex.app130937.activity.Pai;

import android.content.Context;

import com.cyrofen.base.QfConstant;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.MapAddressResultData;

/**
 * Opens the map at a pai's place (its name and coordinates): show-only, it shows the place under its
 * name, as a chat's place is shown; else a place picked there goes to the listener.
 */
public class LocationMapHelper {

    public static void openMap(Context context, String latitude, String longitude, String name, boolean showOnly,
                               String key, GetDataListener<MapAddressResultData> listener) {
        if (showOnly) {
            MapAddressPicker.openAddressMap(context, latitude, longitude, name, true, key, listener);
            return;
        }
        MapHelper.openPicker(context, latitude, longitude, QfConstant.MapConfig.MapType.ADDRESS, listener);
    }
}
