/*
 * Returns the current session's user id as a string, read from the UserSession singleton.
 */
package com.pelmevex.app130937.activity.Forum;

import account.UserSession;

public final class UserIdHelper {

    /**
     * 获取当前用户id
     */
    public static String getCurrentUserId() {
        return String.valueOf(UserSession.getInstance().getUserId());
    }
}
