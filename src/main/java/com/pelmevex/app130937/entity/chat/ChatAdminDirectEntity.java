/*
 * Holds a redirect name and URL as two plain strings; the URL field and its accessors are spelled
 * redirct, and bean-style tools see that spelling.
 */
package com.pelmevex.app130937.entity.chat;

public class ChatAdminDirectEntity {
    private String redirect_name;
    private String redirct_url;

    public String getRedirect_name() {
        return redirect_name;
    }

    public void setRedirect_name(String redirect_name) {
        this.redirect_name = redirect_name;
    }

    public String getRedirct_url() {
        return redirct_url;
    }

    public void setRedirct_url(String redirct_url) {
        this.redirct_url = redirct_url;
    }
}
