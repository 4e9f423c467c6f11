package com.pelmevex.app130937.webviewlibrary;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers a page's request for the camera or microphone: it gets what the app itself has been
 * allowed (camera for video capture, microphone for audio capture), and is denied when that is
 * nothing.
 */
public class PermissionRequestHelper {
    private static final String VIDEO_CAPTURE = "android.webkit.resource.VIDEO_CAPTURE";
    private static final String AUDIO_CAPTURE = "android.webkit.resource.AUDIO_CAPTURE";

    public static void requestPermission(Context context, PermissionRequestWrapper request) {
        List<String> granted = new ArrayList<>();
        for (String resource : request.getResources()) {
            if (VIDEO_CAPTURE.equals(resource) && allowed(context, Manifest.permission.CAMERA)) {
                granted.add(resource);
            } else if (AUDIO_CAPTURE.equals(resource) && allowed(context, Manifest.permission.RECORD_AUDIO)) {
                granted.add(resource);
            }
        }
        if (granted.isEmpty()) {
            request.deny();
        } else {
            request.grant(granted.toArray(new String[0]));
        }
    }

    private static boolean allowed(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
