package com.pelmevex.app130937.activity.video;

import android.content.Context;
import android.widget.FrameLayout;

import com.cyrofen.base.wedgit.playvideo.ExoRenderView;
import com.cyrofen.base.wedgit.playvideo.PlayMedia3Util;

/** A page that plays one local video in the app's shared player once play() is called. */
public class VideoPlayView extends FrameLayout {
    private final ExoRenderView renderView;
    private final String path;

    public VideoPlayView(Context context, String path) {
        super(context);
        this.path = path;
        renderView = new ExoRenderView(context);
        addView(renderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void play() {
        PlayMedia3Util.INSTANCE.bind(renderView, ExoRenderView.ScaleType.FIT, true);
        PlayMedia3Util.INSTANCE.play(path, true);
    }
}
