package com.cyrofen.base.util;

import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.wangjing.dbhelper.model.UserDataEntity;

import account.UserSession;

/**
 * Whether the site lets the logged-in user into a publish scene yet: a scene that the base
 * settings mark as needing real-name (face) verification is closed to a user who has not passed
 * it. The callers open nothing then; the server answers such requests with its own notice.
 */
public class FaceAuthLimitUtil {
    public static final FaceAuthLimitUtil INSTANCE = new FaceAuthLimitUtil();
    public static final FaceAuthLimitUtil instance = INSTANCE;

    public static boolean needFaceAuth(int scene) {
        if (!BaseSettingUtils.getInstance().getFaceAuthScenes().contains(scene)) {
            return false;
        }
        UserDataEntity user = UserSession.getInstance().getUserData();
        return user == null || user.getIs_face_auth() != 1;
    }

    public static boolean isLimited(int scene) {
        return needFaceAuth(scene);
    }
}
