package com.pelmevex.app130937.service;

import com.pelmevex.app130937.entity.pai.TempVideoEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import config.AppConfig;

/**
 * State kept on this device for the forum screens: the temp videos are the .mp4 files in the
 * app's video folder (AppConfig.SAVE_VIDEO_PATH), newest first. getTempVideos hands out one list
 * that each loadTempVideos refills, so a screen holding it sees the reload.
 */
public class ForumViewStateService {
    private static final List<TempVideoEntity> tempVideos = new ArrayList<>();

    public static void loadTempVideos() {
        tempVideos.clear();
        File[] files = new File(AppConfig.SAVE_VIDEO_PATH).listFiles((dir, name) -> name.endsWith(".mp4"));
        if (files == null) {
            return;
        }
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : files) {
            tempVideos.add(new TempVideoEntity(file.getPath()));
        }
    }

    public static List<TempVideoEntity> getTempVideos() {
        return tempVideos;
    }

    /** Where the reader left thread tid, or null when it was never left. */
    public static com.wangjing.dbhelper.model.ForumViewStateEntity getState(int tid) {
        return forumstate.ForumViewStateDao.findByTid(tid);
    }

    public static void saveState(int tid, int scrollY, int type) {
        forumstate.ForumViewStateDao.insert(tid, scrollY, type);
    }
}
