package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * The video attached to a pai being published (Pai_Upload_Parmer_Entity.video). It is written out
 * with the rest of the publish parameters, so it is Serializable; its callers read no member yet.
 */
public class PublishVideoEntity implements Serializable {
}
