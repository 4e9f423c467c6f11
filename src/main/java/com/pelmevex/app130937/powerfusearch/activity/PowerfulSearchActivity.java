package com.pelmevex.app130937.powerfusearch.activity;

import com.pelmevex.app130937.activity.Forum.ForumSearchActivity;

/** The site's search (extra keyword: a search to run at once): it searches the site's threads. */
public class PowerfulSearchActivity extends ForumSearchActivity {
}
