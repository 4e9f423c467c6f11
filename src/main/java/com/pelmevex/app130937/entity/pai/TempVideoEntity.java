package com.pelmevex.app130937.entity.pai;

/** A video recorded on this device and not yet published: its file's path. */
public class TempVideoEntity {
    private String path;

    public TempVideoEntity(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
