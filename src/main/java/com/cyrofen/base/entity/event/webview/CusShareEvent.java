package com.cyrofen.base.entity.event.webview;

import java.util.List;

public class CusShareEvent {
    private List<Object> list;

    public List<Object> getList() {
        return list;
    }
}
