package listener;

import java.io.File;

/**
 * Told when a photo page's picture has been loaded into a file (PhotoImageView.setOnFileReadyListener).
 */
public interface FileReadyListener {
    void onFileReady(File image, String url);
}
