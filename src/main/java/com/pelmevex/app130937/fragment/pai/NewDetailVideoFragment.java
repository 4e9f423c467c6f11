/*
 * Shows short videos one per screen in a vertical RecyclerView that snaps a page at a time, and
 * plays the fully visible one through the shared PlayMedia3Util player. onCreateView reads the
 * starting cursor and loads page 1; each request sends mode, first_target_type, first_target_id
 * and first_relate_id from the arguments with the current page and cursor, and the answer's feed
 * is parsed into PaiNewDetailEntity items that replace the list on page 1 or extend it later. When
 * scrolling stops, showVideo plays the snapped item and, at the last item, asks for the next page.
 * loading and noMore gate requests, shown remembers the playing position, and the lifecycle
 * methods pause or release the player and replay a follow or like tap held over a sign-in.
 */
package com.pelmevex.app130937.fragment.pai;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.pai.newpai.PaiNewDetailEntity;
import com.cyrofen.base.wedgit.playvideo.PlayMedia3Util;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app130937.fragment.pai.adapter.NewDetailVideoAdapter;
import com.pelmevex.app130937.wedgit.DragOutLayout;
import com.pelmevex.app130937.wedgit.previewredpacket.CircleTaskProgress;

import java.util.ArrayList;
import java.util.List;

import account.UserSession;
import butterknife.BindView;
import butterknife.ButterKnife;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The swipe short-video pages (side/small-videos) from a first video: one page a video in
 * NewDetailVideoAdapter, the next page of videos asked for when the last one shows, the current
 * one played. Arguments as the smallvideos link gives them: mode, first_target_type,
 * first_target_id, first_relate_id, mCursor, SCENARIO.
 */
public class NewDetailVideoFragment extends Fragment implements NewDetailVideoAdapter.FullScreenCallback {
    /** Whether the shown video plays (a tap pauses or resumes it). */
    public static boolean isPlaying;

