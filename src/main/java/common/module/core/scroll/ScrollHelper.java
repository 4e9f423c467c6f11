package common.module.core.scroll;

/**
 * Scroll coordination of a page with a scrolling header. Pages that take part implement Callback
 * (BaseScrollFragment); no page is asked for more than that yet.
 */
public class ScrollHelper {

    public interface Callback {
    }
}
