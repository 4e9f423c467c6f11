package com.pelmevex.app130937.newforum.utils;

import com.cyrofen.base.entity.forum.newforum.PublishInitConfig;

/**
 * Holds the publish configuration of the forum being posted in (editor page, expression and upload
 * prefixes, visibility ranges); the publish page stores it each time the configuration loads.
 */
public class ForumPublishDataManager {
    private static final ForumPublishDataManager INSTANCE = new ForumPublishDataManager();

    public PublishInitConfig publishInitConfig;

    public static ForumPublishDataManager getInstance() {
        return INSTANCE;
    }
}
