/*
 * A wrapper with one public list of attachment entities, null until assigned.
 */
package com.pelmevex.app130937.newforum.entity;

import com.cyrofen.base.entity.common.CommonAttachEntity;

import java.util.List;

/**
 * @Description js的附件跳转entity
 */
public class JsCommonAttachData {
    public List<CommonAttachEntity> attaches;
}
