/*
 * Feeds a RecyclerView with a list of dating profile cards followed by one footer row that shows
 * loading, retry, no-more or nothing. The owner fills it through setData or addData, which parse
 * each feed entry's data into a DatingHomeHeaderEntity, and drives the footer through
 * setFooterState, whose payload rebinds only the footer. Tapping a card opens the profile screen.
 * Tapping its hi button stores the tapped user in shared fields and then calls sendHi, whose
 * callback reads those fields to show a recommendation dialog or a toast. Under a
 * GridLayoutManager the footer spans a full row.
 */
package com.pelmevex.app130937.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.DatingHomeActivity;
import com.pelmevex.app130937.entity.home.DatingHomeHeaderEntity;
import com.pelmevex.app130937.entity.pai.PaiHiEntity;
import com.pelmevex.app130937.util.AppIntentHelper;
import com.pelmevex.app130937.util.DatingHiUtil;
import com.pelmevex.app130937.wedgit.dialog.PaiFriendRecommendDialog;
import com.pelmevex.app130937.base.module.BaseQfDelegateAdapter;
import com.cyrofen.base.BaseView;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.wangjing.utilslibrary.ClickUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import image.ImageLoader;
import image.ImageOptions;
import account.UserSession;

/**
 * Adapter whose row list is items plus one trailing footer, so adapter position equals the index
 * into items for every row except the last.
 */
public class JiaoyouFragmentAdapter extends RecyclerView.Adapter<BaseView> {
    public final static int TYPE_ITEM = 1;
    public final static int TYPE_FOOTER = 2;
    /**
     * Starts at 1107, which setFooterState2 maps to all four footer views hidden, so a fresh
     * footer shows nothing until the owner sets a state.
     */
    public int footerState = 1107;
    public OnTryAgainListener footerListener;
    public Context context;

    /**
     * Details of the last user whose hi button was tapped; set by the click handler just before
     * sendHi and read by its callback when it runs.
     */
    public boolean selectedVip;
    public String selectedAvatar;
    public String selectedUsername;

    /**
     * Card data in display order; positions 0 to size-1 bind from here, and the footer sits after
     * the last entry.
     */
    public List<DatingHomeHeaderEntity> items = new ArrayList<>();

    public JiaoyouFragmentAdapter(Context context) {
        this.context = context;
    }

    public void addData(ModuleDataEntity.DataEntity dataEntity) {
        // The old size is where the new cards start, because they are appended after existing
        // items and before the footer.
        int positionStart = items.size();
        for (ModuleItemEntity feedEntity : dataEntity.getFeed()) {
            DatingHomeHeaderEntity MeetAdapterEntity = BaseQfDelegateAdapter.parseEntity(feedEntity.getData(), DatingHomeHeaderEntity.class);
            items.add(MeetAdapterEntity);
        }
        // Only the inserted range is announced, so the footer moves down without rebinding; e.g. 4
        // old items and 3 new ones insert positions 4 to 6 and the footer goes from 4 to 7.
        notifyItemRangeInserted(positionStart, dataEntity.getFeed().size());
    }

    public int getFooterState() {
        return footerState;
    }

