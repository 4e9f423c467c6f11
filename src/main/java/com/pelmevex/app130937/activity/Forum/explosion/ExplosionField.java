/*
 * Draws an explosion effect for any view of an activity, on an overlay view added to the
 * activity's content root. explode snapshots the target into a GRID by GRID set of particles, then
 * runs a ValueAnimator that writes its progress into them and invalidates. onDraw paints every
 * running explosion from the shared explosions list. When an animation ends, its particles are
 * dropped and the target's scale and alpha are restored at its next global layout. Several
 * explosions can run at once, each as its own array in the list.
 */
package com.pelmevex.app130937.activity.Forum.explosion;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A view effect over the whole screen of an activity: a view that is blown up breaks into small
 * squares of its own colours, which fly out and fade while the view shrinks away. The field lies
 * over the activity's content and takes no touches. The blown-up view shows again at its next
 * layout (a list rebinds its holder after removing the item).
 */
public class ExplosionField extends View {

    /**
     * In milliseconds. The view's shrink lasts a third of this (150) and starts after a sixth
     * (75), so the view is gone at 225 while the squares keep flying until 450.
     */
    private static final int DURATION = 450;
    /**
     * Squares per side, so each explosion has 8 × 8 = 64 particles.
     */
    private static final int GRID = 8;

    private final List<Particle[]> explosions = new ArrayList<>();
    private final Paint paint = new Paint();
    private final Random random = new Random();

    public ExplosionField(Activity activity) {
        super(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Added as the last child of the content root with MATCH_PARENT, so it draws over
        // everything else in the content.
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Blows the view up: its squares fly out from where it stands, and it shrinks to nothing. */
    public void explode(final View view) {
        Rect bounds = new Rect();
        // Only the size of the visible, clipped part is kept from this. The next steps replace its
        // position.
        view.getGlobalVisibleRect(bounds);
        int[] own = new int[2];
        getLocationOnScreen(own);
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Moves the rectangle's top-left to the view's screen position minus this field's, which
        // gives the field's own coordinates. For example, a view at screen (100, 400) with the
        // field at (0, 80) starts at (100, 320).
        bounds.offsetTo(at[0] - own[0], at[1] - own[1]);
        final Particle[] particles = particles(view, bounds);
        explosions.add(particles);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            float progress = (float) animation.getAnimatedValue();
            for (Particle particle : particles) {
                particle.progress = progress;
            }
            invalidate();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // The array is removed and one more frame is drawn, which clears the last squares.
                explosions.remove(particles);
                invalidate();
                restoreAtNextLayout(view);
            }
        });
        animator.start();
        view.animate().setDuration(DURATION / 3).setStartDelay(DURATION / 6).scaleX(0f).scaleY(0f).alpha(0f).start();
    }

    private Particle[] particles(View view, Rect bounds) {
        // Clamped to 1, so a view with no size yet still gives a 1×1 bitmap; createBitmap throws
        // for a zero size.
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap snapshot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(snapshot));
        Particle[] particles = new Particle[GRID * GRID];
        // The square side is the smaller dimension divided by 8, but never below 2 px. A 200×80
        // view gives 10.
        float size = Math.max(Math.min(width, height) / (float) GRID, 2f);
        for (int row = 0; row < GRID; row++) {
            for (int column = 0; column < GRID; column++) {
                Particle particle = new Particle();
                // Samples the centre pixel of each cell. For width 200, column 0 reads x = 1 × 200
                // / 16 = 12 and column 7 reads x = 15 × 200 / 16 = 187.
                particle.color = snapshot.getPixel((2 * column + 1) * width / (2 * GRID), (2 * row + 1) * height / (2 * GRID));
                // The centre of the cell, in the field's coordinates.
                particle.x = bounds.left + (column + 0.5f) * width / GRID;
                particle.y = bounds.top + (row + 0.5f) * height / GRID;
                // The offset from the view's centre is scaled by a random factor from 1 to 2. A
                // random sideways push of up to half the width, in either direction, is added to
                // that.
                particle.dx = (particle.x - bounds.exactCenterX()) * (1 + random.nextFloat()) + (random.nextFloat() - 0.5f) * width;
                // As for dx, except that the random part only lifts the square, by up to the full
                // height, because a negative y is upwards.
                particle.dy = (particle.y - bounds.exactCenterY()) * (1 + random.nextFloat()) - random.nextFloat() * height;
                particle.size = size;
                particles[row * GRID + column] = particle;
            }
        }
        // The bitmap is recycled once the colours are read; the particles keep only ints and
        // floats.
        snapshot.recycle();
        return particles;
    }

    private void restoreAtNextLayout(final View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first, so the restore runs only once.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Stops any animation still running on the view, so it cannot scale the view back
                // down after the reset.
                view.animate().cancel();
                view.setScaleX(1f);
                view.setScaleY(1f);
                view.setAlpha(1f);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Particle[] particles : explosions) {
            for (Particle particle : particles) {
                float progress = particle.progress;
                paint.setColor(particle.color);
                // The alpha falls linearly from the pixel's own alpha to 0, so fully transparent
                // pixels stay invisible.
                paint.setAlpha((int) (Math.max(0f, 1f - progress) * android.graphics.Color.alpha(particle.color)));
                float x = particle.x + particle.dx * progress;
                // The quadratic term pulls each square down as time passes. With a size of 10 it
                // adds 2 × 10 × 8 = 160 px at the end.
                float y = particle.y + particle.dy * progress + 2 * particle.size * GRID * progress * progress;
                // Half the side shrinks from size/2 at the start to size/4 at the end.
                float half = particle.size * (1f - progress / 2) / 2;
                canvas.drawRect(x - half, y - half, x + half, y + half, paint);
            }
        }
    }

    /** One square of a blown-up view: its colour, where it started, how far it flies. */
    private static class Particle {
        int color;
        float x;
        float y;
        float dx;
        float dy;
        float size;
        float progress;
    }
}
