package org.ffmpeg.android;

/** Stand-in for the FFmpeg wrapper's shell helpers: the callback of a run. */
public class ShellUtils {

    public interface ShellCallback {
        void shellOut(String shellLine);

        void processComplete(int exitValue);
    }
}
