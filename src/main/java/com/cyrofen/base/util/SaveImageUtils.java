/*
 * Copies or downloads an image on a new thread into the app's external pictures folder, or into a
 * "pictures" folder under internal files when there is none, then reports back through a
 * main-looper Handler. Each call starts its own thread and names a new file by the current time in
 * milliseconds. Any exception, from opening the source to the final file check, ends in onError
 * with one fixed text, not the exception's message.
 */
package com.cyrofen.base.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.wangjing.utilslibrary.LoginStateUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Saves an image into the app's pictures folder: a web address is downloaded, a local file is
 * copied (a file already in that folder stays where it is). The gallery is told about the file,
 * and the listener hears the saved path or the error on the main thread.
 */
public class SaveImageUtils {

    public interface SaveImageListenerCallBack {
        void onSuccess(String absolutePath);

        void onError(String error);
    }

    public static void saveImage(final String source, final SaveImageListenerCallBack listener) {
        final Context context = LoginStateUtil.getAppContext();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // getExternalFilesDir returns null when shared storage is unavailable, so the
                    // internal files folder backs it.
                    File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    if (dir == null) {
                        dir = new File(context.getFilesDir(), "pictures");
                    }
                    dir.mkdirs();
                    // Any source starting with "http" (https too) is read as a web address;
                    // anything else as a file path.
                    File local = source.startsWith("http") ? null : new File(source);
                    // A local file whose parent folder equals dir is reused as the target, so
                    // nothing is copied; otherwise a new IMG_<millis>.jpg file in dir is written.
                    File target = local != null && dir.equals(local.getParentFile()) ? local
                            : new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                    // Reference comparison: target is local only in the reuse case above.
                    if (target != local) {
                        try (InputStream in = local == null ? new URL(source).openStream() : new FileInputStream(local);
                             OutputStream out = new FileOutputStream(target)) {
                            byte[] buffer = new byte[8192];
                            int n;
                            while ((n = in.read(buffer)) > 0) {
                                out.write(buffer, 0, n);
                            }
                        }
                    }
                    // Catches a reused path that does not exist, sending it to onError.
                    if (!target.isFile()) {
                        throw new java.io.FileNotFoundException(source);
                    }
                    // Asks the media scanner to index the file so the gallery shows it.
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)));
                    final String path = target.getAbsolutePath();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(path);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError("图片保存失败");
                        }
                    });
                }
            }
        }).start();
    }
}
