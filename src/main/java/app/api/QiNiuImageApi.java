package app.api;

import com.pelmevex.app130937.entity.QiNiuImageInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface QiNiuImageApi {
    /**
     * The caller supplies the full URL. The reply parses straight into QiNiuImageInfo, with no
     * BaseEntity wrapper.
     */
    @GET
    Call<QiNiuImageInfo> getQiNiuImageInfo(@Url String url);
}
