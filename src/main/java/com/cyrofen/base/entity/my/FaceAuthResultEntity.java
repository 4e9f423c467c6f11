package com.cyrofen.base.entity.my;

/** The face authentication result: status -1 not yet identified, 1 passed (the link handler's branches). */
public class FaceAuthResultEntity {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
