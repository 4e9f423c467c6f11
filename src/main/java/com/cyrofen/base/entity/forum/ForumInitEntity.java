/*
 * An empty shell: neither this class nor its nested DataEntity holds any fields.
 */
package com.cyrofen.base.entity.forum;

public class ForumInitEntity {

    public static class DataEntity {
    }
}
