/*
 * Lays out as a LinearLayout whose measured width can be capped, either at a fixed pixel value or
 * at a fraction of the screen width read once at construction. A cap of 0 means no limit.
 * onMeasure rewrites only the width spec and passes the height spec through untouched.
 */
package com.pelmevex.app130937.wedgit;

import android.content.Context;
import android.widget.LinearLayout;

import com.wangjing.utilslibrary.DensityUtil;

public class MaxWidthLinearLayout extends LinearLayout {

    public int screenWidth;
    public int maxWidth;

    public MaxWidthLinearLayout(Context context) {
        super(context);
        screenWidth = DensityUtil.getScreenWidth(context);
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidthPercent(float maxWidthPercent) {
        // For example, a screen width of 1080 and 0.8 give 864; the cast truncates.
        this.maxWidth = (int) (screenWidth * maxWidthPercent);
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxWidth == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
            int specSizeWidth = MeasureSpec.getSize(widthMeasureSpec);
            int width;
            if (specModeWidth == MeasureSpec.EXACTLY) {
                width = specSizeWidth > maxWidth ? maxWidth : specSizeWidth;
            } else if (specModeWidth == MeasureSpec.UNSPECIFIED) {
                // With no incoming limit the cap becomes an upper bound, so content narrower than
                // maxWidth can still measure smaller.
                width = maxWidth;
                specModeWidth = MeasureSpec.AT_MOST;
            } else if (specModeWidth == MeasureSpec.AT_MOST) {
                width = specSizeWidth > maxWidth ? maxWidth : specSizeWidth;
            } else {
                // Any other mode keeps the incoming size unchanged.
                width = specSizeWidth;
            }
            // The incoming mode is kept (UNSPECIFIED becomes AT_MOST maxWidth) and only the size is
            // capped, so EXACTLY 1200 with a limit of 864 measures as EXACTLY 864.
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, specModeWidth), heightMeasureSpec);
        }
    }
}
