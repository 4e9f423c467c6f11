package com.pelmevex.app130937.entity.login.v5_0;

/** The phone number decoded from a one-tap sign-in token. */
public class UmengTokenDecodeEntity {

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
