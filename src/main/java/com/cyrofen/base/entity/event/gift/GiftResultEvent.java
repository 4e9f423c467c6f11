/*
 * Result of a gift action: a success int, tag, orderId, a JS callback name, and a nested
 * DisplayEntity with the gift's name and count. Only getters exist.
 */
package com.cyrofen.base.entity.event.gift;

public class GiftResultEvent {
    /**
     * isSuccess is an int, not a boolean, and its values are not defined here.
     */
    private int isSuccess;
    private String tag;
    private int orderId;
    private DisplayEntity displayEntity;
    private String jsCallbackName;

    public int getIsSuccess() {
        return isSuccess;
    }

    public String getTag() {
        return tag;
    }

    public int getOrderId() {
        return orderId;
    }

    public DisplayEntity getDisplayEntity() {
        return displayEntity;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }

    /**
     * A nested holder of the gift's name and count, exposed only through getters like the outer
     * class.
     */
    public static class DisplayEntity {
        private String giftName;
        private int giftCount;

        public String getGiftName() {
            return giftName;
        }

        public int getGiftCount() {
            return giftCount;
        }
    }
}
