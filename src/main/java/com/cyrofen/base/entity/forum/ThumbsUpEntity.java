/*
 * Holds one public string, task_info, read directly without accessors.
 */
package com.cyrofen.base.entity.forum;

public class ThumbsUpEntity {
    public String task_info;
}
