/*
 * Pairs one field id with one value, both kept as Strings; the accessors read or replace them
 * directly with no checks.
 */
package com.pelmevex.app130937.classify.entity;

public class FieldsEntity {
    public String field_id;
    public String value;

    public String getField_id() {
        return field_id;
    }

    public String getValue() {
        return value;
    }

    public void setField_id(String field_id) {
        this.field_id = field_id;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
