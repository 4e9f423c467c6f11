/*
 * Shows a single row with an ad carousel whose height follows the screen width. Binding sets the
 * row height and calls setupPager, which builds a new AdPagerAdapter over the shared items list,
 * swaps the page-change listener and wires the indicator. AdCloseListener calls setupPager again
 * after removing an item. The delegate adapter and module list from the second constructor let a
 * close of the last ad drop the module.
 */
package com.pelmevex.app130937.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app130937.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app130937.base.module.QfModuleAdapter;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowViewPagerAdEntity;
import com.pelmevex.app130937.wedgit.autoviewpager.AutoCircleIndicator;
import com.pelmevex.app130937.wedgit.autoviewpager.AutoPagerAdapter;
import com.pelmevex.app130937.wedgit.autoviewpager.AutoViewPager;

import lib.core.app.util.Utils;
import lib.base.core.util.StatisticsUtil;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.List;

public class InfoFlowViewpagerAdMainAdapter extends QfModuleAdapter<List<InfoFlowViewPagerAdEntity.Item>, BaseViewHolder> {
    public Context context;
    /**
     * Shared with each AdPagerAdapter and mutated by AdCloseListener; selectedIndex indexes into
     * it.
     */
    public List<InfoFlowViewPagerAdEntity.Item> items;
    /**
     * The restart callback updates it, and each new AdPagerAdapter takes it, so a rebuild starts
     * from the saved position.
     */
    public int startPosition = 0;
    public int selectedIndex;
    public int adHeight;
    // 广告模块关闭需要
    public List<QfModuleAdapter> moduleAdapters;
    public List<DelegateAdapter.Adapter> delegateAdapters;
    public BaseQfDelegateAdapter delegateAdapter;

    public InfoFlowViewpagerAdMainAdapter(Context context, InfoFlowViewPagerAdEntity infoFlowViewPagerAdEntity) {
        this.context = context;
        this.items = infoFlowViewPagerAdEntity.getItems();
        // The height is the width divided by 2.38095: a screen 1080 px wide gives (int)(1080 /
        // 2.38095) = 453 px.
        adHeight = (int) (Utils.getScreenWidth(context) / 2.38095);
        startPosition = 0;
    }

    // 广告模块关闭需要
    public InfoFlowViewpagerAdMainAdapter(Context mActivity, InfoFlowViewPagerAdEntity infoFlowViewPagerAdEntity, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> moduleAdapters) {
        this(mActivity, infoFlowViewPagerAdEntity);
        // AdCloseListener's last-ad branch calls delegateAdapter, which the two-argument
        // constructor leaves null, so closable ads need this constructor.
        this.delegateAdapter = delegateAdapter;
        this.moduleAdapters = moduleAdapters;
    }

    /**
     * 用于指定获取实体广告列表的方法
     */
    @Override
    public List<InfoFlowViewPagerAdEntity.Item> getEntity() {
        return items;
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1009;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_info_flow_viewpager_ad_main, viewGroup, false);
        return new BaseViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, int offsetTotal) {
        RelativeLayout rlAd = holder.getView(R.id.rl_ad);
        AutoViewPager viewPager = holder.getView(R.id.viewpager);
        AutoCircleIndicator indicator = holder.getView(R.id.circleIndicator);
        TextView title = holder.getView(R.id.tv_ad_title);
        rlAd.setVisibility(View.VISIBLE);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, adHeight);
        rlAd.setLayoutParams(layoutParams);

        // Rebuilds the pager on every bind; setupPager removes the previous listener first, so
        // rebinds do not stack them.
        setupPager(viewPager, indicator, title, position);


    }

    public final void setupPager(AutoViewPager viewPager, AutoCircleIndicator indicator, TextView title, int position) {
        // Creates a new adapter on each call over the current items, so a removal by
        // AdCloseListener shows at once.
        AutoPagerAdapter adPagerAdapter = new AdPagerAdapter(this, context, items, viewPager, indicator, title, position);
        //绑定监听事件
        Object oldListener = viewPager.getTag(R.id.viewpager);
        if (oldListener instanceof ViewPager.OnPageChangeListener) {
            viewPager.removeOnPageChangeListener((ViewPager.OnPageChangeListener) oldListener);
        }
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pager position can exceed the item count, and the modulo maps it back:
                // position 7 with 3 items gives index 1.
                int selectedIndex = position % items.size();
                InfoFlowViewpagerAdMainAdapter.this.selectedIndex = selectedIndex;
                title.setText(items.get(selectedIndex).getTitle());
                // hasPv lives on the item object, so each item reports its impression at most
                // once, even across pager rebuilds.
                if (!items.get(selectedIndex).hasPv) {
                    StatisticsUtil.reportAdImpression(items.get(selectedIndex).getId(), "4_1", items.get(selectedIndex).getTitle());
                    items.get(selectedIndex).hasPv = true;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setTag(R.id.viewpager, pageChangeListener);

        adPagerAdapter.setupWithViewPager(viewPager, adPagerAdapter);
        adPagerAdapter.setStartPosition(startPosition);
        indicator.setViewPager(viewPager);
        // With one real page or none, the indicator is hidden.
        if (adPagerAdapter.getRealCount() <= 1) {
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setVisibility(View.VISIBLE);
        }
        // Each setup replaces the restart listener; the saved position goes to setStartPosition on
        // the next setupPager call.
        viewPager.setOnRestartListener(new AutoViewPager.OnRestartListener() {
            @Override
            public void onRestart(int position) {
                startPosition = position;
            }
        });
    }


}
