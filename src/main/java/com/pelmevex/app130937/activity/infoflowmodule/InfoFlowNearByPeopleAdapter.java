/*
 * Module adapter that shows one nearby person as a single list row. On bind it fills the name, the
 * avatar with badges, the tag layout, the signature, and the last-seen time and distance texts.
 * The whole row opens PersonHomeActivity with the user's id passed as the string extra "uid". All
 * values come from the person object held in a field, so the click handler reads the id at tap
 * time.
 */
package com.pelmevex.app130937.activity.infoflowmodule;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.My.PersonHomeActivity;
import com.pelmevex.app130937.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app130937.base.module.QfModuleAdapter;
import com.pelmevex.app130937.entity.chat.InfoFlowNearByPeople;
import com.pelmevex.app130937.wedgit.LayerIconsAvatar;
import com.pelmevex.app130937.wedgit.UserLevelLayout;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class InfoFlowNearByPeopleAdapter  extends QfModuleAdapter<InfoFlowNearByPeople, BaseView> {

    public Context context;
    public InfoFlowNearByPeople person;

    public InfoFlowNearByPeopleAdapter(Context context, InfoFlowNearByPeople person) {
        super();
        this.context = context;
        this.person = person;
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowNearByPeople getEntity() {
        return person;
    }

    @Override
    public int getItemViewType(int position) {
        // 117 is this module's single view type.
        return 117;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        // nearby_list_item must hold a LayerIconsAvatar with id la_avatar and a UserLevelLayout
        // with id sex_nearby, because the bind step casts both.
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.nearby_list_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position, int parentPosition) {
        holder.setText(R.id.name_nearby,person.getUsername());
        ((LayerIconsAvatar)(holder.getView(R.id.la_avatar))).setAvatarWithBadges(person.getAvatar(), person.getBadges());
        ((UserLevelLayout) (holder.getView(R.id.sex_nearby))).setTags(person.getTags());
        // A null signature sets no text, so sign_message keeps whatever it already showed. An
        // empty signature shows a fixed placeholder message, and any other value is shown as is.
        if (person.getSignature()!=null){
            if (person.getSignature().equals("")) {
                holder.setText(R.id.sign_message,"这人很懒，什么都没有留下...");
            } else {
                holder.setText(R.id.sign_message,person.getSignature());
            }
        }

        // The click is attached to the container view, so a tap anywhere on the row opens the
        // profile.
        holder.getView(R.id.nearby_List_item_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonHomeActivity.class);
                // The numeric user id is turned into a string by appending "", so the extra is a
                // String.
                intent.putExtra("uid", person.getUser_id()+"");
                // The activity is started from the adapter's context as given, with no extra
                // intent flags.
                context.startActivity(intent);
            }
        });
        // Time and distance are set on every bind, after the click listener.
        holder.setText(R.id.nearby_time,person.getNear_last_time());
        holder.setText(R.id.nearby_distance,person.getNear_distance());
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
