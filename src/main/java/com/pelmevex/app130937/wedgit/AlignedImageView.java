package com.pelmevex.app130937.wedgit;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that, with scale type MATRIX and an align type, scales its image to cover the view
 * (centred across) and keeps the chosen edge of the image at the same edge of the view.
 */
public class AlignedImageView extends AppCompatImageView {

    public enum AlignType {
        /** The image's bottom edge stays at the view's bottom; the top is cut when it is taller. */
        BOTTOM
    }

    private AlignType alignType;

    public AlignedImageView(Context context) {
        super(context);
    }

    public AlignedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAlignType(AlignType alignType) {
        this.alignType = alignType;
        align();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        align();
        return changed;
    }

    private void align() {
        Drawable drawable = getDrawable();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (alignType == null || getScaleType() != ScaleType.MATRIX || drawable == null
                || width <= 0 || height <= 0 || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float scale = Math.max((float) width / drawable.getIntrinsicWidth(), (float) height / drawable.getIntrinsicHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - drawable.getIntrinsicWidth() * scale) / 2f, height - drawable.getIntrinsicHeight() * scale);
        setImageMatrix(matrix);
    }
}
