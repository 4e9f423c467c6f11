/*
 * Copies the file at path into the configured video folder under its own name, on the calling
 * thread, and replaces any file of that name there. It reports onSuccess, or onFailure on any
 * exception.
 */
package com.cyrofen.base.util;

import android.content.Context;

import com.wangjing.utilslibrary.video.VideoUtils;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import config.AppConfig;

/** Copies a downloaded video into the app's video folder (AppConfig.SAVE_VIDEO_PATH). */
public class VideoSaveUtil {

    public static void save(Context context, String path, VideoUtils.SaveCallback callback) {
        try {
            File source = new File(path);
            File folder = new File(AppConfig.SAVE_VIDEO_PATH);
            // The result of mkdirs is not checked; a folder that could not be made shows up as a
            // failed copy.
            folder.mkdirs();
            Files.copy(source.toPath(), new File(folder, source.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            callback.onSuccess();
        } catch (Exception e) {
            callback.onFailure();
        }
    }
}
