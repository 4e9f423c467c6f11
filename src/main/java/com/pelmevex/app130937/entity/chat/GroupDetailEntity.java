/*
 * Declares an outer class and a nested static GroupDetailData, neither with fields or methods.
 */
package com.pelmevex.app130937.entity.chat;

public class GroupDetailEntity {

    public static class GroupDetailData {
    }
}
