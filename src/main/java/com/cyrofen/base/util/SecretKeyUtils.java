package com.cyrofen.base.util;

import config.AppConfig;

/** The site's secret key for signed requests: the two configured halves of the private key. */
public class SecretKeyUtils {

    public static String getSecretKey() {
        return AppConfig.privateKeyLeft + AppConfig.privateKeyRight;
    }
}
