/*
 * Callback set for a classify item screen: a selection that passes field ids and separators, a
 * country code request, time selection by position, publish, address selection by id and a sticky
 * choice by type.
 */
package com.pelmevex.app130937.classify.entity;

import java.util.ArrayList;
import java.util.List;

public interface OnClassifyItemClickListener {
    /**
     * 选择
     */
    void onSelect(String token, List<String> field_ids, ArrayList<String> seps, String mode, int id, int envelope);

    /**
     * 国家
     */
    void onCountryCode(int envelope);

    /**
     * 选择时间
     *
     * @param pos
     * @param time
     */
    void onTimeSelect(int pos, String time);

    /**
     * 发布
     */
    void onPublish();

    /**
     * 地址
     */
    void onSelectAddress(int id);

    /**
     * 是否置顶
     */
    void onSticky(int type);

}
