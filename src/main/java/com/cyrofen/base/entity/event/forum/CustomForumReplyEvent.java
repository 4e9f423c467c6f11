/*
 * Exposes only getters for a tag, a callback name, its parameters as one string, and an anonymous
 * list of Object. No constructor or setter assigns them in this class.
 */
package com.cyrofen.base.entity.event.forum;

import java.util.List;

public class CustomForumReplyEvent {
    private String tag;
    private String callbackParams;
    private List<Object> anonymous;
    private String callbackName;

    public String getTag() {
        return tag;
    }

    public String getCallbackParams() {
        return callbackParams;
    }

    public List<Object> getAnonymous() {
        return anonymous;
    }

    public String getCallbackName() {
        return callbackName;
    }
}
