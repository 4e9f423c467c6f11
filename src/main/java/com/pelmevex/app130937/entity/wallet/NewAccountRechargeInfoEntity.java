/*
 * Holds recharge settings: min and max are kept as strings while is_open and order_id are ints, so
 * any numeric comparison of the bounds needs parsing by the caller; unset ints read as 0.
 */
package com.pelmevex.app130937.entity.wallet;

public class NewAccountRechargeInfoEntity {

    public String min;
    public String max;
    public int is_open;
    public int order_id;

    public int getIs_open() {
        return is_open;
    }

    public String getMax() {
        return max;
    }

    public String getMin() {
        return min;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }
}
