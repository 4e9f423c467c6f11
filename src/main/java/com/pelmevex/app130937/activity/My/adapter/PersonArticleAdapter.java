package com.pelmevex.app130937.activity.My.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowListEntity;
import com.cyrofen.base.entity.my.PayListEntity;
import com.pelmevex.app130937.entity.my.PersonWorksItemEntity;
import com.pelmevex.app130937.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app130937.base.module.QfModuleAdapter;

import java.util.List;

/** The feed of a user's paid articles: each page's feed modules (the works row, then one card per work) are appended after the last. */
public class PersonArticleAdapter extends BaseQfDelegateAdapter {

    /** Module types of one work (an article card) and of the row of the user's works by kind. */
    public static final int TYPE_ARTICLE = 108;
    public static final int TYPE_WORKS = 152;

    /** The kind of list the page shows (0: the user's paid articles). */
    public int type;

    public PersonArticleAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager, int type) {
        super(context, recycledViewPool, layoutManager);
        this.type = type;
    }

    public void addData(PayListEntity.DataEntity data) {
        appendItems(data.getFeed());
    }

    @Override
    public void onModuleCreated(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
        switch (item.getType()) {
            case TYPE_ARTICLE:
                InfoFlowListEntity article = (InfoFlowListEntity) parseEntity(item.getData(), InfoFlowListEntity.class);
                if (article != null) {
                    adapters.add(new PersonArticleItemAdapter(getContext(), article));
                }
                break;
            case TYPE_WORKS:
                PersonWorksItemEntity works = (PersonWorksItemEntity) parseEntity(item.getData(), PersonWorksItemEntity.class);
                if (works != null) {
                    adapters.add(new PersonWorksModuleAdapter(getContext(), works, getRecycledViewPool()));
                }
                break;
            default:
                break;
        }
    }
}
