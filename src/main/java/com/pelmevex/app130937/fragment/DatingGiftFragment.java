package com.pelmevex.app130937.fragment;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app130937.entity.DatingRankEntity;

import java.util.List;

import app.api.MeetApi;
import retrofit2.Call;

/** One page of the signed-in user's dating gift records (its "type": 0 received, 1 sent), listed as the charm ranking is. */
public class DatingGiftFragment extends DatingCharmFragment {

    @Override
    protected Call<BaseEntity<List<DatingRankEntity>>> request(MeetApi api, int page) {
        return api.getGiftRecord(type, page);
    }
}
