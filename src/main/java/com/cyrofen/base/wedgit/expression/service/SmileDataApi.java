/*
 * Retrofit declarations for two form posts, each sending the picture's address as the url field.
 * The paths are resolved against the base URL of whichever Retrofit instance builds the interface.
 */
package com.cyrofen.base.wedgit.expression.service;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.cyrofen.base.wedgit.expression.entity.ExpressionCollectionState;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The user's collected expressions: collect a picture, ask whether it is collected. */
public interface SmileDataApi {

    /**
     * The returned entity carries the collected expression's id and picture address.
     */
    @FormUrlEncoded
    @POST("expression/collect")
    Call<BaseEntity<EveryBigSmileExpression>> collect(@Field("url") String url);

    /**
     * The state's status tells whether the picture is already collected.
     */
    @FormUrlEncoded
    @POST("expression/collect-status")
    Call<BaseEntity<ExpressionCollectionState>> collectStatus(@Field("url") String url);
}
