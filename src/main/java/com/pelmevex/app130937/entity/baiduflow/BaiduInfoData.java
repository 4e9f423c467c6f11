/*
 * Wraps a list of info-flow items together with a shared type string. Reading the list pushes that
 * type down into every item.
 */
package com.pelmevex.app130937.entity.baiduflow;

import java.util.Iterator;
import java.util.List;

/**
 * Description：提取百度资讯流的数据
 */
public class BaiduInfoData {
    public List<BaiduInfoItem> items;
    public String type;

    /**
     * Each call writes this.type into every item in the list, overwriting any type an item already
     * had. A null list is returned as null, and a null element would throw NullPointerException.
     */
    public List<BaiduInfoItem> getItems() {

        if (items != null) {
            Iterator<BaiduInfoItem> iterator = items.iterator();
            while (iterator.hasNext()) {
                BaiduInfoItem next = iterator.next();
                next.type = this.type;
            }
        }
        return items;
    }

    public void setItems(List<BaiduInfoItem> items) {
        this.items = items;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
