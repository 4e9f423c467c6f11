/*
 * Downloads one message's attachment without blocking the caller. The content JSON supplies either
 * a local_path to reuse or a url to fetch. For a fetch, a new thread streams the OkHttp response
 * into a cache file named after the message id. onStart runs on the calling thread, while
 * onSuccess and onFailure are posted to the main looper.
 */
package imdownload;

import android.os.Handler;
import android.os.Looper;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.http.download.DownloadListener;
import com.wangjing.utilslibrary.LoginStateUtil;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches the file of a voice, video or picture message (its content's "url") into the app's cache
 * and tells the listener on the main thread; a message whose local file exists is done at once.
 */
public class MessageFileDownloader {
    public static final MessageFileDownloader INSTANCE = new MessageFileDownloader();
    /**
     * One OkHttp client serves every download, so they share its connection pool.
     */
    private final OkHttpClient client = new OkHttpClient();

    public void download(QfMessage message, DownloadListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        JSONObject content;
        try {
            content = new JSONObject(message.getContent());
        } catch (Exception e) {
            // Content that cannot be parsed counts as empty: there is no local path and the url is
            // "", so the worker reports a failure.
            content = new JSONObject();
        }
        String local = content.optString("local_path", null);
        // A file still present at local_path is reported at once, posted so the listener runs on
        // the main thread; onStart is skipped in this case.
        if (local != null && new File(local).exists()) {
            main.post(() -> listener.onSuccess(local));
            return;
        }
        String url = content.optString("url");
        listener.onStart();
        // The name depends only on the message id, so downloading the same message again
        // overwrites the earlier file.
        File target = new File(LoginStateUtil.getContext().getCacheDir(), "im_" + message.getId());
        new Thread(() -> {
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute();
                 InputStream in = response.body().byteStream();
                 FileOutputStream out = new FileOutputStream(target)) {
                // Checked after the streams are open, so an error response still reaches onFailure
                // with its HTTP code.
                if (!response.isSuccessful()) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                main.post(() -> listener.onSuccess(target.getPath()));
            } catch (Exception e) {
                // String.valueOf turns a null exception message into the text "null" instead of
                // passing null to the listener.
                main.post(() -> listener.onFailure(String.valueOf(e.getMessage())));
            }
        }).start();
    }
}
