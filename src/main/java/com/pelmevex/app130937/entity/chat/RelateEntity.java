/*
 * Declares an outer class and a nested static DataBean, neither with fields or methods.
 */
package com.pelmevex.app130937.entity.chat;

public class RelateEntity {

    public static class DataBean {
    }
}
