package com.pelmevex.app130937.entity.pai;

import upload.UploadTask;
import com.cyrofen.base.entity.pai.PaiPublishPageData;

/** The upload task of a pai post. */
public class PaiPublishTask extends UploadTask {
    public PaiPublishPageData uploadData;
}
