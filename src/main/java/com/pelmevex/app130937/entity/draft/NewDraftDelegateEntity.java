package com.pelmevex.app130937.entity.draft;

import com.cyrofen.base.entity.my.PublishFailDraftEntity;
import com.wangjing.dbhelper.model.NewDraftEntity;

/** One row of the failed-drafts list: a publish the server refused, or a draft kept on this device. */
public class NewDraftDelegateEntity {
    private PublishFailDraftEntity failDraftEntity;
    private NewDraftEntity draftEntity;

    public NewDraftDelegateEntity(PublishFailDraftEntity failDraftEntity) {
        this.failDraftEntity = failDraftEntity;
    }

    public NewDraftDelegateEntity(NewDraftEntity draftEntity) {
        this.draftEntity = draftEntity;
    }

    public PublishFailDraftEntity getFailDraftEntity() {
        return failDraftEntity;
    }

    public NewDraftEntity getDraftEntity() {
        return draftEntity;
    }
}
