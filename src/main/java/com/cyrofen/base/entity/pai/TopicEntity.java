/*
 * The nested DataEntity holds name and direct strings, and PaiNewDetailEntity uses it as the
 * element type of its tags list.
 */
package com.cyrofen.base.entity.pai;

public class TopicEntity {

    public static class DataEntity {
        private String name;
        private String direct;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }
    }
}
