/*
 * Declares one Retrofit GET that joins an activity by its activity_id query parameter and returns
 * a String payload.
 */
package com.cyrofen.base.apiservice;

import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TribeService {

    @GET("tribe/activity-join")
    Call<BaseEntity<String>> join(@Query("activity_id") String activity_id);

}
