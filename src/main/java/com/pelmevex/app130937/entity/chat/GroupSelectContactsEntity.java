/*
 * Groups contacts by an index letter, one ContactsEntity per letter, each listing
 * ContactsDetailEntity items from the base package.
 */
package com.pelmevex.app130937.entity.chat;

import com.cyrofen.base.entity.chat.ContactsDetailEntity;

import java.util.List;

public class GroupSelectContactsEntity {

    /** One index letter and the contacts filed under it. */
    public static class ContactsEntity {
        private String letter;
        /**
         * Not initialised, so getList returns null until setList is called.
         */
        private List<ContactsDetailEntity> list;

        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public List<ContactsDetailEntity> getList() {
            return list;
        }

        public void setList(List<ContactsDetailEntity> list) {
            this.list = list;
        }
    }
}
