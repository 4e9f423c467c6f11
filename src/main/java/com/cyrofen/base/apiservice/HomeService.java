package com.cyrofen.base.apiservice;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.InitStartEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

import io.reactivex.Flowable;
import retrofit2.Call;
import retrofit2.http.GET;

public interface HomeService {

    // 启动广告
    @GET("home/start-ad")
    Flowable<BaseEntity<List<ModuleItemEntity>>> getStartAd();

    // 启动配置
    @GET("init/start")
    Flowable<BaseEntity<InitStartEntity>> getInitStart();

    // 分享文案
    @GET("site/share-words")
    Call<BaseEntity<List<String>>> getShareWords();
}
