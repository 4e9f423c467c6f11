/*
 * An empty outer class holding an empty static nested class, with no members in either.
 */
package com.cyrofen.base.entity.chat;

public class CanAddGroupEntity {

    public static class DataEntity {
    }
}
