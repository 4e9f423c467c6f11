/*
 * Base for home-screen pages driven by a Module. Once the activity is created, it retains the
 * instance and colours barView from the module's bar colours. It then reports exposure for pages
 * other than HomeFragment and ChannelFragment, and passes the module to bindModule. barView falls
 * back to the root view in onViewCreated, which runs before onActivityCreated, so it is set by the
 * time the colours are applied. releaseGdtViews detaches ad view groups held by a delegate
 * adapter's InfoFlowGdtAdapter children.
 */
package com.pelmevex.app130937.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelmevex.app130937.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app130937.fragment.HomeFragment;
import com.pelmevex.app130937.fragment.channel.ChannelFragment;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowGdtAdapter;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import common.base.ui.util.ViewGroupUtil;
import common.module.core.report.exposure.ExposureReporter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseHomeFragment extends BaseLazyFragment {
    public Module module;

    /**
     * The view that takes the module's bar colours: a page with a top bar sets it in init(), else
     * it is the page's own view.
     */
    public View barView;

    /** The name the page's exposure is counted under (ExposureReporter); a page may set it. */
    public String reportTarget;

    private void applyBarBackground() {
        // Without a module the bar keeps its current background.
        if (module != null) {
            String[] bar_color = module.getBar_color();
            int[] colors;
            List<String> barColorList = new ArrayList<>();
            // Blank entries are dropped first; for example {"#FF0000", "", "#00FF00"} leaves two
            // colours and so a left-to-right gradient.
            if (bar_color != null && bar_color.length > 0) {
                for (int i = 0; i < bar_color.length; i++) {
                    if (!TextUtils.isEmpty(bar_color[i])) {
                        barColorList.add(bar_color[i]);
                    }
                }
            }
            colors = new int[barColorList.size()];
            for (int i = 0; i < barColorList.size(); i++) {
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse,
                // and nothing here catches it.
                colors[i] = Color.parseColor(barColorList.get(i));
            }
            if (colors.length > 1) {
                GradientDrawable mGradientDrawable;
                mGradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                barView.setBackground(mGradientDrawable);
            } else if (colors.length == 1) {
                ColorDrawable colorDrawable = new ColorDrawable(colors[0]);
                barView.setBackground(colorDrawable);
            } else {
                // With no usable colour, the configured main colour is used.
                ColorDrawable colorDrawable = new ColorDrawable(ConfigHelper.getColorMainInt(mContext));
                barView.setBackground(colorDrawable);
            }
        }
    }

    public abstract void initPage();

    public abstract void bindModule(Module module);

    @Override
    public abstract void refreshData();

    @Override
    public abstract void loadData();

    public void releaseGdtViews(BaseQfDelegateAdapter adapter) {
        // Each InfoFlowGdtAdapter's view group is removed from its parent and the entity's
        // reference is cleared. A group that has no parent keeps its reference.
        if (null != adapter && null != adapter.getAdapters()) {
            for (int i = 0; i < adapter.getAdapters().size(); i++) {
                if (adapter.getAdapters().get(i) instanceof InfoFlowGdtAdapter) {
                    InfoFlowGdtAdapter infoFlowGdtAdapter = (InfoFlowGdtAdapter) adapter.getAdapters().get(i);
                    if (null != infoFlowGdtAdapter && null != infoFlowGdtAdapter.getEntity() && null
                            != infoFlowGdtAdapter.getEntity().getViewGroup()) {
                        ViewGroup viewGroup = infoFlowGdtAdapter.getEntity().getViewGroup();
                        if (null != viewGroup && ViewGroupUtil.hasParent(viewGroup)) {
                            ViewGroupUtil.removeFromParent(viewGroup);
                            infoFlowGdtAdapter.getEntity().setViewGroup(null);
                        }

                    }
                }
            }

        }


    }

    public Module getModule() {
        return module;
    }

    public void setModule(Module module) {
        this.module = module;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps the instance across configuration changes.
        setRetainInstance(true);
        applyBarBackground();
        // HomeFragment and ChannelFragment are skipped; reportTarget is null here unless the page
        // set it.
        if (!(this instanceof HomeFragment) && !(this instanceof ChannelFragment)) {
            ExposureReporter.report(module, null, reportTarget);
        }
        bindModule(module);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A subclass may already have set barView to its top bar; only otherwise is the root view
        // used.
        if (barView == null) {
            barView = mRootView;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return   super.onCreateView(inflater, container, savedInstanceState);
    }

}
