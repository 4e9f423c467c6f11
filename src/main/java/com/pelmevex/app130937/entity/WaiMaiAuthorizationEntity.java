/*
 * Public-field model with a bind value, an elm_url link string and a nested AuthUrlBean that holds
 * mobile_url and url. bind is an Integer rather than an int, so an unset value stays null, and
 * unboxing it to int would throw NullPointerException.
 */
package com.pelmevex.app130937.entity;

public class WaiMaiAuthorizationEntity {
    /**
     * bind : 1
     * elm_url : eleme://naivemodule?c=boxapp&a=service_wx&appid=YOUR_APP_ID&type=3&msgSource=dl
     * auth_url : {"mobile_url":"eleme://naivemodule?c=boxapp&a=service_wx&appid=YOUR_APP_ID&type=3&msgSource=dl","url":"eleme://naivemodule?c=boxapp&a=service_wx&appid=YOUR_APP_ID&type=3&msgSource=dl"}
     */

    public Integer bind;
    public String elm_url;
    public AuthUrlBean auth_url;

    /**
     * Two independent link strings; the sample gives both the same value, but nothing here keeps
     * them equal.
     */
    public static class AuthUrlBean {
        /**
         * mobile_url : eleme://naivemodule?c=boxapp&a=service_wx&appid=YOUR_APP_ID&type=3&msgSource=dl
         * url : eleme://naivemodule?c=boxapp&a=service_wx&appid=YOUR_APP_ID&type=3&msgSource=dl
         */

        public String mobile_url;
        public String url;
    }
}
