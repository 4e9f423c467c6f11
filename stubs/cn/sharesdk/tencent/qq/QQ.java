package cn.sharesdk.tencent.qq;

/** Stand-in for MobTech ShareSDK (a share/sign-in host, not served): the QQ platform's name. */
public class QQ {

    public static final String NAME = "QQ";
}
