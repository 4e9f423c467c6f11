/*
 * Wraps a list of chosen recent chats in one Serializable object.
 */
package com.pelmevex.app130937.entity.my;

import com.cyrofen.base.entity.chat.ChatRecentlyEntity;
import java.io.Serializable;
import java.util.List;

public class ChatRecentlysEntity implements Serializable {
    private List<ChatRecentlyEntity> chosenList;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show
     * through here.
     */
    public ChatRecentlysEntity(List<ChatRecentlyEntity> chosenList) {
        this.chosenList = chosenList;
    }
}
