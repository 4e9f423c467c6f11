package com.pelmevex.app130937;

import account.UserSession;

/**
 * Appends the signed-in user's id (0 when signed out) and a suffix, for the uid a page or a
 * tracker is handed.
 */
public class UrlBuilder {

    public static String appendUid(StringBuilder builder, String suffix) {
        return builder.append(UserSession.getInstance().getUid()).append(suffix).toString();
    }
}
