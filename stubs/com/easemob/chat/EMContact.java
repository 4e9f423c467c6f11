package com.easemob.chat;

/**
 * Stand-in for the EaseMob 2.x chat SDK (an IM host, never served): a contact, by user name and
 * nick name.
 */
public class EMContact {

    public String username;
    public String nick;

    public String getUsername() {
        return username;
    }
}
