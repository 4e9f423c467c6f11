package com.cyrofen.base.ccb;

import android.app.Application;
import android.content.Context;

/** The bank (CCB) service that the echuzhou_ccb link opens for the signed-in user. */
public interface ICcbProvider {

    void initSDK(Application application);

    void jumpCcb(Context context, int userId);
}
