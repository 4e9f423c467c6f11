package com.pelmevex.app130937.activity.Pai;

import android.content.Context;

import com.cyrofen.base.QfConstant;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.MapAddressResultData;

/** Opens the map picker at the given coordinates; the place picked there goes to the listener. */
public class MapHelper {

    public static void openPicker(Context context, String latitude, String longitude, QfConstant.MapConfig.MapType type,
                                  GetDataListener<MapAddressResultData> listener) {
        NavigateHelper.start(context, type.name(), latitude, longitude, false, "", listener);
    }
}
