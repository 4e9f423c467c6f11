/*
 * Shows one article from an info-flow list as a single-row module. onCreateViewHolder inflates the
 * item layout and ButterKnife fills the holder's fields. onBindViewHolder then sets them from the
 * one InfoFlowListEntity given to the constructor. The title gets a tag prefix when tag text is
 * present, and the first attachment's URL drives the image. A tap opens the entity's direct link
 * through AppNavigator, which asks for login when need_login is 1.
 */
package com.pelmevex.app130937.activity.My.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.util.AppNavigator;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app130937.base.module.QfModuleAdapter;
import com.cyrofen.base.util.DigitsUtils;
import com.cyrofen.qfui.rlayout.RImageView;

import image.ImageLoader;
import image.ImageOptions;

public class PersonArticleItemAdapter extends QfModuleAdapter<InfoFlowListEntity, PersonArticleItemAdapter.ItemHolder> {
    public Context context;
    public InfoFlowListEntity entity;
    /**
     * The entity is fixed for the adapter's life; every bind reads this same object.
     */
    public PersonArticleItemAdapter(Context context, InfoFlowListEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public InfoFlowListEntity getEntity() {
        return entity;
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        return linearLayoutHelper;
    }

    @Override
    public void onBindViewHolder(@NonNull PersonArticleItemAdapter.ItemHolder holder, int position, int offsetTotal) {
        // With a non-empty tag text, DigitsUtils.getTagTitle combines tag and title; otherwise the
        // plain title is set.
        if (!TextUtils.isEmpty(entity.getTitle_tag_text())) {
            holder.titleTv.setText(DigitsUtils.getTagTitle(context, entity.getTitle_tag_text(), entity.getTitle()));
        } else {
            holder.titleTv.setText(entity.getTitle());
        }
        holder.priceTv.setText(entity.getDesc_tag_text());
        holder.numTv.setText(entity.getDesc());
        holder.dateTv.setText(entity.getTime_text());
        // A missing or empty attachment list hides the image
        try {
            // An empty list makes get(0) throw, and a null list or null attachment throws on
            // dereference; each case lands in the catch. VISIBLE is set here because a recycled
            // holder may have been hidden by an earlier bind.
            if (!TextUtils.isEmpty(entity.getAttaches().get(0).getUrl())) {
                holder.iv.setVisibility(View.VISIBLE);
                ImageLoader.INSTANCE.loadImage(holder.iv, entity.getAttaches().get(0).getUrl(), ImageOptions.Companion.builder().build());
            } else {
                holder.iv.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            holder.iv.setVisibility(View.GONE);
        }
        // Each bind replaces the previous listener. The click reads the entity when it fires, and
        // an empty direct link does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(entity.getDirect())) {
                    // Only a need_login of exactly 1 requires login; any other value opens the
                    // link without it.
                    AppNavigator.openUrlWithLogin(context, entity.getDirect(), entity.getNeed_login() == 1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The module always takes exactly one row, whatever the entity holds.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type of this module
        return 108;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself; the parent only
        // supplies layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_person_article, parent, false);
        return new ItemHolder(view);
    }

    /**
     * Fields are package-private so the generated binding can assign them during ButterKnife.bind
     * in the constructor.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_item_article)
        TextView titleTv;
        @BindView(R.id.price_item_article)
        TextView priceTv;
        @BindView(R.id.num_item_article)
        TextView numTv;
        @BindView(R.id.date_item_article)
        TextView dateTv;
        @BindView(R.id.iv_item_article)
        RImageView iv;
        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
