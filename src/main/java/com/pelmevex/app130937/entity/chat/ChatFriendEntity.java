/*
 * Declares an outer class and a nested static ChatFriendData, neither with fields or methods.
 */
package com.pelmevex.app130937.entity.chat;

public class ChatFriendEntity {

    public static class ChatFriendData {
    }
}
