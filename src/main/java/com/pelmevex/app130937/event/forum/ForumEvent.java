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
