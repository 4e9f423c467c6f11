/*
 * Declares an outer class and a nested static GroupMembersData, neither with fields or methods.
 */
package com.pelmevex.app130937.entity.chat;

public class GroupMembersEntity {

    public static class GroupMembersData {
    }
}
