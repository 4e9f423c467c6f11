/*
 * Holds a module's cloud target, filled from the configuration's JSON through its setters.
 */
package com.cyrofen.skinlibrary.bean.config;

/** A cloud-content tab's target. */
public class Cloud {
    /**
     * Both ids default to 0 when the configuration leaves them out.
     */
    private int target_id;
    private int content_type;

    public int getTarget_id() {
        return target_id;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public int getContent_type() {
        return content_type;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }
}
