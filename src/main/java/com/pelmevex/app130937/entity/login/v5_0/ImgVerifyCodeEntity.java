package com.pelmevex.app130937.entity.login.v5_0;

/** An image code: open 1 when the server asks for one, captcha a JPEG data URI, sessKey the key the typed code is sent back with. */
public class ImgVerifyCodeEntity {

    private String sessKey;
    private int open;
    private String captcha;

    public String getSessKey() {
        return sessKey;
    }

    public void setSessKey(String sessKey) {
        this.sessKey = sessKey;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
