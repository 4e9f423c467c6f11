package com.cyrofen.base.entity.infoflowmodule;

import com.cyrofen.base.entity.pai.newpai.PaiReplyEntity;
import java.util.List;

public class InfoFlowVideoEntity {
    private List<PaiReplyEntity> items;

    public List<PaiReplyEntity> getItems() {
        return items;
    }

    public void setItems(List<PaiReplyEntity> items) {
        this.items = items;
    }
}
