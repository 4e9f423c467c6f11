/*
 * Every task goes through a Handler bound to the main Looper, so posted work runs in order on the
 * UI thread. MainExecutor and Dispatcher are subclasses with their own singletons; each holds its
 * own Handler but behaves the same.
 */
package com.wangjing.utilslibrary;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main (UI) thread, now or after a delay. */
public class ThreadUtils {

    public static class MainThread {
        private static final MainThread INSTANCE = new MainThread();
        /**
         * Bound to the main looper explicitly, so the instance works whichever thread first
         * touches the class.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        public static MainThread getInstance() {
            return INSTANCE;
        }

        public void post(Runnable task) {
            handler.post(task);
        }

        public void postDelayed(Runnable task, long delayMillis) {
            handler.postDelayed(task, delayMillis);
        }

        /**
         * Removes only pending posts of this same Runnable on this instance's handler. A task that
         * runOnUiThread ran directly has already finished and cannot be cancelled.
         */
        public void removeCallbacks(Runnable task) {
            handler.removeCallbacks(task);
        }

        /** Runs at once when already on the main thread, else posts. */
        public void runOnUiThread(Runnable task) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                task.run();
            } else {
                handler.post(task);
            }
        }

        public void execute(Runnable task) {
            runOnUiThread(task);
        }
    }

    public static class MainExecutor extends MainThread {
        private static final MainExecutor INSTANCE = new MainExecutor();

        public static MainExecutor getInstance() {
            return INSTANCE;
        }
    }

    public static class Dispatcher extends MainThread {
        private static final Dispatcher INSTANCE = new Dispatcher();

        public static Dispatcher getInstance() {
            return INSTANCE;
        }
    }
}
