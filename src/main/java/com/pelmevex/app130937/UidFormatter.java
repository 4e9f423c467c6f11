package com.pelmevex.app130937;

import account.UserSession;

/** The logged-in user's id as text, after a prefix (0 when nobody is logged in). */
public class UidFormatter {

    public static String format(StringBuilder builder, String prefix) {
        return builder.append(prefix).append(UserSession.getInstance().getUid()).toString();
    }
}
