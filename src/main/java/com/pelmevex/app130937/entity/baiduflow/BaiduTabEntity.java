/*
 * Pairs a tab name with a source_type code, drawn from the int constants above. The constructor
 * needs both values.
 */
package com.pelmevex.app130937.entity.baiduflow;

public class BaiduTabEntity {
    public static final  int TYPE_NEW=0;//新闻推荐
    public static final  int TYPE_IMAGE=1;//图片
    /**
     * TYPE_VIDEO and TYPE_INFO_FLOW share the value 2, so source_type alone cannot tell these two
     * tabs apart.
     */
    public static final  int TYPE_VIDEO=2;//视频
    public static final  int TYPE_INFO_FLOW=2;//信息流
    public static final  int TYPE_FORUM=3;//论坛
    public static final  int TYPE_TOPIC=4;//话题
    public static final  int TYPE_PAI=5;//拍一拍
   public static final  int  TYPE_FORUM_HOT=6;//热门论坛

   public static final  int  TYPE_SPECIAL_TOPIC=7;//专题

   public static final  int  TYPE_WEB=8;//单独的网页

   public static final  int  TYPE_ACTIVITY=9;//活动

   public static final  int  TYPE_CLASSIFY=10;//分类

   public String tabName;
    public int source_type;
    /**
     * Stores both arguments as given, without checking source_type against the constants.
     */
    public BaiduTabEntity(int source_type,String tabName){
        this.source_type=source_type;
        this.tabName=tabName;
    }
}
