package com.cyrofen.base.entity.forum.newforum;

import com.cyrofen.base.entity.common.CommonAttachEntity;
import java.util.List;

public class ForumItemEntity {
    private int type;
    public List<CommonAttachEntity> attaches;
    private int itemType;
    public String content;
    public String contentWithOutHtml;
    private boolean showDaShang;
    public String cover;
    public String title;
    public int price;
    public String latitude;
    public String longitude;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isShowDaShang() {
        return showDaShang;
    }

    public void setShowDaShang(boolean showDaShang) {
        this.showDaShang = showDaShang;
    }
}
