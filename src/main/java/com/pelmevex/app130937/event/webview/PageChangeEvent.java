package com.pelmevex.app130937.event.webview;

public class PageChangeEvent {
    private int page;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
