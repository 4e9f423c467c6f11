package com.wangjing.utilslibrary

import account.UserSession
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.wangjing.dbhelper.model.UserDataEntity

/**
 * Keeps the app context and the stack of running activities (filled from the Application's
 * lifecycle callbacks once [init] has run), and answers the login state from [UserSession].
 */
class LoginStateUtil {

    /** The running activities, oldest first; the last one is the top (current) activity. */
    class ActivityStack : Application.ActivityLifecycleCallbacks {
        private val activities = ArrayList<Activity>()

        @Synchronized
        fun current(): Activity? = activities.lastOrNull()

        fun currentActivity(): Activity? = current()

        fun getCurrentActivity(): Activity? = current()

        fun getTopActivity(): Activity? = current()

        /** The top activity. */
        val activity: Activity?
            get() = current()

        fun getContext(): Context? = context

        /** The running activity of the given class nearest the top, or null. */
        @Synchronized
        fun find(cls: Class<*>): Activity? = activities.lastOrNull { it.javaClass == cls }

        @Synchronized
        fun size(): Int = activities.size

        @Synchronized
        fun all(): List<Activity> = ArrayList(activities)

        @Synchronized
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activities.remove(activity)
            activities.add(activity)
        }

        @Synchronized
        override fun onActivityResumed(activity: Activity) {
            // The resumed activity is the top one.
            if (activities.remove(activity)) activities.add(activity)
        }

        @Synchronized
        override fun onActivityDestroyed(activity: Activity) {
            activities.remove(activity)
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    object AppHolder {
        @JvmStatic
        fun getAppContext(): Context? = context
    }

    companion object {
        private var context: Context? = null
        private var targetClass: Class<*>? = null

        @JvmField
        val stack = ActivityStack()

        @JvmField
        val activityStack = stack

        @JvmField
        val activityHolder = stack

        @JvmField
        val holder = stack

        @JvmField
        val instance = stack

        /** Keeps the application context and starts tracking its activities. */
        @JvmStatic
        fun init(application: Application) {
            if (context == null) {
                application.registerActivityLifecycleCallbacks(stack)
            }
            context = application.applicationContext
        }

        @JvmStatic
        fun getContext(): Context? = context

        @JvmStatic
        fun getAppContext(): Context? = context

        @JvmStatic
        fun getApp(): Context? = context

        /** The top activity when there is one, else the app context. */
        @JvmStatic
        fun getCurrentContext(): Context? = stack.current() ?: context

        @JvmStatic
        fun getTopActivity(): Activity? = stack.current()

        @JvmStatic
        fun getCurrentActivity(): Activity? = stack.current()

        @JvmStatic
        fun getActivity(cls: Class<*>): Activity? = stack.find(cls)

        @JvmStatic
        fun getActivityCount(): Int = stack.size()

        @JvmStatic
        fun isActivityExist(cls: Class<*>): Boolean = stack.find(cls) != null

        @JvmStatic
        fun isActivityRunning(cls: Class<*>): Boolean = isActivityExist(cls)

        /** Finishes every running activity of the given class. */
        @JvmStatic
        fun finishActivity(cls: Class<*>) {
            for (a in stack.all()) if (a.javaClass == cls) a.finish()
        }

        /** Finishes all running activities. */
        @JvmStatic
        fun exitApp() {
            for (a in stack.all().reversed()) a.finish()
        }

        /** After a login the main screen has to be started when the closing screen is the only one left. */
        @JvmStatic
        fun needStartMainTab(): Boolean = stack.size() <= 1

        @JvmStatic
        fun shouldOpenMainTab(): Boolean = needStartMainTab()

        /** Remembers the screen a deep link opens, for the code that resumes it after a login. */
        @JvmStatic
        fun saveTargetClass(cls: Class<*>?) {
            targetClass = cls
        }

        /** The logged-in user's data, or null when nobody is logged in. */
        @JvmStatic
        fun getUser(): UserDataEntity? =
            if (UserSession.getInstance().isLogin()) UserSession.getInstance().getUserData() else null

        @JvmStatic
        fun getLoginState(): UserDataEntity? = getUser()

        /** 1 while a user is logged in, else 0. */
        @JvmStatic
        fun getState(): Int = if (getUser() != null) 1 else 0
    }
}
