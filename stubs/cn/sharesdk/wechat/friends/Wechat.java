package cn.sharesdk.wechat.friends;

/** Stand-in for MobTech ShareSDK (a share/sign-in host, not served): the WeChat platform's name. */
public class Wechat {

    public static final String NAME = "Wechat";
}
