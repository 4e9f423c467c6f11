package com.cyrofen.base.util;

/**
 * Umeng push state. deviceToken is the token that push registration hands back; this build has no
 * Umeng push SDK (see stubs/com/umeng), so nothing registers and it stays empty.
 */
public class UmengUtils {
    public static String deviceToken = "";
}
