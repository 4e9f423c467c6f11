/*
 * Ties a MediaPlayer's life to the TextureView's surface. A player is created only once both a
 * path and a surface exist, whichever of setVideoPath and onSurfaceTextureAvailable comes last. It
 * is released by stop or when the surface is destroyed. start and playFrom called before
 * preparation record what to do in startWhenReady and seekWhenReady, which the prepared listener
 * applies; pause and stop clear them. Each player event is passed on to the optional callback.
 */
package com.pelmevex.app130937.wedgit.listVideo.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * Plays a local video file in a TextureView with a MediaPlayer, and hands the player's events to a
 * MediaPlayerCallback. start() before the surface exists plays as soon as it does.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    public interface MediaPlayerCallback {
        void onPrepared(MediaPlayer mp);

        void onCompletion(MediaPlayer mp);

        void onBufferingUpdate(MediaPlayer mp, int percent);

        void onVideoSizeChanged(MediaPlayer mp, int width, int height);

        boolean onInfo(MediaPlayer mp, int what, int extra);

        boolean onError(MediaPlayer mp, int what, int extra);
    }

    private MediaPlayer mediaPlayer;
    private MediaPlayerCallback callback;
    private Surface surface;
    private String videoPath;
    /**
     * True from the player's onPrepared until the next stop or error. Calls on mediaPlayer are
     * guarded by it because start, seek and pause are not valid before preparation.
     */
    private boolean prepared;
    private boolean startWhenReady;
    /**
     * Pending seek position in ms. -1 means none, so a request to seek to 0 is still kept.
     */
    private int seekWhenReady = -1;

    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setMediaPlayerCallback(MediaPlayerCallback callback) {
        this.callback = callback;
    }

    public void setVideoPath(String path) {
        videoPath = path;
        // Any player for the old path is released before the new one opens. If the surface does
        // not exist yet, openVideo returns at once and the surface callback opens the video later.
        stop();
        openVideo();
    }

    public void start() {
        if (prepared) {
            mediaPlayer.start();
        } else {
            startWhenReady = true;
        }
    }

    /** Plays from the given position in milliseconds. */
    public void playFrom(int millis) {
        if (prepared) {
            mediaPlayer.seekTo(millis);
        } else {
            seekWhenReady = millis;
        }
        // start either plays at once or sets startWhenReady, so a pending seek is applied in
        // onPrepared before playback begins.
        start();
    }

    public void pause() {
        startWhenReady = false;
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    public void stop() {
        startWhenReady = false;
        seekWhenReady = -1;
        // Clearing prepared before release keeps later calls away from the released player.
        prepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void openVideo() {
        if (videoPath == null || surface == null) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setSurface(surface);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (callback != null) {
                    callback.onPrepared(mp);
                }
                // The pending seek is applied before starting and then cleared, so a later
                // preparation does not repeat it. The callback has already heard onPrepared by
                // this point.
                if (seekWhenReady >= 0) {
                    mp.seekTo(seekWhenReady);
                    seekWhenReady = -1;
                }
                if (startWhenReady) {
                    mp.start();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (callback != null) {
                    callback.onCompletion(mp);
                }
            }
        });
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                if (callback != null) {
                    callback.onBufferingUpdate(mp, percent);
                }
            }
        });
        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                if (callback != null) {
                    callback.onVideoSizeChanged(mp, width, height);
                }
            }
        });
        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                return callback != null && callback.onInfo(mp, what, extra);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // After an error the player counts as unprepared, so start and playFrom go back to
                // recording what to do.
                prepared = false;
                return callback != null && callback.onError(mp, what, extra);
            }
        });
        try {
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            // A failure to set the source or start preparing is reported through the same onError
            // callback, with the unknown and IO error codes.
            if (callback != null) {
                callback.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            }
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        openVideo();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // The player is stopped before the surface is released. Returning true lets TextureView
        // release the SurfaceTexture itself.
        stop();
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
