/*
 * Shows the forum's post types as text cells, drawing the selected one in the main colour and the
 * rest grey. A tap marks only the tapped type as selected in the shared list, redraws every row,
 * then reports the tapped type's typeid to the listener. The constructor's list is kept, and its
 * select flags are changed in place, so the caller's list carries the new selection.
 */
package com.pelmevex.app130937.newforum.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.business.newforum.GetDataListener;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.entity.forum.ThemeTypeEntity.TypesBean;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.List;

/** The forum's post types in a row; tapping one selects it alone and reports its typeid. */
public class TypesBeanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<TypesBean> types;
    private final GetDataListener<Integer> listener;

    public TypesBeanAdapter(List<TypesBean> types, GetDataListener<Integer> listener) {
        this.types = types;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // The padding is 8 dp at the sides and half that, 4 dp, above and below.
        int padding = DensityUtil.dip2px(parent.getContext(), 8);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final TypesBean bean = types.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(bean.getTypename());
        view.setTextColor(ContextCompat.getColor(view.getContext(), bean.getSelect() ? R.color.color_main : R.color.color_666666));
        view.setOnClickListener(v -> {
            for (TypesBean type : types) {
                // This compares by identity, so exactly one bean ends up selected even if two
                // share a typeid or a name.
                type.setSelect(type == bean);
            }
            notifyDataSetChanged();
            // The listener is told after the redraw is requested, and it is told even when the
            // tapped type was already selected.
            listener.getData(bean.getTypeid());
        });
    }

    @Override
    public int getItemCount() {
        return types.size();
    }
}
