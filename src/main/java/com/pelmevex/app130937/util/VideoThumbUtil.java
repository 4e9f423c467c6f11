package com.pelmevex.app130937.util;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.provider.MediaStore;

public class VideoThumbUtil {

    /** The media store's small thumbnail of the video videoId; null when it has none. */
    public static Bitmap getVideoThumbnail(ContentResolver resolver, long videoId) {
        return MediaStore.Video.Thumbnails.getThumbnail(resolver, videoId, MediaStore.Video.Thumbnails.MINI_KIND, null);
    }
}
