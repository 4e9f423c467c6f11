/*
 * Two public int flags, read and written directly, with no accessors.
 */
package com.cyrofen.base.entity.forum;

public class CheckAnonymous {
    public int anonymous;
    public int select_anonymous_btn;
}
