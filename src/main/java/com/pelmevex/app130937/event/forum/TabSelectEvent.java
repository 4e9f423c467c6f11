package com.pelmevex.app130937.event.forum;

/**
 * The tab the forum screen selects: the forum's default order (0 latest reply, 1 latest publish).
 */
public class TabSelectEvent {
    private int position;

    public void setOrder(int order) {
        this.position = order;
    }

    public int getPosition() {
        return position;
    }
}
