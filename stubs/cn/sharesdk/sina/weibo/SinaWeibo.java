package cn.sharesdk.sina.weibo;

/** Stand-in for MobTech ShareSDK (a share/sign-in host, not served): the Sina Weibo platform's name. */
public class SinaWeibo {

    public static final String NAME = "SinaWeibo";
}
