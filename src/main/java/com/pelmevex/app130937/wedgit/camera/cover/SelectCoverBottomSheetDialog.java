/*
 * Builds a bottom sheet with a title and a row of FRAME_COUNT thumbnails taken from a video.
 * setVideoInfo opens the video once with MediaMetadataRetriever, samples a frame at each evenly
 * spaced time and adds one tappable image per frame. A tap re-marks the row so only the tapped
 * frame stands out, then reports its index to the listener. The row is created in the constructor,
 * which setVideoInfo relies on.
 */
package com.pelmevex.app130937.wedgit.camera.cover;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.wangjing.utilslibrary.DensityUtil;

/**
 * The cover sheet: FRAME_COUNT frames spread evenly over the video, in a row; a tap makes that
 * frame the cover (it is marked). A frame the platform cannot decode shows as a grey box.
 */
public class SelectCoverBottomSheetDialog extends BottomSheetDialog {

    public static final int FRAME_COUNT = 10;

    public interface OnCoverSelectListener {
        void onPositionSelected(int pos);

        void onCoverModeChanged(int coverMode);
    }

    /**
     * This is the row the frames go in. The click handlers walk its children to move the mark.
     */
    private final LinearLayout frames;
    private OnCoverSelectListener listener;

    public SelectCoverBottomSheetDialog(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFF222222);
        TextView title = new TextView(context);
        title.setText("选择封面");
        title.setTextColor(0xFFFFFFFF);
        title.setGravity(Gravity.CENTER);
        content.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 40)));
        frames = new LinearLayout(context);
        content.addView(frames, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 64)));
        setContentView(content);
    }

    public void setOnCoverSelectListener(OnCoverSelectListener listener) {
        this.listener = listener;
    }

    /** Lays out the frames between startTime and lastFrameTime (ms) of the video at path. */
    public void setVideoInfo(String path, long startTime, long lastFrameTime) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // If the path cannot be opened, the frames are still added as grey boxes, so the row
        // always has FRAME_COUNT tappable places.
        boolean readable;
        try {
            retriever.setDataSource(path);
            readable = true;
        } catch (RuntimeException e) {
            readable = false;
        }
        for (int i = 0; i < FRAME_COUNT; i++) {
            // Copied into a final local so each click handler reports its own index.
            final int position = i;
            ImageView frame = new ImageView(getContext());
            frame.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The grey background serves two purposes. It shows as the unmarked border through the
            // padding, and it is the box left when no bitmap comes back.
            frame.setBackgroundColor(0xFF999999);
            frame.setPadding(4, 4, 4, 4);
            frame.setContentDescription("封面" + (i + 1));
            // Frame i sits at startTime plus i tenths of the span, converted to microseconds for
            // getFrameAtTime. For 0 to 5000 ms, frame 3 is at 1500 ms, which is 1500000 µs. The
            // last frame, i = 9, is at 4500 ms, so lastFrameTime itself is never sampled.
            Bitmap bitmap = readable ? retriever.getFrameAtTime((startTime + (lastFrameTime - startTime) * i / FRAME_COUNT) * 1000) : null;
            if (bitmap != null) {
                frame.setImageBitmap(bitmap);
            }
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0; j < frames.getChildCount(); j++) {
                        // Every frame is repainted, so only the tapped one keeps the mark.
                        frames.getChildAt(j).setBackgroundColor(j == position ? 0xFFF5A623 : 0xFF999999);
                    }
                    if (listener != null) {
                        listener.onPositionSelected(position);
                    }
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.setMargins(2, 4, 2, 4);
            frames.addView(frame, params);
        }
        // Errors from release are ignored because the thumbnails are already set by then.
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
    }
}
