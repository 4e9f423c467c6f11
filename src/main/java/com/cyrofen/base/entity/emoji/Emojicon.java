/*
 * Holds one emoji: resId, type and value, plus emojiStr and path, which only their setters fill.
 * type has no getter or setter, so it can be set only through the three-argument constructor.
 */
package com.cyrofen.base.entity.emoji;

public class Emojicon {
    private String emojiStr;
    private String path;
    private int resId;
    private String value;
    private int type;

    /**
     * Leaves every field at its default: null strings, resId 0 and type 0.
     */
    public Emojicon() {
    }

    /** An emoji of the given type that shows resId and stands for value in the text. */
    public Emojicon(int resId, int type, String value) {
        this.resId = resId;
        this.type = type;
        this.value = value;
    }

    public String getEmojiStr() {
        return emojiStr;
    }

    public void setEmojiStr(String emojiStr) {
        this.emojiStr = emojiStr;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
