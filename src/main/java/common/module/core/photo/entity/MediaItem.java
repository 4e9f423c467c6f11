package common.module.core.photo.entity;

import java.io.Serializable;

/**
 * A picked picture or video, handed to PictureSelectCallBack.chooseVideoCallBack. Its callers read
 * no member of it yet.
 */
public class MediaItem implements Serializable {
}
