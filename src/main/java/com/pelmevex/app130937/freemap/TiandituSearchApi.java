/*
 * Retrofit interface whose single GET takes the full URL built by requestPois and returns the
 * reply parsed as LocationResult.
 */
package com.pelmevex.app130937.freemap;

import com.pelmevex.app130937.entity.freemap.LocationResult;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface TiandituSearchApi {

    @GET
    Call<LocationResult> getPoi(@Url String url);

}
