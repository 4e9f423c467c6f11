/*
 * Two POSTs: chat-init sends a caller-built Map as the body, and im-account takes nothing and
 * returns a String.
 */
package app.api;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.chat.ChatInitEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ChatInitApi {
    /**
     * The Map keys become the body's field names exactly as given.
     */
    @POST("message/chat-init")
    Call<BaseEntity<ChatInitEntity.DataEntity>> initChat(@Body Map<String, Object> body);

    @POST("user/im-account")
    Call<BaseEntity<String>> getImAccount();

}
