package blacklist;

import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.BaseEntity;

import callback.ApiCallback;
import network.ApiClient;

/**
 * Adds a user to the signed-in user's blacklist (status "0") or removes them (status "1"). type
 * names the blacklist (0: the site's user blacklist).
 */
public class BlacklistPresenter {

    private final int type;

    public BlacklistPresenter(int type) {
        this.type = type;
    }

    public void changeBlacklist(String status, String uid, ApiCallback<BaseEntity<Void>> callback) {
        ApiClient.getInstance().create(UserService.class).changeBlacklist(uid, status, type).enqueue(callback);
    }
}
