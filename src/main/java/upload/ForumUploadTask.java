package upload;

import com.cyrofen.base.entity.forum.newforum.PublishForumPageData;

/** The upload task of a forum post from the publish page. */
public class ForumUploadTask extends UploadTask {
    public PublishForumPageData pageData;

    public ForumUploadTask(PublishForumPageData pageData) {
        this.pageData = pageData;
    }
}
