package app.api;

import com.qianfan.qfim.entity.PrivateUrlsEntity;
import com.cyrofen.base.entity.BaseEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface PrivateUrlApi {

    /**
     * @param url
     * @param headers request headers
     * @return
     */
    @POST
    io.reactivex.Flowable<Response<String>> postWithParams(@Url String url,
                                                  @HeaderMap Map<String, Object> headers);


    /**
     * Returns io.reactivex.Flowable instead of Call, so a matching call adapter must be registered. Response
     * keeps the status and headers as well as the body. A null key or value in headers makes
     * Retrofit throw while building the request.
     */
    @POST
    io.reactivex.Flowable<Response<String>> postWithParamsAndBody(@Url String url,
                                                         @HeaderMap Map<String, Object> headers,
                                                         @Body Map<String, Object> mapBody);

    /**
     * @param maps
     * @return
     */
    @POST("tool/download-token")
    Call<BaseEntity<PrivateUrlsEntity>> getQiNiuFullPath(@Body Map<String, Object> maps);
}
