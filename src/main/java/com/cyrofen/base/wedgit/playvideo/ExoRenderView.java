package com.cyrofen.base.wedgit.playvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

/**
 * The surface a video player draws into (a TextureView filling this layout), with the playing
 * state reported to a RenderListener, a mute flag and the scale type the player applies.
 */
public class ExoRenderView extends FrameLayout {

    /** How the video fits the view. */
    public enum ScaleType {
        FIT, FILL, CENTER_CROP
    }

    /** Told when the video starts or stops playing; override what is needed. */
    public static class RenderListener {
        public void onIsPlayingChanged(boolean isPlaying) {
        }
    }

    private final TextureView textureView;
    private RenderListener renderListener;
    private boolean playing;
    private boolean mute;

    public ExoRenderView(Context context) {
        this(context, null);
    }

    public ExoRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setRenderListener(RenderListener listener) {
        renderListener = listener;
    }

    /** Called by the player when playback starts or stops. */
    public void setPlaying(boolean isPlaying) {
        if (playing == isPlaying) {
            return;
        }
        playing = isPlaying;
        if (renderListener != null) {
            renderListener.onIsPlayingChanged(isPlaying);
        }
    }

    public void pause() {
        setPlaying(false);
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    /** The texture the player draws the video into. */
    public TextureView getTextureView() {
        return textureView;
    }

}
