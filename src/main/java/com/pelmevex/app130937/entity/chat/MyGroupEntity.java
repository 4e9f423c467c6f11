package com.pelmevex.app130937.entity.chat;

import java.util.List;

public class MyGroupEntity {

    public static class MyGroupList {
        private List<MyGroupData> list;

        public List<MyGroupData> getList() {
            return list;
        }

        public void setList(List<MyGroupData> list) {
            this.list = list;
        }

        public static class MyGroupData {
        }
    }
}
