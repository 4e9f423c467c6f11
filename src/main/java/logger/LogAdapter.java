package logger;

import android.util.Log;

/** A log output with its format; a subclass decides per line whether it is written. */
public abstract class LogAdapter {
    private final LogFormat format;

    public LogAdapter(LogFormat format) {
        this.format = format;
    }

    public abstract boolean isLoggable(int priority, String tag);

    /** Writes the message with the thread and the calling methods the format asks for. */
    public void log(int priority, String tag, String message) {
        StringBuilder text = new StringBuilder();
        if (format.showThreadInfo) {
            text.append("Thread: ").append(Thread.currentThread().getName()).append('\n');
        }
        StackTraceElement[] trace = new Throwable().getStackTrace();
        // frames 0..2 are this method, Logger.log and Logger.d
        int start = 3 + format.methodOffset;
        for (int i = start; i < Math.min(trace.length, start + format.methodCount); i++) {
            text.append(trace[i].getClassName()).append('.').append(trace[i].getMethodName())
                    .append(" (").append(trace[i].getFileName()).append(':').append(trace[i].getLineNumber()).append(")\n");
        }
        text.append(message);
        String lineTag = tag != null ? tag : format.tag;
        if (format.logStrategy != null) {
            format.logStrategy.log(priority, lineTag, text.toString());
        } else {
            Log.println(priority, lineTag, text.toString());
        }
    }
}
