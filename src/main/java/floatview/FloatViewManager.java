package floatview;

import android.content.Context;

/** The app's floating window (a player kept on screen); shown again when a screen resumes. */
public class FloatViewManager {
    public static final FloatViewManager INSTANCE = new FloatViewManager();

    private boolean shown;

    public void show(Context context) {
        shown = true;
    }

    public void hide() {
        shown = false;
    }

    public boolean isShown() {
        return shown;
    }
}
