/*
 * Holds a user's account state as public fields with getter/setter pairs. This state covers admin,
 * login, meeting, enterprise and forbid flags, two token strings, a phone limit object, a service
 * flag and a video time maximum. The flags are ints except is_service, which is a boolean. No
 * getter substitutes defaults, so String and object fields return null until set.
 */
package com.pelmevex.app130937.entity;

public class UserInfoEntity {
    public int is_admin;
    public int login_status;
    public int is_join_meet;
    /**
     * wapToken and third_app_token are stored and returned as given, with no null-to-empty
     * conversion.
     */
    public String wapToken;
    public String third_app_token;
    public int is_enterprise;

    public int getLogin_status() {
        return login_status;
    }

    public void setLogin_status(int login_status) {
        this.login_status = login_status;
    }

    public String getWapToken() {
        return wapToken;
    }

    public void setWapToken(String wapToken) {
        this.wapToken = wapToken;
    }

    /**
     * is_forbid is an int flag, and forbid_reason is a separate String; setting one does not
     * change the other.
     */
    public int is_forbid;
    public String forbid_reason;
    /**
     * Null until set; callers must check before reading its members.
     */
    public PhoneLimitEntity phone_limit;
    /**
     * A boolean, unlike the int flags above. Its getter is named getIs_service rather than the
     * usual isX form.
     */
    public boolean is_service;
    /**
     * Plain int read back unchanged; 0 when never set.
     */
    public int video_time_max;

    public String getThird_app_token() {
        return third_app_token;
    }

    public void setThird_app_token(String third_app_token) {
        this.third_app_token = third_app_token;
    }

    public int getVideo_time_max() {
        return video_time_max;
    }

    public void setVideo_time_max(int video_time_max) {
        this.video_time_max = video_time_max;
    }

    public boolean getIs_service() {
        return is_service;
    }

    public void setIs_service(boolean is_service) {
        this.is_service = is_service;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public int getIs_forbid() {
        return is_forbid;
    }

    public void setIs_forbid(int is_forbid) {
        this.is_forbid = is_forbid;
    }

    public String getForbid_reason() {
        return forbid_reason;
    }

    public void setForbid_reason(String forbid_reason) {
        this.forbid_reason = forbid_reason;
    }

    public PhoneLimitEntity getPhone_limit() {
        return phone_limit;
    }

    public void setPhone_limit(PhoneLimitEntity phone_limit) {
        this.phone_limit = phone_limit;
    }

    public int getIs_join_meet() {
        return is_join_meet;
    }

    public void setIs_join_meet(int is_join_meet) {
        this.is_join_meet = is_join_meet;
    }

    public int getIs_enterprise() {
        return is_enterprise;
    }

    public void setIs_enterprise(int is_enterprise) {
        this.is_enterprise = is_enterprise;
    }
}
