/*
 * Describes one item through the nested ListBean: an int type, a name, a text, a list of attaches
 * and an optional PositionEntity. The outer class has no members. PositionEntity keeps an address
 * together with lat and lng.
 */
package com.pelmevex.app130937.entity.my;

import java.util.List;

public class RenZhengItemEntity {

    public static class ListBean {
        private int type;
        private String name;
        private String text;
        /**
         * attaches is typed as List<Object>, so nothing here fixes the kind of element, and
         * readers must cast each one.
         */
        private List<Object> attaches;
        /**
         * position stays null until set, so read its address or coordinates only after a null
         * check.
         */
        private PositionEntity position;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public List<Object> getAttaches() {
            return attaches;
        }

        public void setAttaches(List<Object> attaches) {
            this.attaches = attaches;
        }

        public PositionEntity getPosition() {
            return position;
        }

        public void setPosition(PositionEntity position) {
            this.position = position;
        }

        public static class PositionEntity {
            private String address;
            /**
             * lat and lng are strings, so any numeric use needs parsing and must cope with null or
             * non-numeric text.
             */
            private String lat;
            private String lng;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }
        }
    }
}
