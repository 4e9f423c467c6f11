/*
 * Outer shell around DataEntity, which carries a title and msg string pair with plain accessors.
 */
package com.cyrofen.base.entity.gift;

public class GiftCashEntity {

    /**
     * Static nested, so it can be built without a GiftCashEntity instance.
     */
    public static class DataEntity {
        private String title;
        private String msg;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
