/*
 * Receives the access-token response for one pending feed load. On a usable body it stores the
 * token and its expiry in PrefStore, where TokenPrecheckListener reads them on later loads, and
 * then loads the listener's page. Otherwise it puts the fragment into a failed state.
 */
package com.pelmevex.app130937.fragment;

import com.pelmevex.app130937.entity.baiduflow.AccessTokenModel;

import storage.PrefStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccessTokenCallback implements Callback<AccessTokenModel> {

    /**
     * Carries both the fragment to update and the page number the token was fetched for.
     */
    public final TokenPrecheckListener listener;

    public AccessTokenCallback(TokenPrecheckListener  listener){
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<AccessTokenModel> call, Response<AccessTokenModel> response) {
        if(response.code() == 200 && response.body() != null && response.body().getData() != null){
            AccessTokenModel tokenModel = response.body();
            String token = tokenModel.getData().getToken();
            long expire = tokenModel.getData().getExpire();
            PrefStore.getInstance().putLong("expire", expire);
            PrefStore.getInstance().putString("token", token);
            listener.fragment.loadPage(listener.page, token);

        }else{
            //让主界面设置加载失败的界面
            listener.fragment.loadingView.showFailed(0);
        }
    }

    @Override
    public void onFailure(Call<AccessTokenModel> call, Throwable t) {
        listener.fragment.pullRefreshRecycleView.loadFailed(200);
         //让主界面设置加载失败的界面
    }
}
