/*
 * Data rows come from mData, plus at most one header row. onCreateViewHolder inflates
 * getLayoutId(viewType) for data rows or reuses the one header LinearLayout, and
 * createBaseViewHolder builds the subclass's holder type, found from its generic arguments.
 * onBindViewHolder subtracts the header count before it calls convert or reports a click. remove
 * adds the count back when it tells RecyclerView. Subclasses write convert and may override
 * getDefItemViewType and getLayoutId to vary the rows.
 */
package com.cyrofen.qfui.recycleview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * List adapter that inflates one row layout per item and hands each row to convert; header views
 * added with addHeaderView stand together in one row above the data, so adapter positions run
 * getHeaderLayoutCount() ahead of mData.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    /**
     * View type kept for the header row; a subclass item type with this value would be shown as
     * the header.
     */
    public static final int HEADER_VIEW = 0x00000111;

    /**
     * Taken from the parent in each onCreateViewHolder; null until the first row is created.
     */
    protected Context mContext;
    /**
     * Never null; the list given is used as it is, so changes made to it elsewhere show after a
     * notify.
     */
    protected List<T> mData;
    protected int mLayoutResId;
    private LinearLayout mHeaderLayout;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        // Layout 0: a subclass using this constructor must supply its layouts through getLayoutId.
        this(0, data);
    }

    protected abstract void convert(@NonNull K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /**
     * All headers share one vertical LinearLayout, so only the first one adds a row; later headers
     * make that row taller.
     */
    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderLayout.addView(header);
        if (mHeaderLayout.getChildCount() == 1) {
            notifyItemInserted(0);
        }
    }

    public int getHeaderLayoutCount() {
        // Always 0 or 1, however many header views there are.
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With a header, position 0 is the header and position 3 is mData index 2.
        if (position < getHeaderLayoutCount()) {
            return HEADER_VIEW;
        }
        return getDefItemViewType(position - getHeaderLayoutCount());
    }

    protected int getDefItemViewType(int position) {
        // RecyclerView.Adapter's default gives 0 for every row.
        return super.getItemViewType(position);
    }

    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == HEADER_VIEW) {
            // There is only one header view; if RecyclerView makes a new header holder while the
            // old one is still attached, it is detached first, as a view can have only one parent.
            ViewGroup oldParent = (ViewGroup) mHeaderLayout.getParent();
            if (oldParent != null) {
                oldParent.removeView(mHeaderLayout);
            }
            return createBaseViewHolder(mHeaderLayout);
        }
        return createBaseViewHolder(LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false));
    }

    /** A tap on a data row: the row's view and its index in the data. */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnRecyclerViewItemClickListener itemClickListener;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Takes the data row at position out of the list. */
    public void remove(int position) {
        // position is a data index; with a header, removing data index 2 tells RecyclerView that
        // adapter position 3 is gone.
        mData.remove(position);
        notifyItemRemoved(position + getHeaderLayoutCount());
    }

    @Override
    public void onBindViewHolder(@NonNull final K holder, int position) {
        // The header row holds prebuilt views and binds nothing.
        if (holder.getItemViewType() != HEADER_VIEW) {
            convert(holder, mData.get(position - getHeaderLayoutCount()));
            // Set at bind time, so a listener added later reaches only rows bound after that.
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Position is read on tap, not at bind time, so a row moved since binding
                        // reports its current data index.
                        itemClickListener.onItemClick(v, holder.getAdapterPosition() - getHeaderLayoutCount());
                    }
                });
            }
        }
    }

    /** Makes the holder of the subclass's holder type K (its (View) constructor), or a BaseViewHolder. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<?> holderClass = null;
        // Walks up from the concrete class through each generic superclass and keeps the last type
        // argument at a level that is a BaseViewHolder class; a type variable is not a Class, so
        // an adapter still generic in K gets a plain BaseViewHolder.
        for (Class<?> c = getClass(); c != null && holderClass == null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (argument instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) argument)) {
                        holderClass = (Class<?>) argument;
                    }
                }
            }
        }
        if (holderClass != null && holderClass != BaseViewHolder.class) {
            try {
                // Private constructors work too, through setAccessible.
                Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(view);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(holderClass + " needs a (View) constructor", e);
            }
        }
        return (K) new BaseViewHolder(view);
    }
}
