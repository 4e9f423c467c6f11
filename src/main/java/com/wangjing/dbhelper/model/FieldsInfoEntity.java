package com.wangjing.dbhelper.model;

/** A field of a classify publish form (ClassifyPublishBean's fields_info). */
public class FieldsInfoEntity {
}
