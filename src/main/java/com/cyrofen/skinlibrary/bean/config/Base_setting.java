/*
 * Holds the base section of the configuration, filled through its setters when the JSON is parsed.
 * Login and app_guide_img start as empty objects, so getter chains such as the one in ConfigHelper
 * do not meet null when the file leaves those parts out.
 */
package com.cyrofen.skinlibrary.bean.config;

/** Base settings: the start-ad logo, the login style and the guide images. */
public class Base_setting {
    /**
     * No default, so this stays null when the configuration omits it.
     */
    private String app_start_ad_logo_bottom;
    private Login login = new Login();
    private App_guide_img app_guide_img = new App_guide_img();

    public String getApp_start_ad_logo_bottom() {
        return app_start_ad_logo_bottom;
    }

    public void setApp_start_ad_logo_bottom(String app_start_ad_logo_bottom) {
        this.app_start_ad_logo_bottom = app_start_ad_logo_bottom;
    }

    public Login getLogin() {
        return login;
    }

    public void setLogin(Login login) {
        this.login = login;
    }

    public App_guide_img getApp_guide_img() {
        return app_guide_img;
    }

    public void setApp_guide_img(App_guide_img app_guide_img) {
        this.app_guide_img = app_guide_img;
    }
}
