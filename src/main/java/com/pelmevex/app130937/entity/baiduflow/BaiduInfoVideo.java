/*
 * Video size, duration and play count, all kept as strings.
 */
package com.pelmevex.app130937.entity.baiduflow;

/**
 * Description：视频数据相关
 */
public class BaiduInfoVideo {
    public String video_size;
    public String duration;
    public String play_counts;
}
