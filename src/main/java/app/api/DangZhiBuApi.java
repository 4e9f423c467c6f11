/*
 * Declares three GET calls under tribe/, and each one answers with the info-flow module's
 * DataEntity inside a BaseEntity. They page in different ways. The branch list passes page as text
 * along with a cursors token. The party list passes page as text and takes tribe_id as a string.
 * The members list passes an int page.
 */
package app.api;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DangZhiBuApi {

    // 党支部列表
    @GET("tribe/dangzhibu-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getDangZhiBuList(@Query("tribe_id") int tribeId, @Query("tab_id") String tabId,
                                                                    @Query("page") String page, @Query("cursors") String cursors);

    // 活动列表
    @GET("tribe/party-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getPartyList(@Query("tribe_id") String tribeId, @Query("cate_id") String cateId,
                                                                @Query("me") String me, @Query("page") String page);

    // 活动成员
    @GET("tribe/activity-members")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getActivityMembers(@Query("activity_id") String activityId, @Query("page") int page);
}
