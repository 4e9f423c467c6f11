package com.cyrofen.base.entity.forum.newforum;

/** A post's background music: the URL of the uploaded song, empty while none is chosen. */
public class MusicEntity {
    public String url = "";
}
