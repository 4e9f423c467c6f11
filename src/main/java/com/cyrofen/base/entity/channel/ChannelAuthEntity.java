package com.cyrofen.base.entity.channel;

import com.cyrofen.base.entity.webview.ShareEntity;

import java.io.Serializable;

/** What a channel gives its columns: its share words and its tag (a channel refresh names it). */
public class ChannelAuthEntity implements Serializable {
    private ShareEntity share;
    private String tag;

    public ShareEntity getShare() {
        return share;
    }

    public void setShare(ShareEntity share) {
        this.share = share;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
