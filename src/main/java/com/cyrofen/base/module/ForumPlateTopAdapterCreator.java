package com.cyrofen.base.module;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

import delegate.DelegateAdapterWrapper;

/**
 * Makes the module adapter of a forum plate's top (its header modules) for library code; the app
 * hands in the delegate that builds it at start.
 */
public class ForumPlateTopAdapterCreator {
    public static final ForumPlateTopAdapterCreator INSTANCE = new ForumPlateTopAdapterCreator();

    public interface ForumPlateTopDelegate {
        DelegateAdapterWrapper createAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager);

        void addData(RecyclerView.Adapter<?> adapter, List<ModuleItemEntity> data);

        void cleanData(RecyclerView.Adapter<?> adapter);
    }

    private ForumPlateTopDelegate delegate;

    public void setDelegate(ForumPlateTopDelegate delegate) {
        this.delegate = delegate;
    }

    public ForumPlateTopDelegate getDelegate() {
        return delegate;
    }
}
