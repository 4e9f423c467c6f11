package com.pelmevex.app130937.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelmevex.app130937.R;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the camera preview and recorder of the record screen. A camera is a device that
 * is not here: the view says so, takes no picture and records nothing, so no record or picture
 * listener is ever called and there is no file.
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

    public void record(OnRecordFinishListener listener) {
    }

    public void stopRecord() {
    }

    public void releaseCamera() {
    }

    /** The recorded video: none, as nothing records. */
    public File getRecordFile() {
        return null;
    }

    /** The photo taken: none. */
    public String getPhotoFilePath() {
        return null;
    }
}
