package logger;

/** How {@link Logger} writes a line: its tag, whether the thread and the calling methods are shown, and where it goes. */
public class LogFormat {
    public final boolean showThreadInfo;
    public final int methodCount;
    public final int methodOffset;
    public final LogStrategy logStrategy;
    public final String tag;

    private LogFormat(Builder b) {
        showThreadInfo = b.showThreadInfo;
        methodCount = b.methodCount;
        methodOffset = b.methodOffset;
        logStrategy = b.logStrategy;
        tag = b.tag;
    }

    public static class Builder {
        public boolean showThreadInfo = true;
        /** How many calling methods are shown above the message. */
        public int methodCount = 2;
        /** How many stack frames to skip before those. */
        public int methodOffset = 0;
        public LogStrategy logStrategy;
        public String tag = "Logger";

        public LogFormat build() {
            return new LogFormat(this);
        }
    }
}
