package c1;

/**
 * Told of a single tap on a photo page (PhotoImageView.setOnTapListener).
 */
public interface TapListener {
    void onTap();
}
