package common.module.core.home;

import android.view.View;

/**
 * Scroll coordination of the home screen. Pages that take part implement Callback
 * (BaseScrollHomeFragment): the list the home screen scrolls, and the page's content reloaded or
 * set back to its start.
 */
public class HomeScrollHelper {

    public interface Callback {
        View getScrollableView();

        void refreshContent();

        void resetContent();
    }
}
