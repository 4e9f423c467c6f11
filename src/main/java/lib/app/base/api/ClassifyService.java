package lib.app.base.api;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app130937.api.EntityRequester;
import com.pelmevex.app130937.callback.HttpCallback;
import com.pelmevex.app130937.classify.entity.CategoryDetailEntity;
import com.pelmevex.app130937.classify.entity.MyClassifyResultEntity;
import com.squareup.okhttp.Request;

import java.util.LinkedHashMap;
import java.util.Map;

import lib.app.base.callback.BaseCallback;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The classify module's requests to the app's server; T is the entity the caller's callback takes. */
public class ClassifyService<T> extends EntityRequester<T> {

    /** The requests made through the app's Retrofit client. */
    public interface Api {
        /** A category: its name and its list's target. */
        @GET("classify/category")
        Call<BaseEntity<CategoryDetailEntity>> getCategory(@Query("category_id") int categoryId);
    }

    /** The signed-in user's collected classify infos as list modules (ModuleDataEntity), from cursor page (0: the first). */
    public void getCollectList(int page, BaseCallback<ModuleDataEntity> callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("cursor", String.valueOf(page));
        get("classify/collect-list", params, ModuleDataEntity.class, http(callback));
    }

    /** Cancels the signed-in user's collection of classify info id (MyClassifyResultEntity). */
    public void cancelCollect(int id, BaseCallback<MyClassifyResultEntity> callback) {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("id", String.valueOf(id));
        post("classify/cancel-collect", form, MyClassifyResultEntity.class, http(callback));
    }

    /** The request layer's callback for a BaseCallback; a failure's code is the HTTP status (-1: no answer). */
    private static <E> HttpCallback<E> http(final BaseCallback<E> callback) {
        return new HttpCallback<E>() {
            @Override
            public void onBefore(Request request) {
                callback.onBefore(request);
            }

            @Override
            public void onResponse(E response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(Request request, Exception e) {
                callback.onError(request, e, e instanceof HttpError ? ((HttpError) e).code : -1);
            }

            @Override
            public void onAfter() {
                callback.onAfter();
            }
        };
    }
}
