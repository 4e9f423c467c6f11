package tracker;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The threads opened in this run of the app.
 */
public class ReadTracker {
    private static final Set<Integer> READ = new LinkedHashSet<>();

    public static synchronized void record(int tid) {
        READ.add(tid);
    }
}
