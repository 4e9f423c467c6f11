/*
 * An empty generic class that declares a type parameter T and has no members.
 */
package com.cyrofen.base.entity.chat;

public class SyncChatModel<T> {
}
