/*
 * Public title string plus a list of ZhiBuEntity items; the list stays null until it is assigned.
 */
package com.pelmevex.app130937.entity;

import java.util.List;

public class ZhiBuResponseEntity {

    /**
     * title : 30岁（45分）
     */

    public String title;
    public List<ZhiBuEntity> list;
}
