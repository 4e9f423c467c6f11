/*
 * Carries a reward outcome. Status, type, pay type, amount and order id are ints, with a
 * description and an error string beside them. A nested DataEntity holds the content text.
 */
package com.pelmevex.app130937.event.reward;

public class RewardResultEvent {
    private int status;
    private int type;
    private int payType;
    /**
     * Null unless it has been set, so getData().getContent() needs a null check first.
     */
    private DataEntity data;
    private int amount;
    private int orderId;
    private String description;
    private String error;

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public int getPayType() {
        return payType;
    }

    public DataEntity getData() {
        return data;
    }

    public int getAmount() {
        return amount;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getDescription() {
        return description;
    }

    public String getError() {
        return error;
    }

    public static class DataEntity {
        /** The words the rewarder left with the reward. */
        private String content;

        public String getContent() {
            return content;
        }
    }
}
