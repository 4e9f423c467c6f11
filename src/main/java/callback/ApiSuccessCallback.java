package callback;

import retrofit2.Call;

/**
 * A call whose caller hears only its success (onSuccess); a refusal or a failure goes to the app's
 * error handler alone, as ApiCallback sends it there. type is the caller's kind of request.
 */
public abstract class ApiSuccessCallback<T> extends ApiCallback<T> {

    public final int type;

    public ApiSuccessCallback(int type) {
        this.type = type;
    }

    public abstract void onSuccess(T response);

    @Override
    public void onSuc(T response) {
        onSuccess(response);
    }

    @Override
    public void onFail(Call<T> call, Throwable t, int httpCode) {
    }

    @Override
    public void onOtherRet(T response, int ret) {
    }

    @Override
    public void onAfter() {
    }
}
