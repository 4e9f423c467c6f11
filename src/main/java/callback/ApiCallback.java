package callback;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.retrofit.RetrofitTemp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The callback of every call to the app's server. A reply with ret 0 goes to onSuc; any other ret
 * goes to the app's error handler (RetrofitTemp's listener) and then to onOtherRet; an HTTP error
 * or a failed request goes to the failure handler and onFail with the HTTP code (0 when no
 * answer came). onAfter runs last in every case.
 */
public abstract class ApiCallback<T> implements Callback<T> {

    public abstract void onSuc(T response);

    public abstract void onFail(Call<T> call, Throwable t, int httpCode);

    public abstract void onOtherRet(T response, int ret);

    public abstract void onAfter();

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try {
            T body = response.body();
            if (!response.isSuccessful() || body == null) {
                fail(call, new IllegalStateException("HTTP " + response.code() + " " + response.message()), response.code());
                return;
            }
            int ret = body instanceof BaseEntity ? ((BaseEntity<?>) body).getRet() : 0;
            if (ret == 0) {
                onSuc(body);
            } else {
                RetrofitTemp.INSTANCE.handleRet(ret, ((BaseEntity<?>) body).getText(), call.request().url().encodedPath());
                onOtherRet(body, ret);
            }
        } finally {
            onAfter();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        try {
            fail(call, t, 0);
        } finally {
            onAfter();
        }
    }

    private void fail(Call<T> call, Throwable t, int httpCode) {
        RetrofitTemp.INSTANCE.handleFailure(String.valueOf(t), String.valueOf(httpCode));
        onFail(call, t, httpCode);
    }
}
