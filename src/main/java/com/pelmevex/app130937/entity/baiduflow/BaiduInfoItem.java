/*
 * Describes one info-flow entry and tells a multi-type list adapter which layout to use. It does
 * this through getItemType, based on item_type and the image count. Two getters adjust values on
 * read.
 */
package com.pelmevex.app130937.entity.baiduflow;

import com.cyrofen.qfui.recycleview.adapter.MultiItemEntity;

import java.util.List;

/**
 * Description：内容数据
 */
public class BaiduInfoItem implements MultiItemEntity {
    public String id;
    public String type;
    public int item_type;
    public String title;
    public String brief;
    public String source;
    public String updateTime;
    public BaiduInfoExtend extend;//视频数据
    public boolean hasClick;//用来判断是否已经点击
    public int readCounts;//阅读数
    /**
     * 地址
     */
    public String detailUrl;
    /**
     * 大图地址
     */
    public String bigPicUrl;
    //点击上报URL数组：
    public List<String> clickDc;
    // 显示上报URL数组：
    public List<String> showDc;
    public List<String> images;
    public CatInfo catInfo;
    public List<Tag> tags;

    public String getBigPicUrl() {
        if (bigPicUrl != null && bigPicUrl.startsWith("//")) {
            bigPicUrl = "http:" + bigPicUrl;
        }
        return bigPicUrl;
    }

    /**
     * For news, the layout follows the image count: 0 images or null gives NOIMAGE, 1 gives
     * ONEIMAGE, and 2 or more give THREEIMAGE. For video the result is VIDEO. Any other item_type
     * gives NOIMAGE.
     */
    @Override
    public int getItemType() {
        if (item_type == TYPE_NEWS) {
            if (images == null || images.size() == 0) {
                return NOIMAGE;
            } else {
                if (images.size() == 1) {
                    return ONEIMAGE;
                } else {
                    return THREEIMAGE;
                }
            }
        } else if (TYPE_VIDEO == item_type) {
            return VIDEO;
        }

        return NOIMAGE;
    }

    /**
     * Returns the first 10 characters. A null value or one shorter than 10 throws inside the try,
     * and the raw value is returned instead, so a 5-character value comes back whole.
     */
    public String getUpdateTime() {
        try {
            return updateTime.substring(0, 10);
        } catch (Exception e) {
            e.printStackTrace();
            return updateTime;
        }
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * item_type values come from data; the 999x constants are layout codes returned by
     * getItemType.
     */
    public static final int TYPE_NEWS = 0;//新闻
    public static final int TYPE_VIDEO = 30;//视频

    public static final int NOIMAGE = 9999;//新闻
    public static final int ONEIMAGE = 9998;//新闻
    public static final int TWOIMAGE = 9997;//新闻
    public static final int THREEIMAGE = 9996;//新闻
    public static final int VIDEO = 9995;//视频
}
