package lib.app.base.callback;

import com.squareup.okhttp.Request;

/**
 * Callback of the classify module's OkHttp 2 requests (lib.app.base.api): onBefore, then
 * onSuccess with the parsed answer or onError with the HTTP code, and onAfter last.
 */
public class BaseCallback<T> {

    public void onBefore(Request request) {
    }

    public void onSuccess(T response) {
    }

    public void onError(Request request, Exception e, int code) {
    }

    public void onAfter() {
    }
}
