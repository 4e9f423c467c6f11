/*
 * Tests ReportActivity by pointing HostManager.HOST at a JDK HttpServer on a free local port,
 * whose /user/report handler keeps the decoded form body and answers ret 0. The first test types a
 * reason padded with spaces, submits, and polls the main looper until the activity finishes, then
 * looks for the trimmed reason and the two ids from the intent extras in the body. The second test
 * shows that a reason of only spaces neither closes the screen nor needs a server. HOST is put
 * back in a finally block so later tests see the old value.
 */
package com.pelmevex.app130937.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.base.retrofit.HostManager;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A report goes out with the typed reason and the intent's ids; the server's ret 0 closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    @Test
    public void reportIsSentAndTheScreenCloses() throws Exception {
        // An AtomicReference because the handler runs on the server's thread while the test reads
        // the body on its own thread.
        final AtomicReference<String> body = new AtomicReference<>();
        // Port 0 lets the system choose a free port, read back later through
        // getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/user/report", exchange -> {
            // The whole body is URL-decoded once, so the checks below can match plain text such as
            // "reason=spam".
            body.set(URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8"));
            // ret 0 is the answer that makes the screen close.
            byte[] answer = "{\"ret\":0,\"text\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        String host = HostManager.HOST;
        HostManager.HOST = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            Intent intent = new Intent().putExtra(ReportActivity.USER_ID, 7).putExtra(ReportActivity.BELONG_ID, 42);
            ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
            ((EditText) activity.findViewById(R.id.edit_report_reason)).setText("  spam  ");
            activity.findViewById(R.id.rl_commit).performClick();
            // Up to 100 rounds of 50 ms, about 5 seconds: sleeping lets the request progress off
            // the main thread, and idle runs whatever it posted to the main looper.
            for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(activity.isFinishing());
            // "spam" without the spaces shows the reason was trimmed before it was sent; the body
            // is the failure message so a mismatch prints it.
            assertTrue(body.get(), body.get().contains("reason=spam"));
            // The ids 7 and 42 come from the intent extras, not from any field on the screen.
            assertTrue(body.get(), body.get().contains("user_id=7") && body.get().contains("belong_id=42"));
        } finally {
            HostManager.HOST = host;
            server.stop(0);
        }
    }

    @Test
    public void blankReasonSendsNothing() {
        // No server or host is set up, because a blank reason must be stopped before any request.
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_report_reason)).setText("   ");
        activity.findViewById(R.id.rl_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Three spaces count as blank, so the screen stays open.
        assertEquals(false, activity.isFinishing());
    }
}
