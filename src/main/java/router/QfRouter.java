package router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrofen.base.router.OnJumpListener;
import com.cyrofen.base.router.QfRouterClass;

/**
 * Navigation for code that does not know the app's screens: the app registers its jump listener
 * at start, and screens are then found by key, link or type through it.
 */
public class QfRouter {
    private static OnJumpListener listener;

    public static void setOnJumpListener(OnJumpListener onJumpListener) {
        listener = onJumpListener;
    }

    public static OnJumpListener getOnJumpListener() {
        return listener;
    }

    /** The class of the screen registered under key, or null. */
    public static Class getClass(QfRouterClass key) {
        return listener == null ? null : listener.onGetClass(key);
    }

    /** Whether activity is the screen registered under key. */
    public static boolean isCurrent(Activity activity, QfRouterClass key) {
        Class cls = getClass(key);
        return activity != null && cls != null && cls == activity.getClass();
    }

    public static Intent getIntent(Context context, String turnPath, Bundle bundle) {
        return listener == null ? null : listener.onGetIntent(context, turnPath, bundle);
    }
}
