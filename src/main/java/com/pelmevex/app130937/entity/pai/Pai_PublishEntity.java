/*
 * Mutable record of a post to publish. It holds an optional PublishVideoEntity, an author uid, a
 * state, an id, text, an address, a fromEdit flag and a list of image paths. It only stores
 * values, and no setter checks its argument.
 */
package com.pelmevex.app130937.entity.pai;

import com.wangjing.dbhelper.model.PublishVideoEntity;

import java.util.List;

public class Pai_PublishEntity {
    private PublishVideoEntity video;
    /** The user who wrote the post. */
    private int uid;
    private int state;
    private int id;
    private String content;
    private String address;
    /**
     * Defaults to false, so a record is treated as new unless setFromEdit(true) is called.
     */
    private boolean fromEdit;
    private List<ImagePathEntity> imagePaths;

    public PublishVideoEntity getVideo() {
        return video;
    }

    public void setVideo(PublishVideoEntity video) {
        this.video = video;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isFromEdit() {
        return fromEdit;
    }

    public void setFromEdit(boolean fromEdit) {
        this.fromEdit = fromEdit;
    }

    public List<ImagePathEntity> getImagePaths() {
        return imagePaths;
    }

    public void setImagePaths(List<ImagePathEntity> imagePaths) {
        this.imagePaths = imagePaths;
    }

    /**
     * A second accessor for imagePaths; it returns the same list as getImagePaths, so either name
     * reads the same data.
     */
    public List<ImagePathEntity> imagePaths() {
        return imagePaths;
    }

    /**
     * Holds a single path string, one instance for each image in imagePaths.
     */
    public static class ImagePathEntity {
        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
