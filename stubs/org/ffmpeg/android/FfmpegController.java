package org.ffmpeg.android;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the FFmpeg wrapper (a native ffmpeg binary run in a shell; not served): a trim
 * runs no encoder and writes no file. It reports the command it stands for and completes with 0.
 */
public class FfmpegController {

    public FfmpegController(Context context, File workDir) throws IOException {
    }

    /** Cuts durationMs from startMs of the video at in into out. */
    public void trim(String in, String out, long startMs, long durationMs, ShellUtils.ShellCallback callback) {
        callback.shellOut("ffmpeg -ss " + startMs / 1000.0 + " -t " + durationMs / 1000.0 + " -i " + in + " " + out);
        callback.processComplete(0);
    }
}
