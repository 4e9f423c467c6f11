/*
 * Signs in a user that has an IM account, connects ImCore and sends text to two recipients, so
 * ConversationManager holds two conversations. The clearallrecords link returns no intent but
 * shows an AlertDialog. Its negative button keeps both conversations. A second link, confirmed
 * with the positive button, empties them once the main looper runs.
 */
package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.qianfan.qfim.core.ConversationManager;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.core.ImMessageSender;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import account.UserSession;
import router.Router;

/** The clearallrecords link asks first, then empties the signed-in user's conversations. */
@RunWith(RobolectricTestRunner.class)
public class ClearChatRecordsHandlerTest {

    @Test
    public void theLinkAsksAndThenEmptiesTheConversations() {
        // Drops IM state left by other tests, so the count of 2 below comes only from these sends.
        ImCore.INSTANCE.clear();
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(41);
        user.setIm_account("41");
        UserSession.getInstance().saveUserData(user);
        // The provider reads the IM account from UserSession when called, so the user saved just
        // above supplies "41".
        ImCore.INSTANCE.init(RuntimeEnvironment.getApplication(), "", "", new ImCore.AccountProvider() {
            public String getAccount() { return UserSession.getInstance().getImAccount(); }
            public String getUsername() { return ""; }
            public String getPassword() { return ""; }
            public String getUid() { return ""; }
            public String getFaceUrl() { return ""; }
        }, false);
        ImCore.INSTANCE.connect();
        for (String to : new String[]{"42", "43"}) {
            QfMessage message = new QfMessage();
            message.setTo(to);
            message.setContent("hi " + to);
            // Each distinct recipient opens its own conversation, so sends to 42 and 43 give the
            // count of 2.
            ImMessageSender.INSTANCE.sendTextMessage(1, message, null);
        }
        assertEquals(2, ConversationManager.INSTANCE.getAllConversations().size());

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        assertNull(Router.INSTANCE.buildIntent(screen, "pelmevex130937://clearallrecords", null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("将清空所有聊天记录", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(2, ConversationManager.INSTANCE.getAllConversations().size());

        Router.INSTANCE.buildIntent(screen, "pelmevex130937://clearallrecords", null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The clearing finishes on the main looper, which is idled before counting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ConversationManager.INSTANCE.getAllConversations().size());
        // Resets the IM and session singletons for later tests.
        ImCore.INSTANCE.clear();
        UserSession.getInstance().clearUser();
    }
}
