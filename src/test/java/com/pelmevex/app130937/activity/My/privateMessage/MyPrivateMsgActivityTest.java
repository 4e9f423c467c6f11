package com.pelmevex.app130937.activity.My.privateMessage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.base.retrofit.HostManager;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The conversation list loads from the server, and a tapped conversation opens its history. */
@RunWith(RobolectricTestRunner.class)
public class MyPrivateMsgActivityTest {

    private static void answer(HttpServer server, String path, String json) {
        server.createContext(path, exchange -> {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    private static void waitForItems(RecyclerView list, int count) throws InterruptedException {
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() != count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
    }

    @Test
    public void conversationOpensItsHistory() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answer(server, "/message/private-list", "{\"ret\":0,\"text\":\"\",\"data\":[{\"pl_id\":\"5\",\"touid\":\"9\","
                + "\"username\":\"bob\",\"avatar\":\"\",\"content\":\"hi\",\"time\":\"09:00\"}]}");
        answer(server, "/message/private-history", "{\"ret\":0,\"text\":\"\",\"data\":[{\"fromuid\":\"9\","
                + "\"username\":\"bob\",\"content\":\"hi\",\"time\":\"09:00\"},{\"fromuid\":\"1\",\"username\":\"me\","
                + "\"content\":\"hello\",\"time\":\"09:01\"}]}");
        server.start();
        String host = HostManager.HOST;
        HostManager.HOST = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            MyPrivateMsgActivity list = Robolectric.buildActivity(MyPrivateMsgActivity.class).setup().get();
            RecyclerView conversations = list.findViewById(R.id.recyclerView);
            // one conversation and the footer
            waitForItems(conversations, 2);
            assertEquals(2, conversations.getAdapter().getItemCount());
            conversations.findViewHolderForAdapterPosition(0).itemView.performClick();
            Intent opened = shadowOf(list).getNextStartedActivity();
            assertEquals("5", opened.getStringExtra("plid"));
            assertEquals("bob", opened.getStringExtra(MyPrivateMsgHistoryActivity.USERNAME));

            MyPrivateMsgHistoryActivity history = Robolectric.buildActivity(MyPrivateMsgHistoryActivity.class, opened).setup().get();
            RecyclerView messages = history.findViewById(R.id.msg_history_recyclerView);
            waitForItems(messages, 3);
            assertEquals(3, messages.getAdapter().getItemCount());
        } finally {
            HostManager.HOST = host;
            server.stop(0);
        }
    }
}
