package common.module.core.home;

/**
 * Scroll coordination of the home screen. Pages that take part implement Callback
 * (BaseScrollHomeFragment); no page is asked for more than that yet.
 */
public class HomeScrollHelper {

    public interface Callback {
    }
}
