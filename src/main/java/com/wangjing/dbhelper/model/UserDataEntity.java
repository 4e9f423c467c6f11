package com.wangjing.dbhelper.model;

/**
 * The logged-in user's data as the server's login and user-info answers carry it (the "data" of a
 * login answer); the session keeps it.
 */
public class UserDataEntity {
    private int user_id;
    private String username;
    private String avatar;
    private String phone;
    private String email;
    private String sign;
    private String birthday;
    private int gender;
    private String country;
    private String intelcode;
    private String login_token;
    private int login_status;
    private String im_account;
    private String im_password;
    private int is_admin;
    private int is_branch_member;
    /** 1 once the user passed the real-name (face) verification. */
    private int is_face_auth;
    /** The platform's name for a third-party user the server does not know yet (third-login ret 1008). */
    private String nickname;
    /** has_received of the login answer (the older SMS login hands it on in its LoginEvent). */
    private int has_received;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /** The avatar URL under the name the profile screens read it by. */
    public String getFaceurl() {
        return avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getIntelcode() {
        return intelcode;
    }

    public void setIntelcode(String intelcode) {
        this.intelcode = intelcode;
    }

    public String getLogin_token() {
        return login_token;
    }

    public void setLogin_token(String login_token) {
        this.login_token = login_token;
    }

    public int getLogin_status() {
        return login_status;
    }

    public void setLogin_status(int login_status) {
        this.login_status = login_status;
    }

    public String getIm_account() {
        return im_account;
    }

    public void setIm_account(String im_account) {
        this.im_account = im_account;
    }

    public String getIm_password() {
        return im_password;
    }

    public void setIm_password(String im_password) {
        this.im_password = im_password;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public int getIs_branch_member() {
        return is_branch_member;
    }

    public void setIs_branch_member(int is_branch_member) {
        this.is_branch_member = is_branch_member;
    }

    public int getIs_face_auth() {
        return is_face_auth;
    }

    public void setIs_face_auth(int is_face_auth) {
        this.is_face_auth = is_face_auth;
    }

    public String getNickname() {
        return nickname;
    }

    public int getHas_received() {
        return has_received;
    }

    public void setHas_received(int has_received) {
        this.has_received = has_received;
    }
}
