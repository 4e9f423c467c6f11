/*
 * Adapts the nearby-people list to the shared footer-paging base adapter. The screen empties the
 * list with clear and appends each page with addAll, and reports its own footer state through
 * setFooterState, which turns it into the base's state. bindItem fills each person row and makes a
 * tap on the row open that person's home page. The list starts empty and is filled only through
 * these calls.
 */
package com.pelmevex.app130937.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Chat.NearbyActivity;
import com.pelmevex.app130937.activity.My.PersonHomeActivity;
import com.pelmevex.app130937.activity.adapter.FooterListAdapter;
import com.pelmevex.app130937.entity.chat.InfoFlowNearByPeople;
import com.pelmevex.app130937.wedgit.LayerIconsAvatar;
import com.pelmevex.app130937.wedgit.UserLevelLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The people nearby (avatar, name, tags, signature, when and how far) and the paging footer. The
 * screen's footer states: 5 loading, 6 more to load, 7 no more, 8 failed; a tap on the failed
 * footer asks the screen to locate and load again (1204). A tap on a person opens the home page.
 */
public class ChatNearbyAdapter extends FooterListAdapter<InfoFlowNearByPeople> {

    public ChatNearbyAdapter(Context context, Handler handler) {
        // Starts from an empty list and hands the base NearbyActivity.FootView_GET_DATA_AGAIN as
        // the code for the failed-footer retry.
        super(context, new ArrayList<InfoFlowNearByPeople>(), handler, NearbyActivity.FootView_GET_DATA_AGAIN, true);
    }

    public void clear() {
        clearData();
    }

    /**
     * Appends the page as given, with no check for people already listed, so a page loaded twice
     * shows twice. One notifyDataSetChanged redraws every row and the footer.
     */
    public void addAll(List<InfoFlowNearByPeople> people) {
        dataList.addAll(people);
        notifyDataSetChanged();
    }

    @Override
    public void setFooterState(int state) {
        // Maps the screen's states onto the base's states. For example, 7 gives 2 and 8 gives 3.
        // Any other value, including 5 and 6, gives 1, so "loading" and "more to load" show the
        // same footer.
        super.setFooterState(state == 7 ? 2 : state == 8 ? 3 : 1);
    }

    @Override
    protected RecyclerView.ViewHolder createItemHolder(LayoutInflater inflater, ViewGroup parent) {
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.nearby_list_item, parent, false)) {
        };
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, final InfoFlowNearByPeople person) {
        // Every field is set on each bind because recycled rows keep their old text. A null or
        // empty signature shows the fixed placeholder line instead.
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.name_nearby)).setText(person.getUsername());
        ((LayerIconsAvatar) row.findViewById(R.id.la_avatar)).setAvatarWithBadges(person.getAvatar(), person.getBadges());
        ((UserLevelLayout) row.findViewById(R.id.sex_nearby)).setTags(person.getTags());
        ((TextView) row.findViewById(R.id.sign_message)).setText(
                person.getSignature() == null || person.getSignature().isEmpty() ? "这人很懒，什么都没有留下..." : person.getSignature());
        ((TextView) row.findViewById(R.id.nearby_time)).setText(person.getNear_last_time());
        ((TextView) row.findViewById(R.id.nearby_distance)).setText(person.getNear_distance());
        // The listener is replaced on every bind and holds the final person, so a tap on a
        // recycled row opens the person bound to it now.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonHomeActivity.class);
                // Appending "" turns the user id into a String extra.
                intent.putExtra("uid", person.getUser_id() + "");
                context.startActivity(intent);
            }
        });
    }
}
