package com.cyrofen.base.entity.packet;

import java.util.List;

public class RedPacketShareEntity {

    public static class DataBean {
        private List<Object> list;

        public List<Object> getList() {
            return list;
        }

        public void setList(List<Object> list) {
            this.list = list;
        }
    }
}
