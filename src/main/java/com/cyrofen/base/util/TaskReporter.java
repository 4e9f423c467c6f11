package com.cyrofen.base.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the user's progress on the site's daily tasks (2 following a user, 4 replying, ...),
 * one counter a task type a day, in the "task_progress" preferences.
 */
public class TaskReporter {
    public static final TaskReporter instance = new TaskReporter();

    public void reportTaskProgress(Context context, int type) {
        SharedPreferences prefs = context.getSharedPreferences("task_progress", Context.MODE_PRIVATE);
        String key = (System.currentTimeMillis() / 86400000L) + "_" + type;
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
    }
}
