/*
 * Keeps one MediaPlayer at a time behind INSTANCE. bind stores the ExoRenderView and the looping
 * flag, and play uses them: it releases the old player and prepares a new one from a URL without
 * blocking. pause, resume, setSpeed and release act on whichever player is current. The paused and
 * prepared flags cover the time before preparation ends: a pause in that window stops the ready
 * callback from starting playback, and resume waits for prepared. Every start, stop, completion
 * and release reaches the bound view through playing. Call bind before play, or the new player has
 * no surface and no looping.
 */
package com.cyrofen.base.wedgit.playvideo;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.Surface;
import android.view.TextureView;

/**
 * The one shared video player of the app (Media3 in the app; android.media.MediaPlayer here, as the
 * Media3 player needs a newer AndroidX than this build can use). It plays into the bound
 * ExoRenderView and reports the playing state to it; currentTag names the screen that owns it.
 */
public class PlayMedia3Util {
    public static final PlayMedia3Util INSTANCE = new PlayMedia3Util();
    /**
     * The same object as INSTANCE, so both names reach the one player.
     */
    public static final PlayMedia3Util Companion = INSTANCE;
    /**
     * Static and shared by every reference; setTag overwrites it.
     */
    public static String currentTag = "";

    private MediaPlayer player;
    private ExoRenderView view;
    private boolean loop;
    /**
     * Playback rate, 1 being normal; it outlives each player and is applied again after every
     * start.
     */
    private float speed = 1f;
    /**
     * Set by pause and cleared by play and resume; the ready callback checks it, so a pause during
     * preparation stops the new player from starting.
     */
    private boolean paused;
    /**
     * True once the current player is ready; resume does not start before then, as start on a
     * MediaPlayer that is not ready throws.
     */
    private boolean prepared;

    public void bind(ExoRenderView view, ExoRenderView.ScaleType scaleType, boolean loop) {
        this.view = view;
        this.loop = loop;
    }

    public void setTag(String tag) {
        currentTag = tag;
    }

    public void play(String url, boolean fromStart) {
        // Release first, so the old player stops and the view hears false before the flags are
        // reset for the new one.
        release();
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        paused = false;
        prepared = false;
        if (view != null) {
            showIn(mp, view.getTextureView());
        }
        try {
            mp.setLooping(loop);
            mp.setDataSource(url);
            // Runs when preparation ends; if pause came in between, it only sets prepared, and a
            // later resume starts playback.
            mp.setOnPreparedListener(p -> {
                prepared = true;
                if (!paused) {
                    p.start();
                    applySpeed();
                    playing(true);
                }
            });
            // A looping player does not report completion, so with loop on the view stays in the
            // playing state.
            mp.setOnCompletionListener(p -> playing(false));
            mp.prepareAsync();
        } catch (Exception e) {
            // A bad URL or a refused data source leaves the view in the not-playing state.
            playing(false);
        }
    }

    /** The player draws into the texture, now or once it is ready, until another player replaces it. */
    private void showIn(final MediaPlayer mp, TextureView texture) {
        // A texture that already has a surface is used at once; otherwise the listener below
        // attaches it when it appears.
        if (texture.isAvailable()) {
            mp.setSurface(new Surface(texture.getSurfaceTexture()));
        }
        texture.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                // Only the current player takes the surface, so a released or replaced player is
                // never called again.
                if (player == mp) {
                    mp.setSurface(new Surface(surfaceTexture));
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                // True lets the TextureView free the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            }
        });
    }

    public void pause() {
        // Set even when nothing plays, so a player still preparing stays stopped once it is ready.
        paused = true;
        if (player != null && player.isPlaying()) {
            player.pause();
            playing(false);
        }
    }

    public void resume() {
        paused = false;
        // Starts only a ready player that is not running; a start refused in a wrong state is
        // ignored.
        if (player != null && prepared && !player.isPlaying()) {
            try {
                player.start();
                applySpeed();
                playing(true);
            } catch (IllegalStateException notPrepared) {
            }
        }
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        // A paused or preparing player keeps the new value in the field until its next start.
        if (player != null && player.isPlaying()) {
            applySpeed();
        }
    }

    private void applySpeed() {
        // PlaybackParams needs API 23; older devices keep the normal rate.
        if (player != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // A wrong player state or a rate the device does not support throws here, and the
                // rate then stays as it was.
                player.setPlaybackParams(player.getPlaybackParams().setSpeed(speed));
            } catch (IllegalStateException | IllegalArgumentException notReady) {
            }
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
            // Sent even if already stopped; ExoRenderView ignores a repeated state.
            playing(false);
        }
    }

    private void playing(boolean isPlaying) {
        if (view != null) {
            view.setPlaying(isPlaying);
        }
    }
}
