package com.cyrofen.base.util;

import android.os.Build;
import android.text.TextUtils;

/** The phone's system: the maker's Android edition, read from its system properties, and the maker. */
public class OsUtils {
    /** System property that each edition sets, and the edition's name. */
    private static final String[][] EDITIONS = {
            {"ro.miui.ui.version.name", "MIUI"},
            {"ro.build.version.emui", "EMUI"},
            {"ro.build.version.magic", "MagicOS"},
            {"ro.build.version.opporom", "ColorOS"},
            {"ro.vivo.os.version", "OriginOS"},
            {"ro.build.display.id.flyme", "Flyme"},
    };

    /** The edition with its version, e.g. "MIUI V14"; plain Android gives "Android" and its release. */
    public static String getSystemName() {
        for (String[] edition : EDITIONS) {
            String version = getSystemProperty(edition[0]);
            if (!TextUtils.isEmpty(version)) {
                return edition[1] + " " + version;
            }
        }
        return "Android " + Build.VERSION.RELEASE;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            return (String) properties.getMethod("get", String.class).invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
