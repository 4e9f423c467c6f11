package com.wangjing.dbhelper.model;

/** A hidden extra of a classify publish form (ClassifyPublishBean's extra). */
public class ClassifyHiddenDataEntity {
}
