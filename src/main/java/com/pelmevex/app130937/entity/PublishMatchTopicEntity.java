/*
 * Pairs a styled text span with the list of topic entries that go with it. Both are set and read
 * through plain accessors that neither copy nor check.
 */
package com.pelmevex.app130937.entity;

import android.text.SpannableString;

import com.pelmevex.app130937.entity.pai.TopicEntity;

import java.util.List;

public class PublishMatchTopicEntity {
    private SpannableString spannableString;
    /**
     * Package-private, unlike spannableString, so classes in this package can reach the list
     * directly.
     */
    List<TopicEntity.DataEntity> topics;

    public SpannableString getSpannableString() {
        return spannableString;
    }

    public void setSpannableString(SpannableString spannableString) {
        this.spannableString = spannableString;
    }

    public List<TopicEntity.DataEntity> getTopics() {
        return topics;
    }

    public void setTopics(List<TopicEntity.DataEntity> topics) {
        this.topics = topics;
    }
}
