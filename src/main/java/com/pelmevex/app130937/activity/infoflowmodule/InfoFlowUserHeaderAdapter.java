/*
 * Shows a single profile header row in the info-flow list, filled from an
 * InfoFlowUserHeaderEntity. Each bind reads the login state from UserSession. When logged in, it
 * shows the badged avatar, name, signature and level tags. When logged out, it shows a local
 * placeholder avatar and login prompts and hides the level view. A tap opens LoginActivity when
 * logged out and otherwise jumps to the entity's direct target. setEntity and updateSignature
 * change the data and call notifyDataSetChanged so the row rebinds.
 */
package com.pelmevex.app130937.activity.infoflowmodule;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.LoginActivity;
import com.pelmevex.app130937.base.module.QfModuleAdapter;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowUserHeaderEntity;
import com.pelmevex.app130937.wedgit.LayerIconsAvatar;
import com.pelmevex.app130937.wedgit.UserLevelLayout;

import lib.base.core.util.JumpUtil;
import account.UserSession;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

/**
 * 个人中心顶部显示Adapter
 */
public class InfoFlowUserHeaderAdapter extends QfModuleAdapter<InfoFlowUserHeaderEntity, InfoFlowUserHeaderAdapter.HeaderHolder> {
    public int itemCount;
    public Context context;
    public InfoFlowUserHeaderEntity entity;
    public LayoutHelper layoutHelper;
    public LayoutInflater inflater;

    public InfoFlowUserHeaderAdapter(Context context, InfoFlowUserHeaderEntity entity) {
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
        itemCount = 1;
        this.entity = entity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        return 132;
    }

    @NonNull
    @Override
    public HeaderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HeaderHolder(inflater.inflate(R.layout.item_user_info_header, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderHolder holder, int position, int offsetTotal) {
        // The login state is read on every bind, not cached, so a rebind after login or logout
        // switches the layout.
        if (UserSession.getInstance().isLogin()) {
            holder.avatar.setBadgesEnabled(true);
            holder.avatar.setAvatarWithBadges(entity.getAvatar(), entity.getBadges());
            holder.nameView.setText(entity.getUsername());

            // TextUtils.isEmpty is true for null as well as "", so both fall back to the
            // placeholder tip.
            if (!TextUtils.isEmpty(entity.getSignature())) {
                holder.signView.setText(entity.getSignature());
            } else {
                holder.signView.setText(context.getString(R.string.empty_signature_tip));
            }
            holder.levelView.setTags(entity.getTags());
            holder.levelView.setVisibility(View.VISIBLE);
        } else {
            // Any exception while building or applying the placeholder avatar is printed and
            // ignored, so the name and signature are still bound.
            try {
                // local resource URI of the logged-out avatar
                Uri uri = Uri.parse("res://" + context.getString(R.string.package_name) + "/2131559069");
                holder.avatar.setUserAvatar(uri);
                holder.avatar.setBadgesEnabled(false);
                holder.avatar.clearBadges();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // When logged out, a stored username still shows if present; otherwise a login prompt
            // appears.
            if (!TextUtils.isEmpty(entity.getUsername())) {
                holder.nameView.setText(entity.getUsername());
            } else {
                holder.nameView.setText(context.getResources().getString(R.string.click_for_login));
            }

            if (!TextUtils.isEmpty(entity.getSignature())) {
                holder.signView.setText(entity.getSignature());
            } else {
                holder.signView.setText(context.getResources().getString(R.string.login_for_more_operation));
            }

            holder.levelView.setVisibility(View.GONE);
        }

        // The row is disabled only when logged in with an empty direct; when logged out it stays
        // enabled, so the tap can open LoginActivity.
        if (UserSession.getInstance().isLogin() && TextUtils.isEmpty(entity.getDirect())) {
            holder.rootLayout.setEnabled(false);
        } else {
            holder.rootLayout.setEnabled(true);
        }

        // The listener checks login again at tap time, so a session change between bind and tap
        // still picks the matching branch.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserSession.getInstance().isLogin()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    JumpUtil.jump(context, entity.getDirect(), 0);
                }
            }
        });
    }

    /**
     * Finds the header's views once per inflated item view; every id must exist in
     * item_user_info_header.
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public LayerIconsAvatar avatar;
        public TextView nameView;
        public TextView signView;
        public UserLevelLayout levelView;
        public ConstraintLayout rootLayout;

        public HeaderHolder(View itemView) {
            super(itemView);

            avatar = itemView.findViewById(R.id.ca_avatar);
            nameView = itemView.findViewById(R.id.tv_name);
            levelView = itemView.findViewById(R.id.user_level);
            signView = itemView.findViewById(R.id.tv_sign);
            rootLayout = itemView.findViewById(R.id.cl_root);
        }
    }

    @Override
    public InfoFlowUserHeaderEntity getEntity() {
        return entity;
    }

    /**
     * Replaces the entity and rebinds; binding dereferences entity, so it must not be null.
     */
    public void setEntity(InfoFlowUserHeaderEntity entity) {
        this.entity = entity;
        notifyDataSetChanged();
    }

    /**
     * 更新签名
     */
    public void updateSignature(String signature) {
        // Mutates the current entity in place, so an entity must already be set; an empty value
        // brings back the placeholder text on the rebind.
        entity.setSignature(signature);
        notifyDataSetChanged();
    }
}
