package com.cyrofen.base.entity.forum.newforum;

public class PublishInitConfig {
    public String forum_name;
    public String forum_type;
}
