package com.wangjing.dbhelper.model;

import com.pelmevex.app130937.entity.pai.VideoEntity;

/**
 * The video of a pai being published (Pai_Upload_Parmer_Entity.video: url is the name it was
 * uploaded under) and of its copy kept on the device while it is not sent (Pai_PublishEntity.video:
 * url is the file's path): its width, height and length in seconds. Serializable, as it is written
 * out with the rest of the publish parameters (VideoEntity, the feeds' video, holds the fields).
 */
public class PublishVideoEntity extends VideoEntity {
}
