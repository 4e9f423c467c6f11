/*
 * Holds one int position type, which reads 0 when it was never set.
 */
package com.pelmevex.app130937.entity.cloudad;

public class SmartCloudAdEntity {
    private int position_type;

    public int getPosition_type() {
        return position_type;
    }

    public void setPosition_type(int position_type) {
        this.position_type = position_type;
    }
}
