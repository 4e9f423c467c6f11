/*
 * Holds the configuration's texts, filled through its setter when the JSON is parsed.
 */
package com.cyrofen.skinlibrary.bean.config;

/** Texts of the configuration. */
public class Copywriting {
    /**
     * Null when the configuration gives no such text.
     */
    private String service_provision_content;

    public String getService_provision_content() {
        return service_provision_content;
    }

    public void setService_provision_content(String service_provision_content) {
        this.service_provision_content = service_provision_content;
    }
}
