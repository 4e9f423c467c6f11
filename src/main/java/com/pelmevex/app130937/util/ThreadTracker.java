package com.pelmevex.app130937.util;

/**
 * Times the reading of the open thread: startTiming notes which thread (its type, id and forum)
 * and when; clear ends it.
 */
public class ThreadTracker {
    private static final ThreadTracker INSTANCE = new ThreadTracker();

    private int type;
    private int tid;
    private int fid;
    private long startTime;

    public static ThreadTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void startTiming(int type, int tid, int fid) {
        this.type = type;
        this.tid = tid;
        this.fid = fid;
        startTime = System.currentTimeMillis();
    }

    public synchronized void clear() {
        type = 0;
        tid = 0;
        fid = 0;
        startTime = 0L;
    }
}
