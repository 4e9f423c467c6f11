package com.pelmevex.app130937.util;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;
import event.LoginSuccessEvent;

/**
 * The login screens' own event bus (a chosen country, a refreshed image code), apart from the
 * application's bus, on which the same screens also register.
 */
public class EventBusManager {
    private static final EventBusManager INSTANCE = new EventBusManager();

    private final EventBus bus = new EventBus();

    public static EventBusManager getInstance() {
        return INSTANCE;
    }

    /** A screen registers whether or not it has onEvent methods; one without them receives nothing. */
    public void register(Object subscriber) {
        if (!bus.isRegistered(subscriber)) {
            try {
                bus.register(subscriber);
            } catch (EventBusException noOnEventMethods) {
                // nothing to deliver to this subscriber
            }
        }
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public void post(Object event) {
        bus.post(event);
    }

    /** Tells the login screens that a user has just logged in (LoginSuccessEvent, type 0). */
    public void notifyLoginSuccess() {
        post(new LoginSuccessEvent(0));
    }
}
