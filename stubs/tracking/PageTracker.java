/* STAND-IN: the page-behaviour part of the tracking SDK (an analytics host); it reports nothing. */
package tracking;

public class PageTracker {
    private static final PageTracker INSTANCE = new PageTracker();

    public static PageTracker getInstance() {
        return INSTANCE;
    }

    /** The page scrolled. */
    public void trackScroll() {
    }
}
