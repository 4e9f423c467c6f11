package com.pelmevex.app130937.fragment.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.pelmevex.app130937.base.retrofit.HostManager;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sent-gifts page lists the server's gifts and records; a short page is the last one. */
@RunWith(RobolectricTestRunner.class)
public class MySentGiftFragmentTest {

    @Test
    public void sentGiftsAndRecordsAreListed() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/gift/send-list", exchange -> {
            String log = "{\"username\":\"amy\",\"gift_name\":\"rose\",\"num\":1,\"time\":\"09:00\"}";
            byte[] answer = ("{\"ret\":0,\"text\":\"\",\"data\":{\"items\":[{\"name\":\"rose\",\"image\":\"\",\"num\":3}],"
                    + "\"log\":[" + log + "," + log + "," + log + "]}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        String host = HostManager.HOST;
        HostManager.HOST = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            MySentGiftFragment fragment = new MySentGiftFragment();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            for (int i = 0; i < 100 && fragment.giftAdapter.getItemCount() == 0; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(1, fragment.giftAdapter.getItemCount());
            // three records and the footer
            assertEquals(4, fragment.recordAdapter.getItemCount());
            assertTrue(fragment.lastPage);
        } finally {
            HostManager.HOST = host;
            server.stop(0);
        }
    }
}
