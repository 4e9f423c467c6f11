package common.module.core.scroll;

import android.view.View;

/**
 * Scroll coordination of a page with a scrolling header: the header's layout asks the current
 * page (a Callback, such as a BaseScrollFragment) whether its list is at the top.
 */
public class ScrollHelper {

    public interface Callback {
        View getScrollableView();
    }

    private Callback currentContainer;

    public void setCurrentScrollableContainer(Callback container) {
        currentContainer = container;
    }

    /** True when there is no current page or its list cannot scroll further up. */
    public boolean isTop() {
        View view = currentContainer == null ? null : currentContainer.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
