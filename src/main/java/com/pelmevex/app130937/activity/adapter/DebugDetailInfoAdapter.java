/*
 * Adapter for debug detail rows. setData copies DebugBean items into its own list, and each bound
 * row hides its label or text when that value is empty. The text is selectable when the bean is
 * copyable. A row with a non-empty token shows a copy button, which puts the token on the system
 * clipboard and confirms with a short toast.
 */
package com.pelmevex.app130937.activity.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.entity.DebugBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of DebugDetailInfoActivity: label and text, the text selectable when the row is copyable,
 * and a copy button on a row that carries a token.
 */
public class DebugDetailInfoAdapter extends RecyclerView.Adapter<DebugDetailInfoAdapter.ViewHolder> {
    private final Context context;
    /**
     * An owned copy of the rows. setData clears and refills it, so later changes to the caller's
     * list appear only after setData is called again.
     */
    private final List<DebugBean> data = new ArrayList<>();

    public DebugDetailInfoAdapter(Context context) {
        this.context = context;
    }

    /** Copies the rows, so the caller may keep adding to its own list and call this again. */
    public void setData(List<DebugBean> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_debuginfo_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final DebugBean bean = data.get(position);
        holder.tvLabel.setText(bean.getLabel());
        // Views are recycled, so visibility is set both ways on every bind. Otherwise a row with
        // an empty label, bound after a row with a label, would keep showing the old one.
        holder.tvLabel.setVisibility(TextUtils.isEmpty(bean.getLabel()) ? View.GONE : View.VISIBLE);
        holder.tvText.setText(bean.getText());
        holder.tvText.setVisibility(TextUtils.isEmpty(bean.getText()) ? View.GONE : View.VISIBLE);
        // Set on every bind for the same reason, so a recycled view does not stay selectable from
        // an earlier row.
        holder.tvText.setTextIsSelectable(bean.isCopyable());
        if (TextUtils.isEmpty(bean.getToken())) {
            holder.btnCopy.setVisibility(View.GONE);
            // The listener is cleared as well as the button hidden, so a recycled button keeps no
            // listener that holds another row's token.
            holder.btnCopy.setOnClickListener(null);
        } else {
            holder.btnCopy.setVisibility(View.VISIBLE);
            holder.btnCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clip text is the token of the bean captured for this row; the clip's
                    // label is token.
                    clipboard.setPrimaryClip(ClipData.newPlainText("token", bean.getToken()));
                    Toast.makeText(context, R.string.debug_copied, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvLabel;
        final TextView tvText;
        final Button btnCopy;

        ViewHolder(View itemView) {
            super(itemView);
            tvLabel = itemView.findViewById(R.id.tv_debug_label);
            tvText = itemView.findViewById(R.id.tv_debug_text);
            btnCopy = itemView.findViewById(R.id.btn_debug_copy);
        }
    }
}
