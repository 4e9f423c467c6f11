package com.pelmevex.app130937.entity.chat;

public class GroupSelectContactsEntity {

    public static class ContactsEntity {
    }
}
