package com.pelmevex.app130937.activity.Pai;

import android.content.Context;

import com.cyrofen.base.QfConstant;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.MapAddressResultData;

/** Lets the user pick the place a post is at: opens the map at the given coordinates (empty for none). */
public class MapAddressHelper {

    public static void chooseAddress(Context context, String latitude, String longitude, QfConstant.MapAddress.From from,
                                     GetDataListener<MapAddressResultData> listener) {
        NavigateHelper.start(context, from.name(), latitude, longitude, false, "", listener);
    }
}
