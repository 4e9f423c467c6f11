package com.pelmevex.app130937.activity.basefunction;

import com.pelmevex.app130937.activity.Forum.SystemPostActivity;

/** The base-function (browse-only) mode's thread page (extra tid): the thread reader. */
public class BaseFunctionPostActivity extends SystemPostActivity {
}
