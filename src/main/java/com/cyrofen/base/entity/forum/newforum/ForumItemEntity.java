/*
 * One module of a post being composed, exposing its type to the recycler adapter through
 * getItemType. PublishForumPageData.unablePublishTip counts it as content only when content is
 * non-blank or attaches is non-empty; its other fields play no part there.
 */
package com.cyrofen.base.entity.forum.newforum;

import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.cyrofen.qfui.recycleview.adapter.MultiItemEntity;

import java.util.List;

public class ForumItemEntity implements MultiItemEntity {
    private int type;
    public List<CommonAttachEntity> attaches;
    public String content;
    public String contentWithOutHtml;
    /**
     * The only boolean here; it is private with accessors, unlike the public fields, and false
     * until set.
     */
    private boolean showDaShang;
    public String cover;
    public String title;
    public String price;
    public String latitude;
    public String longitude;

    public int getType() {
        return type;
    }

    /**
     * Changing type also changes what getItemType reports.
     */
    public void setType(int type) {
        this.type = type;
    }

    /** The module kind (7 text and images, 2 attachment, 3 vote, 4 product, 5 address, 6 activity) is its type. */
    @Override
    public int getItemType() {
        return type;
    }

    public boolean isShowDaShang() {
        return showDaShang;
    }

    public void setShowDaShang(boolean showDaShang) {
        this.showDaShang = showDaShang;
    }
}
