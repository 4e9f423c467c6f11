/*
 * Two GETs: cloud content for an int module, and a link index taking show_type and history ints.
 */
package app.api;

import com.pelmevex.app130937.entity.CloudDataEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.CloudConCardEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CloudSearchApi {
    /**
     * The Java parameter mudule is sent under the query key module.
     */
    @GET("search/cloud-content")
    Call<BaseEntity<CloudConCardEntity>> getCloudContent(@Query("module") int mudule);

    @GET("third-part/thunder-game-index-link")
    Call<BaseEntity<CloudDataEntity.DataEntity>> getThunderGameIndexLink(@Query("show_type") int show_type, @Query("history") int history);
}
