/*
 * Holds a list of feed entries, each wrapping one data record with an int id, a list of
 * PaiImageEntity images, a dateline string and text content. Data is reached by nesting, from the
 * outer object to FeedEntity, then DataEntity, then PaiImageEntity, each level only through its
 * getter, and no getter creates an empty default.
 */
package com.cyrofen.base.entity.my;

import java.util.ArrayList;
import java.util.List;

public class NewMyPublishOrReplyEntity {
    /**
     * Stays null until setFeed is called, so any loop over getFeed must check for null first.
     */
    private List<FeedEntity> feed;

    public List<FeedEntity> getFeed() {
        return feed;
    }

    public void setFeed(List<FeedEntity> feed) {
        this.feed = feed;
    }

    public static class DataEntity {
        /** The pai's id. */
        private int id;
        private ArrayList<PaiImageEntity> images;
        private String dateline;
        private String content;

        public ArrayList<PaiImageEntity> getImages() {
            return images;
        }

        public void setImages(ArrayList<PaiImageEntity> images) {
            this.images = images;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    public static class FeedEntity {
        private DataEntity data;

        public DataEntity getData() {
            return data;
        }

        public void setData(DataEntity data) {
            this.data = data;
        }
    }
}
