/*
 * Keeps the base network host in a static field that is chosen once at class load and can be
 * replaced at runtime.
 */
package com.pelmevex.app130937.base.retrofit;

import com.pelmevex.app130937.R;
import com.wangjing.utilslibrary.DimenUtils;

import config.AppConfig;

public class HostManager {

    //动态host

    public static String HOST;

    static {
        HOST = initHost();
    }

    /**
     * Only for one specific package name is a saved "local_host" value read, with the host
     * resource as its default. Any other package always uses the resource and ignores the saved
     * value.
     */
    private static String initHost() {
        if(DimenUtils.getString(R.string.package_name).equals("com.qianfanyidong.forum")){
            String host = AppConfig.getInstance().getString("local_host",DimenUtils.getString(R.string.host));
            return host;
        }else {
            return DimenUtils.getString(R.string.host);
        }
    }

    /**
     * Changes the host right away and persists it, so the value survives only under that one
     * package name.
     */
    public static void updateHost(String host){
        HOST = host;
        AppConfig.getInstance().putString("local_host", host);
    }
}
