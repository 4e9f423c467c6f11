package config;

import java.util.ArrayList;
import java.util.List;

/** State of the running app that several screens share. */
public class AppState {
    /** The reduced (base-function) mode, chosen by refusing the privacy terms or by youth mode. */
    public static boolean useBaseFunctionMode;
    /** The window width in px, measured by the first screen. */
    public static int windowWidth;
    private static boolean conflict;
    private static List<String> shareWords = new ArrayList<>();

    /** Whether this account was logged in elsewhere (IM conflict) and must go back to the main screen. */
    public static boolean isConflict() {
        return conflict;
    }

    public static void setConflict(boolean conflict) {
        AppState.conflict = conflict;
    }

    public static int getWindowWidth() {
        return windowWidth;
    }

    /** The words offered when sharing, from the server. */
    public static void setShareWords(List<String> words) {
        shareWords = words;
    }
}
