/*
 * Carries one flag, isScrollUp, which reads false until set.
 */
package com.pelmevex.app130937.entity.pai;

public class PaiFloatEntity {
    private boolean isScrollUp;

    public boolean getIsScrollUp() {
        return isScrollUp;
    }

    public void setIsScrollUp(boolean isScrollUp) {
        this.isScrollUp = isScrollUp;
    }
}
