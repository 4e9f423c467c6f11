/*
 * Builds the poster synchronously inside start(): the caller fills an Options, hands it to the
 * constructor and calls start, and a set callback hears onStart and then one of onFail or
 * onSuccess. The picture is first sized for every page and later cut down to the part that was
 * really drawn.
 */
package poster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import capture.CaptureCallback;

/**
 * Draws a web page into one picture for a share poster. With scrollCapture it scrolls the page
 * a screen at a time, up to maxPages screens, and stacks them; otherwise it takes what is shown.
 */
public class PosterBuilder {
    private final Options options;

    /**
     * Settings read once when start runs; maxPages counts only when scrollCapture is true and is
     * raised to at least 1.
     */
    public static class Options {
        public final Context context;
        public View webView;
        public boolean scrollCapture;
        public int maxPages = 1;
        public CaptureCallback callback;

        public Options(Context context) {
            this.context = context;
        }
    }

    public PosterBuilder(Options options) {
        this.options = options;
    }

    public void start() {
        CaptureCallback callback = options.callback;
        View view = options.webView;
        if (callback != null) {
            callback.onStart();
        }
        // A missing or unlaid-out view fails with code 1, after onStart has already been heard.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            if (callback != null) {
                callback.onFail(1, "no page to capture");
            }
            return;
        }
        int pages = options.scrollCapture ? Math.max(1, options.maxPages) : 1;
        int height = view.getHeight();
        // Sized for all pages up front (width by height times pages), so a large maxPages costs
        // that much memory at once.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), height * pages, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        int bottom = 0;
        for (int page = 0; page < pages; page++) {
            view.scrollTo(0, page * height);
            // The scroll actually reached, which can be less than asked when the page ends.
            int slot = view.getScrollY();
            // A scroll that reveals nothing below what is drawn means the page ended, so the
            // remaining pages are skipped.
            if (page > 0 && slot + height <= bottom) {
                break;
            }
            bottom = slot + height;
            canvas.save();
            canvas.translate(0, slot - view.getScrollY());
            view.draw(canvas);
            canvas.restore();
        }
        // Example: screen 1000, 3 pages, the page stops at 2500: the slots are 0, 1000 and 1500,
        // bottom ends at 2500, and the 3000-high bitmap is cut to 2500.
        if (bottom < bitmap.getHeight()) {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bottom);
        }
        if (callback != null) {
            callback.onSuccess(bitmap, true);
        }
    }
}
