package com.cyrofen.base.entity;

/** The start configuration of the server. */
public class InitStartEntity {

    private Dispatch dispatch;

    public Dispatch getDispatch() {
        return dispatch;
    }

    public void setDispatch(Dispatch dispatch) {
        this.dispatch = dispatch;
    }

    /** Stands for a start configuration that could not be had. */
    public static class NullInitStartEntity extends InitStartEntity {
    }
}
