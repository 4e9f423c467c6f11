package imagetarget;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import imagetransition.ImageTransition;

/**
 * A Glide target that hands the loaded resource to onResourceReady (at the size of the original).
 * Clearing the load needs nothing: the subclass holds no reference to the resource beyond where it
 * put it.
 */
public abstract class ImageLoadTarget<T> extends CustomTarget<T> {

    public abstract void onResourceReady(@NonNull T resource, @Nullable ImageTransition<? super T> transition);

    @Override
    public void onResourceReady(@NonNull T resource, @Nullable Transition<? super T> transition) {
        onResourceReady(resource, transition == null ? null : wrap(transition));
    }

    private static <R> ImageTransition<R> wrap(Transition<R> transition) {
        return new ImageTransition<>(transition);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
