/*
 * A mutable holder for the state of the older publish page: forum init data, the selected theme
 * and second-level category, an anonymity flag, coordinates, board ids and names, the webview
 * origin, and lists for category info, themes, text-and-image entries and tags. All fields are
 * public and are read or written directly. The lists start empty rather than null, and the
 * coordinates are boxed Doubles that stay null until set.
 */
package com.pelmevex.app130937.newforum.entity;

import com.pelmevex.app130937.entity.forum.ClassifyInfoEntity;
import com.cyrofen.base.entity.forum.ForumInitEntity;
import com.cyrofen.base.entity.forum.SortTypeEntity;
import com.cyrofen.base.entity.forum.ThemeTypeEntity;
import com.cyrofen.base.entity.pai.MarkSetItem;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:旧版发帖页的数据
 */
public class OldPublishForumPageData {


    public ForumInitEntity.DataEntity mDataEntity;
    public int typePosition;

    public ThemeTypeEntity mThemeType;//当前选中的分类
    public int mThemeRequired = -1; //-1：无要求，0：文字要求，1：图片要求
    public SortTypeEntity classifyEntity;//当前选中的二级分类
    public int anonymous = 0;//是否匿名  0不匿名  1匿名
    /**
     * Starts at -1, which is no valid list index, until a position is assigned.
     */
    public int mCurrentPosition = -1;
    /**
     * Boxed so that an unknown location is null rather than 0.0, which is a real coordinate;
     * unboxing a null value throws NullPointerException.
     */
    public Double mLatitude; //纬度
    public Double mLongitude; //经度

    public String fid = "";
    public String fname = "";
    public String publishTitle = "";// 发布标题，例如：发布板块
    public String tag = "";
    public String functionName = "";
    public boolean isWebviewPublishForum = false;//是否是从webview中过来的

    public List<ClassifyInfoEntity> classifyInfoList = new ArrayList<>();//分类信息

    public List<TypesBean> mList = new ArrayList<>();//主题内容

    /**
     * Each NewAddImgTextEntity carries its own text, mentions and images, so this list holds the
     * post body entry by entry.
     */
    public List<NewAddImgTextEntity> mAddList = new ArrayList<>();//添加文字和图片的实体类

    public int typeId = 0;//主题id
    public int sortId = 0;//二级分类id

    public List<MarkSetItem> mark_set = new ArrayList<>();//标签数组


    /**
     * mark_set is the only field left out of this text, so two objects that differ only in tags
     * print the same.
     */
    @Override
    public String toString() {
        return "OldPublishForumPageData{" +
                "mDataEntity=" + mDataEntity +
                ", typePosition=" + typePosition +
                ", mThemeType=" + mThemeType +
                ", mThemeRequired=" + mThemeRequired +
                ", classifyEntity=" + classifyEntity +
                ", anonymous=" + anonymous +
                ", mCurrentPosition=" + mCurrentPosition +
                ", mLatitude=" + mLatitude +
                ", mLongitude=" + mLongitude +
                ", fid='" + fid + '\'' +
                ", fname='" + fname + '\'' +
                ", publishTitle='" + publishTitle + '\'' +
                ", tag='" + tag + '\'' +
                ", functionName='" + functionName + '\'' +
                ", isWebviewPublishForum=" + isWebviewPublishForum +
                ", classifyInfoList=" + classifyInfoList +
                ", mList=" + mList +
                ", mAddList=" + mAddList +
                ", typeId=" + typeId +
                ", sortId=" + sortId +
                '}';
    }
}
