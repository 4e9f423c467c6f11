/*
 * Holds the settings for one ImageLoader call as an immutable object built from a mutable Builder.
 * The Builder offers several names for the placeholder id, the error id and circle cropping. The
 * private constructor collapses each group into one final field, and ImageLoader reads only those
 * fields. Companion and the static helpers start builders with a single setting filled in.
 */
package image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Transformation;

/**
 * How {@link ImageLoader} shows one image: what to show while it loads and when it fails, its
 * size, and its shape. Made with a {@link Builder}; the builder's fields may also be set
 * directly, several of them under more than one name.
 */
public class ImageOptions {
    /** Options with nothing set: the loader's defaults. */
    public static final ImageOptions DEFAULT = new ImageOptions(new Builder());
    /**
     * A static holder object, so callers can write ImageOptions.Companion.newBuilder() and the
     * like.
     */
    public static final Companion Companion = new Companion();

    public final int placeholderResId;
    public final Drawable placeholderDrawable;
    public final int errorResId;
    public final Drawable errorDrawable;
    public final int width;
    public final int height;
    public final boolean circle;
    public final int cornerRadius;
    public final boolean centerCrop;
    public final boolean dontAnimate;
    public final boolean cacheOnDisk;
    public final Transformation<Bitmap> transformation;
    /** Told how the load ended; none when null. */
    public final com.bumptech.glide.request.RequestListener<Drawable> listener;

    private ImageOptions(Builder b) {
        // The first name that is set and non-zero wins, in the order listed. With placeholderRes 5
        // and loadingResId 7, placeholderResId becomes 5. If none is set the result is 0, which
        // ImageLoader treats as use the default.
        placeholderResId = firstSet(b.placeholderResId, b.placeholderRes, b.loadingResId, b.placeholder, b.placeholderColor);
        // placeholderDrawable wins over loadingDrawable when both are set.
        placeholderDrawable = b.placeholderDrawable != null ? b.placeholderDrawable : b.loadingDrawable;
        // Same first-set rule as the placeholder: errorResId, errorRes, error, errorImage, then
        // errorColor.
        errorResId = firstSet(b.errorResId, b.errorRes, b.error, b.errorImage, b.errorColor);
        errorDrawable = b.errorDrawable;
        width = b.width;
        height = b.height;
        // Either circle flag turns circular cropping on.
        circle = b.circle || b.circleCrop;
        cornerRadius = b.cornerRadius;
        centerCrop = b.centerCrop;
        dontAnimate = b.dontAnimate;
        cacheOnDisk = b.cacheOnDisk;
        transformation = b.transformation;
        listener = b.listener;
    }

    /**
     * Takes boxed Integers so that builder fields left unset arrive as null; both null and 0 count
     * as unset.
     */
    private static int firstSet(Integer... ids) {
        for (Integer id : ids) {
            // The comparison with 0 unboxes the value only after the null check has passed.
            if (id != null && id != 0) {
                return id;
            }
        }
        return 0;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** Rounded corners of the given radius (dp). */
    public static Builder roundCorner(int radius) {
        // The radius stays in dp here and is converted to px by ImageLoader when the load runs.
        return new Builder().cornerRadius(radius);
    }

    /**
     * Ignores this object's values and starts a fresh builder with only the placeholder set.
     */
    public Builder placeholder(int resId) {
        return new Builder().placeholder(resId);
    }

    public static final class Companion {
        /**
         * newBuilder and builder behave the same: each returns an empty Builder.
         */
        public Builder newBuilder() {
            return new Builder();
        }

        public Builder builder() {
            return new Builder();
        }

        public Builder placeholder(int resId) {
            return new Builder().placeholder(resId);
        }

        public Builder withPlaceholder(int resId) {
            return placeholder(resId);
        }

        public Builder withPlaceholder(Drawable drawable) {
            Builder builder = new Builder();
            builder.placeholderDrawable = drawable;
            return builder;
        }

        /**
         * Same result as placeholder(resId): it fills placeholderResId.
         */
        public Builder newBuilderWithLoading(int resId) {
            return placeholder(resId);
        }

        public Builder withError(int resId) {
            return new Builder().error(resId);
        }

        public Builder withError(Drawable drawable) {
            Builder builder = new Builder();
            builder.errorDrawable = drawable;
            return builder;
        }
    }

    public static final class Builder {
        /** Shown while loading: a drawable or colour resource (any of these names) or a drawable. */
        public Integer placeholderResId;
        /**
         * Alternative names for placeholderResId; the constructor takes the first one set, in
         * field order.
         */
        public Integer placeholderRes;
        public Integer loadingResId;
        public Integer placeholder;
        public Integer placeholderColor;
        public Drawable placeholderDrawable;
        public Drawable loadingDrawable;
        /** Shown when loading fails, the same way. */
        public Integer errorResId;
        public Integer errorRes;
        public Integer error;
        public Integer errorImage;
        public Integer errorColor;
        public Drawable errorDrawable;
        /** The size to load at, in px; 0 takes the view's size. */
        public int width;
        /**
         * height must also be positive for width and height to take effect in ImageLoader.
         */
        public int height;
        public boolean circle;
        /**
         * Alternative name for circle; either one turns circular cropping on.
         */
        public boolean circleCrop;
        /** Rounded corners (dp), 0 for none. */
        public int cornerRadius;
        public boolean centerCrop;
        public boolean dontAnimate;
        public boolean cacheOnDisk;
        /**
         * When set, it overrides circle, cornerRadius and centerCrop in ImageLoader.
         */
        public Transformation<Bitmap> transformation;
        public com.bumptech.glide.request.RequestListener<Drawable> listener;

        public Builder placeholder(int resId) {
            // Writes only placeholderResId, which comes first in the name order, so it wins over
            // any other name set on the same builder.
            placeholderResId = resId;
            return this;
        }

        public Builder placeholderColor(int colorResId) {
            return placeholder(colorResId);
        }

        public Builder placeholderDrawable(Drawable drawable) {
            placeholderDrawable = drawable;
            return this;
        }

        public Builder error(int resId) {
            // Writes only errorResId, which comes first in the error name order.
            errorResId = resId;
            return this;
        }

        public Builder errorColor(int colorResId) {
            return error(colorResId);
        }

        public Builder errorDrawable(Drawable drawable) {
            errorDrawable = drawable;
            return this;
        }

        public Builder setErrorDrawable(Drawable drawable) {
            return errorDrawable(drawable);
        }

        public Builder width(int px) {
            width = px;
            return this;
        }

        public Builder height(int px) {
            height = px;
            return this;
        }

        public Builder cornerRadius(int dp) {
            cornerRadius = dp;
            return this;
        }

        public ImageOptions build() {
            // Copies the builder's current values, so later changes to the builder leave the built
            // options as they were.
            return new ImageOptions(this);
        }
    }
}
