/*
 * Wraps a list of MyGroupData entries in MyGroupList; the outer class carries no fields of its
 * own.
 */
package com.pelmevex.app130937.entity.chat;

import java.util.List;

public class MyGroupEntity {

    public static class MyGroupList {
        /**
         * Null until setList is called; the getter hands back the stored list itself, so changes
         * through it reach this object.
         */
        private List<MyGroupData> list;

        public List<MyGroupData> getList() {
            return list;
        }

        public void setList(List<MyGroupData> list) {
            this.list = list;
        }

        /** One group the user is in: its name and its IM group id. */
        public static class MyGroupData {
            private String name;
            /**
             * A String, unlike the int ids in the other entities here, so compare it with equals.
             */
            private String im_group_id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIm_group_id() {
                return im_group_id;
            }

            public void setIm_group_id(String im_group_id) {
                this.im_group_id = im_group_id;
            }
        }
    }
}
