/*
 * Draws a fixed heart shape that starts fully transparent. playLikeAnimation makes it visible and
 * plays a single grow-and-fade, leaving it invisible again.
 */
package com.pelmevex.app130937.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The heart that pops up where a video is double-tapped: playLikeAnimation shows it, grows it and
 * fades it out.
 */
public class VideoLikeView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path heart = new Path();

    public VideoLikeView(Context context) {
        this(context, null);
    }

    public VideoLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF3B5C"));
        // The view starts invisible, so the heart appears only during playLikeAnimation.
        setAlpha(0f);
    }

    public void playLikeAnimation() {
        // Cancels any running animation so a quick second double tap restarts from a scale of 0.6
        // and full opacity.
        animate().cancel();
        setAlpha(1f);
        setScaleX(0.6f);
        setScaleY(0.6f);
        // Over 600ms the scale grows from 0.6 to 1.2 while the alpha drops to 0.
        animate().scaleX(1.2f).scaleY(1.2f).alpha(0f).setDuration(600).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        heart.reset();
        // The heart's bottom point sits at 90% of the height; the two curves meet at the centre
        // dip at 25%.
        heart.moveTo(w / 2, h * 0.9f);
        // Control points outside the bounds, such as -0.2w and -0.1h, round out the left lobe; the
        // next curve mirrors it on the right.
        heart.cubicTo(-w * 0.2f, h * 0.45f, w * 0.25f, -h * 0.1f, w / 2, h * 0.25f);
        heart.cubicTo(w * 0.75f, -h * 0.1f, w * 1.2f, h * 0.45f, w / 2, h * 0.9f);
        canvas.drawPath(heart, paint);
    }
}
