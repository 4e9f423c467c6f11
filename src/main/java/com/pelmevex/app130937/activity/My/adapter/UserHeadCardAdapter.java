/*
 * Binds a module of one row that shows one user's card. Each shown value is picked in order: a
 * value the page set on this adapter, then the value in the entity's user, then a fallback. The
 * page sets the public fields and then has the card bound again.
 */
package com.pelmevex.app130937.activity.My.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.base.module.QfModuleAdapter;
import com.cyrofen.base.entity.my.CompanyActivityEntity;
import com.cyrofen.base.entity.my.PersonHeadItemEntity;

import image.ImageLoader;

/**
 * The user card at the top of a home page (the page's top module, a PersonHeadItemEntity): avatar,
 * name with the viewer's remark for them, gender (1 男, 2 女; none shown when unset), fan count, and
 * whether the viewer follows them.
 */
public class UserHeadCardAdapter extends QfModuleAdapter<PersonHeadItemEntity, UserHeadCardAdapter.CardViewHolder> {

    private final Context context;
    private final PersonHeadItemEntity entity;
    /**
     * One linear layout helper for this module's single row.
     */
    private final LayoutHelper layoutHelper = new LinearLayoutHelper();
    /** Set by the page; null keeps what the server sent. */
    public String nickname;
    /**
     * Like nickname, each overrides the user's own value when non-null; remarkName has no
     * fallback, and the remark is hidden when it is empty.
     */
    public String avatar;
    public String remarkName;
    public Integer gender;

    public UserHeadCardAdapter(Context context, PersonHeadItemEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public PersonHeadItemEntity getEntity() {
        return entity;
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        // Exactly one row: the card.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Unique across the header's modules, which share one view-type space.
        return R.layout.item_person_home_head;
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(context).inflate(R.layout.item_person_home_head, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position, int offsetTotal) {
        CompanyActivityEntity.ExtItemEntity.UserInfo user = entity.getUser();
        // Example: with nickname null and a user named A, A is shown; with nickname B, B is shown
        // whatever the user holds; with no user and no nickname, the name is empty.
        String name = nickname != null ? nickname : user != null ? user.getUsername() : "";
        holder.nameView.setText(name);
        if (TextUtils.isEmpty(remarkName)) {
            holder.remarkView.setVisibility(View.GONE);
        } else {
            holder.remarkView.setVisibility(View.VISIBLE);
            holder.remarkView.setText("（" + remarkName + "）");
        }
        // Gender 1 or 2 shows the label, with the male text and colour only for 1; any other
        // value, including the 0 used when nothing is known, hides it.
        int shownGender = gender != null ? gender : user != null ? user.getGender() : 0;
        holder.genderView.setVisibility(shownGender == 1 || shownGender == 2 ? View.VISIBLE : View.GONE);
        holder.genderView.setText(shownGender == 1 ? R.string.gender_male : R.string.gender_female);
        holder.genderView.setTextColor(context.getResources().getColor(shownGender == 1 ? R.color.color_male_selected : R.color.color_female_selected));
        // A null fan count is shown as 0.
        holder.fansView.setText(context.getString(R.string.person_home_fans, entity.getFans() == null ? "0" : entity.getFans()));
        // The followed label shows only when the user is known and is_followed is exactly 1.
        holder.followView.setVisibility(user != null && user.getIs_followed() == 1 ? View.VISIBLE : View.GONE);
        String avatarUrl = avatar != null ? avatar : user != null ? user.getAvatar() : null;
        // With no URL from either source no image is loaded, so the view keeps whatever it showed
        // before.
        if (avatarUrl != null) {
            ImageLoader.loadImage(holder.avatarView, avatarUrl);
        }
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public TextView nameView;
        public TextView remarkView;
        public TextView genderView;
        public TextView fansView;
        public TextView followView;

        public CardViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_head_avatar);
            nameView = itemView.findViewById(R.id.tv_head_name);
            remarkView = itemView.findViewById(R.id.tv_head_remark);
            genderView = itemView.findViewById(R.id.tv_head_gender);
            fansView = itemView.findViewById(R.id.tv_head_fans);
            followView = itemView.findViewById(R.id.tv_head_followed);
        }
    }
}
