package com.cyrofen.skinlibrary.helper;

import android.content.Context;

import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Login;

/** Reads single choices out of the skin configuration (ConfigProvider). */
public class ConfigHelper {

    /** Whether the login screens have a white status bar (the config's login.status_white is 1). */
    public static boolean isLoginStatusWhite(Context context) {
        try {
            Login login = ConfigProvider.getInstance(context).getConfig().getBase_setting().getLogin();
            return login != null && login.getStatus_white() == 1;
        } catch (Exception e) {
            return false;
        }
    }
}
