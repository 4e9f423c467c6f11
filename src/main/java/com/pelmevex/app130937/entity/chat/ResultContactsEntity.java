package com.pelmevex.app130937.entity.chat;

import java.util.List;

public class ResultContactsEntity {

    public static class ContactsDataEntity {
        private List<Object> fixed;
        private List<Object> list;

        public List<Object> getFixed() {
            return fixed;
        }

        public void setFixed(List<Object> fixed) {
            this.fixed = fixed;
        }

        public List<Object> getList() {
            return list;
        }

        public void setList(List<Object> list) {
            this.list = list;
        }

        public static class ContactsEntity {
        }
    }
}
