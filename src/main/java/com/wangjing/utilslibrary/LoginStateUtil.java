package com.wangjing.utilslibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.ArrayList;
import java.util.List;

import account.UserSession;

/**
 * Keeps the app context and the stack of running activities (filled from the Application's
 * lifecycle callbacks once {@link #init} has run), and answers the login state from
 * {@link UserSession}.
 */
public class LoginStateUtil {
    private static Context context;
    private static Application application;
    private static Class<?> targetClass;

    public static final ActivityStack stack = new ActivityStack();
    public static final ActivityStack activityStack = stack;
    public static final ActivityStack activityHolder = stack;
    public static final ActivityStack holder = stack;
    public static final ActivityStack instance = stack;

    /** The running activities, oldest first; the last one is the top (current) activity. */
    public static class ActivityStack implements Application.ActivityLifecycleCallbacks {
        private final List<Activity> activities = new ArrayList<>();

        public synchronized Activity current() {
            return activities.isEmpty() ? null : activities.get(activities.size() - 1);
        }

        public Activity currentActivity() {
            return current();
        }

        public Activity getCurrentActivity() {
            return current();
        }

        public Activity getTopActivity() {
            return current();
        }

        public Activity getActivity() {
            return current();
        }

        public Context getContext() {
            return context;
        }

        /** The running activity of the given class nearest the top, or null. */
        public synchronized Activity find(Class<?> cls) {
            for (int i = activities.size() - 1; i >= 0; i--) {
                if (activities.get(i).getClass() == cls) {
                    return activities.get(i);
                }
            }
            return null;
        }

        public synchronized int size() {
            return activities.size();
        }

        public synchronized List<Activity> all() {
            return new ArrayList<>(activities);
        }

        @Override
        public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activities.remove(activity);
            activities.add(activity);
        }

        @Override
        public synchronized void onActivityResumed(Activity activity) {
            // The resumed activity is the top one.
            if (activities.remove(activity)) {
                activities.add(activity);
            }
        }

        @Override
        public synchronized void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }

    public static class AppHolder {
        public static Context getAppContext() {
            return context;
        }
    }

    /** Keeps a context for the utilities until init hands in the application's own. */
    public static synchronized void installContext(Context base) {
        if (context == null) {
            context = base;
        }
    }

    /** Keeps the application context and starts tracking its activities. */
    public static synchronized void init(Application app) {
        if (application != app) {
            app.registerActivityLifecycleCallbacks(stack);
            application = app;
        }
        context = app.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }

    public static Context getApp() {
        return context;
    }

    /** The top activity when there is one, else the app context. */
    public static Context getCurrentContext() {
        Activity top = stack.current();
        return top != null ? top : context;
    }

    public static Activity getTopActivity() {
        return stack.current();
    }

    public static Activity getCurrentActivity() {
        return stack.current();
    }

    public static Activity getActivity(Class<?> cls) {
        return stack.find(cls);
    }

    public static int getActivityCount() {
        return stack.size();
    }

    public static boolean isActivityExist(Class<?> cls) {
        return stack.find(cls) != null;
    }

    public static boolean isActivityRunning(Class<?> cls) {
        return isActivityExist(cls);
    }

    /** Finishes every running activity of the given class. */
    public static void finishActivity(Class<?> cls) {
        for (Activity a : stack.all()) {
            if (a.getClass() == cls) {
                a.finish();
            }
        }
    }

    /** Finishes all running activities, the top one first. */
    public static void exitApp() {
        List<Activity> all = stack.all();
        for (int i = all.size() - 1; i >= 0; i--) {
            all.get(i).finish();
        }
    }

    /** After a login the main screen has to be started when the closing screen is the only one left. */
    public static boolean needStartMainTab() {
        return stack.size() <= 1;
    }

    public static boolean shouldOpenMainTab() {
        return needStartMainTab();
    }

    /** Remembers the screen that a deep link opens. */
    public static void saveTargetClass(Class<?> cls) {
        targetClass = cls;
    }

    /** The logged-in user's data, or null when nobody is logged in. */
    public static UserDataEntity getUser() {
        return UserSession.getInstance().isLogin() ? UserSession.getInstance().getUserData() : null;
    }

    public static UserDataEntity getLoginState() {
        return getUser();
    }

    /** 1 while a user is logged in, else 0. */
    public static int getState() {
        return getUser() != null ? 1 : 0;
    }
}
