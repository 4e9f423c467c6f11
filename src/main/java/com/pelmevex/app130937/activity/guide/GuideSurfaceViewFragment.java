/*
 * Plays a bundled video on a SurfaceView as a guide page and, once playback has finished, opens
 * the main tab screen on tap. init binds the view, creates the player and registers for surface
 * callbacks. surfaceCreated then attaches the display and prepares the source. Showing the page
 * starts playback from the beginning, and hiding it pauses.
 */
package com.pelmevex.app130937.activity.guide;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app130937.MainTabActivity;
import com.pelmevex.app130937.R;
import com.cyrofen.base.BaseFragment;

public class GuideSurfaceViewFragment extends BaseFragment implements SurfaceHolder.Callback {
    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    @BindView(R.id.surfaceview)
    public SurfaceView surfaceView;

    /**
     * Completion re-enables the view, which lets the click through; the click starts
     * MainTabActivity and finishes the host activity.
     */
    private void registerListeners() {
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            public void onCompletion(MediaPlayer mp) {
                surfaceView.setEnabled(true);
            }
        });
        surfaceView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent intent = new Intent(mContext, MainTabActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });
    }

    private void initPlayer() {
        // Disabled views ignore clicks, so the guide cannot be left before the video ends.
        surfaceView.setEnabled(false);
        mediaPlayer = new MediaPlayer();
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.release();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            // The hint can arrive before init, while mediaPlayer is still null; then nothing
            // starts.
            if (null != mediaPlayer) {
                if (mediaPlayer.isPlaying()) {
                    // A video that is already playing is rewound, so each showing starts from
                    // zero.
                    mediaPlayer.seekTo(0);
                }
                mediaPlayer.start();
            }
        } else {
            // Hiding disables taps again until the next completion.
            if (null != surfaceView)
                surfaceView.setEnabled(false);
            if (null != mediaPlayer && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
    }

    public void surfaceCreated(SurfaceHolder holder) {
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setDisplay(surfaceHolder);
        try {
            // The source is an android.resource URI under the app's own package; a failure here is
            // only printed, which leaves the player unprepared.
            mediaPlayer.setDataSource(mContext, Uri.parse("android.resource://" + mContext.getPackageName() + "/2131689472"));
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void init() {
        ButterKnife.bind(this, mRootView);
        initPlayer();
        registerListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guide_surfaceview;
    }
}
