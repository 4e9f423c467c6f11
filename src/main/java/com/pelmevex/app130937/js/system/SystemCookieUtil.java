package com.pelmevex.app130937.js.system;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.cyrofen.base.util.basesetting.BaseSettingUtils;

import java.util.ArrayList;
import java.util.List;

import account.UserSession;

/**
 * Hands the logged-in user's session to the site's pages: the token and uid are written as
 * cookies for the domains the base setting allows (web_domain, comma separated), and removed at
 * logout.
 */
public class SystemCookieUtil {

    private static List<String> getAllowdomains() {
        List<String> domains = new ArrayList<>();
        String setting = BaseSettingUtils.getInstance().getWebDomain();
        if (!TextUtils.isEmpty(setting)) {
            for (String domain : setting.split(",")) {
                if (!TextUtils.isEmpty(domain.trim())) {
                    domains.add(domain.trim());
                }
            }
        }
        return domains;
    }

    public static boolean getAllowdomainsIsEmpty() {
        return getAllowdomains().isEmpty();
    }

    /** url is a page address or a cookie domain such as ".example.com". */
    public static void syncBBSCookie(Context context, String url) {
        if (TextUtils.isEmpty(url) || !UserSession.getInstance().isLogin()) {
            return;
        }
        String host = url.startsWith(".") ? url.substring(1) : Uri.parse(url).getHost();
        if (host == null) {
            return;
        }
        for (String domain : getAllowdomains()) {
            String bare = domain.startsWith(".") ? domain.substring(1) : domain;
            if (host.equals(bare) || host.endsWith("." + bare)) {
                CookieManager manager = CookieManager.getInstance();
                String target = "https://" + bare;
                manager.setCookie(target, "token=" + UserSession.getInstance().getToken() + "; domain=." + bare + "; path=/");
                manager.setCookie(target, "uid=" + UserSession.getInstance().getUid() + "; domain=." + bare + "; path=/");
                manager.flush();
                return;
            }
        }
    }

    public static void removeCookie() {
        CookieManager manager = CookieManager.getInstance();
        manager.removeAllCookies(null);
        manager.flush();
    }
}
