package com.pelmevex.app130937.util;

import com.wangjing.dbhelper.model.UserDataEntity;

import database.ViewHistoryManager;

/** Account records: removes a user's saved data when the account has to leave this device. */
public class AccountUtils {

    public static void clearUserData(UserDataEntity data) {
        if (data != null) {
            ViewHistoryManager.getNewDao().delete(data.getUser_id());
        }
    }
}
