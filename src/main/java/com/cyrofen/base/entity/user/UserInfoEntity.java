package com.cyrofen.base.entity.user;

/** The server's view of the current sign-in: login_status 1 while the token is valid. */
public class UserInfoEntity {

    private int login_status;

    public int getLogin_status() {
        return login_status;
    }

    public void setLogin_status(int login_status) {
        this.login_status = login_status;
    }
}
