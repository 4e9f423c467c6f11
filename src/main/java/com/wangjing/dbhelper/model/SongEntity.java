/*
 * A plain mutable bean of String fields, all null until set. `filePath` and `fileUrl` are
 * separate, so a song can have a path before it has an upload URL. Album, year and type have
 * setters only, so nothing here reads them back.
 */
package com.wangjing.dbhelper.model;

/** A song for a post's background music: the file on this device (with what MusicScanner reads of it) and, once uploaded, its URL. */
public class SongEntity {
    /**
     * Path of the file on this device.
     */
    private String filePath;
    /**
     * Stays null until it is set after an upload.
     */
    private String fileUrl;
    private String fileName;
    private String title;
    /**
     * Kept as a String, so it holds whatever format the caller supplies.
     */
    private String duration;
    private String singer;
    private String album;
    private String year;
    private String type;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setType(String type) {
        this.type = type;
    }
}
