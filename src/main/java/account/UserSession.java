package account;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.wangjing.dbhelper.model.UserDataEntity;

import config.AppConfig;
import storage.PrefStore;

/**
 * The logged-in user: the user data of the last login, kept in the app's key-value store so that
 * the session survives a restart. Nobody is logged in while no user data with a user id is held.
 */
public class UserSession {
    private static final String KEY_USER_DATA = "session_user_data";
    private static UserSession instance;

    private UserDataEntity userData;
    /** The stored text that userData was read from. */
    private String userDataJson;

    private UserSession() {
    }

    public static synchronized UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }

    /** The user data in the store, read again only when the stored text changed. */
    private synchronized UserDataEntity current() {
        String json = PrefStore.getInstance().getString(KEY_USER_DATA, null);
        if (!TextUtils.equals(json, userDataJson)) {
            userDataJson = json;
            userData = TextUtils.isEmpty(json) ? null : JSON.parseObject(json, UserDataEntity.class);
        }
        return userData;
    }

    public synchronized boolean isLogin() {
        return current() != null && current().getUser_id() > 0;
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    /** The user id, 0 while nobody is logged in. */
    public synchronized int getUid() {
        return isLogin() ? current().getUser_id() : 0;
    }

    public int getUserId() {
        return getUid();
    }

    public synchronized String getUserName() {
        return current() == null ? "" : current().getUsername();
    }

    public String getUsername() {
        return getUserName();
    }

    public synchronized String getFaceUrl() {
        return current() == null ? "" : current().getAvatar();
    }

    public String getFace() {
        return getFaceUrl();
    }

    public String getAvatar() {
        return getFaceUrl();
    }

    public synchronized String getPhone() {
        return current() == null ? "" : current().getPhone();
    }

    public synchronized String getToken() {
        return current() == null ? "" : current().getLogin_token();
    }

    public synchronized String getImAccount() {
        return current() == null ? "" : current().getIm_account();
    }

    public synchronized String getImPassword() {
        return current() == null ? "" : current().getIm_password();
    }

    public synchronized boolean getIsAdmin() {
        return current() != null && current().getIs_admin() == 1;
    }

    public synchronized boolean isBranchMember() {
        return current() != null && current().getIs_branch_member() == 1;
    }

    /** Whether the app's chat (IM) is switched on, which login then sets up. */
    public boolean isImEnabled() {
        return AppConfig.im != 0;
    }

    public boolean isEnabled() {
        return isImEnabled();
    }

    public synchronized UserDataEntity getUserData() {
        return current();
    }

    public UserDataEntity getUserDataEntity() {
        return getUserData();
    }

    /** Logs the given user in: the session now holds (and stores) this user data. */
    public synchronized void saveUserData(UserDataEntity data) {
        PrefStore.getInstance().putString(KEY_USER_DATA, data == null ? null : JSON.toJSONString(data));
    }

    /**
     * Takes changed profile fields (an IM "userinfo" command sends them) into the logged-in user's
     * data; fields left null (gender 0) keep their value, and the id and token stay.
     */
    public synchronized void updateUserData(UserDataEntity changed) {
        UserDataEntity userData = current();
        if (userData == null || changed == null) {
            return;
        }
        if (changed.getUsername() != null) userData.setUsername(changed.getUsername());
        if (changed.getAvatar() != null) userData.setAvatar(changed.getAvatar());
        if (changed.getPhone() != null) userData.setPhone(changed.getPhone());
        if (changed.getSign() != null) userData.setSign(changed.getSign());
        if (changed.getBirthday() != null) userData.setBirthday(changed.getBirthday());
        if (changed.getEmail() != null) userData.setEmail(changed.getEmail());
        if (changed.getGender() != 0) userData.setGender(changed.getGender());
        saveUserData(userData);
    }

    /** Logs out: the session and its stored copy are cleared. */
    public void clearUser() {
        saveUserData(null);
    }

    public void clearUserData() {
        clearUser();
    }

    public void clearSession() {
        clearUser();
    }
}
