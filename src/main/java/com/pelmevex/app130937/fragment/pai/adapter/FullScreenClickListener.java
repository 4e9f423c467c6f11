/*
 * Enters full-screen playback for a landscape video item. It notifies the adapter's callback if
 * one is set, flags the entity as full video, hides both system bars, requests landscape, and
 * reparents the item's body layout into the activity's content view so it covers the window. It
 * then swaps the item's controls for a small exit icon wired to an ExitFullScreenClickListener,
 * which reads this object's fields to undo each step, and lets the adapter apply the full-screen
 * layout.
 */
package com.pelmevex.app130937.fragment.pai.adapter;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import listener.NoDoubleClickListener;

import com.cyrofen.base.entity.pai.newpai.PaiNewDetailEntity;
import com.cyrofen.base.util.SystemBarUtil;
import com.wangjing.utilslibrary.LoginStateUtil;

public class FullScreenClickListener extends NoDoubleClickListener {
    public final NewDetailVideoAdapter adapter;
    public final PaiNewDetailEntity entity;
    public final RecyclerView.ViewHolder holder;
    public final NewDetailVideoAdapter.VideoViewHolder videoHolder;


    public FullScreenClickListener(NewDetailVideoAdapter adapter, PaiNewDetailEntity entity, RecyclerView.ViewHolder holder, NewDetailVideoAdapter.VideoViewHolder videoHolder) {
        this.adapter = adapter;
        this.entity = entity;
        this.holder = holder;
        this.videoHolder = videoHolder;
    }

    @Override
    public void onNoDoubleClick(View view) {
        if (adapter.callback != null) {
            adapter.callback.onEnterFullScreen();
        }
        // The flag is set before updateVideoLayout runs at the end, so that call takes its
        // full-screen branch and zeroes the bottom margin.
        entity.setFullVideo(true);
        SystemBarUtil.setStatusBarVisible(LoginStateUtil.getCurrentActivity(), false);
        SystemBarUtil.setNavigationBarVisible(LoginStateUtil.getTopActivity(), false);
        LoginStateUtil.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ViewGroup parent = (ViewGroup) LoginStateUtil.getTopActivity().findViewById(android.R.id.content);
        ((NewDetailVideoAdapter.VideoViewHolder) holder).outerParent.removeView(((NewDetailVideoAdapter.VideoViewHolder) holder).bodyLayout);
        parent.addView(((NewDetailVideoAdapter.VideoViewHolder) holder).bodyLayout);
        ((NewDetailVideoAdapter.VideoViewHolder) holder).tinyIcon.setVisibility(View.VISIBLE);
        videoHolder.infoLayout.setVisibility(View.GONE);
        videoHolder.optionLayout.setVisibility(View.GONE);
        videoHolder.bottomLayout.setVisibility(View.GONE);
        videoHolder.fullscreenIcon.setVisibility(View.GONE);
        ((NewDetailVideoAdapter.VideoViewHolder) holder).tinyIcon.setOnClickListener(new ExitFullScreenClickListener(this));
        adapter.updateVideoLayout(videoHolder, videoHolder.entity);
    }
}
