package listener;

/**
 * Told of a single tap on a photo page (PhotoImageView.setOnTapListener).
 */
public interface TapListener {
    void onTap();
}
