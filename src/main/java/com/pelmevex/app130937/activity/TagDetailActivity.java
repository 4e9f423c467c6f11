package com.pelmevex.app130937.activity;

import com.pelmevex.app130937.activity.Pai.PaiTagActivity;

/**
 * A topic (tag) and its pais, as the tagFeed link opens it (extras tag_id, type): the topic screen
 * PaiTagActivity under the name the link handler gives it.
 */
public class TagDetailActivity extends PaiTagActivity {
}
