package com.pelmevex.app130937.util

import location.LocationUtils

/** The common parameters of the location-dependent requests (weather, home columns): the last location the app took, when it has one. */
object RequestHelper {

    fun getRequestParam(): MutableMap<String, Any> {
        val params = HashMap<String, Any>()
        val records = LocationUtils.getRecords()
        if (records.isNotEmpty()) {
            params["latitude"] = records.last().latitude
            params["longitude"] = records.last().longitude
        }
        return params
    }

    /** The same parameters, as the column pages ask for them. */
    fun getExtraParams(): MutableMap<String, Any> = getRequestParam()

    fun getParams(): MutableMap<String, Any> = getRequestParam()
}
