/*
 * Callbacks from a media picker: one for chosen images and one with the chosen video;
 * Serializable.
 */
package com.pelmevex.app130937.activity.photo;

import common.module.core.photo.entity.MediaItem;

import java.io.Serializable;

public interface PictureSelectCallBack extends Serializable {
    //回调选择了图片
    void chooseImageCallBack();

    //回调选择了视频
    void chooseVideoCallBack(MediaItem localMedia);
}
