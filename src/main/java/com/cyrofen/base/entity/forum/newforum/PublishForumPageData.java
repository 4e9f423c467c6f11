package com.cyrofen.base.entity.forum.newforum;

import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.cyrofen.base.entity.photo.FileEntity;
import java.util.List;

public class PublishForumPageData {
    public List<ForumItemEntity> items_data;
    public String forum_name;
    public String themeTypeEntity;
    public int target_fid;
    public int target_type;
    public String show_range;
    public String title;
    public List<CommonAttachEntity> attaches;
    public int show_type;
    public String summary;
    public String music;
    public String latitude;
    public String longitude;
    public String address;
    private String show_range_Name;
    public int target_sid;
    public int target_id;
    public List<FileEntity> uploadFiles;
    public List<FileEntity> fujianFiles;

    public String getShow_range_Name() {
        return show_range_Name;
    }

    public void setShow_range_Name(String show_range_Name) {
        this.show_range_Name = show_range_Name;
    }

    /**
     * Whether the post can go out: true when unablePublishTip finds nothing missing.
     */
    public boolean judgeIsPublishEnable(int mode) {
        return unablePublishTip(mode) == null;
    }

    /**
     * What is missing before the post can go out, or null: a title, some content (text or an
     * attachment) and, except for the preview (mode 2), the forum to publish in.
     */
    public String unablePublishTip(int mode) {
        if (title == null || title.trim().isEmpty()) {
            return "请输入标题";
        }
        boolean hasContent = attaches != null && !attaches.isEmpty();
        if (items_data != null) {
            for (ForumItemEntity item : items_data) {
                if ((item.content != null && !item.content.trim().isEmpty()) || (item.attaches != null && !item.attaches.isEmpty())) {
                    hasContent = true;
                }
            }
        }
        if (!hasContent) {
            return "请输入内容";
        }
        if (mode != 2 && target_fid <= 0) {
            return "请选择版块";
        }
        return null;
    }
}
