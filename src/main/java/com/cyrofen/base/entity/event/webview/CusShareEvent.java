/*
 * Wraps a list of CusShareEntity items, which is readable through its single getter.
 */
package com.cyrofen.base.entity.event.webview;

import com.cyrofen.base.entity.CusShareEntity;

import java.util.List;

public class CusShareEvent {
    private List<CusShareEntity> list;

    public List<CusShareEntity> getList() {
        return list;
    }
}
