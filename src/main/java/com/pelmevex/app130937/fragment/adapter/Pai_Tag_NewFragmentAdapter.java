/*
 * Feeds a RecyclerView with a list of post entries followed by one footer row, whose children
 * switch between loading, no-more, retry and load-more states. The owner assigns the public fields
 * context, inflater, fragmentManager, items, checkedItems, footerState and handler before the list
 * is shown. getItemCount and getItemViewType reserve the last position for the footer, and
 * onCreateViewHolder and onBindViewHolder pick the holder from that type. Each post row is bound
 * by its own holder, which gets a callback that removes a deleted post, or all posts of a blocked
 * user, from the shared items list and refreshes the view.
 */
package com.pelmevex.app130937.fragment.adapter;

import android.content.Context;
import android.os.Handler;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.infoflowmodule.viewholder.InfoFlowPaiViewHolder;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowPaiEntity;

import lib.shared.core.util.BlockedUserUtil;
import lib.shared.core.widget.dialog.PostOptionsDialog;

import java.util.List;

public class Pai_Tag_NewFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public LayoutInflater inflater;

    public FragmentManager fragmentManager;
    /**
     * Shared with the owner; the delete and block callbacks remove entries from this same list
     * object, so the owner sees those removals too.
     */
    public List<InfoFlowPaiEntity> items;

    // Footer state: 1 loading, 2 no more data, 3 retry, 4 load more
    public int footerState;

    /**
     * Passed unchanged to each post holder's bindData call.
     */
    public SparseBooleanArray checkedItems;

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer: with 3 items the count is 4, so position 3 returns
        // 1 and positions 0 to 2 return 0.
        if (position + 1 == getItemCount()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer, so an empty items list still shows the footer alone;
        // items must be non-null by the time this is called.
        return items.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.llFooter.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            // A state outside 1 to 4 matches no case and leaves whatever visibilities the recycled
            // footer holder already had.
            switch (footerState) {
                case 1:
                    footerViewHolder.proFooter.setVisibility(View.VISIBLE);
                    footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                    footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                    footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                    break;
                case 2:
                    footerViewHolder.proFooter.setVisibility(View.GONE);
                    footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                    footerViewHolder.tvFooterNomore.setVisibility(View.VISIBLE);
                    footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                    break;
                case 4:
                    footerViewHolder.proFooter.setVisibility(View.GONE);
                    footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                    footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                    footerViewHolder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    footerViewHolder.proFooter.setVisibility(View.GONE);
                    footerViewHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                    footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                    footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                    break;
            }
            // Retry hands the reload back to the owner as message 1 on handler; the adapter itself
            // does not change footerState.
            footerViewHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.sendEmptyMessage(1);
                }
            });
        } else if (holder instanceof InfoFlowPaiViewHolder) {
            InfoFlowPaiViewHolder viewHolder = (InfoFlowPaiViewHolder) holder;
            viewHolder.bindData(context, items.get(position), position, fragmentManager, this, new PostOptionsDialog.OnPostActionListener() {
                @Override
                public void onPostDeleted(int key) {
                    // Removes only the first entry whose id equals key and notifies that single
                    // position, so the list animates just that removal.
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).getId() == key) {
                            items.remove(i);
                            notifyItemRemoved(i);
                            break;
                        }
                    }
                }

                @Override
                public void onUserBlocked(int userid) {
                    // Walks backwards so removing index i never shifts entries not yet checked;
                    // for example, matches at 1 and 3 are removed as 3 then 1 without skipping
                    // any.
                    for (int i = items.size() - 1; i >= 0; i--) {
                        if (items.get(i).getUser_id() == userid) {
                            items.remove(i);
                        }
                    }
                    // Several scattered positions may be gone, so the whole list is refreshed
                    // instead of each removal being notified; the id is then recorded as a string
                    // in the block list.
                    notifyDataSetChanged();
                    BlockedUserUtil.addBlockedUser(userid + "");
                }
            }, checkedItems, null);
            // The style is chosen at bind time, so a row moved to position 0 by notifyItemRemoved
            // keeps its old style until it is bound again.
            if (position == 0) {
                viewHolder.showAsFirstItem();
            } else {
                viewHolder.showAsOtherItem();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a post row; any other type, in practice 1, inflates the footer layout.
        if (viewType == 0) {
            return new InfoFlowPaiViewHolder(inflater.inflate(R.layout.item_info_flow_pai, parent, false));
        } else {
            View footerView = inflater.inflate(R.layout.item_footer, parent, false);
            return new FooterViewHolder(footerView);
        }
    }

    /**
     * Caches the four state views and the container whose background each bind sets to white.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView tvFooterNomore;
        public TextView tvFooterAgain;
        public ProgressBar proFooter;
        public LinearLayout llFooter;
        public TextView tvFooterLoadmore;

        public FooterViewHolder(View itemView) {
            super(itemView);
            tvFooterNomore = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            tvFooterAgain = (TextView) itemView.findViewById(R.id.tv_footer_again);
            proFooter = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            llFooter = (LinearLayout) itemView.findViewById(R.id.ll_footer);
            tvFooterLoadmore = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
        }
    }

    /**
     * Set by the owner to receive the retry message; it is read when retry is tapped, not when the
     * footer is bound.
     */
    public Handler handler;
}
