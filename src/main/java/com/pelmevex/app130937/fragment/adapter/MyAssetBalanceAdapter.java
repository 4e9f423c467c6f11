/*
 * Shows a balance history list in a RecyclerView with one footer row after the records. Records
 * come in through setData, which replaces them, or addData, which appends; both refresh the whole
 * list. setFooterState stores a state and rebinds the footer, where updateFooter picks which of
 * four footer views to show. The retry view sends message 1103 to the Handler given at
 * construction, and tapping a record with a positive id opens its detail screen.
 */
package com.pelmevex.app130937.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Chat.adapter.TextColorHelper;
import com.pelmevex.app130937.activity.My.wallet.MyAssetBalanceDetailActivity;
import com.pelmevex.app130937.entity.my.MyAssetBalanceEntity;
import com.wangjing.utilslibrary.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Untyped adapter that tells rows apart by holder class in onBindViewHolder and by the constants
 * in MyAssetBalanceType when creating them.
 */
public class MyAssetBalanceAdapter extends RecyclerView.Adapter {
    /**
     * Starts at 1103, which updateFooter shows as a visible progress bar, so the footer shows
     * loading before any state is set.
     */
    public int footerState = 1103;
    public static final String TAG = MyAssetBalanceAdapter.class.getSimpleName();
    public Context context;
    /**
     * Receives the retry message from the footer; the owner decides what to do with it.
     */
    public Handler handler;
    public LayoutInflater inflater;

    public List<MyAssetBalanceEntity.MyAssetBalanceData> balanceList;

