/*
 * One Retrofit GET for the login settings, returned as a Call whose reply is wrapped in
 * BaseEntity.
 */
package com.cyrofen.base.apiservice;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.user.FindPwdEntity;

import retrofit2.Call;
import retrofit2.http.GET;

public interface InitService {

    // 登录相关配置（提示文字）
    @GET("init/login")
    Call<BaseEntity<FindPwdEntity>> findPwd();
}
