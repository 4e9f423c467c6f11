package com.wangjing.dbhelper.model;

/** A song for a post's background music: the file on this device and, once uploaded, its URL. */
public class SongEntity {
    private String filePath;
    private String fileUrl;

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
}
