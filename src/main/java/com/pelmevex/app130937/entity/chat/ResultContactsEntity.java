/*
 * Holds contacts as a list of letter groups plus a separate untyped fixed list, inside the nested
 * ContactsDataEntity.
 */
package com.pelmevex.app130937.entity.chat;

import com.cyrofen.base.entity.chat.ContactsDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class ResultContactsEntity {

    public static class ContactsDataEntity {
        /**
         * Both lists start as empty ArrayLists, so the getters return a non-null list unless a
         * setter is given null.
         */
        private List<Object> fixed = new ArrayList<>();
        private List<ContactsEntity> list = new ArrayList<>();

        public List<Object> getFixed() {
            return fixed;
        }

        public void setFixed(List<Object> fixed) {
            this.fixed = fixed;
        }

        public List<ContactsEntity> getList() {
            return list;
        }

        public void setList(List<ContactsEntity> list) {
            this.list = list;
        }

        /** One index letter and the contacts filed under it. */
        public static class ContactsEntity {
            private String letter;
            /**
             * Unlike the two outer lists, this one is not initialised and is null until set; this
             * ContactsEntity is a separate type from GroupSelectContactsEntity.ContactsEntity, so
             * the two cannot be assigned to each other.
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
}
