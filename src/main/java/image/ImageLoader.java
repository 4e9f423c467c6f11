/*
 * Gives the app one entry point to Glide. Every String and Uri overload funnels into load(view,
 * String, options). That method turns the string into a Glide model with source and passes it to
 * into. into builds RequestOptions from the ImageOptions and the static defaults, then starts the
 * request. The static placeholder, error and header fields are shared by all calls, so init and
 * setHeaders affect only loads that begin after them.
 */
package image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's image loading, through Glide: an http(s) URL goes with the app's request headers, a
 * local path or content/file URI as it is, and a "res:///id" URI as that resource. Until
 * {@link #init} sets them, the loader shows nothing while loading or on failure, unless the
 * call's {@link ImageOptions} say otherwise.
 */
public class ImageLoader {
    /**
     * Two names for the one object; every method is static, so the object holds no state of its
     * own.
     */
    public static final ImageLoader INSTANCE = new ImageLoader();
    public static final ImageLoader instance = INSTANCE;

    /**
     * 0 means no default, and into then sets no placeholder or error image unless the call's
     * options give one.
     */
    private static int defaultPlaceholder;
    private static int defaultError;
    /**
     * setHeaders swaps in a new map and never changes this one in place. Each request copies the
     * entries when its URL is built.
     */
    private static Map<String, String> headers = new HashMap<>();

    /** The placeholder and failure images (drawable or colour resources) used when a call sets none. */
    public static void init(Context context, int placeholderResId, int errorResId) {
        defaultPlaceholder = placeholderResId;
        defaultError = errorResId;
    }

    /** Headers sent with every http(s) image request. */
    public static void setHeaders(Map<String, String> requestHeaders) {
        // Copies the caller's map, so later changes to that map do not reach requests. A null map
        // throws here.
        headers = new HashMap<>(requestHeaders);
    }

    private static Object source(String url) {
        // A null or empty string yields a null model instead of a parsed URI.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (url.startsWith("res:///")) {
            return Integer.valueOf(url.substring("res:///".length()));
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            // The header set is rebuilt for each request from the current map, so a later
            // setHeaders changes only later loads.
            LazyHeaders.Builder h = new LazyHeaders.Builder();
            for (Map.Entry<String, String> e : headers.entrySet()) {
                h.addHeader(e.getKey(), e.getValue());
            }
            return new GlideUrl(url, h.build());
        }
        if (url.startsWith("/")) {
            return Uri.fromFile(new java.io.File(url));
        }
        return Uri.parse(url);
    }

    private static void into(ImageView view, Object source, ImageOptions options) {
        // With no view there is nothing to load into, so the call returns without starting a
        // request.
        if (view == null) {
            return;
        }
        if (options == null) {
            options = ImageOptions.DEFAULT;
        }
        RequestOptions request = new RequestOptions();
        // A per-call resource id wins over the init default, and 0 on both sides means none. For
        // example, errorResId 0 with a default set uses the default.
        int placeholder = options.placeholderResId != 0 ? options.placeholderResId : defaultPlaceholder;
        int error = options.errorResId != 0 ? options.errorResId : defaultError;
        // A drawable in the options takes precedence over any resource id, including the default
        // one.
        if (options.placeholderDrawable != null) {
            request = request.placeholder(options.placeholderDrawable);
        } else if (placeholder != 0) {
            request = request.placeholder(placeholder);
        }
        if (options.errorDrawable != null) {
            request = request.error(options.errorDrawable);
        } else if (error != 0) {
            request = request.error(error);
        }
        // The size is overridden only when both sides are positive. With width 200 and height 0,
        // Glide sizes the load to the view.
        if (options.width > 0 && options.height > 0) {
            request = request.override(options.width, options.height);
        }
        // Only one shape applies, in this order: an explicit transformation, then circle, then
        // rounded corners, then centerCrop.
        if (options.transformation != null) {
            request = request.transform(options.transformation);
        } else if (options.circle) {
            request = request.transform(new CircleCrop());
        } else if (options.cornerRadius > 0) {
            // cornerRadius is in dp. At density 2.0, a radius of 8 becomes RoundedCorners(16) in
            // px, applied after CenterCrop so the corners fall on the cropped edges.
            float density = view.getResources().getDisplayMetrics().density;
            request = request.transform(new CenterCrop(), new RoundedCorners(Math.round(options.cornerRadius * density)));
        } else if (options.centerCrop) {
            request = request.centerCrop();
        }
        if (options.dontAnimate) {
            request = request.dontAnimate();
        }
        // Glide.with(view) ties the request to the lifecycle of the screen that holds the view.
        RequestBuilder<Drawable> builder = Glide.with(view).load(source).apply(request).listener(options.listener);
        builder.into(view);
    }

    // ---- a URL or a path ----

    public static void load(ImageView view, String url, ImageOptions options) {
        // Every String overload above and below ends here, so the mapping to a model happens once
        // per call.
        into(view, source(url), options);
    }

    public static void load(ImageView view, String url) {
        load(view, url, null);
    }

    /** Loads at the given size (px). */
    public static void load(ImageView view, String url, int width, int height) {
        load(view, url, ImageOptions.newBuilder().width(width).height(height).build());
    }

    public static void loadImage(ImageView view, String url, ImageOptions options) {
        load(view, url, options);
    }

    /** Loads are bound to their view's screen (Glide.with(view)) and end with it: nothing is kept under a tag to cancel. */
    public static void cancel(String tag) {
    }

    public static void loadImage(ImageView view, String url) {
        load(view, url, null);
    }

    public static void loadImage(ImageView view, String url, int width, int height) {
        load(view, url, width, height);
    }

    public static void display(ImageView view, String url, ImageOptions options) {
        load(view, url, options);
    }

    public static void display(ImageView view, String url) {
        load(view, url, null);
    }

    public static void display(Context context, ImageView view, String url) {
        load(view, url, null);
    }

    public static void loadUrl(ImageView view, String url, ImageOptions options) {
        load(view, url, options);
    }

    public static void showUrl(ImageView view, String url, ImageOptions options) {
        load(view, url, options);
    }

    // ---- a URI ----

    public static void load(ImageView view, Uri uri, ImageOptions options) {
        // A Uri goes back through its string form, so it follows the same scheme rules as a string
        // URL; a null Uri gives a null model.
        load(view, uri == null ? null : uri.toString(), options);
    }

    public static void load(ImageView view, Uri uri) {
        load(view, uri, null);
    }

    public static void loadImage(ImageView view, Uri uri, ImageOptions options) {
        load(view, uri, options);
    }

    public static void loadImage(ImageView view, Uri uri) {
        load(view, uri, null);
    }

    public static void display(ImageView view, Uri uri, ImageOptions options) {
        load(view, uri, options);
    }

    public static void display(ImageView view, Uri uri) {
        load(view, uri, null);
    }

    public static void loadUri(ImageView view, Uri uri, ImageOptions options) {
        load(view, uri, options);
    }

    /** With the given placeholder (also shown on failure). */
    public static void loadImage(ImageView view, Uri uri, int placeholderResId) {
        // The one id serves both as the loading image and as the failure image.
        load(view, uri, ImageOptions.newBuilder().placeholder(placeholderResId).error(placeholderResId).build());
    }

    // ---- an avatar: cut to a circle ----

    public static void loadAvatar(ImageView view, String url) {
        ImageOptions.Builder options = ImageOptions.newBuilder();
        // Sets the builder's public field directly. ImageLoader turns it into CircleCrop unless a
        // transformation is also set.
        options.circle = true;
        load(view, url, options.build());
    }

    public static void loadAvatar(ImageView view, Uri uri) {
        loadAvatar(view, uri == null ? null : uri.toString());
    }

    // ---- a drawable resource ----

    public static void loadResource(ImageView view, int resId, ImageOptions options) {
        into(view, resId, options);
    }

    public static void showResource(ImageView view, int resId, ImageOptions options) {
        loadResource(view, resId, options);
    }

    public static void displayRes(ImageView view, int resId, ImageOptions options) {
        loadResource(view, resId, options);
    }

    public static void loadResourceImage(ImageView view, int resId) {
        loadResource(view, resId, null);
    }
}
