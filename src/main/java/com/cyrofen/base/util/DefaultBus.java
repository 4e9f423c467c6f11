package com.cyrofen.base.util;

import androidx.annotation.NonNull;

/**
 * The event bus as the library code sees it: the app hands in its bus through
 * {@link #setListener}, and register / unregister / post go to it. Before that, they are dropped.
 */
public class DefaultBus {
    public static final DefaultBus INSTANCE = new DefaultBus();
    private static EventBusListener listener;

    public interface EventBusListener {
        void register(@NonNull Object subscriber);

        void unregister(@NonNull Object subscriber);

        void post(@NonNull Object event);

        void postSticky(@NonNull Object event);
    }

    public void setListener(EventBusListener busListener) {
        listener = busListener;
    }

    public static void register(Object subscriber) {
        if (listener != null) {
            listener.register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (listener != null) {
            listener.unregister(subscriber);
        }
    }

    public static void post(Object event) {
        if (listener != null) {
            listener.post(event);
        }
    }
}
