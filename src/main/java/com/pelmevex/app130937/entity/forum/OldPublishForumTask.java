package com.pelmevex.app130937.entity.forum;

import upload.UploadTask;
import com.pelmevex.app130937.newforum.entity.OldPublishForumPageData;

/** The upload task of a forum post from the old publish page. */
public class OldPublishForumTask extends UploadTask {
    public OldPublishForumPageData pageData;
}
