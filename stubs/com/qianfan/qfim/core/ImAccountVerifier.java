/*
 * STAND-IN for the maker's IM SDK (com.qianfan.qfim): checks that the IM account matches the
 * app's session again, after the server confirmed the login is still valid. Here that is
 * dropping the connection so that the next connect logs in the session's account.
 */
package com.qianfan.qfim.core;

public class ImAccountVerifier {
    public static final ImAccountVerifier INSTANCE = new ImAccountVerifier();

    public void verify() {
        ImCore.INSTANCE.disconnect();
    }
}
