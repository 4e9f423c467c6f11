/*
 * Checks the UserSession singleton through UserSessionUtils under Robolectric. A successful login
 * fills the session, sets LoginStateUtil's state to 1 and writes the user as JSON into the
 * app_config preferences. updateUserData changes the given fields and keeps the token. Logout
 * reports through its callback and empties the session. The saved-account list keeps one entry per
 * uid, with the latest save first.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.pelmevex.app130937.util.UserSessionUtils;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.utilslibrary.LoginStateUtil;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The login state that the login screens write and every screen reads. */
@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Runs before each test, so every login-state call has the application.
        LoginStateUtil.init(app);
    }

    /**
     * The token is built from the id, so user(7, ...) carries "token-7", which the assertions
     * below expect.
     */
    private static UserDataEntity user(int id, String name) {
        UserDataEntity data = new UserDataEntity();
        data.setUser_id(id);
        data.setUsername(name);
        data.setLogin_token("token-" + id);
        return data;
    }

    @Test
    public void loginIsStoredAndLogoutClearsIt() {
        UserSession session = UserSession.getInstance();
        // The session must start signed out, so no earlier test may leave a user in the singleton.
        assertFalse(session.isLogin());

        UserSessionUtils.onLoginSuccess(user(7, "alice"));
        assertTrue(session.isLoggedIn());
        assertEquals(7, session.getUid());
        assertEquals("token-7", session.getToken());
        assertEquals(1, LoginStateUtil.getState());
        // kept in the app's preferences, where a restarted process reads it back
        String stored = app.getSharedPreferences("app_config", Context.MODE_PRIVATE).getString("session_user_data", "");
        assertTrue(stored.contains("\"user_id\":7"));

        UserDataEntity changed = new UserDataEntity();
        changed.setUsername("alice2");
        // The update carries only a username, yet the token stays token-7, so fields missing from
        // the update are not wiped.
        session.updateUserData(changed);
        assertEquals("alice2", session.getUserName());
        assertEquals("token-7", session.getToken());

        // A one-element array lets the anonymous callback record success. Asserting right after
        // the call shows that onSuccess fires before logout returns.
        final boolean[] done = new boolean[1];
        UserSessionUtils.logout(true, new UserSessionUtils.ImSetupCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onFailure(String message) {
            }
        });
        assertTrue(done[0]);
        assertFalse(session.isLogin());
        assertEquals(0, session.getUid());
        assertNull(LoginStateUtil.getUser());
    }

    @Test
    public void savedAccountsKeepOneEntryPerUserLatestFirst() {
        UserSessionUtils.saveLoginInfo(user(1, "a"), "a", "secret1", null);
        UserSessionUtils.saveLoginAccount(user(2, "b"), "secret2");
        // Saving uid 1 again replaces its entry and moves it to the front. That leaves 2 entries,
        // with uid 1 first and password secret3.
        UserSessionUtils.saveLoginInfo(user(1, "a"), "a", "secret3", null);

        List<UserLoginEntity> accounts = UserSessionUtils.getLoginAccounts();
        assertEquals(2, accounts.size());
        assertEquals(1, accounts.get(0).getUid());
        assertEquals("secret3", accounts.get(0).getDecodeUserPassword());
        assertFalse(UserSessionUtils.isAccountExpired(2));

        // After the delete, only uid 2 remains and uid 1 counts as expired.
        UserSessionUtils.deleteAccount(1);
        assertEquals(1, UserSessionUtils.getLoginAccounts().size());
        assertTrue(UserSessionUtils.isAccountExpired(1));
    }
}
