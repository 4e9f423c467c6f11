/*
 * Each call builds a fresh map of the five sign-in values plus the from value fixed at
 * construction. It posts the map as the request body through a Retrofit service made from the
 * shared ApiClient. The callback receives the answer asynchronously through enqueue.
 */
package request;

import com.cyrofen.base.entity.BaseEntity;

import java.util.HashMap;
import java.util.Map;

import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Signs in (or binds, by mode) with a third-party identity: the server's user/third-login. */
public class ThirdLoginApi {

    /**
     * Retrofit generates the implementation of this interface when create is called.
     */
    interface Service {
        @POST("user/third-login")
        Call<BaseEntity<String>> thirdLogin(@Body Map<String, Object> mapBody);
    }

    /** The screen that asks (0: the login screens). */
    private final int from;

    public ThirdLoginApi(int from) {
        this.from = from;
    }

    public void thirdLogin(String thirdPartyType, int mode, String openId, String unionId, String nickname, ApiCallback<BaseEntity<String>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("thirdPartyType", thirdPartyType);
        params.put("mode", mode);
        params.put("openId", openId);
        params.put("unionId", unionId);
        params.put("nickname", nickname);
        // Taken from the constructor, so every call made by one instance sends the same from.
        params.put("from", from);
        // A new service object is created for each sign-in call.
        ApiClient.getInstance().create(Service.class).thirdLogin(params).enqueue(callback);
    }
}
