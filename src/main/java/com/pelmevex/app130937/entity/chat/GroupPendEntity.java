/*
 * Declares an outer class and a nested static GroupPendData, neither with fields or methods.
 */
package com.pelmevex.app130937.entity.chat;

public class GroupPendEntity {

    public static class GroupPendData {
    }
}
