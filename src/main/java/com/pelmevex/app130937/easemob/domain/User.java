/*
 * Chat contact whose equality and hash depend only on the username, so two User objects with the
 * same username match in sets and maps. toString shows the nick if set, otherwise the username.
 */
package com.pelmevex.app130937.easemob.domain;

import com.easemob.chat.EMContact;

public class User extends EMContact {

    @Override
    public int hashCode() {
        return 17 * getUsername().hashCode();
    }

    @Override
    public boolean equals(Object o) {

        return o == null ? false :  o instanceof User ? getUsername().equals(((User)o).getUsername()) : false;
    }

    @Override
    public String toString() {
        return nick == null ? username : nick;
    }

}
