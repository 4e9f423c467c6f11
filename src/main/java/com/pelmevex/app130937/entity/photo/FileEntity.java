/*
 * Parcelable holder for a file's path, a video id and a duration. It is written to and rebuilt
 * from a Parcel so it can be passed between Android components. CREATOR and the protected Parcel
 * constructor rebuild what writeToParcel wrote.
 */
package com.pelmevex.app130937.entity.photo;

import android.os.Parcel;
import android.os.Parcelable;

/** A picked file; it goes to the trim screen as a parcel (EditVideoActivity's "video"). */
public class FileEntity implements Parcelable {
    private String path;
    private int videoId;
    private int duration;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public FileEntity() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: path, then videoId, then
     * duration. Changing one order without the other mixes up the values.
     */
    protected FileEntity(Parcel in) {
        path = in.readString();
        videoId = in.readInt();
        duration = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeInt(videoId);
        dest.writeInt(duration);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Parcelable requires this field; the framework calls it to rebuild single instances and
     * arrays from a parcel.
     */
    public static final Creator<FileEntity> CREATOR = new Creator<FileEntity>() {
        @Override
        public FileEntity createFromParcel(Parcel in) {
            return new FileEntity(in);
        }

        @Override
        public FileEntity[] newArray(int size) {
            return new FileEntity[size];
        }
    };
}
