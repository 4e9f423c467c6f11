/*
 * Holds only regdate, as a raw String with no date parsing.
 */
package com.cyrofen.base.entity.my;

public class LoginRecordsEntity {
    private String regdate;

    public String getRegdate() {
        return regdate;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }
}
