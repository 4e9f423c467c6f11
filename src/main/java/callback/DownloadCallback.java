package callback;

import okhttp3.Request;

/** Told how a download went: the saved file's path, or the request, the error and the caller's state. */
public abstract class DownloadCallback<T> {
    public abstract void onResponse(T response);

    public abstract void onError(Request request, Exception e, int state);
}
