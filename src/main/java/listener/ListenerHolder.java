package listener;

import com.cyrofen.base.business.newforum.GetDataListener;

/** Listeners handed to a screen that an Intent cannot carry; the screen clears its own when it closes. */
public class ListenerHolder {

    public static class Listener {
        /** Hears the path of the picture that EditPicActivity saved. */
        public static GetDataListener<String> dataListener;
    }
}
