package com.umeng.socialize.bean;

import java.util.Locale;

/** Stand-in for the Umeng share SDK's platform names (see com.umeng.socialize.PlatformConfig). */
public enum SHARE_MEDIA {
    QQ, WEIXIN, SINA;

    public String getName() {
        return name().toLowerCase(Locale.US);
    }
}
