/*
 * Drives a vlayout feed made of module adapters plus one trailing footer row that shows paging
 * state. Server module items, each a numeric type code plus JSON data, enter through setData,
 * setItems or appendItems and pass one by one through addModule into createModule. createModule
 * parses the data, appends a matching module adapter to the adapters list, then calls the subclass
 * hook onModuleCreated. Nothing is shown until resetAdapters numbers the modules and registers
 * them with the base class, and notifyDataSetChanged runs. The adapters list, the shared view pool
 * and footerState are also shared with module adapters and with callbacks that remove modules and
 * re-run update.
 */
package com.pelmevex.app130937.base.module;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.infoflowmodule.AbovePictureAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.ClassifyInfoAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.ContentGridAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.ContentListAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.EventCalendarAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.HeadlineAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowBaiduInfoAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowBannerAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowBigPicBannerAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowCardAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowCountDownAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowFriendRecommendAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowFriendRecommendEmptyAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowGdtAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowGoodsAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowHotVideoAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowRecommendVideoAdapter;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowRecomendVideoEntity;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowIconEntranceAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowMakeFriendAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowMasterAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowNoImageAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowOneImageAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowPaiHotAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowPicNavigationAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowPictureMixAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowPictureMixGridAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowPictureSlipAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowPraiseAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowRollNoticeAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowSectionRecommendAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowSmallPicCardAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowSpecialFootAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowSpecialTopAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowTasksAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowTextGridAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowThreeImageAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowTopicRecommendAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowTxtEntranceAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowUserHeaderAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowUserSettingAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowViewpagerAdMainAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowViewpagerAdPaiAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowWeatherAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.LeftPictureAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.SmartCloudAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.TextTopicAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app130937.activity.infoflowmodule.viewholder.InfoFlowIconEntranceViewHolder;
import com.pelmevex.app130937.activity.infoflowmodule.viewholder.InfoFlowTxtEntranceViewHolder;
import com.pelmevex.app130937.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app130937.entity.BaiduInfolEntity;
import com.cyrofen.base.entity.gdt.GdtAdEntity;
import com.pelmevex.app130937.entity.cloudad.SmartCloudAdEntity;
import com.pelmevex.app130937.entity.infoflowmodule.AbovePictureEntiy;
import com.pelmevex.app130937.entity.infoflowmodule.ContentListEntiy;
import com.pelmevex.app130937.entity.infoflowmodule.EventCalendarEntiy;
import com.pelmevex.app130937.entity.infoflowmodule.HeadlineBannerEntiy;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowBigPicBannerEntity;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowCardEntity;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowCountDownEntity;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowFriendRecommendEntity;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowGoodsEntity;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowHotVideoEntity;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowIconEntranceEntity;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowMakeFriendEntity;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowMasterEntity;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowPaiHotEntity;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowPicNavigationEntity;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowPictureMixEntity;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowPictureSlipEntity;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowPraiseEntity;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowRollNoticeEntity;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowSectionRecommendEntity;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowSmallPicCardEntity;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowSpecialEntity;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowTasksEntity;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowTextGridEntity;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowTopicRecommendEntity;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowTxtEntranceEntity;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowUserHeaderEntity;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowUserSettingEntity;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowViewPagerAdEntity;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowWeatherEntity;
import com.pelmevex.app130937.entity.infoflowmodule.TextTopicEntiy;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app130937.entity.infoflowmodule.base.ModuleItemBaseData;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app130937.entity.weather.HomeWeatherEntity;

import com.wangjing.utilslibrary.StringUtils;
import lib.core.app.util.Utils;
import json.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract only for onModuleCreated. Row positions run through the registered modules in list
 * order, and the footer is always the last row after all of them.
 */
public abstract class BaseQfDelegateAdapter extends DelegateAdapter {
    /**
     * Module adapters in display order. An index into this list is what setModuleIndex receives,
     * what removeAdapter and the GDT remove callback take, and what getModulePositions returns.
     * Edits to it only show on screen after resetAdapters or update.
     */
    public List<QfModuleAdapter> adapters = new ArrayList<>();
    /**
     * View type of the footer row. The constructor passes true to the base class, so module view
     * types are used unchanged; no module may report this value or its rows would be taken for the
     * footer.
     */
    public static final int FOOTER_TYPE = 9999;

    /**
     * footerState holds one of these values, and onBindViewHolder uses it to pick which footer
     * view is visible. Any other value leaves the footer views as they were last bound.
     */
    public final static int STATE_LOADING = 1103;//加载中
    public final static int STATE_NORMAL = 1104;//加载完成
    public final static int STATE_ENDING = 1105;//全部加载完成
    public final static int STATE_ERROR = 1106;//加载失败
    public final static int STATE_INVISIBLE = 1107;//隐藏或者显示0条数据
    public final static int STATE_EMPTY = 1108;//暂无数据
    public final static int STATE_LOAD_ALL = 1109;//加载全部

    /**
     * Used only in STATE_ENDING and only when non-empty; otherwise the no-more text from the
     * layout is shown.
     */
    public String footerText;
    /**
     * Set to STATE_INVISIBLE in the constructor, so a fresh list shows an empty footer row until a
     * caller changes it.
     */
    public int footerState;
    /**
     * -1 means no override, and the footer keeps the background from its layout. Any other value
     * is read as a color resource id and resolved through context on each footer bind.
     */
    public int backgroundColorRes = -1;//用于修改背景色
    /**
     * May be null. Each footer click reads it at click time, so a listener set after the footer
     * was bound still receives clicks.
     */
    public FooterClickListener footerListener;
    /**
     * When non-null, every module row gets a fresh long-click handler each time it is bound; the
     * footer never gets one.
     */
    public ModuleLongClickListener longClickListener;
    public Context context;
    /**
     * Shared by the modules that host nested lists. createModule sets per-view-type caps on it
     * before it builds those modules, so a cap set for one module applies to every module using
     * the same view type.
     */
    public RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * Built once in the constructor and handed to every GDT module. It removes modules by their
     * index in adapters and then refreshes.
     */
    public InfoFlowGdtAdapter.OnRemoveListener removeListener;
    /** Told of a tap on a list row (InfoFlowListRowAdapter); with itemClickOnly the row's link is not opened. */
    public com.cyrofen.base.module.listener.OnItemClickListener<InfoFlowListEntity> onItemClickListener;
    public boolean itemClickOnly;

    public void setOnItemClickListener(com.cyrofen.base.module.listener.OnItemClickListener<InfoFlowListEntity> listener, boolean itemClickOnly) {
        this.onItemClickListener = listener;
        this.itemClickOnly = itemClickOnly;
    }

