package com.pelmevex.app130937.wedgit.playvideo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.pelmevex.app130937.R;

/**
 * The player of a paid video, which can go full screen (landscape); back leaves full screen first.
 * It plays the video's file from the position the caller reached, with a share button on top once
 * the video can be shared.
 */
public class ContentPayVideoPlayView extends FrameLayout {

    private VideoView videoView;
    private TextView shareView;

    public ContentPayVideoPlayView(Context context) {
        this(context, null);
    }

    public ContentPayVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isPortrait() {
        return getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Turns the screen back to portrait. */
    public void exitFullScreen() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /** Plays info's video file, from info's current progress (ms). */
    public void setVideoData(ContentPayVideoInfo info, String videoId) {
        if (videoView == null) {
            videoView = new VideoView(getContext());
            videoView.setMediaController(new MediaController(getContext()));
            addView(videoView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
        String address = info.getAttach() == null ? null : info.getAttach().getOrigin_url();
        if (!TextUtils.isEmpty(address)) {
            videoView.setVideoURI(Uri.parse(address));
            videoView.seekTo((int) info.getCurrentProgress());
            videoView.start();
        }
    }

    /** Shows the share button; a tap goes to listener. */
    public void setShareIconVisiable(final GetDataListener listener) {
        if (shareView == null) {
            shareView = shareButton(this);
        }
        shareView.setOnClickListener(v -> listener.getData(null));
    }

    /** A share button in parent's top right corner. */
    static TextView shareButton(FrameLayout parent) {
        TextView button = new TextView(parent.getContext());
        button.setText(R.string.video_share);
        button.setTextColor(0xFFFFFFFF);
        button.setBackgroundColor(0x99000000);
        int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding / 2, padding, padding / 2);
        parent.addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return button;
    }
}
