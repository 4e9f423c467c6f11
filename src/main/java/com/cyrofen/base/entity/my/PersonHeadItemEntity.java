/*
 * Pairs a fans string with a user record whose type is nested in CompanyActivityEntity; the setter
 * stores the given reference and the getter hands it back.
 */
package com.cyrofen.base.entity.my;

public class PersonHeadItemEntity {
    private String fans;
    private CompanyActivityEntity.ExtItemEntity.UserInfo user;

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public CompanyActivityEntity.ExtItemEntity.UserInfo getUser() {
        return user;
    }

    public void setUser(CompanyActivityEntity.ExtItemEntity.UserInfo user) {
        this.user = user;
    }
}
