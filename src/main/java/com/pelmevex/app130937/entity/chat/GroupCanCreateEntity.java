package com.pelmevex.app130937.entity.chat;

public class GroupCanCreateEntity {

    public static class GroupCanCreateData {
    }
}
