/*
 * Decodes an image file in two passes to keep memory use bounded. The first pass reads only the
 * bounds and picks a power-of-two sample size. The second decodes the pixels at that size. A final
 * exact scale runs only when the sampled bitmap is still larger than the limit.
 */
package imageutil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Decodes pictures no larger than asked. */
public class BitmapUtils {

    /** The picture at path scaled down to fit maxWidth x maxHeight, or null when it can't be read. */
    public static Bitmap decodeBitmap(String path, int maxWidth, int maxHeight) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(path, options);
        // Bounds of 0 or less mean the file was missing or not a decodable image.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // Doubles the sample while the halved size still reaches the limit on either side. For
        // 4000x3000 into 1000x1000, sample 2 gives 2000 and sample 4 gives 1000, so both continue.
        // Sample 8 would give 500 and 375, so the loop stops at 4, which decodes to 1000x750.
        while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = decode(path, options);
        if (bitmap == null || (bitmap.getWidth() <= maxWidth && bitmap.getHeight() <= maxHeight)) {
            return bitmap;
        }
        // Uses the tighter side's ratio so both sides fit and the aspect is kept. For example,
        // 1200x800 into 1000x1000 scales by 0.833 to 1000x667. The Math.max(1, ...) calls keep a
        // side from rounding down to 0.
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
