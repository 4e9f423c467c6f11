package com.pelmevex.app130937.util;

import android.app.Activity;

import com.wangjing.utilslibrary.LoginStateUtil;

/**
 * The running screens, for screens that add and remove themselves: the app's one stack of them,
 * LoginStateUtil.ActivityStack, which also follows every screen's lifecycle.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();

    public static AppManager getInstance() {
        return instance;
    }

    /** Puts activity on top of the stack (again, when it is there already). */
    public void addActivity(Activity activity) {
        LoginStateUtil.stack.onActivityCreated(activity, null);
    }

    public void removeActivity(Activity activity) {
        LoginStateUtil.stack.onActivityDestroyed(activity);
    }
}
