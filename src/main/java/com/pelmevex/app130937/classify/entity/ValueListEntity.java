/*
 * Generic holder pairing a name string with a list of T, used below with AttachesEntity and with
 * String; the accessors return or replace the list reference as given.
 */
package com.pelmevex.app130937.classify.entity;

import java.util.List;

public class ValueListEntity<T> {
    public String name;
    public List<T> val;

    public String getName() {
        return name;
    }

    public List<T> getVal() {
        return val;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVal(List<T> val) {
        this.val = val;
    }
}
