package rxplugin;

import io.reactivex.plugins.RxJavaPlugins;

/** Sets RxJava's global handler for errors that no subscriber could take. */
public class RxErrorPlugins {

    public static void setErrorHandler(io.reactivex.functions.Consumer<? super Throwable> handler) {
        RxJavaPlugins.setErrorHandler(handler);
    }
}
