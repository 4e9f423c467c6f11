/*
 * Declares an outer class and a nested static DataEntity, neither with fields or methods.
 */
package com.pelmevex.app130937.entity.chat;

public class GroupInformEntity {

    public static class DataEntity {
    }
}
