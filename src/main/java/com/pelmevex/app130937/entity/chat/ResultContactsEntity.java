package com.pelmevex.app130937.entity.chat;

import java.util.List;

public class ResultContactsEntity {

    public static class ContactsDataEntity {
        private List<Object> fixed;
        private List<ContactsEntity> list;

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

        public static class ContactsEntity {
        }
    }
}
