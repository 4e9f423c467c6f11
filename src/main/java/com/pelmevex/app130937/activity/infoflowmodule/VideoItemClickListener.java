/*
 * Opens PayContentVideoDetailActivity for one paid video when its grid cell is clicked. It passes
 * the grid adapter's context and the video id turned into a string.
 */
package com.pelmevex.app130937.activity.infoflowmodule;

import android.view.View;

import com.pelmevex.app130937.entity.infoflowmodule.ContentPayVideoInfo;
import com.pelmevex.app130937.fragment.video.PayContentVideoDetailActivity;

import listener.NoDoubleClickListener;

class VideoItemClickListener extends NoDoubleClickListener {

    public final VideoListAdapter listAdapter;
    public final ContentPayVideoInfo info;

    public VideoItemClickListener(VideoListAdapter listAdapter, ContentPayVideoInfo item) {
        this.listAdapter = listAdapter;
        this.info = item;
    }

    @Override
    public void onNoDoubleClick(View view) {
        PayContentVideoDetailActivity.naveToActivity(VideoListAdapter.contextOf(listAdapter), info.getId() + "");
    }
}
