/*
 * Lists the fields of a verification detail record in a RecyclerView, choosing one of three row
 * layouts from each entry's type: 1 shows a name with tag labels, 2 a name with a two-column grid
 * of attached images, 3 a name with an address that opens a map screen on tap. getItemViewType
 * maps the entry type to the view type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills the holder it finds by instanceof. Entries of any other type get an empty
 * view and no binding. Text and location rows share one name-label rule: short names go to the
 * aligned text view with a separate colon, longer ones to a plain label with the colon appended.
 */
package com.pelmevex.app130937.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Chat.BaiduMapActivity;
import com.pelmevex.app130937.entity.my.RenZhengItemEntity;
import com.pelmevex.app130937.wedgit.FlowTagLayout;
import com.pelmevex.app130937.wedgit.ScatterAlignTextView;

import lib.shared.core.adapter.attach.AttachImageAdapter;

import java.util.ArrayList;
import java.util.List;

public class RenZhengDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<RenZhengItemEntity.ListBean> items;

    /**
     * A null list becomes an empty list, so getItemCount and the binds never see null; a non-null
     * list is kept as given.
     */
    public RenZhengDetailAdapter(Context context, List<RenZhengItemEntity.ListBean> items) {
        this.context = context;
        this.items = items;
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        RenZhengItemEntity.ListBean bean = items.get(position);
        // Types 1 to 3 pass through unchanged; a type such as 5 falls to the base adapter, which
        // returns 0, and onCreateViewHolder then builds an empty View for it.
        if (bean.getType() == 1) {
            return 1;
        } else if (bean.getType() == 2) {
            return 2;
        } else if (bean.getType() == 3) {
            return 3;

        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RenZhengItemEntity.ListBean bean = items.get(position);
        String name = bean.getName();
        if (holder instanceof TagViewHolder) {
            TagViewHolder tagViewHolder = (TagViewHolder) holder;
            // Names of up to four characters go to satvName through setAlingText with the colon
            // shown in tvMaohao; a five-character name is instead shown in tvName with ':'
            // appended.
            if (name.length() <= 4) {
                // Both label views are switched on every bind because a recycled holder may have
                // shown a name of the other length before.
                tagViewHolder.tvName.setVisibility(View.GONE);
                tagViewHolder.satvName.setVisibility(View.VISIBLE);
                tagViewHolder.satvName.setAlingText(name);
                tagViewHolder.tvMaohao.setVisibility(View.VISIBLE);
            } else {
                tagViewHolder.tvName.setVisibility(View.VISIBLE);
                tagViewHolder.satvName.setVisibility(View.GONE);
                SpannableStringBuilder builder = new SpannableStringBuilder(bean.getName());
                builder.append(":");
                tagViewHolder.tvName.setText(builder);
                // INVISIBLE rather than GONE keeps the colon view's space in the layout while
                // hiding it.
                tagViewHolder.tvMaohao.setVisibility(View.INVISIBLE);
            }
            tagViewHolder.ftlTagValue.setLabels(bean.getText());
        } else if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            // Image rows always append the colon to the name, with no short-name variant.
            SpannableStringBuilder builder = new SpannableStringBuilder(name);
            builder.append(":");
            imageViewHolder.tvName.setText(builder);
            // A new adapter and two-column grid manager are created on every bind, so a recycled
            // holder shows only the current entry's attachments.
            AttachImageAdapter imageAdapter = new AttachImageAdapter(context, bean.getAttaches());
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            imageViewHolder.rvImage.setLayoutManager(gridLayoutManager);
            imageViewHolder.rvImage.setAdapter(imageAdapter);
        } else if (holder instanceof LocalViewHolder) {
            LocalViewHolder localViewHolder = (LocalViewHolder) holder;
            // Same name-label rule as the tag rows.
            if (name.length() <= 4) {
                localViewHolder.tvName.setVisibility(View.GONE);
                localViewHolder.satvName.setVisibility(View.VISIBLE);
                localViewHolder.satvName.setAlingText(name);
                localViewHolder.tvMaohao.setVisibility(View.VISIBLE);
            } else {
                localViewHolder.tvName.setVisibility(View.VISIBLE);
                localViewHolder.satvName.setVisibility(View.GONE);
                SpannableStringBuilder builder = new SpannableStringBuilder(bean.getName());
                builder.append(":");
                localViewHolder.tvName.setText(builder);
                localViewHolder.tvMaohao.setVisibility(View.INVISIBLE);
            }

            // The address text is set when a position exists, and cleared otherwise.
            if (bean.getPosition() != null) {
                localViewHolder.tvLocal.setText(bean.getPosition().getAddress());
            } else {
                // Clearing matters because a recycled holder would otherwise keep an earlier row's
                // address.
                localViewHolder.tvLocal.setText("");
            }


            // The listener captures this bind's bean and each rebind replaces it, so a tap always
            // acts on the entry currently shown.
            localViewHolder.ivLocal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a position a tap does nothing, matching the empty address text.
                    if (bean.getPosition() == null) {
                        return;
                    }
                    Intent intent = new Intent(context, BaiduMapActivity.class);
                    // Latitude and longitude arrive as strings and are parsed only on tap; a
                    // non-numeric value makes parseDouble throw NumberFormatException, and a null
                    // one NullPointerException.
                    intent.putExtra("latitude", Double.parseDouble(bean.getPosition().getLat()));
                    intent.putExtra("longitude", Double.parseDouble(bean.getPosition().getLng()));
                    intent.putExtra("address", bean.getPosition().getAddress());
                    intent.putExtra("close_choose_address", true);
                    intent.putExtra("close_search", true);
                    context.startActivity(intent);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new TagViewHolder(LayoutInflater.from(context).inflate(R.layout.item_renzheng_text,
                    parent, false));
        } else if (viewType == 2) {
            return new ImageViewHolder(LayoutInflater.from(context).inflate(R. layout.item_renzheng_image,
                    parent, false));
        } else if (viewType == 3) {
            return new LocalViewHolder(LayoutInflater.from(context).inflate(R. layout.item_renzheng_local,
                    parent, false));
        }
        // Holder for unknown types: a bare View that onBindViewHolder leaves untouched, since it
        // matches none of the three holder classes.
        return new RecyclerView.ViewHolder(new View(context)) {
        };
    }

    /**
     * Holds both name views, the colon view and the FlowTagLayout that receives the entry text
     * through setLabels.
     */
    public class TagViewHolder extends RecyclerView.ViewHolder {
        public ScatterAlignTextView satvName;
        public TextView tvName;
        public FlowTagLayout ftlTagValue;
        public TextView tvMaohao;

        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
            FrameLayout frameLayout = (FrameLayout) itemView.findViewById(R.id.fl_name);
            satvName = (ScatterAlignTextView) itemView.findViewById(R.id.satv_name);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            ftlTagValue = (FlowTagLayout) itemView.findViewById(R.id.ftl_tag_value);
            tvMaohao = (TextView) itemView.findViewById(R.id.tv_maohao);
        }
    }

    /**
     * Holds the name label and the nested RecyclerView that each bind fills with the entry's
     * attachments.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public RecyclerView rvImage;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            rvImage = (RecyclerView) itemView.findViewById(R.id.rv_image);
        }
    }

    /**
     * Like TagViewHolder, but with the address text and the icon whose tap opens the map.
     */
    public class LocalViewHolder extends RecyclerView.ViewHolder {
        public ScatterAlignTextView satvName;
        public TextView tvName;
        public TextView tvLocal;
        public ImageView ivLocal;
        public TextView tvMaohao;

        public LocalViewHolder(@NonNull View itemView) {
            super(itemView);
            FrameLayout frameLayout = (FrameLayout) itemView.findViewById(R.id.fl_name);
            satvName = (ScatterAlignTextView) itemView.findViewById(R.id.satv_name);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvLocal = (TextView) itemView.findViewById(R.id.tv_local);
            ivLocal = (ImageView) itemView.findViewById(R.id.iv_local);
            tvMaohao = (TextView) itemView.findViewById(R.id.tv_maohao);
        }
    }
}
