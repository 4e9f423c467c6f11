package com.pelmevex.app130937.easemob.applib.controller;

import android.app.NotificationManager;
import android.content.Context;

import com.pelmevex.app130937.MyApplication;

import java.util.HashSet;

import storage.PrefStore;

/** The chat side of the app: the notifier of the new-message notifications in the status bar. */
public class ChatHelper {

    private static final ChatHelper INSTANCE = new ChatHelper();

    private final Notifier notifier = new Notifier();

    public static ChatHelper getInstance() {
        return INSTANCE;
    }

    public Notifier getNotifier() {
        return notifier;
    }

    /**
     * The new-message notifications: their ids are kept under "msgId" (MyApplication cancels
     * them when the app comes to the front). A notice screen that is opened clears them.
     */
    public static class Notifier {

        /** Cancels the shown notifications and forgets their ids. */
        public void reset() {
            clearNotifications();
            PrefStore.getInstance().remove("msgId");
        }

        /** Cancels the shown notifications. */
        public void clearNotifications() {
            HashSet<String> ids = PrefStore.getInstance().getStringSet("msgId", null);
            if (ids == null) {
                return;
            }
            NotificationManager manager = (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
            for (String id : ids) {
                manager.cancel(Integer.parseInt(id));
            }
        }
    }
}
