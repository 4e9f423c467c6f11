/*
 * Wraps an int ret code, a text string and a DataBean holding an int total and a list of
 * SearchCategoriesEntity; the accessors read or replace the fields directly.
 */
package com.pelmevex.app130937.classify.entity;

import java.util.List;

public class SearchResultEntity {

    public DataBean data;
    public int ret;

    public DataBean getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * total is stored apart from categories, so it need not equal categories.size(); nothing here
     * keeps the two in step.
     */
    public static class DataBean {
        public int total;

        public List<SearchCategoriesEntity> categories;

        public int getTotal() {
            return total;
        }

        public List<SearchCategoriesEntity> getCategories() {
            return categories;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setCategories(List<SearchCategoriesEntity> categories) {
            this.categories = categories;
        }
    }
}
