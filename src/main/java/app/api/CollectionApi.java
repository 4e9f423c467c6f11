/*
 * Reads collections and favorite folders, deletes a collection, and posts raw upload bodies to any
 * URL.
 */
package app.api;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.my.CollectFolderEntity;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface CollectionApi {
    /**
     * Paged by two ids at once, last_side_id and last_post_id, rather than by a page number.
     */
    @GET("user/my-collections")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getMyCollections(@Query("last_side_id") int last_side_id, @Query("last_post_id") int last_post_id);

    /**
     * Declared as a raw BaseEntity, so no data type reaches the converter.
     */
    @GET("user/delete-collection")
    Call<BaseEntity> deleteCollection(@Query("tid") int tid, @Query("source") int source);

    @GET("favorite/index")
    Call<BaseEntity<List<CollectFolderEntity>>> getFavoriteFolders();

    /**
     * A null cursor is dropped from the query, and favorite_id is always sent.
     */
    @GET("favorite/post-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getFavoritePosts(@Query("favorite_id") int favoriteId, @Query("cursor") String cursor);

    @POST
    Call<String> postUploadBody(@Url String  link, @Body RequestBody body);

    /**
     * Same signature and behavior as postUploadBody.
     */
    @POST
    Call<String> postUploadBodyAlt(@Url String  link, @Body RequestBody body);
}
