package com.pelmevex.app130937.entity.pai;

public class PaiFriendMeetEntity {

    public static class PaiFriendMeetData {
    }
}
