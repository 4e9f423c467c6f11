package logger;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The app's debug log: a line goes to every added adapter that takes it; with none added, nowhere. */
public final class Logger {
    private static final List<LogAdapter> adapters = new CopyOnWriteArrayList<>();

    public static void addLogAdapter(LogAdapter adapter) {
        adapters.add(adapter);
    }

    public static void d(String message) {
        log(Log.DEBUG, null, message);
    }

    private static void log(int priority, String tag, String message) {
        for (LogAdapter adapter : adapters) {
            if (adapter.isLoggable(priority, tag)) {
                adapter.log(priority, tag, message);
            }
        }
    }
}
