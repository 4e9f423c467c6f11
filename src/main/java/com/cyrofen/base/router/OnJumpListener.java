/*
 * Lets library code open screens without depending on them. An implementation jumps to a path,
 * builds an Intent or returns a screen class, and hands a picked map address back through
 * GetDataListener.
 */
package com.cyrofen.base.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.MapAddressResultData;

/** The app's navigation, handed to QfRouter at start so that library code can open screens. */
public interface OnJumpListener {
    void onJump(Context context, String turnPath, int loginCode, int direction);

    void toTypeIntent(Context context, int type, String url, String title, String subforum, int fid, String titlepic);

    Intent onGetIntent(Context context, String turnPath, Bundle bundle);

    /**
     * Shares its name with the void onJump; the Boolean third argument selects this overload,
     * which returns an int.
     */
    int onJump(Context context, String turnPath, Boolean showLoginCode);

    void startWithCallBackForNavigate(Context context, String key, String region, String longitude, boolean isDefault,
                                      String loginCommand, GetDataListener<MapAddressResultData> dataListener);

    Class onGetClass(QfRouterClass key);
}
