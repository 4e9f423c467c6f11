package com.cyrofen.base.entity.forum.newforum;

import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.cyrofen.base.entity.photo.FileEntity;
import com.pelmevex.app130937.entity.forum.ThemeTypeEntity;

import java.util.ArrayList;
import java.util.List;

public class PublishForumPageData {
    /** The post's modules; one list object for the page's whole life (the adapter and drag callback hold it). */
    public List<ForumItemEntity> items_data = new ArrayList<>();
    public String forum_name;
    public ThemeTypeEntity themeTypeEntity;
    public int target_fid;
    public int target_type;
    /** Who may see the post; "0" (everyone) until one is chosen, "3" is paid viewing. */
    public String show_range = "0";
    public String title;
    public List<CommonAttachEntity> attaches;
    /** The cover style; -1 while no cover is chosen. */
    public int show_type = -1;
    public String summary;
    /** The background music; an empty url means none is chosen. */
    public MusicEntity music = new MusicEntity();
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
