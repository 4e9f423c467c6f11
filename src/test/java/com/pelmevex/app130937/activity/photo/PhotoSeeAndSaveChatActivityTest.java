/*
 * A local HttpServer on a free loopback port holds one 3000-byte original at /big.png and answers
 * the query imageInfo with JSON giving its size. The viewer opens at the second of two preview
 * entries, and only that entry has an original URL. The test waits for the page whose original bar
 * is visible and checks the label, which includes the formatted size. It then taps the bar, waits
 * for state 2 and compares the cached file's length with the original. Finally a tap on the image
 * must finish the viewer. waitFor keeps idling the main looper while network work runs elsewhere.
 */
package com.pelmevex.app130937.activity.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cyrofen.base.entity.photo.PhotoPreviewEntity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.photo.adapter.PhotoSeeAndSaveChatAdapter;
import com.sun.net.httpserver.HttpServer;

import fileutil.FileSizeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * The chat photo viewer: it opens at the tapped photo, offers a preview's original with its size
 * (the image host's imageInfo), downloads it into the cache on a tap of the bar, and a tap on the
 * photo closes it. The image host here is a small local server holding one original.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoSeeAndSaveChatActivityTest {

    /**
     * Polls up to 100 times at 50 ms, about five seconds, idling the main looper each round so
     * results posted from background threads are delivered. It returns quietly on timeout and
     * leaves the next assertion to fail.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void originalIsOfferedWithItsSizeAndDownloaded() throws Exception {
        final byte[] original = new byte[3000];
        // Port 0 lets the system choose a free port, which is read back later through
        // getAddress().getPort(); a backlog of 0 means the system default.
        HttpServer host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        host.createContext("/big.png", exchange -> {
            // One path serves two things: the exact query imageInfo gets JSON whose size equals
            // the byte count, and any other request gets the raw 3000 bytes.
            byte[] body = "imageInfo".equals(exchange.getRequestURI().getQuery())
                    ? ("{\"size\":" + original.length + ",\"width\":10,\"height\":10,\"format\":\"png\"}").getBytes(StandardCharsets.UTF_8)
                    : original;
            // A fixed length header tells the client to read exactly body.length bytes; closing
            // the stream completes the exchange.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        host.start();
        // The finally block stops the server even when an assertion fails, which frees the port.
        try {
            PhotoPreviewEntity first = new PhotoPreviewEntity();
            // This entry has no big_src, so its page should not show an original bar; neither
            // local path exists.
            first.src = "/nowhere/first.png";
            PhotoPreviewEntity second = new PhotoPreviewEntity();
            second.src = "/nowhere/preview.png";
            second.big_src = "http://127.0.0.1:" + host.getAddress().getPort() + "/big.png";
            PhotoSeeAndSaveChatActivity.navToActivity(RuntimeEnvironment.getApplication(), Arrays.asList(first, second), 1, true);
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            PhotoSeeAndSaveChatActivity viewer = Robolectric.buildActivity(PhotoSeeAndSaveChatActivity.class, opened).setup().get();
            assertEquals(1, viewer.viewPager.getCurrentItem());
            assertEquals("2/2", viewer.indexView.getText().toString());
            // For an entry that has an original, the download source is the original URL.
            assertEquals(second.big_src, viewer.photos.get(1).getDownLoadPic());

            // the page of the second photo: the one whose original bar shows
            final View[] found = new View[1];
            // Pages are created after setup, so the page is found by its visible bar rather than
            // by child index, which need not match the page position.
            waitFor(() -> {
                for (int i = 0; i < viewer.viewPager.getChildCount(); i++) {
                    if (viewer.viewPager.getChildAt(i).findViewById(R.id.rl_orignal).getVisibility() == View.VISIBLE) {
                        found[0] = viewer.viewPager.getChildAt(i);
                    }
                }
                return found[0] != null;
            });
            View page = found[0];
            View bar = page.findViewById(R.id.rl_orignal);
            TextView state = page.findViewById(R.id.tv_state);
            // The label embeds the size reported by imageInfo, 3000 bytes, formatted by
            // FileSizeUtils.
            assertEquals("查看原图(" + FileSizeUtils.formatSize(original.length) + ")", state.getText().toString());

            bar.performClick();
            final PhotoPreviewEntity shown = viewer.photos.get(1);
            // The download runs off the main thread, so state 2, the value the test treats as
            // finished, is polled for.
            waitFor(() -> shown.state == 2);
            assertEquals(2, shown.state);
            assertEquals("已完成", state.getText().toString());
            // buildCachePath maps the original URL to its cache file; an equal length shows the
            // whole body was written.
            File saved = new File(((PhotoSeeAndSaveChatAdapter) viewer.viewPager.getAdapter()).buildCachePath(shown.big_src));
            assertEquals(original.length, saved.length());

            // A down and an up 10 ms apart at the same point make a single tap. Idling for a
            // second lets a delayed single-tap confirmation run before finishing is checked.
            page.findViewById(R.id.image).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
            page.findViewById(R.id.image).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            assertTrue(viewer.isFinishing());
        } finally {
            host.stop(0);
        }
    }
}
