package screenshot;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * Tells the listener when the user takes a screenshot: it watches the device's images, and a new
 * one (added in the last ten seconds) whose path names a screenshot is handed on with its path.
 */
public class ScreenshotObserver extends ContentObserver {
    private static ScreenshotObserver instance;

    private final ContentResolver resolver;
    private Listener listener;
    private String lastPath;

    public interface Listener {
        void onShot(String path);
    }

    private ScreenshotObserver(Context context) {
        super(new Handler(Looper.getMainLooper()));
        resolver = context.getApplicationContext().getContentResolver();
    }

    public static synchronized ScreenshotObserver getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenshotObserver(context);
        }
        return instance;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void startListen() {
        resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, this);
    }

    public void stopListen() {
        resolver.unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED};
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(0);
            long addedSeconds = cursor.getLong(1);
            boolean recent = System.currentTimeMillis() / 1000 - addedSeconds <= 10;
            if (path != null && recent && path.toLowerCase().contains("screenshot") && !path.equals(lastPath)) {
                lastPath = path;
                if (listener != null) {
                    listener.onShot(path);
                }
            }
        } catch (SecurityException ignored) {
            // Without permission to read images no screenshot can be seen.
        }
    }
}
