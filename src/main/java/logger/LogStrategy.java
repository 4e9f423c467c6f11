package logger;

/** Where a formatted log line goes. */
public interface LogStrategy {
    void log(int priority, String tag, String message);
}
