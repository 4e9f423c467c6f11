package listener;

import android.widget.ImageView;

/**
 * Told of a tap on a photo page outside the picture itself (PhotoImageView.setOutsidePhotoTapListener).
 */
public interface OutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
