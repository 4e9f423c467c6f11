package com.pelmevex.app130937.util.log;

import java.util.ArrayList;
import java.util.List;

/** Keeps the IM connection's events (the last 200) for the debug screen and log upload. */
public class ImEventLogger {
    public static final ImEventLogger INSTANCE = new ImEventLogger();
    private static final int MAX = 200;

    private final List<String> records = new ArrayList<>();

    public synchronized void record(String content, String title) {
        if (records.size() == MAX) {
            records.remove(0);
        }
        records.add(System.currentTimeMillis() + " " + title + "\n" + content);
    }

    public synchronized List<String> getRecords() {
        return new ArrayList<>(records);
    }
}
