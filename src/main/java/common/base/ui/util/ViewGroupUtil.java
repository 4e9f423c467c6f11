package common.base.ui.util;

import android.view.View;
import android.view.ViewGroup;

/** Moves views between parents: a view can be added to a new parent only once it has left the old one. */
public class ViewGroupUtil {

    public static boolean hasParent(View view) {
        return view != null && view.getParent() instanceof ViewGroup;
    }

    public static void removeFromParent(View view) {
        if (hasParent(view)) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
