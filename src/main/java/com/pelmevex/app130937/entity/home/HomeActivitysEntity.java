/*
 * Holds a result code, a text message and a list of entries, each a title with a direct string,
 * all stored and returned unchanged. The hot-list entity extends this class with nothing added, so
 * it has exactly this shape.
 */
package com.pelmevex.app130937.entity.home;

import java.util.List;

public class HomeActivitysEntity {
    private int ret;
    private List<DataEntity> data;
    private String text;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * One list row. title and direct both stay null until set.
     */
    public static class DataEntity {
        private String title;
        private String direct;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }
    }
}
