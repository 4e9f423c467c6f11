/*
 * Declares an outer class and a nested static ChatCommentMessageData, neither with fields or
 * methods.
 */
package com.pelmevex.app130937.entity.chat;

public class ChatCommentMessageEntity {

    public static class ChatCommentMessageData {
    }
}
