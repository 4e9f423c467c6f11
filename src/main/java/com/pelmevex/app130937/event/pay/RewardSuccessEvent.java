/*
 * Carries an int code and an int order id, each exposed through a getter.
 */
package com.pelmevex.app130937.event.pay;

public class RewardSuccessEvent {
    private int code;
    private int orderId;

    public int getCode() {
        return code;
    }

    public int getOrderId() {
        return orderId;
    }
}
