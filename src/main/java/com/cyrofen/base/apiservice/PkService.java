/*
 * Declares one Retrofit endpoint that posts a PK choice as a form-encoded body.
 */
package com.cyrofen.base.apiservice;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.pk.JoinPkResult;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PkService {

    /**
     * The Java parameter option_id is sent as the pk_id form field, alongside option and tid.
     */
    @POST("widgets/pk-support")
    @FormUrlEncoded
    Call<BaseEntity<JoinPkResult>> joinPk(@Field("option") int option, @Field("pk_id") int option_id, @Field("tid") int tid);
}
