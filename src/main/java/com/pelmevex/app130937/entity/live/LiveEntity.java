package com.pelmevex.app130937.entity.live;

import java.util.List;

/**
 * A live stream as the live requests answer it: the room (data) when a stream starts or a viewer
 * enters it, and the ended stream's gift count and the host's number of streams when it ends.
 */
public class LiveEntity {
    public DataBean data;
    public String gift_num;
    public Integer live_num;

    /** A live room: its stream, title, host, counts and messages. */
    public static class DataBean {
        public int id;
        public String room_id;
        public String title;
        /** 1 while the stream runs, 2 once the host ended it. */
        public int status;
        public int hot;
        public int look_num;
        public int is_follow;
        public UserBean user;
        public List<MessageBean> messages;
    }

    public static class UserBean {
        public int uid;
        public String username;
        public String avatar;
    }

    /** A message sent in a room. */
    public static class MessageBean {
        public int id;
        public int uid;
        public String username;
        public String content;
    }
}
