package com.pelmevex.app130937.event.forum;

public class TabSelectEvent {
    private int position;
    private String order;

    public int getPosition() {
        return position;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
