/*
 * A mutable holder with a getter and setter for each field. `imagePath` starts as an empty
 * `ArrayList`, so `addImage` works without calling `setImagePath` first. `setImagePath` replaces
 * that list, and later `addImage` calls add to the list given.
 */
package com.wangjing.dbhelper.model;

import com.pelmevex.app130937.entity.forum.ForumQiNiuKeyEntity;

import java.util.ArrayList;
import java.util.List;

/** One paragraph of a post being written: its text, its hint, its place and its uploaded images. */
public class AddImgTextEntity {
    private String hintName;
    private String inputContent;
    private int position;
    /**
     * Starts empty, not null. `setImagePath(null)` makes the next `addImage` throw a
     * `NullPointerException`.
     */
    private List<ForumQiNiuKeyEntity> imagePath = new ArrayList<>();

    public String getHintName() {
        return hintName;
    }

    public void setHintName(String hintName) {
        this.hintName = hintName;
    }

    public String getInputContent() {
        return inputContent;
    }

    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Returns the stored list itself, so changes to it change this entity.
     */
    public List<ForumQiNiuKeyEntity> getImagePath() {
        return imagePath;
    }

    public void setImagePath(List<ForumQiNiuKeyEntity> imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Appends to whatever list is currently held.
     */
    public void addImage(ForumQiNiuKeyEntity image) {
        imagePath.add(image);
    }
}
