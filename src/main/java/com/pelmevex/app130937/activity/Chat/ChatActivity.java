/*
 * Runs a one-to-one or group chat. onCreate reads the target id and chat type from the intent,
 * records the signed-in uid in MessageStore, connects ImCore and builds a ChatActivityAdapter to
 * draw the rows. Outgoing text and pictures are built by newMessage and handed to ImMessageSender
 * with sendStatusListener, whose success and failure both call refresh. Incoming and recalled
 * messages arrive through the ImCore listener and are moved to the main thread before refresh; the
 * listener is registered in onCreate and removed in onDestroy. Pictures come back from
 * ImageGridActivity through onActivityResult as a file path.
 */
package com.pelmevex.app130937.activity.Chat;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Chat.adapter.ChatActivityAdapter;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.core.ImMessageSender;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

import account.UserSession;
import imstore.MessageStore;

/**
 * Chat with one user or a group (extras uid: the user's or group's IM id, nickname, headimagename,
 * chatType: 1 a user, the default, 2 a group; isShowMeetTips). The messages show in
 * ChatActivityAdapter's rows; a text or a picture (picked with ImageGridActivity) is sent through
 * the IM, and what arrives for this chat shows as it comes.
 */
public class ChatActivity extends AppCompatActivity implements ImCore.ImMessageListener {

    /** The uid of the user chatted with. */
    public static String toUserUid;

    /**
     * Request code that onActivityResult checks to recognise the picture picker's result.
     */
    private static final int REQUEST_PICTURE = 1;

    public RecyclerView recyclerView;
    public EditText contentView;
    public ChatActivityAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Same value as toUserUid. It is the recipient set on every outgoing message and the chat id
     * handed to the adapter.
     */
    private String chatId;
    /**
     * 1 for a user chat, 2 for a group. It picks which avatar argument the adapter gets and is
     * passed to every send call.
     */
    private int chatType;

    /**
     * Bound to the main looper, so a MSG_REFRESH posted from any thread redraws on the UI thread.
     * The null check covers a message handled before the adapter is built.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == ChatActivityAdapter.MSG_REFRESH && adapter != null) {
                adapter.sendRefreshMessage();
            }
        }
    };

    /**
     * Both outcomes only redraw the rows; a failure's code and reason are not shown to the user.
     */
    private final ImCore.ImSendMessageStatusListener sendStatusListener = new ImCore.ImSendMessageStatusListener() {
        @Override
        public void sendSuccess(QfMessage message) {
            refresh();
        }

        @Override
        public void sendFailure(QfMessage message, int code, String reason) {
            refresh();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // toUserUid is static, so it keeps the uid of the most recently created chat screen
        // app-wide, even after that screen closes.
        toUserUid = getIntent().getStringExtra("uid");
        chatId = toUserUid;
        // Without the extra, the chat is treated as a one-to-one chat (1).
        chatType = getIntent().getIntExtra("chatType", 1);
        String nickname = getIntent().getStringExtra("nickname");
        String avatar = getIntent().getStringExtra("headimagename");
        // The title falls back to the raw chat id when no nickname was passed.
        setTitle(TextUtils.isEmpty(nickname) ? chatId : nickname);
        setContentView(R.layout.activity_chat);
        recyclerView = findViewById(R.id.recyclerView);
        contentView = findViewById(R.id.et_chat_content);
        findViewById(R.id.tv_chat_send).setOnClickListener(v -> sendText());
        findViewById(R.id.tv_chat_picture).setOnClickListener(v ->
                startActivityForResult(new Intent(this, ImageGridActivity.class), REQUEST_PICTURE));

        UserSession session = UserSession.getInstance();
        MessageStore.currentUserId = String.valueOf(session.getUid());
        ImCore.INSTANCE.connect();
        // For a group (chatType 2) the passed headimagename fills the fifth argument and the sixth
        // is empty; for a user chat it is the reverse. The meet-tips flag defaults to false.
        adapter = new ChatActivityAdapter(this, chatId, String.valueOf(session.getUid()), session.getFaceUrl(),
                chatType == 2 ? avatar : "", chatType == 2 ? "" : avatar, chatType, "", handler, sendStatusListener,
                getIntent().getBooleanExtra("isShowMeetTips", false));
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Registered only after the adapter exists, because onMessageReceived calls refresh, which
        // uses the adapter.
        ImCore.INSTANCE.addMessageListener(this);
        refresh();
    }

    public LinearLayoutManager getListView() {
        return layoutManager;
    }

    /** Reloads the rows from the conversation and scrolls to the latest. */
    private void refresh() {
        // Must run on the main thread; callbacks from ImCore reach it through runOnUiThread.
        adapter.sendRefreshMessage();
        adapter.handler.sendEmptyMessage(1);
    }

    /** Sends what the input holds; an empty or blank input sends nothing. */
    public void sendText() {
        String text = contentView.getText().toString();
        // trim is used only to test for blankness. The untrimmed text is what gets sent, so
        // leading and trailing spaces are kept.
        if (text.trim().isEmpty()) {
            Toast.makeText(this, R.string.chat_empty_message, Toast.LENGTH_SHORT).show();
            return;
        }
        QfMessage message = newMessage();
        message.setContent(text);
        ImMessageSender.INSTANCE.sendTextMessage(chatType, message, sendStatusListener);
        // The input is cleared as soon as the message is handed off, before the send outcome is
        // known.
        contentView.setText("");
    }

    /** Sends the picture at path, with its size. */
    public void sendPicture(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode reads outWidth and outHeight without allocating pixels; a file that
        // cannot be decoded leaves them at -1, which then goes into the JSON.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        JSONObject content = new JSONObject();
        try {
            content.put("local_path", path);
            content.put("url", Uri.fromFile(new File(path)).toString());
            content.put("width", options.outWidth);
            content.put("height", options.outHeight);
        } catch (JSONException ignored) {
        }
        QfMessage message = newMessage();
        message.setContent(content.toString());
        ImMessageSender.INSTANCE.sendImageMessage(chatType, message, sendStatusListener);
    }

    /**
     * Common header for every outgoing message: the recipient is the chat id, and the sender's
     * uid, nickname and avatar travel as ext fields.
     */
    private QfMessage newMessage() {
        UserSession session = UserSession.getInstance();
        QfMessage message = new QfMessage();
        message.setTo(chatId);
        message.setExt("from_uid", String.valueOf(session.getUid()));
        message.setExt("from_nickname", session.getUserName());
        message.setExt("from_avatar", session.getFaceUrl());
        return message;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that carries a path is sent; a cancelled picker or any other
        // request code is ignored.
        if (requestCode == REQUEST_PICTURE && resultCode == RESULT_OK && data != null && data.getStringExtra("path") != null) {
            sendPicture(data.getStringExtra("path"));
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the listener stops ImCore from calling refresh on this screen after it is
        // destroyed.
        ImCore.INSTANCE.removeMessageListener(this);
        super.onDestroy();
    }

    /**
     * Unread counts, command messages and read receipts are ignored by this screen.
     */
    @Override
    public void onUnReadMessageCountChanged() {
    }

    @Override
    public void onMessageReceived(QfMessage message) {
        // IM callbacks may arrive off the main thread, so the redraw is posted to the UI thread.
        runOnUiThread(this::refresh);
    }

    @Override
    public void onCmdMessageReceived(QfMessage message) {
    }

    @Override
    public void onMessageReCall(QfMessage message) {
        // A recalled message triggers the same redraw as a new one.
        runOnUiThread(this::refresh);
    }

    @Override
    public void onMessageRead(QfMessage message) {
    }
}
