/*
 * The outer class has no fields; its DataEntity holds one int id, which is 0 until set.
 */
package com.cyrofen.base.entity.pai;

public class Pai_PublishSuccessEntity {
    public static class DataEntity {
        /** The published pai's id. */
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
