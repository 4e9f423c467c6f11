package com.pelmevex.app130937.entity.draft;

import com.cyrofen.base.entity.my.PublishFailDraftEntity;

public class NewDraftDelegateEntity {
    private PublishFailDraftEntity failDraftEntity;

    public NewDraftDelegateEntity(PublishFailDraftEntity failDraftEntity) {
        this.failDraftEntity = failDraftEntity;
    }
}
