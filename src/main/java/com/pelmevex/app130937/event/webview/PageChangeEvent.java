/*
 * Carries a page number, which can be set and read, and a String tag, which has only a getter.
 */
package com.pelmevex.app130937.event.webview;

public class PageChangeEvent {
    private int page;
    private String tag;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getTag() {
        return tag;
    }
}
