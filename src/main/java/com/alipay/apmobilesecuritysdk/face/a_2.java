package com.alipay.apmobilesecuritysdk.face;

import java.util.HashMap;

/**
 * The app's own map-of helper (not part of any Alipay SDK): builds the request parameter map from
 * two key/value pairs, e.g. a("phone", mobile, "code", code).
 */
public class a_2 {

    public static HashMap<String, Object> a(String key1, Object value1, String key2, Object value2) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }
}
