/*
 * Builds SongEntity objects from audio on the device. queryLocalSongs reads the media store after
 * the storage permission check, and readSongFromUri reads one file's tags through
 * MediaMetadataRetriever. The permission needed depends on the API level, so the check goes
 * through getStoragePermissions.
 */
package com.pelmevex.app130937.util;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.wangjing.dbhelper.model.SongEntity;
import permission.PermissionRequest2;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;

public class MusicScanner {

    //查询列
    public static String[] MEDIA_PROJECTION = new String[]{
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.YEAR,
            MediaStore.Audio.Media.MIME_TYPE,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DATA,
    };

    /**
     * 扫描本地音乐
     */
    public static ArrayList<SongEntity> queryLocalSongs(Context context) throws URISyntaxException {
        // Without the permission an empty list comes back, the same result as a device with no
        // matching songs.
        if (!hasStoragePermission(context))
            return new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        // The filter keeps rows whose MIME type is exactly audio/mpeg or audio/x-ms-wma; no sort
        // order is given, so rows come in the provider's order.
        Cursor cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                MEDIA_PROJECTION,
                MediaStore.Audio.Media.MIME_TYPE + "=? or "
                        + MediaStore.Audio.Media.MIME_TYPE + "=?",
                new String[]{"audio/mpeg", "audio/x-ms-wma"}, null);

        ArrayList<SongEntity> recordSongList = new ArrayList<>();
        //将光标移至开头 ，判断游标是不是为空
        if (cursor.moveToFirst()) {
            //遍历游标
            do {
                SongEntity recordSong = new SongEntity();
                // 获取文件名
                recordSong.setFileName(cursor.getString(1));
                // 获取歌曲名
                recordSong.setTitle(cursor.getString(2));
                // 获取歌曲时长
                recordSong.setDuration("" + cursor.getInt(3));
                // 获取歌曲的艺术家｜歌手
                recordSong.setSinger(cursor.getString(4));
                // 获取专辑名
                recordSong.setAlbum(cursor.getString(5));
                // 获取年份
                if (cursor.getString(6) != null) {
                    recordSong.setYear(cursor.getString(6));
                } else {
                    recordSong.setYear("未知");
                }
                // 获取音乐类型
                if (cursor.getString(7) != null) {
                    // MIME types map to short extensions, e.g. audio/mpeg gives "mp3". An unlisted
                    // type keeps its trimmed MIME string, and a null type leaves the type unset.
                    switch (cursor.getString(7).trim()) {
                        case "audio/x-matroska":
                            recordSong.setType("mka");
                            break;
                        case "audio/wav":
                            recordSong.setType("wav");
                            break;
                        case "audio/ogg":
                            recordSong.setType("ogg");
                            break;
                        case "audio/x-ms-wma":
                            recordSong.setType("wma");
                            break;
                        case "audio/flac":
                            recordSong.setType("flac");
                            break;
                        case "audio/amr":
                            recordSong.setType("amr");
                            break;
                        case "audio/mpeg":
                            recordSong.setType("mp3");
                            break;
                        case "audio/mp4":
                            recordSong.setType("mp4");
                            break;
                        case "audio/aac":
                            recordSong.setType("aac");
                            break;

                        default:
                            recordSong.setType(cursor.getString(7).trim());
                    }
                }
                // 获取音乐存放的绝对路径
                if (cursor.getString(9) != null) {
                    recordSong.setFilePath(cursor.getString(9));
                }
                recordSongList.add(recordSong);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return recordSongList;
    }

    public static String[] getStoragePermissions() {
        // API 33 and later need READ_MEDIA_AUDIO; older versions need READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_AUDIO};
        }else{
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
    }

    /**
     * Unlike queryLocalSongs, this stores the genre tag in the type field rather than an
     * extension. Any tag may be null when missing, duration is milliseconds as text, and the file
     * name is not set.
     */
    public static SongEntity readSongFromUri(Context context,Uri uri) throws URISyntaxException {

        SongEntity mp3Info = new SongEntity();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
        // Errors from setDataSource propagate to the caller, but the finally block still releases
        // the retriever.
        retriever.setDataSource(context,uri);
        //按需读取数据
        //标题
        String name = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
        mp3Info.setTitle(name);
        //时长 ms
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        mp3Info.setDuration(duration);
        //音频艺术家
        String artist = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
        mp3Info.setSinger(artist);
        //专辑
        String album = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM);
        mp3Info.setAlbum(album);
        //发行年份
        String year = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_YEAR);
        mp3Info.setYear(year);
        //音频流派
        String genre = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_GENRE);
        mp3Info.setType(genre);
        //音频路径
        mp3Info.setFilePath(UriUtils.getPath(context,uri));
        return mp3Info;
        } finally {
            try {
                // Release failures are ignored, so they cannot replace the returned song or an
                // exception already thrown.
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Checks the same API-dependent permission list that getStoragePermissions returns.
     */
    public static boolean hasStoragePermission(Context context) {
        return PermissionRequest2.hasPermissions(context, getStoragePermissions());
    }
}
