package com.pelmevex.app130937.util;

/** Length and form of a mobile number by its country prefix ("+86" or "86"). */
public class MobileNumberUtils {
    /** The prefix of domestic numbers. */
    public static final String DEFAULT_PREFIX = "+86";
    /** The longest number that the international numbering plan (E.164) allows, prefix left out. */
    private static final int MAX_LENGTH = 15;

    private static boolean isDomestic(String prefix) {
        return prefix == null || prefix.isEmpty() || "86".equals(prefix.replace("+", "").trim());
    }

    public static int getMaxLength(String prefix) {
        return isDomestic(prefix) ? 11 : MAX_LENGTH;
    }

    /** A domestic number is 11 digits starting 13-19; another country's is 4 to 15 digits. */
    public static boolean isValidPhone(String countryCode, String phone) {
        if (phone == null) {
            return false;
        }
        return isDomestic(countryCode) ? phone.matches("1[3-9][0-9]{9}") : phone.matches("[0-9]{4," + MAX_LENGTH + "}");
    }
}
