package com.pelmevex.app130937.entity;

/**
 * Plain fields. size, width and height default to 0 when unset.
 */
public class QiNiuImageInfo {

    /**
     * colorModel : ycc
     * orientation : Undefined
     * height : 1920
     * size : 30539758
     * width : 1440
     * format : jpeg
     */

    public String colorModel;
    public String orientation;
    public int height;
    public int size;
    public int width;
    public String format;

}
