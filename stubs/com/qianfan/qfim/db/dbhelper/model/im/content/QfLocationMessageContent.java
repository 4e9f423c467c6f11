/*
 * STAND-IN for the maker's IM SDK (com.qianfan.qfim, a host that cannot be had): a location message's
 * fields (address, lat, lng), read from the message's JSON content.
 */
package com.qianfan.qfim.db.dbhelper.model.im.content;

import org.json.JSONObject;

public class QfLocationMessageContent {
    private final JSONObject json;

    public QfLocationMessageContent(JSONObject json) {
        this.json = json;
    }

    public String getAddress() {
        return json.optString("address");
    }

    public double getLat() {
        return json.optDouble("lat", 0);
    }

    public double getLng() {
        return json.optDouble("lng", 0);
    }
}
