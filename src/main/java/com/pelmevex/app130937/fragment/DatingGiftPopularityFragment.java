package com.pelmevex.app130937.fragment;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app130937.entity.DatingRankEntity;
import com.pelmevex.app130937.entity.UserSend;

import java.util.List;

import app.api.MeetApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import retrofit2.Call;

/**
 * One page of the popularity ranking (its "type": 0 this week, 1 all time), listed as the charm
 * ranking is; each first page tells the listener where "uid" stands (null: not ranked).
 */
public class DatingGiftPopularityFragment extends DatingCharmFragment {

    private Function1<UserSend, Unit> onUserSend;

    public void setOnUserSendListener(Function1<UserSend, Unit> onUserSend) {
        this.onUserSend = onUserSend;
    }

    @Override
    protected Call<BaseEntity<List<DatingRankEntity>>> request(MeetApi api, int page) {
        return api.getPopularityRank(type, uid, page);
    }

    @Override
    protected void onPage(List<DatingRankEntity> list) {
        if (onUserSend == null || page != 1) {
            return;
        }
        UserSend mine = null;
        for (DatingRankEntity row : list) {
            if (uid.equals(row.getUser_id())) {
                mine = new UserSend(row.getRank(), row.getAvatar(), row.getUsername());
            }
        }
        onUserSend.invoke(mine);
    }
}
