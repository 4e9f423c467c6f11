/*
 * Leaves full-screen playback. It clears the entity's full-video flag, hides the exit icon, and
 * shows the info, option, bottom and full-screen controls plus both system bars. It then forces
 * portrait and moves the body layout from the activity's content view back into the item's outer
 * parent. Every view, the entity and the adapter are reached through the FullScreenClickListener
 * that installed this listener, and the adapter then recomputes the inline layout.
 */
package com.pelmevex.app130937.fragment.pai.adapter;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import listener.NoDoubleClickListener;

import com.cyrofen.base.util.SystemBarUtil;
import com.wangjing.utilslibrary.LoginStateUtil;

public class ExitFullScreenClickListener extends NoDoubleClickListener {
    public final FullScreenClickListener clickListener;

    public ExitFullScreenClickListener(FullScreenClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onNoDoubleClick(View view) {
        clickListener.entity.setFullVideo(false);
        ((NewDetailVideoAdapter.VideoViewHolder) clickListener.holder).tinyIcon.setVisibility(View.GONE);
        clickListener.videoHolder.infoLayout.setVisibility(View.VISIBLE);
        clickListener.videoHolder.optionLayout.setVisibility(View.VISIBLE);
        clickListener.videoHolder.bottomLayout.setVisibility(View.VISIBLE);
        clickListener.videoHolder.fullscreenIcon.setVisibility(View.VISIBLE);
        SystemBarUtil.setStatusBarVisible(LoginStateUtil.getCurrentActivity(), true);
        SystemBarUtil.setNavigationBarVisible(LoginStateUtil.getTopActivity(), true);
        LoginStateUtil.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ViewGroup parent = (ViewGroup) LoginStateUtil.getTopActivity().findViewById(android.R.id.content);
        // Removal must come first, because Android refuses to add a view that still has a parent.
        parent.removeView(((NewDetailVideoAdapter.VideoViewHolder) clickListener.holder).bodyLayout);
        ((NewDetailVideoAdapter.VideoViewHolder) clickListener.holder).outerParent.addView(((NewDetailVideoAdapter.VideoViewHolder) clickListener.holder).bodyLayout);
        clickListener.adapter.updateVideoLayout(clickListener.videoHolder, clickListener.videoHolder.entity);
    }
}