    @Override
    public int getItemCount() {
        // The footer is always counted, so an empty or null list still yields one row, the footer.
        return items != null ? items.size() + 1 : 1;
    }


    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer; e.g. with 3 items the count is 4 and position 3
        // is TYPE_FOOTER.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The span lookup is installed only when the manager is a GridLayoutManager; other layout
        // managers lay the footer out like any row.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    //设置footType独占一行
                    return TYPE_FOOTER == getItemViewType(position) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }


    public void setFooterListener(OnTryAgainListener footerListener) {
        this.footerListener = footerListener;
    }


    // 打招呼，有推荐用户时弹出推荐弹窗，否则提示返回信息
    public final void sendHi(int userId) {
        // The callback receives the response and an integer code; it acts only when the code is 0
        // and ignores every other value.
        DatingHiUtil.INSTANCE.loadHiData(userId, new Function2<BaseEntity<java.util.List<PaiHiEntity.PaiHiData>>, Integer, Unit>() {
            @Override
            public Unit invoke(BaseEntity<java.util.List<PaiHiEntity.PaiHiData>> t, Integer integer) {
                if (integer == 0) {
                    // A non-empty recommendation list opens the dialog with the tapped user's
                    // avatar, name and VIP flag taken from the selected fields; an empty or null
                    // list shows the response text as a toast instead.
                    if (t.getData() != null && t.getData().size() > 0) {
                        PaiFriendRecommendDialog paiFriendRecommendDialog = new PaiFriendRecommendDialog(context, "TopJiaoYouFragment");
                        paiFriendRecommendDialog.showRecommend(userId, t.getData(), selectedAvatar, selectedUsername, selectedVip);
                    } else {
                        Toast.makeText(context, t.getText() + "", Toast.LENGTH_SHORT).show();
                    }
                }
                return null;
            }
        });
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_ITEM gets the footer layout, matching getItemViewType
        // which only returns these two types.
        if (viewType == TYPE_ITEM) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_jiaoyoucon, parent, false);
            return new JiaoyouItemHolder(inflate);
        } else {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false);
            return new JiaoyouFooterHolder(inflate);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position) {
        if (getItemViewType(position) == TYPE_ITEM) {
            JiaoyouItemHolder itemHolder = (JiaoyouItemHolder) holder;
            // The index is valid here because only the last position is the footer and this branch
            // handles item rows.
            final DatingHomeHeaderEntity tejiaItemEntity = items.get(position);

            // The same drawable resource serves as placeholder and error image, so a failed load
            // looks like a not-yet-loaded one, with 8-unit rounded corners and center crop.
            ImageOptions.Builder options = ImageOptions.roundCorner(8);
            options.placeholderResId = R.drawable.bg_corner_8_dddddd;
            options.placeholderDrawable = null;
            options.errorResId = R.drawable.bg_corner_8_dddddd;
            options.errorDrawable = null;
            options.centerCrop = true;
            ImageLoader.INSTANCE.loadImage(itemHolder.avatarView, tejiaItemEntity.getAvatar(), options.build());
            itemHolder.nameText.setText(tejiaItemEntity.getUsername());

            // Builds a line from age, height and job, putting a dot separator only between
            // non-empty parts; e.g. age "25", empty height and job "Teacher" give "25·Teacher",
            // and empty age with height "170" and job "Engineer" gives "170·Engineer".
            StringBuilder builder = new StringBuilder(tejiaItemEntity.getAge());
            boolean showWeightSp = false;
            if (!tejiaItemEntity.getAge().isEmpty()) {
                showWeightSp = true;
            }
            if (!tejiaItemEntity.getHeight().isEmpty()) {
                if (showWeightSp) {
                    builder.append("·");
                }
                builder.append(tejiaItemEntity.getHeight());
                showWeightSp = true;

            }
            if (!tejiaItemEntity.getJob().isEmpty()) {
                if (showWeightSp) {
                    builder.append("·");
                }
                builder.append(tejiaItemEntity.getJob());
            }
            itemHolder.infoText.setText(builder);


            // Every branch sets the badge and icon visibility explicitly, so a recycled row never
            // keeps the previous user's badge; VIP wins over hot_tag, and hot_tag 1 or 2 picks one
            // of two badges while other values hide it.
            if (tejiaItemEntity.is_vip() == 1) {
                itemHolder.vipBadge.setVisibility(View.VISIBLE);
                itemHolder.vipBadge.setImageResource(R.mipmap.ic_pay_memb);
                itemHolder.vipIcon.setVisibility(View.VISIBLE);
            } else {
                if (tejiaItemEntity.getHot_tag() == 1) {
                    itemHolder.vipBadge.setVisibility(View.VISIBLE);
                    itemHolder.vipBadge.setImageResource(R.mipmap.ic_pop_boy);
                } else if (tejiaItemEntity.getHot_tag() == 2) {
                    itemHolder.vipBadge.setVisibility(View.VISIBLE);
                    itemHolder.vipBadge.setImageResource(R.mipmap.ic_pop_gril);
                } else {
                    itemHolder.vipBadge.setVisibility(View.GONE);
                }

                itemHolder.vipIcon.setVisibility(View.GONE);
            }
            if (tejiaItemEntity.is_online() == 1) {
                itemHolder.onlineLayout.setVisibility(View.VISIBLE);
            } else {
                itemHolder.onlineLayout.setVisibility(View.GONE);
            }

            // Fast repeated taps are dropped; a logged-out user is sent to login instead of
            // greeting.
            itemHolder.hiButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    if (!UserSession.getInstance().isLoggedIn()) {
                        AppIntentHelper.openLoginActivity();
                    } else {
                        int userId = Integer.valueOf(tejiaItemEntity.getUser_id());
                        // The selected fields must be written before sendHi, because its callback
                        // reads them rather than taking them as arguments.
                        selectedAvatar = tejiaItemEntity.getAvatar();
                        selectedUsername = tejiaItemEntity.getUsername();
                        selectedVip = (tejiaItemEntity.is_vip() == 1);
                        sendHi(userId);
                    }
                }
            });
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    // The user id is sent as a String extra under "user_id", whatever type
                    // getUser_id returns.
                    Intent intent = new Intent(context, DatingHomeActivity.class);
                    intent.putExtra("user_id", tejiaItemEntity.getUser_id() + "");
                    context.startActivity(intent);
                }
            });
        } else if (getItemViewType(position) == TYPE_FOOTER) {
            // A full footer bind both applies the current state and attaches the retry listener,
            // which calls footerListener only if one is set.
            JiaoyouFooterHolder footerHolder = (JiaoyouFooterHolder) holder;
            footerHolder.setFooterState2(footerState);
            footerHolder.tryAgainText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    if (footerListener != null) {
                        footerListener.OnTryAgain();
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind; otherwise only the first payload is read, as
        // an int flag.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            int flag = (int) payloads.get(0);
            switch (flag) {
                // TYPE_FOOTER is the payload sent by setFooterState, so this path refreshes just
                // the footer views and listener; any other flag leaves the holder untouched.
                case TYPE_FOOTER:
                    if (holder instanceof JiaoyouFooterHolder) {
                        JiaoyouFooterHolder footerHolder = (JiaoyouFooterHolder) holder;
                        footerHolder.setFooterState2(footerState);
                        footerHolder.tryAgainText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ClickUtil.isFastClick()) {
                                    return;
                                }
                                if (footerListener != null) {
                                    footerListener.OnTryAgain();
                                }
                            }
                        });
                    }
                    break;
            }
        }
    }

    public void setData(ModuleDataEntity.DataEntity dataEntity) {
        // Replaces all cards and refreshes the whole list, unlike addData which announces only the
        // inserted range.
        items.clear();
        for (ModuleItemEntity feedEntity : dataEntity.getFeed()) {
            DatingHomeHeaderEntity MeetAdapterEntity = BaseQfDelegateAdapter.parseEntity(feedEntity.getData(), DatingHomeHeaderEntity.class);
            items.add(MeetAdapterEntity);
        }
        notifyDataSetChanged();
    }


    public void setFooterState(int state) {
        this.footerState = state;
        // Passing TYPE_FOOTER as payload routes the rebind to the payload overload, which updates
        // only the footer.
        notifyItemChanged(getItemCount() - 1, TYPE_FOOTER);
    }

    public interface OnTryAgainListener {
        void OnTryAgain();
    }

    /**
     * Resolves the card's child views once when the holder is created; onBindViewHolder only reads
     * these fields.
     */
    public class JiaoyouItemHolder extends BaseView {

        public ImageView avatarView;
        public ImageView vipBadge;
        public LinearLayout onlineLayout;
        public ImageView hiButton;
        public TextView nameText;
        public TextView infoText;
        public ImageView vipIcon;

        public JiaoyouItemHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = getView(R.id.iv_item_jiaoyou);
            vipBadge = getView(R.id.iv_payvip_item_jiaoyou);
            onlineLayout = getView(R.id.ll_line_item_jiaoyou);
            hiButton = getView(R.id.iv_hi_item_jiaoyou);
            nameText = getView(R.id.tv_name_item_jiaoyou);
            vipIcon = getView(R.id.iv_vip_item_jiaoyou);
            infoText = getView(R.id.tv_info_item_jiaoyou);
        }
    }

    /**
     * Footer row holder; footerContainer is looked up but never changed by this adapter.
     */
    public class JiaoyouFooterHolder extends BaseView {
        public TextView noMoreText;
        public TextView tryAgainText;
        public ProgressBar loadingProgress;
        public LinearLayout footerContainer;
        public TextView loadMoreText;

        public JiaoyouFooterHolder(@NonNull View itemView) {
            super(itemView);
            noMoreText = getView(R.id.tv_footer_nomore);
            tryAgainText = getView(R.id.tv_footer_again);
            loadingProgress = getView(R.id.pro_footer);
            footerContainer = getView(R.id.ll_footer);
            loadMoreText = getView(R.id.tv_footer_loadmore);
        }

        /**
         * For 1103 to 1106 exactly one of the four footer views is visible and for 1107 none is;
         * any other value leaves the current visibility as it was.
         */
        public void setFooterState2(int footerState) {
            switch (footerState) {
                case 1107:
                    // 全部隐藏
                    loadingProgress.setVisibility(View.GONE);
                    tryAgainText.setVisibility(View.GONE);
                    noMoreText.setVisibility(View.GONE);
                    loadMoreText.setVisibility(View.GONE);
                    break;
                case 1103:
                    // 加载中
                    loadingProgress.setVisibility(View.VISIBLE);
                    tryAgainText.setVisibility(View.GONE);
                    noMoreText.setVisibility(View.GONE);
                    loadMoreText.setVisibility(View.GONE);
                    break;
                case 1106:
                    // 重试状态
                    loadingProgress.setVisibility(View.GONE);
                    tryAgainText.setVisibility(View.VISIBLE);
                    noMoreText.setVisibility(View.GONE);
                    loadMoreText.setVisibility(View.GONE);
                    break;
                case 1105:
                    // 没有更多数据状态
                    loadingProgress.setVisibility(View.GONE);
                    tryAgainText.setVisibility(View.GONE);
                    noMoreText.setVisibility(View.VISIBLE);
                    loadMoreText.setVisibility(View.GONE);
                    break;
                case 1104:
                    // 滚动到底部加载数据状态
                    loadingProgress.setVisibility(View.GONE);
                    tryAgainText.setVisibility(View.GONE);
                    noMoreText.setVisibility(View.GONE);
                    loadMoreText.setVisibility(View.VISIBLE);
                    break;
            }

        }
    }
}
