/*
 * Declares an outer class and a nested static GroupsList, neither with fields or methods.
 */
package com.pelmevex.app130937.entity.chat;

public class GroupsEntity {

    public static class GroupsList {
    }
}
