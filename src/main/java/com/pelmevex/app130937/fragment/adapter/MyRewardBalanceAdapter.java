/*
 * Shows reward-balance entries in a RecyclerView with a trailing footer row for the paging state.
 * setData replaces the entries and addData appends them. getItemCount adds one so the final
 * position is the footer. Each row shows a user's avatar, name, VIP mark, date, description and
 * amount, and a tap opens a post, a Pai detail screen or a web link according to the entry's
 * source type. The footer's retry text sends message 1103 to the Handler passed in.
 */
package com.pelmevex.app130937.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Forum.SystemPostActivity;
import com.pelmevex.app130937.activity.Pai.PaiDetailActivity;
import com.pelmevex.app130937.entity.my.MyRewardBalanceEntity;
import com.pelmevex.app130937.util.AppIntentHelper;
import image.ImageLoader;
import com.wangjing.utilslibrary.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MyRewardBalanceAdapter extends RecyclerView.Adapter {

    public static final String TAG = "MyRewardBalanceAdapter";

    private static final int TYPE_FOOTER = 1203;
    private static final int TYPE_ITEM = 1204;

    public Context context;
    public List<MyRewardBalanceEntity.MyRewardBalanceData> dataList;
    public Handler handler;

    public final LayoutInflater inflater;
    public final int pageType;
    /**
     * 1103 shows the spinner, 1104 the load-more text, 1105 the no-more text and 1106 the retry
     * text, as switched in updateFooter.
     */
    public int footerState = 1103;

    public MyRewardBalanceAdapter(Context context, Handler handler, int type) {
        this.context = context;
        dataList = new ArrayList<>();
        this.handler = handler;
        this.pageType = type;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Exactly one footer view is visible per known state; an unknown value leaves the views
     * unchanged.
     */
    private void updateFooter(RecyclerView.ViewHolder holder) {
        final RewardFooterHolder viewHolder = (RewardFooterHolder) holder;
        switch (this.footerState) {
            case 1103:
                viewHolder.progressBar.setVisibility(View.VISIBLE);
                viewHolder.loadMoreText.setVisibility(View.GONE);
                viewHolder.noMoreText.setVisibility(View.GONE);
                viewHolder.againText.setVisibility(View.GONE);
                break;
            case 1104:
                viewHolder.progressBar.setVisibility(View.GONE);
                viewHolder.loadMoreText.setVisibility(View.VISIBLE);
                viewHolder.noMoreText.setVisibility(View.GONE);
                viewHolder.againText.setVisibility(View.GONE);
                break;
            case 1105:
                viewHolder.loadMoreText.setVisibility(View.GONE);
                viewHolder.progressBar.setVisibility(View.GONE);
                viewHolder.noMoreText.setVisibility(View.VISIBLE);
                viewHolder.againText.setVisibility(View.GONE);
                break;
            case 1106:
                viewHolder.loadMoreText.setVisibility(View.GONE);
                viewHolder.progressBar.setVisibility(View.GONE);
                viewHolder.noMoreText.setVisibility(View.GONE);
                viewHolder.againText.setVisibility(View.VISIBLE);
                viewHolder.againText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry sends 1103, the same value as the loading state, to the owner's
                        // Handler.
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * The list must be non-null, since addAll throws on null. All rows are rebound after
     * appending.
     */
    public void addData(List<MyRewardBalanceEntity.MyRewardBalanceData> list) {
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer; with no entries the footer alone sits at position 0.
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        final int footerPosition = getItemCount();
        // Any position at or past the last is treated as the footer. With 2 entries the count is
        // 3, so position 2 is the footer.
        if (position >= footerPosition - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RewardItemHolder) {
            // Item positions equal dataList indices because the footer is always last.
            final MyRewardBalanceEntity.MyRewardBalanceData data = dataList.get(position);
            RewardItemHolder viewHolder = (RewardItemHolder) holder;
            ImageLoader.loadAvatar(viewHolder.avatarView, data.getUser().getAvatar());
            viewHolder.nameText.setText(data.getUser().getUsername());
            viewHolder.timeText.setText(data.getDate());
            viewHolder.contentText.setText(data.getDesc());
            // String.valueOf makes setText show the amount as text; an int passed directly would
            // be read as a string resource id.
            viewHolder.amountText.setText(String.valueOf(data.getAmount()));
            // Visibility is set both ways so a recycled holder does not keep a VIP mark from an
            // earlier row.
            if (data.getUser().getIs_vip() == 1) {
                viewHolder.vipIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.vipIcon.setVisibility(View.GONE);
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Source type 1 opens a post by "tid", 2 opens a Pai detail by "id" and 3
                    // opens sourcelink as a web page. Any other value shows a toast with the
                    // unknown type appended.
                    switch (data.getSourcetype()) {
                        case 1: {
                            Intent intent = new Intent(context, SystemPostActivity.class);
                            intent.putExtra("tid", String.valueOf(data.getSourceid()));
                            context.startActivity(intent);
                            break;
                        }
                        case 2: {
                            Intent intent = new Intent(context, PaiDetailActivity.class);
                            intent.putExtra("id", String.valueOf(data.getSourceid()));
                            context.startActivity(intent);
                            break;
                        }
                        case 3: {
                            AppIntentHelper.openWebPage(context, data.getSourcelink(), null);
                            break;
                        }
                        default:
                            Toast.makeText(context, "跳转类型错误" + data.getSourcetype(), Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            });
        } else if (holder instanceof RewardFooterHolder) {
            updateFooter(holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        RecyclerView.ViewHolder viewHolder;
        switch (type) {
            case TYPE_ITEM:
                viewHolder = new RewardItemHolder(inflater.inflate(R.layout.item_reward_balance, parent, false));
                break;
            case TYPE_FOOTER:
                viewHolder = new RewardFooterHolder(inflater.inflate(R.layout.item_footer, parent, false));
                break;
            default:
                viewHolder = null;
                LogUtil.e(MyRewardBalanceAdapter.TAG, "onCreateViewHolder,no such type");
                break;
        }
        return viewHolder;
    }

    /**
     * Replaces every entry; data must be non-null for addAll.
     */
    public void setData(List<MyRewardBalanceEntity.MyRewardBalanceData> data) {
        dataList.clear();
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        // Rebinds only the footer position, leaving the entry rows untouched.
        footerState = state;
        notifyItemChanged(getItemCount() - 1);
    }

    public class RewardItemHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public ImageView vipIcon;
        public TextView nameText;
        public TextView timeText;
        public TextView contentText;
        public TextView amountText;
        /**
         * This field shadows ViewHolder.itemView; the constructor assigns it the same view passed
         * to super.
         */
        public View itemView;

        public RewardItemHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            avatarView = itemView.findViewById(R.id.iv_header);
            vipIcon = itemView.findViewById(R.id.imv_vip);
            nameText = itemView.findViewById(R.id.tv_name);
            timeText = itemView.findViewById(R.id.tv_time);
            contentText = itemView.findViewById(R.id.tv_content);
            amountText = itemView.findViewById(R.id.tv_money);
        }
    }

    /**
     * Same footer views as the item_footer layout provides, toggled by updateFooter.
     */
    public class RewardFooterHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView noMoreText;
        public TextView againText;
        public TextView loadMoreText;
        public LinearLayout footerLayout;

        public RewardFooterHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            noMoreText = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            againText = (TextView) itemView.findViewById(R.id.tv_footer_again);
            loadMoreText = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
            footerLayout = (LinearLayout) itemView.findViewById(R.id.ll_footer);
        }
    }
}