    /**
     * These views are filled by ButterKnife.bind in onCreateView and are null before it.
     */
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.fl_back)
    public FrameLayout flBack;
    @BindView(R.id.fl_share)
    public FrameLayout flShare;
    @BindView(R.id.ll_top)
    public LinearLayout llTop;
    @BindView(R.id.fl_content)
    public FrameLayout flContent;
    @BindView(R.id.progressbar)
    public ProgressBar progressBar;
    @BindView(R.id.dragOutLayout)
    public DragOutLayout dragOutLayout;
    @BindView(R.id.titleLayout)
    public RelativeLayout titleLayout;
    @BindView(R.id.circle_task_progress)
    public CircleTaskProgress circle_task_progress;

    public NewDetailVideoAdapter adapter;
    /**
     * Next page to request; it rises after every successful answer, even an empty one.
     */
    private int page = 1;
    /**
     * "0" unless the mCursor argument or an answer sets it; each answer's cursors replace it and
     * go into the next request.
     */
    private String cursor = "0";
    /**
     * True from sending a request until onAfter, so a second showVideo on the last item sends
     * nothing while one is out.
     */
    private boolean loading;
    /**
     * Set once a page parses to no videos; nothing in this class clears it, so loadPage then
     * returns at once.
     */
    private boolean noMore;
    /**
     * Starts at -1 so the first showVideo, at any position, starts playback.
     */
    private int shown = -1;

    public static NewDetailVideoFragment newInstance(Bundle arguments) {
        NewDetailVideoFragment fragment = new NewDetailVideoFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_detail_video, container, false);
        ButterKnife.bind(this, view);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Each fling stops on a single item, so the first completely visible position at idle is
        // the page in view.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        adapter = new NewDetailVideoAdapter(getContext(), recyclerView, circle_task_progress, getActivity(), getChildFragmentManager(), this);
        // mode defaults to 3 here and in every request, so both use the same value.
        adapter.setSourcePage(argument("mode", 3));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int state) {
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    // When no item is fully visible this position is -1
                    // (RecyclerView.NO_POSITION), which showVideo ignores.
                    showVideo(layoutManager.findFirstCompletelyVisibleItemPosition());
                }
            }
        });
        // inside a tab page (ShortVideoFragment) there is no screen of its own to leave
        flBack.setVisibility(getParentFragment() == null ? View.VISIBLE : View.GONE);
        flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().finish();
            }
        });
        // A missing argument bundle or mCursor key gives the cursor "0".
        cursor = getArguments() != null && getArguments().getString("mCursor") != null ? getArguments().getString("mCursor") : "0";
        loadPage();
        return view;
    }

    /**
     * Reads an int argument, giving fallback when there are no arguments or no such key.
     */
    private int argument(String key, int fallback) {
        return getArguments() == null ? fallback : getArguments().getInt(key, fallback);
    }

    /** Plays the video at position (once it shows) and asks for the next page when it is the last. */
    public void showVideo(int position) {
        // Guards against -1 and against a position beyond the list, such as one removed by
        // onAdLoadFail.
        if (position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        // Only a new position restarts playback: settling again on page 2 while page 2 plays does
        // not call play again.
        if (position != shown) {
            shown = position;
            PlayMedia3Util.INSTANCE.play(adapter.getPlayUrl(position), true);
            isPlaying = true;
        }
        // Example: with 10 videos, reaching position 9 calls loadPage; the loading and noMore
        // flags stop repeated calls.
        if (position == adapter.getItemCount() - 1) {
            loadPage();
        }
    }

    public void loadPage() {
        if (loading || noMore) {
            return;
        }
        loading = true;
        // Read with get() so the id is sent as text whatever type it was stored as, or "0" when
        // absent.
        Object firstId = getArguments() == null ? null : getArguments().get("first_target_id");
        ApiClient.getInstance().create(PaiService.class)
                .getVideoDetail(argument("mode", 3), argument("first_target_type", 0), firstId == null ? "0" : String.valueOf(firstId),
                        argument("first_relate_id", 0), page, cursor)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                        // Feed items whose data does not parse are skipped; each parsed video
                        // keeps its feed item's type.
                        List<PaiNewDetailEntity> videos = new ArrayList<>();
                        if (response.getData() != null && response.getData().getFeed() != null) {
                            for (ModuleItemEntity item : response.getData().getFeed()) {
                                PaiNewDetailEntity video = BaseQfDelegateAdapter.parseEntity(item.getData(), PaiNewDetailEntity.class);
                                if (video != null) {
                                    video.setType(item.getType());
                                    videos.add(video);
                                }
                            }
                            // The cursor changes only when the answer carries data with a feed.
                            cursor = response.getData().getCursors();
                        }
                        // Counted after parsing, so a page whose items all fail to parse also
                        // stops further loading.
                        noMore = videos.isEmpty();
                        // Page 1 replaces any list and plays its first video at once, without
                        // waiting for a scroll.
                        if (page == 1) {
                            adapter.replaceEntities(videos);
                            if (!videos.isEmpty()) {
                                showVideo(0);
                            }
                        } else {
                            adapter.addData(videos);
                        }
                        page++;
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                        // page and cursor stay as they were, so the next showVideo on the last
                        // item asks for the same page again.
                        showLoadFailed();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                        showLoadFailed();
                    }

                    @Override
                    public void onAfter() {
                        // loading is cleared here and nowhere else in this class, so the next
                        // loadPage can send.
                        loading = false;
                    }
                });
    }

    private void showLoadFailed() {
        // getContext() is null once the fragment is detached, so an answer arriving after that
        // shows no toast.
        if (getContext() != null) {
            Toast.makeText(getContext(), R.string.loading_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onEnterFullScreen() {
        llTop.setVisibility(View.GONE);
    }

    /** A page whose ad did not load leaves the list. */
    @Override
    public void onAdLoadFail(int position) {
        // Drops the page from the adapter's list.
        adapter.removeAt(position);
    }

    /** Back signed in from the sign-in that a follow or like tap opened: that tap is done now, on the shown video. */
    @Override
    public void onResume() {
        super.onResume();
        // When no holder is bound at the shown position (shown is still -1, or it is off screen),
        // no pending tap is replayed.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(shown);
        if (UserSession.getInstance().isLogin() && holder instanceof NewDetailVideoAdapter.VideoViewHolder) {
            NewDetailVideoAdapter.VideoViewHolder video = (NewDetailVideoAdapter.VideoViewHolder) holder;
            if (adapter.isPendingFollowLogin()) {
                adapter.toggleFollow(video.entity, video);
            }
            if (adapter.isPendingLikeLogin()) {
                adapter.animateLike(video.entity, video, false);
            }
        }
        // The flags are cleared on every resume, whether or not a tap was replayed, so a tap left
        // pending without a sign-in is dropped.
        adapter.resetLoginFlags();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops while the fragment is not in front; isPlaying follows so a tap does not
        // think the video runs.
        PlayMedia3Util.INSTANCE.pause();
        isPlaying = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is released with the view; a later view starts it again through showVideo.
        PlayMedia3Util.INSTANCE.release();
        isPlaying = false;
    }
}