    public MyAssetBalanceAdapter(Context context, Handler handler) {
        this.context = context;
        this.balanceList = new ArrayList<>();
        this.handler = handler;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Each handled state sets all four footer views, so exactly one is visible; the retry listener
     * is attached only when the state is 1106, and an unhandled state leaves the views as they
     * were.
     */
    private void updateFooter(RecyclerView.ViewHolder holder) {
        MyAssetBalanceFooterHolder footerHolder = (MyAssetBalanceFooterHolder) holder;
        switch (footerState) {
            case 1103:
                // 加载中
                footerHolder.progressBar.setVisibility(View.VISIBLE);
                footerHolder.loadMoreText.setVisibility(View.GONE);
                footerHolder.noMoreText.setVisibility(View.GONE);
                footerHolder.tryAgainText.setVisibility(View.GONE);
                break;
            case 1104:
                // 滚动到底部加载数据状态
                footerHolder.progressBar.setVisibility(View.GONE);
                footerHolder.loadMoreText.setVisibility(View.VISIBLE);
                footerHolder.noMoreText.setVisibility(View.GONE);
                footerHolder.tryAgainText.setVisibility(View.GONE);
                break;
            case 1105:
                // 没有更多数据状态
                footerHolder.loadMoreText.setVisibility(View.GONE);
                footerHolder.progressBar.setVisibility(View.GONE);
                footerHolder.noMoreText.setVisibility(View.VISIBLE);
                footerHolder.tryAgainText.setVisibility(View.GONE);
                break;
            case 1106:
                // 重试状态
                footerHolder.loadMoreText.setVisibility(View.GONE);
                footerHolder.progressBar.setVisibility(View.GONE);
                footerHolder.noMoreText.setVisibility(View.GONE);
                footerHolder.tryAgainText.setVisibility(View.VISIBLE);
                footerHolder.tryAgainText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 通知重新加载
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;

        }
    }

    /**
     * Appends and refreshes every row, not just the new range.
     */
    public void addData(List<MyAssetBalanceEntity.MyAssetBalanceData> data) {
        balanceList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so an empty list still shows the footer; e.g. 5 records
        // give 6 rows with the footer at position 5.
        return balanceList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position before the last is a record and the last is the footer.
        if (position < getItemCount() - 1) {
            return MyAssetBalanceType.ASSET_BALANCE_TYPE_ITEM;
        } else {
            return MyAssetBalanceType.ASSET_BALANCE_TYPE_FOOTER;
        }
    }

    public void setData(List<MyAssetBalanceEntity.MyAssetBalanceData> data) {
        balanceList.clear();
        balanceList.addAll(data);
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        // No payload is passed, so the footer goes through the full onBindViewHolder and then
        // updateFooter.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyAssetBalanceItemHolder) {
            // Safe index because only item holders reach this branch and they occupy positions
            // below the list size.
            final MyAssetBalanceEntity.MyAssetBalanceData data = balanceList.get(position);
            MyAssetBalanceItemHolder balanceHolder = (MyAssetBalanceItemHolder) holder;
            balanceHolder.titleText.setText(data.getTitle());
            balanceHolder.amountText.setText(data.getAmount());
            balanceHolder.dateText.setText(data.getDate());
            balanceHolder.balanceText.setText(data.getBalance());
            // Any minus sign in the amount text picks color_222222; e.g. "-20.00" gets it and
            // "20.00" gets color_FFB648.
            if (data.getAmount().contains("-")) {
                TextColorHelper.setTextColor(context, R.color.color_222222, balanceHolder.amountText);
            } else {
                TextColorHelper.setTextColor(context, R.color.color_FFB648, balanceHolder.amountText);
            }

            // The arrow is shown only for a positive id, the same rule the click handler uses to
            // decide whether to open details, so rows without an arrow do nothing when tapped.
            if (data.getId() > 0) {
                balanceHolder.arrowView.setVisibility(View.VISIBLE);
            } else {
                balanceHolder.arrowView.setVisibility(View.GONE);
            }

            // Tips text is shown only when non-empty; otherwise it is hidden so a recycled row
            // does not keep old tips.
            if (!TextUtils.isEmpty(data.getTips())) {
                balanceHolder.tipsText.setVisibility(View.VISIBLE);
                balanceHolder.tipsText.setText(data.getTips());
            } else {
                balanceHolder.tipsText.setVisibility(View.GONE);
            }
            balanceHolder.balanceText.setText(data.getBalance());
            balanceHolder.rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.getId() > 0) {
                        Intent intent = new Intent(context, MyAssetBalanceDetailActivity.class);
                        // The detail screen receives the record id under "asset_detail_id".
                        intent.putExtra("asset_detail_id", data.getId());
                        context.startActivity(intent);
                    }
                }
            });
        } else if (holder instanceof MyAssetBalanceFooterHolder) {
            updateFooter(holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Layouts are chosen by the two MyAssetBalanceType constants; any other type is logged and
        // yields no holder.
        switch (viewType) {
            case MyAssetBalanceType.ASSET_BALANCE_TYPE_ITEM:
                holder = new MyAssetBalanceItemHolder(inflater.inflate(R.layout.item_bounty_item, parent, false));
                break;
            case MyAssetBalanceType.ASSET_BALANCE_TYPE_FOOTER:
                holder = new MyAssetBalanceFooterHolder(inflater.inflate(R.layout.item_footer, parent, false));
                break;
            default:
                LogUtil.e(TAG, "onCreateViewHolder,no such type");
                holder = null;
                break;
        }
        return holder;
    }

    /**
     * Record row holder; rowView is the whole item view, so the click listener covers the entire
     * row.
     */
    public class MyAssetBalanceItemHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public ImageView arrowView;
        public TextView amountText;
        public TextView dateText;
        public TextView balanceText;
        public TextView tipsText;
        public View rowView;

        public MyAssetBalanceItemHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            arrowView = (ImageView) itemView.findViewById(R.id.iv_arrow);
            amountText = (TextView) itemView.findViewById(R.id.tv_price);
            dateText = (TextView) itemView.findViewById(R.id.tv_date);
            balanceText = (TextView) itemView.findViewById(R.id.tv_balance);
            tipsText = (TextView) itemView.findViewById(R.id.tv_tips);
            rowView = itemView;
        }
    }

    /**
     * Footer holder using the same view ids as the shared footer layout; footerContainer is looked
     * up but never changed by this adapter.
     */
    public class MyAssetBalanceFooterHolder extends RecyclerView.ViewHolder {
        public TextView noMoreText;
        public TextView tryAgainText;
        public ProgressBar progressBar;
        public LinearLayout footerContainer;
        public TextView loadMoreText;

        public MyAssetBalanceFooterHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            noMoreText = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            tryAgainText = (TextView) itemView.findViewById(R.id.tv_footer_again);
            loadMoreText = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
            footerContainer = (LinearLayout) itemView.findViewById(R.id.ll_footer);

        }
    }

    /**
     * View type constants for this adapter only; they just need to differ from each other.
     */
    class MyAssetBalanceType {
        static final int ASSET_BALANCE_TYPE_ITEM = 1204;
        static final int ASSET_BALANCE_TYPE_FOOTER = 1203;
    }

}
