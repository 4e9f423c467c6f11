/*
 * Wraps a list of topics in the ret, data and text layout. Each DataEntity holds an int id, a name
 * and an int num.
 */
package com.pelmevex.app130937.entity.pai;

import java.util.List;

public class PaiNewTopicEntity {
    private int ret;
    /**
     * data stays null until set, so check it before iterating.
     */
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

    /** A topic: its id, name and how many pais it holds. */
    public static class DataEntity {
        private int id;
        private String name;
        /**
         * num is an int count and reads 0 when unset.
         */
        private int num;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
