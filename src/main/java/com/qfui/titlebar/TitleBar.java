/*
 * Builds the bar in code inside a `FrameLayout`: a 48dp back icon at the start and a 17sp title in
 * the centre. The back click walks down the context's wrappers to find the `Activity` and finishes
 * it. `setCenterTitle` only changes the title text.
 */
package com.qfui.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A screen's title bar: a back arrow on the left that closes the screen and a centred title.
 */
public class TitleBar extends FrameLayout {

    /**
     * The title view, created once in the constructor and updated by `setCenterTitle`.
     */
    private final TextView centerTitle;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ImageView back = new ImageView(context);
        back.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        back.setScaleType(ImageView.ScaleType.CENTER);
        // 48dp in pixels. For example, at density 3.0 the icon's square is 144 px.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        addView(back, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context c = getContext();
                // A view's context can be a `ContextWrapper` around the `Activity`, so wrappers
                // are unwrapped until an `Activity` or a non-wrapper is reached. If no `Activity`
                // is found, the click does nothing.
                while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                    c = ((ContextWrapper) c).getBaseContext();
                }
                if (c instanceof Activity) {
                    ((Activity) c).finish();
                }
            }
        });
        centerTitle = new TextView(context);
        // Sized in sp, so the title follows the user's font-scale setting.
        centerTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // `Gravity.CENTER` centres the title in the whole bar, not in the space to the right of
        // the arrow.
        addView(centerTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setCenterTitle(String title) {
        centerTitle.setText(title);
    }
}
