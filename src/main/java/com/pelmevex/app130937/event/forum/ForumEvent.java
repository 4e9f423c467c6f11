package com.pelmevex.app130937.event.forum;

import android.view.View;
import android.widget.GridView;
import com.pelmevex.app130937.entity.forum.ForumQiNiuKeyEntity;
import java.util.List;

/**
 * Events of the reply editor: "type_emoji" (an emoji cell at position of gridView, whose list is
 * emojiList), "type_focus" (focusView got or lost focus) and the uploaded image's
 * qiNiuKeyEntity.
 */
public class ForumEvent {
    private String type;
    private ForumQiNiuKeyEntity qiNiuKeyEntity;
    private int position;
    private List<?> emojiList;
    private GridView gridView;
    private View focusView;
    private boolean hasFocus;

    /** An upload's event: "qiniu_image_key" with the stored image, or "comment_image_fail" (no image). */
    public ForumEvent(String type, ForumQiNiuKeyEntity qiNiuKeyEntity) {
        this.type = type;
        this.qiNiuKeyEntity = qiNiuKeyEntity;
    }

    /** "type_emoji": the cell at position of gridView was tapped; emojiList is the grid's list. */
    public ForumEvent(int position, List<?> emojiList, GridView gridView) {
        this.type = "type_emoji";
        this.position = position;
        this.emojiList = emojiList;
        this.gridView = gridView;
    }

    /** "type_focus": focusView got (hasFocus) or lost focus. */
    public ForumEvent(View focusView, boolean hasFocus) {
        this.type = "type_focus";
        this.focusView = focusView;
        this.hasFocus = hasFocus;
    }

    public String getType() {
        return type;
    }

    public ForumQiNiuKeyEntity getQiNiuKeyEntity() {
        return qiNiuKeyEntity;
    }

    public int getPosition() {
        return position;
    }

    public List<?> getEmojiList() {
        return emojiList;
    }

    public GridView getGridView() {
        return gridView;
    }

    public View getFocusView() {
        return focusView;
    }

    public boolean hasFocus() {
        return hasFocus;
    }
}
