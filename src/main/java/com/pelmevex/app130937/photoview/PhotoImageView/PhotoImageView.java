package com.pelmevex.app130937.photoview.PhotoImageView;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

import listener.FileReadyListener;
import listener.TapListener;
import listener.OutsidePhotoTapListener;

/**
 * A photo page: shows the picture at a local path or URL, fitted to the view, and reports single
 * taps on the picture to its TapListener, taps beside it to its OutsidePhotoTapListener and long
 * presses to its LongClickListener. Once a picture has loaded, the FileReadyListener is told the
 * file that holds it.
 */
public class PhotoImageView extends AppCompatImageView {
    public TapListener tapListener;
    public final GestureDetector gestureDetector;
    private OutsidePhotoTapListener outsideTapListener;
    private LongClickListener longClickListener;
    private FileReadyListener fileReadyListener;

    /** Told of a long press on the photo. */
    public interface LongClickListener {
        void onLongClick();
    }

    public PhotoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (outsideTapListener != null && !pictureBounds().contains(e.getX(), e.getY())) {
                    outsideTapListener.onOutsidePhotoTap(PhotoImageView.this);
                } else if (tapListener != null) {
                    tapListener.onTap();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (longClickListener != null) {
                    longClickListener.onLongClick();
                }
            }
        });
    }

    /** Where the picture is drawn in the view (empty while none is shown). */
    private RectF pictureBounds() {
        Drawable drawable = getDrawable();
        RectF bounds = new RectF();
        if (drawable != null) {
            bounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            getImageMatrix().mapRect(bounds);
            bounds.offset(getPaddingLeft(), getPaddingTop());
        }
        return bounds;
    }

    public void setImagePath(final String path) {
        Glide.with(getContext()).load(path).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                reportFile(path);
                return false;
            }
        }).into(this);
    }

    /** Shows the picture in the file at path (Glide tells a GIF by its content, so isGif changes nothing here). */
    public void setImage(String path, boolean isGif) {
        setImagePath(path);
    }

    /** Tells the FileReadyListener the file that holds the picture of path: the file itself, or Glide's copy of a URL. */
    private void reportFile(final String path) {
        if (fileReadyListener == null || path == null) {
            return;
        }
        if (!path.contains("://")) {
            fileReadyListener.onFileReady(new File(path), path);
            return;
        }
        Glide.with(getContext()).asFile().load(path).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(File resource, @Nullable Transition<? super File> transition) {
                fileReadyListener.onFileReady(resource, path);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public void setOnTapListener(TapListener listener) {
        this.tapListener = listener;
    }

    public void setOutsidePhotoTapListener(OutsidePhotoTapListener listener) {
        this.outsideTapListener = listener;
    }

    public void setOnImageLongClickListener(LongClickListener listener) {
        this.longClickListener = listener;
    }

    public void setOnFileReadyListener(FileReadyListener listener) {
        this.fileReadyListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
