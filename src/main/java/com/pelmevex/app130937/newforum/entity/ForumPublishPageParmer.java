/*
 * A serializable bundle of parameters for opening the publish page: board ids, callback name, tag,
 * entry source, web images, draft and video extra. The objects held in its list and draft fields
 * must also be serializable, or writing the whole bundle fails with NotSerializableException. The
 * numeric ids start at 0 and ext starts as an empty string.
 */
package com.pelmevex.app130937.newforum.entity;

import com.cyrofen.base.entity.photo.FileEntity;
import com.wangjing.dbhelper.model.NewDraftEntity;

import java.io.Serializable;
import java.util.List;

public class ForumPublishPageParmer implements Serializable {

    public int forumId;//要发布的板块id
    public int fid;//要发布的父版块id
    public String functionName;//js的回调方法
    public String tag;//本地编辑的标记
    public boolean isGoToMain = false;//是否从js跳回的发帖,默认外部板块不需要

    public int forumPublishEnterFrom; //从哪里进入发帖页

    public List<FileEntity> list;//web页获取的图片集合

    public NewDraftEntity myDraftEntity;// 草稿的实体


    public int publishId = 0;// 发布板块或 问答的id

    public int sid = 0;// 是否是二级分类

    public String ext = "";// 视频的json代码
}
