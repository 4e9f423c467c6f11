package com.pelmevex.app130937.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelmevex.app130937.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import config.AppConfig;

/**
 * Stand-in for the camera preview and recorder of the record screen. A camera is a device that
 * is not here: the view says so and takes no picture; a recording is a small placeholder file (no
 * video in it), written when it begins into the app's video folder, and is the record file the
 * screen asks for. No record or picture listener is ever called.
 */
public class MovieRecorderView extends FrameLayout {

    public interface OnRecordProgressListener {
        void onRecordProgress(int maxProgress, int progress);
    }

    public interface OnRecordFinishListener {
        void onRecordFinish();
    }

    public interface OnTakePictureListener {
        void onPictureTaken(Bitmap bitmap);
    }

    /** The longest recording, in seconds. */
    private static final int RECORD_MAX_TIME = 10;

    private File recordFile;

    public MovieRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView notice = new TextView(context);
        notice.setText(R.string.pai_record_no_camera);
        notice.setTextColor(0xFFFFFFFF);
        addView(notice, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setOnRecordProgressListener(OnRecordProgressListener listener) {
    }

    public void setMediaRecorderOrientation(int orientation) {
    }

    public int getmCurrentOrientation() {
        return 0;
    }

    public int getRecordMaxTime() {
        return RECORD_MAX_TIME;
    }

    public void openCamera() throws IOException {
    }

    public void switchCamera() {
    }

    public void focus(float x, float y) {
    }

    public void setZoom(float percent) {
    }

    public void takePicture(int width, int height, OnTakePictureListener listener) {
    }

    /** Writes the placeholder recording. */
    public void record(OnRecordFinishListener listener) {
        File dir = new File(AppConfig.SAVE_VIDEO_PATH);
        dir.mkdirs();
        recordFile = new File(dir, "record_" + System.currentTimeMillis() + ".mp4");
        try (FileOutputStream out = new FileOutputStream(recordFile)) {
            out.write("placeholder recording: no camera here".getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace(); // no file: its upload ends with an error
        }
    }

    public void stopRecord() {
    }

    public void releaseCamera() {
    }

    /** The last recording (its placeholder file), or null before one. */
    public File getRecordFile() {
        return recordFile;
    }

    /** The photo taken: none. */
    public String getPhotoFilePath() {
        return null;
    }
}
