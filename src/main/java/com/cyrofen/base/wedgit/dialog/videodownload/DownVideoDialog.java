/*
 * Takes the video's address from the fragment tag that show() sets, and starts the download when
 * the dialog is built. The copy runs on its own thread, and the result comes back to the main
 * thread through a Handler. The success toast names the saved path; a null path gives the failure
 * toast, and then the fragment dismisses itself.
 */
package com.cyrofen.base.wedgit.dialog.videodownload;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import config.AppConfig;
import network.ApiClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Saves a video to the device: shown with the video's address as its tag, it downloads the file
 * into the app's video folder (AppConfig.SAVE_VIDEO_PATH) while it shows, then says where the
 * file is (or that the download failed) and closes.
 */
public class DownVideoDialog extends DialogFragment {

    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * The address travels as the tag, so onCreateDialog reads it with getTag(). The isAdded()
     * check stops a second show from adding the same fragment twice.
     */
    @Override
    public void show(@NonNull FragmentManager manager, String videoUrl) {
        if (!isAdded()) {
            super.show(manager, videoUrl);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("视频下载中...");
        dialog.setCanceledOnTouchOutside(false);
        final String videoUrl = getTag();
        final Context context = getActivity().getApplicationContext();
        // The blocking HTTP call and the file writes stay off the main thread. The main-thread
        // handler carries the result back because Toast and dismiss need that thread.
        new Thread(() -> {
            String saved = download(videoUrl);
            main.post(() -> {
                Toast.makeText(context, saved == null ? "视频下载失败" : "视频已保存到" + saved, Toast.LENGTH_SHORT).show();
                // The user may already have closed the fragment, or the fragment may no longer be
                // attached when the download ends. The check keeps dismiss for a fragment that is
                // still added. The state-loss variant still works after the activity saved its
                // state.
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }
            });
        }, "video-download").start();
        return dialog;
    }

    /** The file's path once it is saved, or null. */
    private static String download(String videoUrl) {
        File folder = new File(AppConfig.SAVE_VIDEO_PATH);
        String name = videoUrl.substring(videoUrl.lastIndexOf('/') + 1).replaceAll("[?#].*", "");
        File file = new File(folder, name.isEmpty() ? System.currentTimeMillis() + ".mp4" : name);
        try (Response response = ApiClient.getInstance().getOkHttpClient().newCall(new Request.Builder().url(videoUrl).build()).execute()) {
            // The folder is only created once the server has answered with a body. A failed
            // request therefore leaves no empty folder behind.
            if (!response.isSuccessful() || response.body() == null || (!folder.isDirectory() && !folder.mkdirs())) {
                return null;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getPath();
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }
}
