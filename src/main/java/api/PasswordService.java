/*
 * Declares the form-encoded POST to user/change-pwd, which sends the old and new password and
 * answers with a BaseEntity holding a string.
 */
package api;

import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PasswordService {

    // 修改登录密码
    @FormUrlEncoded
    @POST("user/change-pwd")
    Call<BaseEntity<String>> changePassword(@Field("old_pwd") String oldPassword, @Field("new_pwd") String newPassword);
}
