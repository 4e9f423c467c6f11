package com.pelmevex.app130937.entity.forum;

import java.util.List;

/** A page of a ranking (rank/info), first place first. */
public class RankInfoEntity {
    public List<RankDetailEntity> list;

    public List<RankDetailEntity> getList() {
        return list;
    }

    public void setList(List<RankDetailEntity> list) {
        this.list = list;
    }
}
