/*
 * Routes the chat link through Router.INSTANCE.buildIntent twice. With the session cleared, it
 * returns null and starts LoginActivity itself. Once a user is saved, it returns a ChatActivity
 * intent carrying the link's uid and nickname as string extras and chatType 1.
 */
package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelmevex.app130937.activity.Chat.ChatActivity;
import com.pelmevex.app130937.activity.LoginActivity;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.UserSession;
import router.Router;

/** The chat link: signed out it opens login, signed in it opens the chat it names. */
@RunWith(RobolectricTestRunner.class)
public class ChatLinkRouteTest {

    @Test
    public void theChatLinkOpensTheNamedChatOnceSignedIn() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        UserSession.getInstance().clearUser();
        assertNull(Router.INSTANCE.buildIntent(screen, "pelmevex130937://chat?uid=7&nickname=bob", null));
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        UserDataEntity user = new UserDataEntity();
        user.setUser_id(6);
        // Only a user id is set, and that alone is enough for the router to treat the session as
        // signed in.
        UserSession.getInstance().saveUserData(user);
        Intent chat = Router.INSTANCE.buildIntent(screen, "pelmevex130937://chat?uid=7&nickname=bob", null);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("7", chat.getStringExtra("uid"));
        assertEquals("bob", chat.getStringExtra("nickname"));
        assertEquals(1, chat.getIntExtra("chatType", 0));
        // Clears the singleton so later tests start signed out.
        UserSession.getInstance().clearUser();
    }
}
