package com.pelmevex.app130937.base.module;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

/**
 * One server module shown as a block of rows inside a BaseQfDelegateAdapter. T is the module's
 * data, VH its row holder. The delegate binds each row with its position inside this module and
 * its position in the whole list.
 */
public abstract class QfModuleAdapter<T, VH extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<VH> {

    /** The module's line setting from the server (ModuleItemEntity.line). */
    private int line;

    /** The module's index in its delegate's module list, given each time the delegate registers its modules. */
    private int moduleIndex;

    public abstract T getEntity();

    public abstract LayoutHelper getLayoutHelper();

    /** Binds row position of this module; offsetTotal is the row's position in the whole list. */
    public abstract void onBindViewHolder(@NonNull VH holder, int position, int offsetTotal);

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return getLayoutHelper();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // The delegate follows with onBindViewHolderWithOffset, where the row is bound.
    }

    @Override
    protected void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal) {
        onBindViewHolder(holder, position, offsetTotal);
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public int getModuleIndex() {
        return moduleIndex;
    }

    public void setModuleIndex(int moduleIndex) {
        this.moduleIndex = moduleIndex;
    }

    /** Reports that a row of this module came on screen; returns whether a report went out. */
    public boolean reportExposure(VH holder, T entity) {
        return false;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        super.onViewAttachedToWindow(holder);
        reportExposure(holder, getEntity());
    }

    /** Takes module out of the module list and out of the delegate, which then redraws. */
    public void removeModule(DelegateAdapter delegateAdapter, List<QfModuleAdapter> moduleAdapters, QfModuleAdapter module) {
        moduleAdapters.remove(module);
        delegateAdapter.removeAdapter(module);
        delegateAdapter.notifyDataSetChanged();
    }
}
