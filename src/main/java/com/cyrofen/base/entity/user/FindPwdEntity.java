package com.cyrofen.base.entity.user;

/** Login settings of the server (init/login): the tip shown on the login and phone screens. */
public class FindPwdEntity {

    private String login_tip;

    public String getLogin_tip() {
        return login_tip;
    }

    public void setLogin_tip(String login_tip) {
        this.login_tip = login_tip;
    }
}
