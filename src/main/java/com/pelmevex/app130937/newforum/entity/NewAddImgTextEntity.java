/*
 * A serializable model of one text-and-image entry of a post: body text, mention text, mentioned
 * uids in two forms (a comma-joined string and an int array), attached files, a position and a
 * hint. setAtUidsArray keeps both uid forms in step, while setAtUids and setAtUidsInt each change
 * only one, so callers using those must update the other form themselves. The body starts empty,
 * the image list starts as an empty ArrayList, and position starts at -1.
 */
package com.pelmevex.app130937.newforum.entity;

import com.cyrofen.base.entity.photo.FileEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Description 描 述:发帖的图文编辑项
 */
public class NewAddImgTextEntity implements Serializable {
    /**
     * A fixed serial id, so instances stored earlier stay readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 1889161524672752794L;
    private String inputContent = "";//正文
    private String atContent;//AT的人
    private String atUids;//AT排序的人员的uid，字符串形式
    private List<FileEntity> imagePath = new ArrayList<FileEntity>();//添加图片的路径
    /**
     * Starts at -1, which is no valid list index, until setPosition is called.
     */
    private int position = -1;
    private String hintName;//hint提示内容
    private int[] atUidsInt;//at的uid数组，int型

    public String getAtContent() {
        return atContent;
    }

    public String getAtUids() {
        return atUids;
    }

    public int[] getAtUidsInt() {
        return atUidsInt;
    }

    public String getHintName() {
        return hintName;
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller alter this entity.
     */
    public List<FileEntity> getImagePath() {
        return imagePath;
    }

    public String getInputContent() {
        return inputContent;
    }

    public int getPosition() {
        return position;
    }

    public void setAtContent(String atContent) {
        this.atContent = atContent;
    }

    public void setAtUids(String atUids) {
        this.atUids = atUids;
    }

    /**
     * 把at的uid数组拼接成逗号分隔的字符串
     */
    public void setAtUidsArray(int[] atUidsInt) {
        // Reset first because the loop appends with +=; on a null array, this reset and the array
        // assignment happen before the loop throws NullPointerException.
        this.atUids = "";
        this.atUidsInt = atUidsInt;
        // Example: {12, 34, 7} becomes "12,34,7", with no trailing comma; an empty array leaves
        // atUids as "".
        for (int i = 0; i < atUidsInt.length; i++) {
            if (i != atUidsInt.length - 1) {
                atUids += atUidsInt[i] + ",";
            } else {
                atUids += atUidsInt[i];
            }
        }
    }

    public void setAtUidsInt(int[] atUidsInt) {
        this.atUidsInt = atUidsInt;
    }

    public void setHintName(String hintName) {
        this.hintName = hintName;
    }

    /**
     * Stores the given list itself; a null argument replaces the empty default, and getImagePath
     * then returns null.
     */
    public void setImagePath(List<FileEntity> imagePath) {
        this.imagePath = imagePath;
    }

    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Arrays.toString prints a null atUidsInt as null instead of throwing.
     */
    @Override
    public String toString() {
        return "NewAddImgTextEntity{" +
                "inputContent='" + inputContent + '\'' +
                ", atContent='" + atContent + '\'' +
                ", atUids='" + atUids + '\'' +
                ", imagePath=" + imagePath +
                ", position=" + position +
                ", hintName='" + hintName + '\'' +
                ", atUidsInt=" + Arrays.toString(atUidsInt) +
                '}';
    }
}