    /**
     * The true second argument keeps the view types reported by modules as they are, without
     * remapping per adapter, so modules that report the same type share that type in the recycler.
     */
    public BaseQfDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        super(layoutManager, true);
        this.footerState = STATE_INVISIBLE;
        this.context = context;
        this.recycledViewPool = recycledViewPool;
        // GDT modules call this with a module-list index. When ptype is positive, the entry right
        // after that index is removed as well.
        removeListener = new InfoFlowGdtAdapter.OnRemoveListener() {

            @Override
            public void onRemove(int position, int ptype) {
                // The higher index goes first so that position still points at the same module.
                // With position 4 and ptype 1, index 5 is removed and then index 4. Removing 4
                // first would shift the old index 5 down, and position + 1 would then hit what had
                // been index 6.
                if (ptype > 0) {
                    adapters.remove(position + 1);
                }
                adapters.remove(position);
                // Renumbers, re-registers and redraws the shortened list, so the removed rows
                // disappear at once.
                update();
            }
        };
    }

    /**
     * Empties the module list only. The base class keeps the old modules registered until
     * resetAdapters or update runs.
     */
    public void clearAdapters() {
        adapters.clear();
    }

    /**
     * Builds a module for each item, in order, after those already present, then registers and
     * redraws. A null list adds nothing but still re-registers and redraws, so the call also works
     * as a refresh.
     */
    public void appendItems(List<ModuleItemEntity> models) {
        if (models != null) {
            for (int i = 0; i < models.size(); i++) {
                addModule(models.get(i));
            }
        }
        resetAdapters(adapters);
        notifyDataSetChanged();
    }

    /**
     * Replaces every module because the list is emptied first. After setItems(null), only the
     * footer row remains.
     */
    public void setItems(List<ModuleItemEntity> models) {
        adapters.clear();
        appendItems(models);
    }

    /**
     * The parameter shadows the field; update, appendItems and the other callers pass the field
     * itself. clear() drops the base class's registered adapters before the new set goes in, so no
     * stale module survives.
     */
    public void resetAdapters(List<QfModuleAdapter> adapters) {
        clear();
        // A List<QfModuleAdapter> is not a List<Adapter> in Java generics, so the modules are
        // copied into a list of the base element type for setAdapters.
        List<Adapter> rList = new ArrayList<>();
        rList.addAll(adapters);
        // Each module learns its own index, e.g. the third module gets 2. This runs on every
        // reset, so the indices stay correct after a removal shifts the list.
        for (int i = 0; i < adapters.size(); i++) {
            adapters.get(i).setModuleIndex(i);
        }
        // Registration order fixes row order: every row of the first module comes before any row
        // of the second, and so on.
        setAdapters(rList);
    }

    @Override
    public int getItemCount() {
        // Rows of all registered modules plus one footer row. Modules with 3 and 2 rows give 6;
        // with no modules the count is 1 and the footer is the only row.
        int count = super.getItemCount();
        return count + 1;//Footer
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer. With 6 rows, position 5 returns FOOTER_TYPE and
        // positions 0 to 4 are resolved by the base class from the modules.
        if (position == getItemCount() - 1) {
            return FOOTER_TYPE;
        }
        return super.getItemViewType(position);
    }

    /**
     * 如果不想使用默认背景色，可以使用这个设置背景色
     *
     * @param backgroundColorRes
     */
    public void setBackgroundColorRes(int backgroundColorRes) {
        this.backgroundColorRes = backgroundColorRes;
    }

    /**
     * Stores the state and then calls notifyDataSetChanged on the last module adapter, not on this
     * adapter. With no modules, nothing is notified and the new state shows the next time the
     * footer is bound.
     */
    public void setFooterState(int state) {
        this.footerState = state;
        if (adapters.size() > 0) {
            adapters.get(adapters.size() - 1).notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, List<Object> payloads) {
        // Footer rows never reach the base class; they are filled from footerState here.
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;

            // Each branch sets all six footer views, one visible and the rest gone, so a recycled
            // footer never keeps a view from its previous state.
            switch (getFooterState()) {
                case STATE_LOADING://加载中
                    footerHolder.progressBar.setVisibility(View.VISIBLE);
                    footerHolder.againView.setVisibility(View.GONE);
                    footerHolder.noMoreView.setVisibility(View.GONE);
                    footerHolder.loadMoreView.setVisibility(View.GONE);
                    footerHolder.emptyView.setVisibility(View.GONE);
                    footerHolder.loadAllView.setVisibility(View.GONE);
                    break;
                case STATE_NORMAL://加载完成
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.againView.setVisibility(View.GONE);
                    footerHolder.noMoreView.setVisibility(View.GONE);
                    footerHolder.loadMoreView.setVisibility(View.VISIBLE);
                    footerHolder.emptyView.setVisibility(View.GONE);
                    footerHolder.loadAllView.setVisibility(View.GONE);
                    break;
                case STATE_ENDING://全部加载完成
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.againView.setVisibility(View.GONE);
                    // Without footerText, the view keeps whatever text it already holds.
                    if (!TextUtils.isEmpty(footerText)){
                        footerHolder.noMoreView.setText(footerText);
                    }

                    footerHolder.noMoreView.setVisibility(View.VISIBLE);
                    footerHolder.loadMoreView.setVisibility(View.GONE);
                    footerHolder.emptyView.setVisibility(View.GONE);
                    footerHolder.loadAllView.setVisibility(View.GONE);
                    break;
                case STATE_EMPTY:
                    footerHolder.emptyView.setVisibility(View.VISIBLE);
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.againView.setVisibility(View.GONE);
                    footerHolder.noMoreView.setVisibility(View.GONE);
                    footerHolder.loadMoreView.setVisibility(View.GONE);
                    footerHolder.loadAllView.setVisibility(View.GONE);
                    break;
                case STATE_LOAD_ALL:
                    footerHolder.loadAllView.setVisibility(View.VISIBLE);
                    footerHolder.emptyView.setVisibility(View.GONE);
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.againView.setVisibility(View.GONE);
                    footerHolder.noMoreView.setVisibility(View.GONE);
                    footerHolder.loadMoreView.setVisibility(View.GONE);
                    break;
                case STATE_ERROR://加载失败
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.againView.setVisibility(View.VISIBLE);
                    footerHolder.noMoreView.setVisibility(View.GONE);
                    footerHolder.loadMoreView.setVisibility(View.GONE);
                    footerHolder.emptyView.setVisibility(View.GONE);
                    footerHolder.loadAllView.setVisibility(View.GONE);
                    break;
                // Every view is hidden, which leaves an empty footer row that still takes up a
                // position.
                case STATE_INVISIBLE://隐藏或者显示0条数据
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.againView.setVisibility(View.GONE);
                    footerHolder.noMoreView.setVisibility(View.GONE);
                    footerHolder.loadMoreView.setVisibility(View.GONE);
                    footerHolder.loadAllView.setVisibility(View.GONE);
                    footerHolder.emptyView.setVisibility(View.GONE);
                    break;
                // Values outside the constants change nothing here.
                default:
                    break;
            }
            // The click handlers are replaced on every bind. Each one reports the constant tied to
            // its view: retry gives STATE_ERROR, load-all STATE_LOAD_ALL, empty STATE_EMPTY and
            // no-more STATE_ENDING. The load-more text gets no handler here.
            footerHolder.againView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (footerListener != null) {
                        footerListener.onFooterClick(STATE_ERROR);
                    }
                }
            });
            footerHolder.loadAllView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (footerListener != null) {
                        footerListener.onFooterClick(STATE_LOAD_ALL);
                    }
                }
            });
            footerHolder.emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (footerListener != null) {
                        footerListener.onFooterClick(STATE_EMPTY);
                    }
                }
            });
            footerHolder.noMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (footerListener != null) {
                        footerListener.onFooterClick(STATE_ENDING);
                    }
                }
            });
            // Applied only when an override is set. Setting -1 later does not restore the layout
            // background on a footer that was already colored.
            if (backgroundColorRes != -1) {
                footerHolder.rootView.setBackgroundColor(context.getResources().getColor(backgroundColorRes));
            }
        } else {
            // vlayout 1.3's two-argument bind does nothing: module rows are bound through this one.
            super.onBindViewHolder(holder, position, payloads);
            // The handler reports the module adapter that owns the bound position, together with
            // that position as it was at this bind.
            if (longClickListener != null) {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // findAdapterByPosition returns a pair whose second part is the
                        // sub-adapter that owns the position; it is cast to QfModuleAdapter
                        // because every registered adapter comes from the module list.
                        longClickListener.onItemLongClick((QfModuleAdapter) findAdapterByPosition(position).second, position);
                        // Returning true consumes the long press, so no ordinary click is
                        // dispatched after it.
                        return true;
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer layout is inflated against the parent only to get layout params; the recycler
        // attaches it itself.
        if (viewType == FOOTER_TYPE) {
            View footerView = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false);
            return new FooterViewHolder(footerView);
        }
        // Every other view type is created by the module registered for that type.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // The footer belongs to no module, so it is kept out of the base class's forwarding to
        // modules. The detach and recycle callbacks below skip it in the same way.
        if (holder instanceof FooterViewHolder) {
            return;
        }
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof FooterViewHolder) {
            return;
        }
        // Any exception thrown while the base class forwards the detach is printed and swallowed,
        // so a detach never throws out of this adapter.
        try {
            super.onViewDetachedFromWindow(holder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof FooterViewHolder) {
            return;
        }
        super.onViewRecycled(holder);
    }

    /**
     * The standard refresh after any change to adapters: renumber, re-register and redraw
     * everything. The GDT remove callback and the countdown close callback both end here.
     */
    public void update() {
        resetAdapters(adapters);
        notifyDataSetChanged();
    }

    /**
     * dataEntity must not be null. Head modules are added before feed modules, each list in its
     * own order, after any modules already present. A null head or feed list is skipped.
     */
    public void addDataEntity(ModuleDataEntity.DataEntity dataEntity) {
        List<ModuleItemEntity> top = dataEntity.getTop();
        List<ModuleItemEntity> head = dataEntity.getHead();
        List<ModuleItemEntity> feed = dataEntity.getFeed();
        if (top != null && top.size() > 0) {
            ModuleItemEntity item1 = top.get(0);
        }
        if (head != null) {
            for (int i = 0; i < head.size(); i++) {
                ModuleItemEntity item = head.get(i);
                addModule(item);
            }
        }
        if (feed != null) {
            for (int i = 0; i < feed.size(); i++) {
                ModuleItemEntity item = feed.get(i);
                addModule(item);
            }
        }
        resetAdapters(adapters);
        notifyDataSetChanged();
    }

    /**
     * Replaces all modules with the ones built from dataEntity's head and feed lists, then
     * redraws.
     */
    public void setData(ModuleDataEntity.DataEntity dataEntity) {
        adapters.clear();
        addDataEntity(dataEntity);
    }

    /**
     * A subclass can override this to return false. createModule then builds nothing, but it still
     * calls onModuleCreated for each non-null item.
     */
    public boolean isModuleEnabled() {
        return true;
    }

    /**
     * 是否是加载中状态
     *
     * @return true:是
     * false:否
     */
    public boolean isFooterLoading() {
        // Returns true only while footerState is STATE_NORMAL, the state that shows the load-more
        // text. STATE_LOADING and every other state return false.
        return footerState == STATE_NORMAL;
    }

    /**
     * 获取加载框当前状态
     */
    public int getFooterState() {
        // Returns the stored value even when no footer has been bound yet.
        return footerState;
    }

    public List<QfModuleAdapter> getAdapters() {
        // Returns the live list, not a copy. addModule, getModules and getModulePositions all go
        // through this method, so an override also changes the list they act on.
        return adapters;
    }

    /** Takes moduleAdapters as the module list and registers it; the caller then refreshes. */
    public void setModuleAdapters(List<QfModuleAdapter> moduleAdapters) {
        // The list is kept by reference, not copied, so later edits to the caller's list change
        // this adapter's modules without re-registering them.
        this.adapters = moduleAdapters;
        resetAdapters(moduleAdapters);
    }

    /**
     * 根据不同的ViewType模块创建相应的Model并添加相应的Adapter
     */
    public void createModule(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
        // Returning here skips onModuleCreated too, so the hook only ever sees non-null items.
        if (item == null) {
            return;
        }
        if (isModuleEnabled()) {
            // Each case parses the item data into the entity class for its type. A null parse
            // result, or a failed size or style check, adds nothing. Every module that is created
            // gets the item's line before it is added. A type with no case adds nothing, and
            // onModuleCreated runs after the switch in every case.
            switch (item.getType()) {
                case 101:
                    InfoFlowViewPagerAdEntity infoFlowViewPagerAdEntity = (InfoFlowViewPagerAdEntity) parseEntity(item.getData(), InfoFlowViewPagerAdEntity.class);
                    // At least one item is required. Entity type 1, 4 or 5 builds the main banner,
                    // 2 and 3 build the shorter banner, and any other type builds nothing.
                    if (infoFlowViewPagerAdEntity != null && infoFlowViewPagerAdEntity.getItems().size() > 0) {
                        if (infoFlowViewPagerAdEntity.getType() == 1 || infoFlowViewPagerAdEntity.getType() == 4 || infoFlowViewPagerAdEntity.getType() == 5) {
                            //主要banner样式
                            QfModuleAdapter<List<InfoFlowViewPagerAdEntity.Item>, BaseViewHolder> paiOrAdV2Adapter = new InfoFlowViewpagerAdMainAdapter(context, infoFlowViewPagerAdEntity, this, this.adapters);
                            // The module is given this.adapters, while it is added to the adapters
                            // parameter. The two are the same list when the call comes through
                            // addModule. Cases 111, 113 and 109 do the same.
                            paiOrAdV2Adapter.setLine(item.getLine());
                            adapters.add(paiOrAdV2Adapter);
                        } else if (infoFlowViewPagerAdEntity.getType() == 2) {
                            //派广告
                            double height = (Utils.getScreenWidth(context) / 3.3023);
                            // The height is the screen width divided by 3.3023, truncated. A
                            // screen 1080 px wide gives about 327.04, which is passed as 327.
                            QfModuleAdapter<List<InfoFlowViewPagerAdEntity.Item>, BaseViewHolder> paiOrAdV2Adapter = new InfoFlowViewpagerAdPaiAdapter(context, infoFlowViewPagerAdEntity, (int) height, this, this.adapters);
                            paiOrAdV2Adapter.setLine(item.getLine());
                            adapters.add(paiOrAdV2Adapter);
                        } else if (infoFlowViewPagerAdEntity.getType() == 3) {
                            // Type 3 takes the same module class and height as type 2.
                            double height = (Utils.getScreenWidth(context) / 3.3023);
                            QfModuleAdapter<List<InfoFlowViewPagerAdEntity.Item>, BaseViewHolder> paiOrAdV2Adapter = new InfoFlowViewpagerAdPaiAdapter(context, infoFlowViewPagerAdEntity, (int) height, this, this.adapters);
                            paiOrAdV2Adapter.setLine(item.getLine());
                            adapters.add(paiOrAdV2Adapter);
                        }
                    }
                    break;
                case 111:
                    // Cases 111, 112, 113, 114 and 109 all parse the same list entity and differ
                    // only in the module class they build.
                    InfoFlowListEntity noImageEntity = (InfoFlowListEntity) parseEntity(item.getData(), InfoFlowListEntity.class);
                    if (noImageEntity != null) {
                        QfModuleAdapter<InfoFlowListEntity, BaseView> adapterNoImage = new InfoFlowNoImageAdapter(context, noImageEntity, this, this.adapters);
                        adapterNoImage.setLine(item.getLine());
                        adapters.add(adapterNoImage);
                    }
                    break;
                case 112:
                    InfoFlowListEntity infoFlowOneImageEntity = (InfoFlowListEntity) parseEntity(item.getData(), InfoFlowListEntity.class);
                    if (infoFlowOneImageEntity != null) {
                        QfModuleAdapter<InfoFlowListEntity, BaseView> adapterOneImage = new InfoFlowOneImageAdapter(context, infoFlowOneImageEntity, this, adapters);
                        adapterOneImage.setLine(item.getLine());
                        adapters.add(adapterOneImage);
                    }
                    break;
                case 113:
                    InfoFlowListEntity infoFlowThreeImageEntity = (InfoFlowListEntity) parseEntity(item.getData(), InfoFlowListEntity.class);
                    if (infoFlowThreeImageEntity != null) {
                        QfModuleAdapter<InfoFlowListEntity, BaseView> adapterThreeImage = new InfoFlowThreeImageAdapter(context, infoFlowThreeImageEntity, this, this.adapters);
                        adapterThreeImage.setLine(item.getLine());
                        adapters.add(adapterThreeImage);
                    }
                    break;
                case 114:
                    InfoFlowListEntity infoFlowBannerEntity = (InfoFlowListEntity) parseEntity(item.getData(), InfoFlowListEntity.class);
                    if (infoFlowBannerEntity != null) {
                        QfModuleAdapter<InfoFlowListEntity, BaseView> adapterBanner = new InfoFlowBannerAdapter(context, infoFlowBannerEntity, this, this.adapters);
                        adapterBanner.setLine(item.getLine());
                        this.adapters.add(adapterBanner);
                    }
                    break;
                case 115:
                    InfoFlowSpecialEntity specialEntity = (InfoFlowSpecialEntity) parseEntity(item.getData(), InfoFlowSpecialEntity.class);
                    if (specialEntity != null) {
                        //先获取 数据 然后添加专题头部和
                        QfModuleAdapter<InfoFlowSpecialEntity, BaseViewHolder> infoFlowSpecialTopAdapter = new InfoFlowSpecialTopAdapter(context, specialEntity);
                        infoFlowSpecialTopAdapter.setLine(1);
                        // When called through addModule, all three parts land in one list, in the
                        // order header, nested modules, footer.
                        adapters.add(infoFlowSpecialTopAdapter);
                        // Nested items go through addModule, which always targets getAdapters()
                        // and not the adapters parameter. Each nested item also gets its own
                        // onModuleCreated call, and a nested 115 recurses the same way.
                        for (ModuleItemEntity moduleItemEntity : specialEntity.getItems()) {
                            addModule(moduleItemEntity);
                        }
                        QfModuleAdapter<InfoFlowSpecialEntity, BaseView> infoFlowSpecialBottomAdapter = new InfoFlowSpecialFootAdapter(context, specialEntity);
                        infoFlowSpecialBottomAdapter.setLine(3);
                        adapters.add(infoFlowSpecialBottomAdapter);
                    }
                    break;
                case 201:
                    //icon 推荐入口
                    InfoFlowIconEntranceEntity infoFlowIconEntranceEntity = (InfoFlowIconEntranceEntity) parseEntity(item.getData(), InfoFlowIconEntranceEntity.class);
                    if (infoFlowIconEntranceEntity != null) {
                        // The pool is shared, so this cap on view type 1000 applies to every
                        // module using that type. Case 320 sets the same type to 5, and whichever
                        // call runs last decides the cap.
                        recycledViewPool.setMaxRecycledViews(1000, 30);
                        QfModuleAdapter<InfoFlowIconEntranceEntity, InfoFlowIconEntranceViewHolder> adapterIconEntrance = new InfoFlowIconEntranceAdapter(context, infoFlowIconEntranceEntity, recycledViewPool);
                        adapterIconEntrance.setLine(item.getLine());
                        adapters.add(adapterIconEntrance);
                    }
                    break;
                case 202:
                    InfoFlowPictureSlipEntity infoFlowPictureSlipEntity = (InfoFlowPictureSlipEntity) parseEntity(item.getData(), InfoFlowPictureSlipEntity.class);
                    if (infoFlowPictureSlipEntity != null) {
                        recycledViewPool.setMaxRecycledViews(1001, 100);
                        QfModuleAdapter<InfoFlowPictureSlipEntity, InfoFlowPictureSlipAdapter.PictureSlipViewHolder> adapterPictureSlip = new InfoFlowPictureSlipAdapter(context, infoFlowPictureSlipEntity, recycledViewPool);
                        adapterPictureSlip.setLine(item.getLine());
                        adapters.add(adapterPictureSlip);
                    }
                    break;
                case 203:
                    InfoFlowPictureMixEntity infoFlowPictureMixEntity = (InfoFlowPictureMixEntity) parseEntity(item.getData(), InfoFlowPictureMixEntity.class);
                    // Null items or fewer than three items add nothing. Cases 205 and 214 use the
                    // same threshold.
                    if (infoFlowPictureMixEntity != null && infoFlowPictureMixEntity.getItems() != null && infoFlowPictureMixEntity.getItems().size() >= 3) {
                        QfModuleAdapter<InfoFlowPictureMixEntity, InfoFlowPictureMixAdapter.PictureMixViewHolder> adapterPictureMix = new InfoFlowPictureMixAdapter(context, infoFlowPictureMixEntity);
                        adapterPictureMix.setLine(item.getLine());
                        adapters.add(adapterPictureMix);
                    }
                    break;
                case 210:
                    // The TypeReference keeps the generic element type despite erasure, so list
                    // elements come back as ItemsBean and not as raw JSON objects. Unlike
                    // parseEntity, the data is serialized whatever its runtime class, with no
                    // cast.
                    ModuleItemBaseData<InfoFlowPictureMixEntity.ItemsBean> infoFlowPictureMixItemBaseEntity = JSON.parseObject(JSON.toJSONString(item.getData()), new TypeReference<ModuleItemBaseData<InfoFlowPictureMixEntity.ItemsBean>>() {
                    });
                    if (infoFlowPictureMixItemBaseEntity != null) {
                        QfModuleAdapter<ModuleItemBaseData<InfoFlowPictureMixEntity.ItemsBean>, BaseView> adapterPictureMixGrid = new InfoFlowPictureMixGridAdapter(context, infoFlowPictureMixItemBaseEntity);
                        adapterPictureMixGrid.setLine(item.getLine());
                        adapters.add(adapterPictureMixGrid);
                    }
                    break;
                case 204:
                    InfoFlowCardEntity infoFlowCardEntity = (InfoFlowCardEntity) parseEntity(item.getData(), InfoFlowCardEntity.class);
                    if (infoFlowCardEntity != null) {
                        recycledViewPool.setMaxRecycledViews(1002, 5);
                        QfModuleAdapter<InfoFlowCardEntity, InfoFlowCardAdapter.CardViewHolder> adapterCard = new InfoFlowCardAdapter(context, infoFlowCardEntity, recycledViewPool);
                        adapterCard.setLine(item.getLine());
                        adapters.add(adapterCard);
                    }
                    break;
                case 205:
                    InfoFlowTxtEntranceEntity infoFlowTxtEntranceEntity = (InfoFlowTxtEntranceEntity) parseEntity(item.getData(), InfoFlowTxtEntranceEntity.class);
                    if (infoFlowTxtEntranceEntity != null && infoFlowTxtEntranceEntity.getItems() != null && infoFlowTxtEntranceEntity.getItems().size() >= 3) {
                        QfModuleAdapter<InfoFlowTxtEntranceEntity, InfoFlowTxtEntranceViewHolder> adapterTxtEntrance = new InfoFlowTxtEntranceAdapter(context, infoFlowTxtEntranceEntity);
                        adapterTxtEntrance.setLine(item.getLine());
                        adapters.add(adapterTxtEntrance);
                    }
                    break;
                case 206:
                    InfoFlowRollNoticeEntity infoFlowRollNoticeEntity = (InfoFlowRollNoticeEntity) parseEntity(item.getData(), InfoFlowRollNoticeEntity.class);
                    if (infoFlowRollNoticeEntity != null) {
                        QfModuleAdapter<InfoFlowRollNoticeEntity, InfoFlowRollNoticeAdapter.RollNoticeViewHolder> adapterRollNotice = new InfoFlowRollNoticeAdapter(context, infoFlowRollNoticeEntity);
                        adapterRollNotice.setLine(item.getLine());
                        adapters.add(adapterRollNotice);
                    }
                    break;
                case 207:
                    InfoFlowWeatherEntity infoFlowWeatherEntity = (InfoFlowWeatherEntity) parseEntity(item.getData(), InfoFlowWeatherEntity.class);
                    if (infoFlowWeatherEntity != null) {
                        QfModuleAdapter<InfoFlowWeatherEntity, InfoFlowWeatherAdapter.WeatherViewHolder> adapterWeather = new InfoFlowWeatherAdapter(context, infoFlowWeatherEntity);
                        adapterWeather.setLine(item.getLine());
                        adapters.add(adapterWeather);
                    }
                    break;
                case 109:
                    InfoFlowListEntity infoFlowLiveScrollListEntity = (InfoFlowListEntity) parseEntity(item.getData(), InfoFlowListEntity.class);
                    if (infoFlowLiveScrollListEntity != null) {
                        QfModuleAdapter<InfoFlowListEntity, BaseView> adapterLiveScrollList = new LeftPictureAdapter(context, infoFlowLiveScrollListEntity, this, this.adapters);
                        adapterLiveScrollList.setLine(item.getLine());
                        adapters.add(adapterLiveScrollList);
                    }
                    break;
                case 122:
                    InfoFlowFriendRecommendEntity infoFlowFriendRecommendEntity = (InfoFlowFriendRecommendEntity) parseEntity(item.getData(), InfoFlowFriendRecommendEntity.class);
                    if (infoFlowFriendRecommendEntity != null) {
                        // The empty-state module is added at most once per list; the check is an
                        // exact-class filter on the adapters parameter. Two friend items in a row
                        // give [empty, recommend, recommend].
                        if (filterModules(adapters, InfoFlowFriendRecommendEmptyAdapter.class).isEmpty()) {
                            QfModuleAdapter<Object, InfoFlowFriendRecommendEmptyAdapter.FriendRecommendEmptyViewHolder> adapterFriendRecommendEmpty = new InfoFlowFriendRecommendEmptyAdapter(context);
                            adapterFriendRecommendEmpty.setLine(item.getLine());
                            adapters.add(adapterFriendRecommendEmpty);
                        }
                        // The recommend module is added for every friend item, whether or not the
                        // empty-state module was added this time.
                        QfModuleAdapter<InfoFlowFriendRecommendEntity, InfoFlowFriendRecommendAdapter.FriendRecommendViewHolder> adapterFriendRecommendEntity = new InfoFlowFriendRecommendAdapter(context, infoFlowFriendRecommendEntity);
                        adapterFriendRecommendEntity.setLine(item.getLine());
                        adapters.add(adapterFriendRecommendEntity);
                    }
                    break;
                case 141:
                    InfoFlowPraiseEntity infoFlowPraiseEntity = (InfoFlowPraiseEntity) parseEntity(item.getData(), InfoFlowPraiseEntity.class);
                    if (infoFlowPraiseEntity != null) {
                        QfModuleAdapter<InfoFlowPraiseEntity, BaseView> praiseAdapter = new InfoFlowPraiseAdapter(context, infoFlowPraiseEntity);
                        praiseAdapter.setLine(item.getLine());
                        adapters.add(praiseAdapter);
                    }
                    break;
                case 2041:
                    AbovePictureEntiy abovePictureEntiy = (AbovePictureEntiy) parseEntity(item.getData(), AbovePictureEntiy.class);
                    if (abovePictureEntiy != null) {
                        // Cases 2041 and 319 set the same cap on view type 1025 and build the same
                        // module class. Case 319 passes an extra false to the module.
                        recycledViewPool.setMaxRecycledViews(1025, 5);
                        QfModuleAdapter<AbovePictureEntiy, AbovePictureAdapter.AbovePictureViewHolder> adapterAbovePicture = new AbovePictureAdapter(context, abovePictureEntiy, recycledViewPool);
                        adapterAbovePicture.setLine(item.getLine());
                        adapters.add(adapterAbovePicture);
                    }
                    break;
                case 319:
                    AbovePictureEntiy aboveEntiy = (AbovePictureEntiy) parseEntity(item.getData(), AbovePictureEntiy.class);
                    if (aboveEntiy != null) {
                        recycledViewPool.setMaxRecycledViews(1025, 5);
                        QfModuleAdapter<AbovePictureEntiy, AbovePictureAdapter.AbovePictureViewHolder> aboveAdapter = new AbovePictureAdapter(context, aboveEntiy, recycledViewPool, false);
                        aboveAdapter.setLine(item.getLine());
                        adapters.add(aboveAdapter);
                    }
                    break;
                case 320:
                    InfoFlowIconEntranceEntity classifyInfoEntity = (InfoFlowIconEntranceEntity) parseEntity(item.getData(), InfoFlowIconEntranceEntity.class);
                    if (classifyInfoEntity != null) {
                        // Sets the cap on view type 1000 to 5 in the shared pool, replacing the 30
                        // from case 201 if that case ran earlier. The last call applies to all
                        // modules using that type.
                        recycledViewPool.setMaxRecycledViews(1000, 5);
                        QfModuleAdapter<InfoFlowIconEntranceEntity, ClassifyInfoAdapter.ClassifyInfoHolder> classifyInfoAdapter = new ClassifyInfoAdapter(context, classifyInfoEntity, recycledViewPool);
                        classifyInfoAdapter.setLine(item.getLine());
                        adapters.add(classifyInfoAdapter);
                    }
                    break;
                case 501:
                    //腾讯广点通
                    GdtAdEntity gdtAdEntity = (GdtAdEntity) parseEntity(item.getData(), GdtAdEntity.class);
                    if (gdtAdEntity != null) {
                        // The module is built only when the open_gdt boolean resource is true;
                        // otherwise the item adds nothing. The module gets removeListener and the
                        // item line, so it can later ask for modules to be removed by index.
                        if (Utils.getBoolean(R.bool.open_gdt)) {
                            QfModuleAdapter<GdtAdEntity, InfoFlowGdtAdapter.GdtViewHolder> gdtAdapter = new InfoFlowGdtAdapter(context, gdtAdEntity, "5_5", item.getLine(), removeListener);
                            gdtAdapter.setLine(item.getLine());
                            adapters.add(gdtAdapter);
                        }
                    }
                    break;
                case 510:
                    //智能云广告
                    SmartCloudAdEntity smartCloudAdEntity = JsonUtils.parse(item.getData(), SmartCloudAdEntity.class);
                    ModuleItemEntity smartCloudAdFromModuleEntity = JsonUtils.parse(item.getData(), ModuleItemEntity.class);
                    if (smartCloudAdEntity != null && smartCloudAdEntity.getPosition_type() != 0) {
                        QfModuleAdapter<SmartCloudAdEntity, BaseView> smartCloudAdapter = new SmartCloudAdapter(context, smartCloudAdEntity, this, smartCloudAdFromModuleEntity);
                        smartCloudAdapter.setLine(item.getLine());
                        adapters.add(smartCloudAdapter);
                    }
                    break;
                case 2202:
                    BaiduInfolEntity infolEntity = (BaiduInfolEntity) parseEntity(item.getData(), BaiduInfolEntity.class);
                    if (infolEntity != null) {
                        recycledViewPool.setMaxRecycledViews(1036, 10);
                        QfModuleAdapter<BaiduInfolEntity, InfoFlowBaiduInfoAdapter.BaiduInfoViewHolder> baiduInfoAdapter = new InfoFlowBaiduInfoAdapter(context, infolEntity, recycledViewPool, this);
                        baiduInfoAdapter.setLine(item.getLine());
                        adapters.add(baiduInfoAdapter);
                    }
                    break;
                case 2201:
                    ContentListEntiy contentListEntiy = (ContentListEntiy) parseEntity(item.getData(), ContentListEntiy.class);
                    if (contentListEntiy != null) {
                        // Style 1 builds a grid and style 2 a list; any other style builds
                        // nothing. Each branch sets the cap for its own view type before it builds
                        // the module.
                        if (contentListEntiy.getStyle() == 1) {
                            recycledViewPool.setMaxRecycledViews(1028, 5);
                            QfModuleAdapter<ContentListEntiy, ContentGridAdapter.ContentGridViewHolder> contentGridAdapter = new ContentGridAdapter(context, contentListEntiy, recycledViewPool);
                            contentGridAdapter.setLine(item.getLine());
                            adapters.add(contentGridAdapter);
                        } else if (contentListEntiy.getStyle() == 2) {
                            recycledViewPool.setMaxRecycledViews(1027, 5);
                            QfModuleAdapter<ContentListEntiy, ContentListAdapter.ContentListViewHolder> contentListAdapter = new ContentListAdapter(context, contentListEntiy, recycledViewPool);
                            contentListAdapter.setLine(item.getLine());
                            adapters.add(contentListAdapter);
                        }
                    }
                    break;
                case 2102:
                    HeadlineBannerEntiy headLineEntity = (HeadlineBannerEntiy) parseEntity(item.getData(), HeadlineBannerEntiy.class);
                    if (headLineEntity != null) {
                        QfModuleAdapter<HeadlineBannerEntiy, HeadlineAdapter.HeadlineViewHolder> headLineAdapter = new HeadlineAdapter(context, headLineEntity);
                        headLineAdapter.setLine(item.getLine());
                        adapters.add(headLineAdapter);
                    }
                    break;
                case 2101:
                    InfoFlowPicNavigationEntity infoFlowPicNavEntity = (InfoFlowPicNavigationEntity) parseEntity(item.getData(), InfoFlowPicNavigationEntity.class);
                    if (infoFlowPicNavEntity != null) {
                        recycledViewPool.setMaxRecycledViews(1031, 100);
                        QfModuleAdapter<InfoFlowPicNavigationEntity, InfoFlowPicNavigationAdapter.PicNavigationViewHolder> infoFlowPicNavigationAdapter = new InfoFlowPicNavigationAdapter(context, infoFlowPicNavEntity, recycledViewPool);
                        infoFlowPicNavigationAdapter.setLine(item.getLine());
                        adapters.add(infoFlowPicNavigationAdapter);
                    }
                    break;
                case 2042:
                    InfoFlowSmallPicCardEntity infoFlowSmallPicCardEntity = (InfoFlowSmallPicCardEntity) parseEntity(item.getData(), InfoFlowSmallPicCardEntity.class);
                    if (infoFlowSmallPicCardEntity != null) {
                        recycledViewPool.setMaxRecycledViews(1032, 100);
                        QfModuleAdapter<InfoFlowSmallPicCardEntity, InfoFlowSmallPicCardAdapter.SmallPicCardViewHolder> infoFlowSmallPicCardAdapter = new InfoFlowSmallPicCardAdapter(context, infoFlowSmallPicCardEntity, recycledViewPool);
                        infoFlowSmallPicCardAdapter.setLine(item.getLine());
                        adapters.add(infoFlowSmallPicCardAdapter);
                    }
                    break;
                case 2103://大图左右滑动banner
                    InfoFlowBigPicBannerEntity bigPicBannerEntity = (InfoFlowBigPicBannerEntity) parseEntity(item.getData(), InfoFlowBigPicBannerEntity.class);
                    if (bigPicBannerEntity != null) {
                        QfModuleAdapter<InfoFlowBigPicBannerEntity, BaseView> bannerBigPicAdapter = new InfoFlowBigPicBannerAdapter(context, bigPicBannerEntity);
                        bannerBigPicAdapter.setLine(item.getLine());
                        adapters.add(bannerBigPicAdapter);
                    }
                    break;
                case 211://达人
                    InfoFlowMasterEntity masterEntity = (InfoFlowMasterEntity) parseEntity(item.getData(), InfoFlowMasterEntity.class);
                    if (masterEntity != null) {
                        recycledViewPool.setMaxRecycledViews(1003, 5);
                        QfModuleAdapter<InfoFlowMasterEntity, InfoFlowMasterAdapter.MasterViewHolder> masterEntityAdapter = new InfoFlowMasterAdapter(context, masterEntity, recycledViewPool);
                        masterEntityAdapter.setLine(item.getLine());
                        adapters.add(masterEntityAdapter);
                    }
                    break;
                case 212://话题推荐
                    InfoFlowTopicRecommendEntity topicRecommendEntity = (InfoFlowTopicRecommendEntity) parseEntity(item.getData(), InfoFlowTopicRecommendEntity.class);
                    if (topicRecommendEntity != null) {
                        recycledViewPool.setMaxRecycledViews(1004, 5);
                        QfModuleAdapter<InfoFlowTopicRecommendEntity, InfoFlowTopicRecommendAdapter.TopicRecommendViewHolder> topicRecommendEntityAdapter = new InfoFlowTopicRecommendAdapter(context, topicRecommendEntity, recycledViewPool);
                        topicRecommendEntityAdapter.setLine(item.getLine());
                        adapters.add(topicRecommendEntityAdapter);
                    }
                    break;
                case 213://pai热点数据
                    InfoFlowPaiHotEntity paiHotEntity = (InfoFlowPaiHotEntity) parseEntity(item.getData(), InfoFlowPaiHotEntity.class);
                    if (paiHotEntity != null) {
                        recycledViewPool.setMaxRecycledViews(1011, 10);
                        QfModuleAdapter<InfoFlowPaiHotEntity, BaseView> paiHotAdapter = new InfoFlowPaiHotAdapter(context, paiHotEntity, recycledViewPool);
                        paiHotAdapter.setLine(item.getLine());
                        adapters.add(paiHotAdapter);
                    }
                    break;
                case 214:
                    InfoFlowSectionRecommendEntity sectionRecommendEntity = (InfoFlowSectionRecommendEntity) parseEntity(item.getData(), InfoFlowSectionRecommendEntity.class);
                    if (sectionRecommendEntity != null && sectionRecommendEntity.getItems() != null && sectionRecommendEntity.getItems().size() >= 3) {
                        recycledViewPool.setMaxRecycledViews(1005, 7);
                        QfModuleAdapter<InfoFlowSectionRecommendEntity, InfoFlowSectionRecommendAdapter.SectionRecommendViewHolder> sectionRecommendAdapter = new InfoFlowSectionRecommendAdapter(context, sectionRecommendEntity, recycledViewPool);
                        sectionRecommendAdapter.setLine(item.getLine());
                        adapters.add(sectionRecommendAdapter);
                    }
                    break;
                case 215://商品推荐
                    InfoFlowGoodsEntity infoFlowGoodsEntity = (InfoFlowGoodsEntity) parseEntity(item.getData(), InfoFlowGoodsEntity.class);
                    if (infoFlowGoodsEntity != null) {
                        recycledViewPool.setMaxRecycledViews(1006, 7);
                        QfModuleAdapter<InfoFlowGoodsEntity, InfoFlowGoodsAdapter.GoodsViewHolder> infoFlowGoodsAdapter = new InfoFlowGoodsAdapter(context, infoFlowGoodsEntity, recycledViewPool);
                        infoFlowGoodsAdapter.setLine(item.getLine());
                        adapters.add(infoFlowGoodsAdapter);
                    }
                    break;
                case 216://任务中心
                    InfoFlowTasksEntity tasksEntity = (InfoFlowTasksEntity) parseEntity(item.getData(), InfoFlowTasksEntity.class);
                    if (tasksEntity != null) {
                        QfModuleAdapter<InfoFlowTasksEntity, InfoFlowTasksAdapter.TasksViewHolder> taskAdapter = new InfoFlowTasksAdapter(context, tasksEntity);
                        taskAdapter.setLine(item.getLine());
                        adapters.add(taskAdapter);
                    }
                    break;
                case 220:
                    InfoFlowRecomendVideoEntity recommendVideoEntity = (InfoFlowRecomendVideoEntity) parseEntity(item.getData(), InfoFlowRecomendVideoEntity.class);
                    if (recommendVideoEntity != null && recommendVideoEntity.getItems() != null) {
                        QfModuleAdapter<InfoFlowRecomendVideoEntity, InfoFlowRecommendVideoAdapter.VideoViewHolder> recommendVideoAdapter = new InfoFlowRecommendVideoAdapter(context, recommendVideoEntity);
                        recommendVideoAdapter.setLine(item.getLine());
                        adapters.add(recommendVideoAdapter);
                    }
                    break;
                case 219:
                    InfoFlowHotVideoEntity hotVideoEntity = (InfoFlowHotVideoEntity) parseEntity(item.getData(), InfoFlowHotVideoEntity.class);
                    if (hotVideoEntity != null) {
                        QfModuleAdapter<InfoFlowHotVideoEntity, BaseView> hotVideoAdapter = new InfoFlowHotVideoAdapter(context, hotVideoEntity);
                        hotVideoAdapter.setLine(item.getLine());
                        adapters.add(hotVideoAdapter);
                    }
                    break;
                case 2105:
                    EventCalendarEntiy eventCalendarEntiy = (EventCalendarEntiy) parseEntity(item.getData(), EventCalendarEntiy.class);
                    if (eventCalendarEntiy != null) {
                        recycledViewPool.setMaxRecycledViews(1029, 5);
                        QfModuleAdapter<EventCalendarEntiy, EventCalendarAdapter.EventCalendarViewHolder> eventCalendarEntiAdapter = new EventCalendarAdapter(context, eventCalendarEntiy, recycledViewPool);
                        eventCalendarEntiAdapter.setLine(item.getLine());
                        adapters.add(eventCalendarEntiAdapter);
                    }
                    break;
                case 2104:
                    InfoFlowCountDownEntity countDownEntity = (InfoFlowCountDownEntity) parseEntity(item.getData(), InfoFlowCountDownEntity.class);
                    if (countDownEntity != null) {
                        InfoFlowCountDownAdapter.OnCloseListener closeCountDownListener = new InfoFlowCountDownAdapter.OnCloseListener() {
                            @Override
                            public void onClose(DelegateAdapter.Adapter adapter) {
                                // The close callback removes the module from the field list, not
                                // from the adapters parameter. update then re-registers and
                                // redraws without it.
                                BaseQfDelegateAdapter.this.adapters.remove(adapter);
                                update();
                            }
                        };
                        QfModuleAdapter<InfoFlowCountDownEntity, BaseView> countDownAdapter = new InfoFlowCountDownAdapter(context, countDownEntity, closeCountDownListener);
                        countDownAdapter.setLine(item.getLine());
                        adapters.add(countDownAdapter);
                    }
                    break;
                case 217:
                    TextTopicEntiy textTopicEntiy = (TextTopicEntiy) parseEntity(item.getData(), TextTopicEntiy.class);
                    if (textTopicEntiy != null) {
                        recycledViewPool.setMaxRecycledViews(1026, 5);
                        QfModuleAdapter<TextTopicEntiy, TextTopicAdapter.TextTopicViewHolder> textTopicEntiyAdapter = new TextTopicAdapter(context, textTopicEntiy, recycledViewPool);
                        textTopicEntiyAdapter.setLine(item.getLine());
                        adapters.add(textTopicEntiyAdapter);
                    }
                    break;
                case 2106:
                    InfoFlowTextGridEntity infoFlowTextGridEntity = (InfoFlowTextGridEntity) parseEntity(item.getData(), InfoFlowTextGridEntity.class);
                    if (infoFlowTextGridEntity != null) {
                        QfModuleAdapter<InfoFlowTextGridEntity, BaseView> infoFlowTextGridAdapter = new InfoFlowTextGridAdapter(context, infoFlowTextGridEntity);
                        infoFlowTextGridAdapter.setLine(item.getLine());
                        adapters.add(infoFlowTextGridAdapter);
                    }
                    break;
                case 218:
                    InfoFlowMakeFriendEntity infoFlowMakeFriendEntity = (InfoFlowMakeFriendEntity) parseEntity(item.getData(), InfoFlowMakeFriendEntity.class);
                    if (infoFlowMakeFriendEntity != null) {
                        recycledViewPool.setMaxRecycledViews(1033, 100);
                        QfModuleAdapter<InfoFlowMakeFriendEntity, InfoFlowMakeFriendAdapter.MakeFriendViewHolder> infoFlowMakeFriendAdapter = new InfoFlowMakeFriendAdapter(context, infoFlowMakeFriendEntity, recycledViewPool);
                        infoFlowMakeFriendAdapter.setLine(item.getLine());
                        adapters.add(infoFlowMakeFriendAdapter);
                    }
                    break;
                case 132://用户中心头部
                    InfoFlowUserHeaderEntity infoFlowUserHeaderEntity = (InfoFlowUserHeaderEntity) parseEntity(item.getData(), InfoFlowUserHeaderEntity.class);
                    if (infoFlowUserHeaderEntity != null) {
                        InfoFlowUserHeaderAdapter userHeaderAdapter = new InfoFlowUserHeaderAdapter(context, infoFlowUserHeaderEntity);
                        userHeaderAdapter.setLine(item.getLine());
                        adapters.add(userHeaderAdapter);
                    }
                    break;
                case 208://用户中心设置入口
                    InfoFlowUserSettingEntity infoFlowUserSettingEntity = (InfoFlowUserSettingEntity) parseEntity(item.getData(), InfoFlowUserSettingEntity.class);
                    if (infoFlowUserSettingEntity != null) {
                        InfoFlowUserSettingAdapter userSettingAdapter = new InfoFlowUserSettingAdapter(context, infoFlowUserSettingEntity, recycledViewPool);
                        userSettingAdapter.setLine(item.getLine());
                        adapters.add(userSettingAdapter);
                    }
                    break;
            }
        }
        // Runs once for every non-null item, with the same list the cases used, whether or not a
        // module was added.
        onModuleCreated(adapters, item);
    }

    /**
     * Subclass hook called at the end of createModule. It receives the list the item's module went
     * into and the item itself.
     */
    public abstract void onModuleCreated(List<QfModuleAdapter> adapters, ModuleItemEntity item);

    /**
     * Serializes data, which must be a fastjson JSONObject, back to text and parses it into clazz.
     * Data of any other class throws ClassCastException and returns null, and callers treat null
     * as "add nothing". Only that exception is caught, so other failures reach the caller.
     */
    public static <T> T parseEntity(Object data, Class clazz) {
        try {
            return (T) JSON.parseObject(((JSONObject) data).toJSONString(), clazz);
        } catch (ClassCastException ex) {
            return null;
        }
    }

    public RecyclerView.RecycledViewPool getRecycledViewPool() {
        return recycledViewPool;
    }

    /**
     * Removes all modules and redraws. The footer stays as the only row, and its state is
     * unchanged.
     */
    public void clearAndRefresh() {
        adapters.clear();
        resetAdapters(adapters);
        notifyDataSetChanged();
    }

    public Context getContext() {
        return context;
    }

    public void updateWeather(HomeWeatherEntity entity) {
        // Only the first weather module is updated. This local list shadows the field;
        // this.adapters further down is the field.
        List<InfoFlowWeatherAdapter> adapters = getModules(InfoFlowWeatherAdapter.class);
        if (adapters != null && !adapters.isEmpty()) {
            InfoFlowWeatherAdapter adapter = adapters.get(0);
            InfoFlowWeatherEntity weatherEntity = adapter.getEntity();
            if (entity != null && weatherEntity != null) {
                //只更新不为空的数据
                if (!StringUtils.isEmpty(entity.getWeather())) {
                    weatherEntity.setTips(entity.getWeather());
                }
                // City, weather type and icon are copied as given, even when null or empty. Only
                // the tips text is checked for emptiness first.
                weatherEntity.setCity(entity.getCity_name());
                weatherEntity.setWeather_type(entity.getWeather_type());
                weatherEntity.setIcon(entity.getWeather_pic());
            }
            // Runs whenever a weather module exists, even if entity was null. The argument is the
            // module's index in the module list.
            notifyItemChanged(this.adapters.indexOf(adapter));
        }
    }

    public void addModule(ModuleItemEntity item) {
        // Only builds and appends the module; it does not register or redraw. Follow it with
        // update, or use appendItems or setData, to make the new module show.
        createModule(getAdapters(), item);
    }

    public void updateFooter(BaseEntity<ModuleDataEntity.DataEntity> body) {
        // A null body, or a body whose feed is null or empty, means there are no more pages and
        // gives STATE_ENDING. A non-empty feed gives STATE_NORMAL. When body is present,
        // body.getData() must not be null.
        if (body == null) {
            setFooterState(BaseQfDelegateAdapter.STATE_ENDING);
        } else {
            List<ModuleItemEntity> check = body.getData().getFeed();
            if (check == null || check.size() == 0) {
                setFooterState(BaseQfDelegateAdapter.STATE_ENDING);
            } else {
                setFooterState(BaseQfDelegateAdapter.STATE_NORMAL);
            }
        }
    }

    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    public void setFooterListener(FooterClickListener listener) {
        footerListener = listener;
    }

    public void setLongClickListener(ModuleLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * Returns modules of exactly this class, in display order; the result is a new list each call.
     */
    public <E extends QfModuleAdapter> List<E> getModules(Class<E> modulesClass) {
        return filterModules(getAdapters(), modulesClass);
    }

    public <E extends QfModuleAdapter> List<E> filterModules(List<QfModuleAdapter> adapterList, Class<E> modulesClass) {
        List<E> result = new ArrayList<>();
        for (QfModuleAdapter adapter : adapterList) {
            // The match is on exact class, so a subclass of modulesClass is not returned.
            if (adapter.getClass().equals(modulesClass)) {
                result.add((E) adapter);
            }
        }
        return result;
    }

    /**
     * Returns the indices of modules of exactly this class, in ascending order. For [Weather,
     * NoImage, Weather] and the weather class the result is {0, 2}; no match gives an empty array.
     */
    public int[] getModulePositions(Class moduleClass) {
        List<Integer> positionList = new ArrayList<>();
        for (int i = 0; i < getAdapters().size(); i++) {
            if (getAdapters().get(i).getClass().equals(moduleClass)) {
                positionList.add(i);
            }
        }
        // The indices are copied into a primitive array because a List<Integer> cannot be returned
        // as int[].
        int[] positions = new int[positionList.size()];
        for (int i = 0; i < positionList.size(); i++) {
            positions[i] = positionList.get(i);
        }
        return positions;
    }

    /**
     * 移除某个卡片
     *
     * @param Position
     */
    public void removeAdapter(int Position) {
        // Position is a module-list index, not a row position. An index outside the list throws
        // IndexOutOfBoundsException before anything is re-registered.
        getAdapters().remove(Position);
        resetAdapters(getAdapters());
        notifyDataSetChanged();
    }

    /**
     * Receives the constant tied to the footer view that was tapped.
     */
    public interface FooterClickListener {
        void onFooterClick(int state);
    }

    /**
     * Receives the module adapter that owns the long-pressed row, and the row's position from its
     * last bind.
     */
    public interface ModuleLongClickListener {
        void onItemLongClick(QfModuleAdapter adapter, int position);
    }

    /**
     * Holds the footer views. All lookups by id in item_footer happen once in the constructor, and
     * onBindViewHolder only toggles visibility, text and background.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView noMoreView;
        public TextView againView;
        public TextView loadMoreView;
        public TextView loadAllView;
        public ProgressBar progressBar;
        public RelativeLayout emptyView;
        public FrameLayout rootView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            noMoreView = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            againView = (TextView) itemView.findViewById(R.id.tv_footer_again);
            loadMoreView = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
            loadAllView = (TextView) itemView.findViewById(R.id.tv_footer_load_all);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            LinearLayout footerView = (LinearLayout) itemView.findViewById(R.id.ll_footer);
            emptyView = (RelativeLayout) itemView.findViewById(R.id.rl_pai_reply_empty);
            rootView = (FrameLayout) itemView.findViewById(R.id.fl_root);

        }

    }
}
