/*
 * Holds one BaiduInfoVideo reference, which is null until set.
 */
package com.pelmevex.app130937.entity.baiduflow;

/**
 * Description：视频的长度，大小等数据
 */
public class BaiduInfoExtend {
    public BaiduInfoVideo video;
}
