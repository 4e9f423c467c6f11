package router;

import java.util.LinkedHashSet;
import java.util.Set;

/** The screen names registered at start as route targets. */
public class RouteNameRegistry {
    public static final RouteNameRegistry INSTANCE = new RouteNameRegistry();

    private final Set<String> names = new LinkedHashSet<>();

    public synchronized void register(String name) {
        names.add(name);
    }

    public synchronized boolean isRegistered(String name) {
        return names.contains(name);
    }
}
