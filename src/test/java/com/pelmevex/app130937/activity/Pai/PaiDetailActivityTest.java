/*
 * Tests PaiDetailActivity using the server, signIn, link and waitUntil inherited from
 * PaiServerTestBase. The first opens a pai through a side?sid link, checks its content, author,
 * picture count and empty replies, then sends a reply from the reply sheet and checks the list,
 * the counts line and the server's stored replies. The second clears the user after seeding and
 * expects a tap on reply to start LoginActivity without adding the sheet. The third round-trips a
 * reply result through Java serialization.
 */
package com.pelmevex.app130937.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.pelmevex.app130937.R;

import com.pelmevex.app130937.activity.Pai.adapter.PaiReplyAdapter;
import com.pelmevex.app130937.base.module.QfModuleAdapter;
import com.pelmevex.app130937.entity.common.CommonUserEntity;
import com.pelmevex.app130937.entity.pai.newpai.PaiReplyEntity;
import com.pelmevex.app130937.entity.pai.newpai.PaiReplyResultEntity;

import com.pelmevex.app130937.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import account.UserSession;

/** A side link opens the pai with its replies; a reply posted from its reply sheet is listed and counted. */
@RunWith(RobolectricTestRunner.class)
public class PaiDetailActivityTest extends PaiServerTestBase {

    /**
     * Each listed reply is a module in replyListAdapter; the cast to PaiReplyAdapter reads its
     * entity's text and throws if another module type is passed.
     */
    private static String replyText(QfModuleAdapter module) {
        return ((PaiReplyAdapter) module).getEntity().getContent();
    }

    @Test
    public void sideLinkShowsThePaiAndAPostedReplyIsListed() throws Exception {
        signIn("alice");
        // Two picture names make the picture count read "2 张图片".
        int sid = server.addPai("alice", "今天去爬山了", "a.jpg", "b.jpg");

        // link builds the intent for the given path and query, here the new pai's sid.
        Intent intent = link("side?sid=" + sid);
        final PaiDetailActivity screen = Robolectric.buildActivity(PaiDetailActivity.class, intent).setup().get();
        waitUntil(() -> "今天去爬山了".equals(screen.tvContent.getText().toString()));
        assertEquals("alice", screen.tvAuthor.getText().toString());
        assertEquals("2 张图片", screen.tvPictures.getText().toString());
        // No replies yet, so the reply list holds no modules.
        assertEquals(0, screen.replyListAdapter.getAdapters().size());

        screen.tvReply.performClick();
        // replyView is a fragment added on tap; its et_input can only be found once it is added
        // and its view created.
        waitUntil(() -> screen.replyView.isAdded() && screen.replyView.getView() != null);
        ((EditText) screen.replyView.getView().findViewById(R.id.et_input)).setText("风景真好");
        screen.replyView.getView().findViewById(R.id.btn_send).performClick();
        // Sending is asynchronous, so the test polls until the reply module appears.
        waitUntil(() -> screen.replyListAdapter.getAdapters().size() == 1);
        assertEquals("风景真好", replyText(screen.replyListAdapter.getAdapters().get(0)));
        assertEquals("0 赞 · 1 评论", screen.tvCounts.getText().toString());
        // The server side must store the reply too, not just the screen.
        assertEquals(1, server.pai(sid).getJSONArray("replies").size());
    }

    @Test
    public void aSignedOutReaderIsSentToSignInInsteadOfTheReplySheet() throws Exception {
        signIn("bob");
        int sid = server.addPai("bob", "晚安");
        // Clearing after seeding keeps the pai on the server while the reader is signed out.
        UserSession.getInstance().clearUser();
        final PaiDetailActivity screen = Robolectric.buildActivity(PaiDetailActivity.class, link("side?sid=" + sid)).setup().get();
        // Waiting for replyTarget means the pai has loaded, so the tap meets only the missing
        // sign-in.
        waitUntil(() -> screen.replyTarget != null);
        screen.tvReply.performClick();
        assertFalse(screen.replyView.isAdded());
        // The login screen is started from the application context, so its intent is read from the
        // app's shadow.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReplyResultCanBeWrittenAsASerializable() throws Exception {
        // Writing the result walks the whole object graph, including the nested CommonUserEntity;
        // any class in it that is not Serializable makes writeObject throw.
        PaiReplyEntity reply = new PaiReplyEntity();
        reply.setContent("风景真好");
        reply.user = new CommonUserEntity();
        reply.user.setUsername("amy");
        PaiReplyResultEntity result = new PaiReplyResultEntity();
        result.setData(reply);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(result);
        // Reading back yields new objects, so the field checks prove the content and username
        // survived the round trip.
        PaiReplyResultEntity back = (PaiReplyResultEntity) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("风景真好", back.getData().getContent());
        assertEquals("amy", back.getData().getUser().getUsername());
    }
}
