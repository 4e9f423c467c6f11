package anim;

import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/** Shakes a view sideways a few times, to draw the eye to a refused input's message. */
public class ShakeHelper {

    public static void shake(View view) {
        TranslateAnimation shake = new TranslateAnimation(0, 10 * view.getResources().getDisplayMetrics().density, 0, 0);
        shake.setDuration(500);
        shake.setInterpolator(new CycleInterpolator(4));
        view.startAnimation(shake);
    }
}
