/*
 * Shows a list of ad items as a one-row module holding an auto-scrolling, looping ViewPager with a
 * circle indicator. onBindViewHolder sets the pager height and calls setupPager. setupPager builds
 * a fresh AdPagerAdapter, swaps in a new page-change listener that records the selected ad, and
 * applies the saved start page. The close and item listeners reach this adapter's state through
 * the static accessors, and the close listener calls setupPager again after it removes an item.
 * startPosition carries the page to resume from: the pager's restart callback updates it and every
 * rebuild applies it.
 */
package com.pelmevex.app130937.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Forum.ForumPlateActivity;
import com.pelmevex.app130937.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app130937.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app130937.base.module.QfModuleAdapter;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowViewPagerAdEntity;
import com.pelmevex.app130937.wedgit.autoviewpager.AutoCircleIndicator;
import com.pelmevex.app130937.wedgit.autoviewpager.AutoViewPager;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import lib.base.core.util.StatisticsUtil;
import com.wangjing.utilslibrary.LoginStateUtil;

import java.util.List;

/**
 * 无限轮播
 */
public class InfoFlowViewpagerAdPaiAdapter
        extends QfModuleAdapter<List<InfoFlowViewPagerAdEntity.Item>, BaseViewHolder> {
    public Context context;
    /**
     * This list is shared with the close listener, which removes items from it; getEntity returns
     * the same list.
     */
    public List<InfoFlowViewPagerAdEntity.Item> items;
    public DelegateAdapter delegateAdapter;
    public List<QfModuleAdapter> moduleAdapters;
    public int itemHeight;
    /**
     * Wrapped index of the selected ad, set in onPageSelected; the close listener removes the item
     * at this index.
     */
    public int currentPosition;
    /**
     * The page a rebuilt pager starts on, updated by the restart listener.
     */
    public int startPosition = 0;
    /**
     * Never assigned in this class; the close listener checks it for null before use.
     */
    public List<DelegateAdapter.Adapter> delegateAdapters;
    /**
     * The listener attached last, kept so that the next setupPager can detach it first; without
     * this, listeners would stack up on a pager that is set up again.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * With this constructor delegateAdapter and moduleAdapters stay null.
     */
    public InfoFlowViewpagerAdPaiAdapter(Context context, InfoFlowViewPagerAdEntity entity,
            int itemHeight) {
        this.context = context;
        this.items = entity.getItems();
        this.itemHeight = itemHeight;
        this.startPosition = 0;
    }

    public InfoFlowViewpagerAdPaiAdapter(Context context, InfoFlowViewPagerAdEntity entity,
            int itemHeight, BaseQfDelegateAdapter delegateAdapter,
            List<QfModuleAdapter> moduleAdapters) {
        this(context, entity, itemHeight);
        this.delegateAdapter = delegateAdapter;
        this.moduleAdapters = moduleAdapters;
    }

    /**
     * Static accessors let the close and item listeners read this adapter's fields through their
     * owner reference.
     */
    public static Context getContext(InfoFlowViewpagerAdPaiAdapter adapter) {
        return adapter.context;
    }

    public static List getItems(InfoFlowViewpagerAdPaiAdapter adapter) {
        return adapter.items;
    }

    public static int getCurrentPosition(InfoFlowViewpagerAdPaiAdapter adapter) {
        return adapter.currentPosition;
    }

    public static List getDelegateAdapters(InfoFlowViewpagerAdPaiAdapter adapter) {
        return adapter.delegateAdapters;
    }

    public static List getModuleAdapters(InfoFlowViewpagerAdPaiAdapter adapter) {
        return adapter.moduleAdapters;
    }

    public static DelegateAdapter getDelegateAdapter(InfoFlowViewpagerAdPaiAdapter adapter) {
        return adapter.delegateAdapter;
    }

    public static void setupPager(InfoFlowViewpagerAdPaiAdapter adapter, AutoViewPager pager,
            AutoCircleIndicator indicator, int position) {
        adapter.setupPager(pager, indicator, position);
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // The whole carousel is a single row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1010;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_info_flow_viewpager_ad_pai, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public List<InfoFlowViewPagerAdEntity.Item> getEntity() {
        return items;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, int type) {
        AutoViewPager viewPager = holder.getView(R.id.viewpager);
        AutoCircleIndicator autoCircleIndicator = holder.getView(R.id.circleIndicator);
        // The height is fixed to the itemHeight given at construction.
        viewPager.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, this.itemHeight));
        setupPager(viewPager, autoCircleIndicator, position);
    }

    public final void setupPager(final AutoViewPager pager,
            final AutoCircleIndicator autoCircleIndicator, int position) {
        // A new pager adapter is made on every call, so it always reflects the current contents of
        // items.
        AdPagerAdapter adapter = new AdPagerAdapter(this, this.context, items, pager,
                autoCircleIndicator, position);
        if (pageChangeListener != null) {
            pager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                    int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The pager position can run past the item count to allow looping, and the modulo
                // maps it back to a real index. Example: with 3 items, pager position 7 gives 7 %
                // 3 = 1.
                position = position % items.size();
                currentPosition = position;
                String pageType = LoginStateUtil.getCurrentActivity() != null && LoginStateUtil.getCurrentActivity()
                        instanceof ForumPlateActivity ? "8_1" : "5_1";
                // report each ad's impression only once
                if (!items.get(position).hasPv) {
                    StatisticsUtil.reportAdImpression(items.get(position).getId(), pageType,
                            items.get(position).getTitle());
                    // The flag lives on the item itself, so it survives pager rebuilds, and later
                    // selections of the same ad skip the report.
                    items.get(position).hasPv = true;
                }
            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
        adapter.setupWithViewPager(pager, adapter);
        adapter.setStartPosition(this.startPosition);
        autoCircleIndicator.setViewPager(pager);
        // With one real ad or none, the indicator is hidden.
        if (adapter.getRealCount() <= 1) {
            autoCircleIndicator.setVisibility(View.GONE);
        } else {
            autoCircleIndicator.setVisibility(View.VISIBLE);
        }

        // Records the page the pager reports on restart, so the next setupPager resumes there
        // through setStartPosition.
        pager.setOnRestartListener(new AutoViewPager.OnRestartListener() {
            @Override
            public void onRestart(final int restartPos) {
                startPosition = restartPos;
            }
        });
    }

}
