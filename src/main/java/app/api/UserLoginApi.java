/*
 * Retrofit calls for sign-in, registration, verification codes, password recovery, phone and
 * platform binding, and profile updates. Every POST sends a caller-built Map as its entire body,
 * so field names and which fields are required are set by the callers. Results come wrapped in
 * BaseEntity: UserDataEntity for the login and register calls, String for code and binding
 * actions, or a specific entity for the rest. A request is sent only when its Call is executed or
 * enqueued, and each Call runs once, so it must be cloned to retry.
 */
package app.api;

import com.pelmevex.app130937.entity.login.SelectCountryEntity;
import com.pelmevex.app130937.entity.login.VerifyMyPhoneTypeEntity;
import com.pelmevex.app130937.entity.login.v5_0.BindInfoEntity;
import com.pelmevex.app130937.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app130937.entity.login.v5_0.NewUserInfoEntity;
import com.pelmevex.app130937.entity.login.v5_0.UmengTokenDecodeEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.user.FindPwdEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Several paths are reached by more than one method: user/send-verify-code by sendVerifyCode,
 * sendSmsCode and sendRegisterCode; user/verifycode-login by verifyCodeLogin and smsLogin;
 * user/image-verify-code by two methods. Because each of these requests differs only in the Map,
 * the server's behavior depends on what the caller puts in it. verify-my-phone-type is also called
 * with or without the int umeng query key. findPwd takes no parameters and GETs init/login,
 * returning FindPwdEntity.
 */
public interface UserLoginApi {

    // 登录接口
    @POST("user/login")
    Call<BaseEntity<UserDataEntity>> login(@Body Map<String, Object> mapBody);

    // 验证码方式登录接口
    @POST("user/verifycode-login")
    Call<BaseEntity<UserDataEntity>> verifyCodeLogin(@Body Map<String, Object> mapBody);

    // 注册接口
    @POST("user/register")
    Call<BaseEntity<UserDataEntity>> register(@Body Map<String, Object> mapBody);

    // 发送验证码接口
    @POST("user/send-verify-code")
    Call<BaseEntity<String>> sendVerifyCode(@Body Map<String, Object> mapBody);

    // 找回密码接口
    @POST("user/find-pwd")
    Call<BaseEntity<String>> findPassword(@Body Map<String, Object> mapBody);

    // 获取手机区号
    @GET("user/national-mobile")
    Call<BaseEntity<List<SelectCountryEntity.CountryDataEntity>>> getNationalMobileList();

    // 获取后台配置的信息
    @GET("init/login")
    Call<BaseEntity<FindPwdEntity>> findPwd();

    // 通过友盟账号查找用户
    @POST("user/find-user-by-umeng")
    Call<BaseEntity<String>> findUserByUmeng(@Body Map<String, Object> mapBody);

    // 验证手机号类型
    @GET("user/verify-my-phone-type")
    Call<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>> getVerifyMyPhoneType();

    // 验证手机号类型（友盟）
    @GET("user/verify-my-phone-type")
    Call<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>> getVerifyMyPhoneTypeByUmeng(
            @Query("umeng") int umeng
    );

    // 更新用户信息
    @POST("user/update")
    Call<BaseEntity<NewUserInfoEntity>> updateUserInfo(@Body Map<String, Object> mapBody);

    // 友盟登录
    @POST("user/umeng-login")
    Call<BaseEntity<UserDataEntity>> umengLogin(@Body Map<String, Object> mapBody);

    // 解析友盟token
    @POST("user/umeng-token-decode")
    Call<BaseEntity<UmengTokenDecodeEntity>> decodeUmengToken(@Body Map<String, Object> mapBody);

    // 第三方登录
    @POST("user/third-login")
    Call<BaseEntity<UserDataEntity>> thirdLogin(@Body Map<String, Object> mapBody);

    // 更换平台绑定前获取绑定信息
    @POST("user/change-platform-pre")
    Call<BaseEntity<BindInfoEntity>> changePlatformPre(@Body Map<String, Object>  mapBody);

    // 解除用户的平台绑定
    @POST("user/change-platform-unbind-user")
    Call<BaseEntity<String>> changePlatformUnbind(@Body Map<String, Object> mapBody);

    // 绑定平台账号
    @POST("user/bind-platform-account")
    Call<BaseEntity<String>> bindPlatformAccount(@Body Map<String, Object> mapBody);

    // 修改手机号
    @POST("user/change-mobile")
    Call<BaseEntity<String>> changeMobile(@Body Map<String, Object> mapBody);

    // 验证验证码
    @POST("user/check-verify-code")
    Call<BaseEntity<String>> checkVerifyCode(@Body Map<String, Object> mapBody);


    // 获取图形验证码
    @POST("user/image-verify-code")
    Call<BaseEntity<ImgVerifyCodeEntity>> getImageVerifyCode(@Body Map<String, Object> mapBody);

    // 获取图形验证码（注册页）
    @POST("user/image-verify-code")
    Call<BaseEntity<ImgVerifyCodeEntity>> getImgVerifyCode(@Body Map<String, Object> mapBody);

    // 发送登录短信验证码
    @POST("user/send-verify-code")
    Call<BaseEntity<String>> sendSmsCode(@Body Map<String, Object> mapBody);

    // 发送注册短信验证码
    @POST("user/send-verify-code")
    Call<BaseEntity<String>> sendRegisterCode(@Body Map<String, Object> mapBody);

    // 短信验证码登录
    @POST("user/verifycode-login")
    Call<BaseEntity<UserDataEntity>> smsLogin(@Body Map<String, Object> mapBody);



}
