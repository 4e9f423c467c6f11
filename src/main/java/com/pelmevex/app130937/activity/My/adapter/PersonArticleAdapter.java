package com.pelmevex.app130937.activity.My.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.my.PayListEntity;
import com.pelmevex.app130937.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app130937.base.module.QfModuleAdapter;

import java.util.List;

/** The feed of a user's paid articles: each page's feed modules are appended after the last. */
public class PersonArticleAdapter extends BaseQfDelegateAdapter {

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
    }
}
