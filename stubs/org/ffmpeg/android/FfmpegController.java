package org.ffmpeg.android;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the FFmpeg wrapper (a native ffmpeg binary run in a shell; not served): a trim
 * runs no encoder; it writes the cut as a copy of its whole input. It reports the command it
 * stands for and completes with 0, or with 1 when the input cannot be copied.
 */
public class FfmpegController {

    public FfmpegController(Context context, File workDir) throws IOException {
    }

    /** Cuts durationMs from startMs of the video at in into out. */
    public void trim(String in, String out, long startMs, long durationMs, ShellUtils.ShellCallback callback) {
        callback.shellOut("ffmpeg -ss " + startMs / 1000.0 + " -t " + durationMs / 1000.0 + " -i " + in + " " + out);
        int exitValue = 0;
        try (InputStream from = new FileInputStream(in); OutputStream to = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = from.read(buffer)) != -1; ) {
                to.write(buffer, 0, n);
            }
        } catch (IOException e) {
            callback.shellOut(e.toString());
            exitValue = 1;
        }
        callback.processComplete(exitValue);
    }
}
