package com.cyrofen.base.entity;

/** The body of a comment on a video (video/reply): the video, the comment replied to (0: the video itself) and the text. */
public class Video_Reply_Parmer_Entity {
    public Integer side_id;
    public Integer reply_id;
    public String content;
}
