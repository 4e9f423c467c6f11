/*
 * Feeds a vertical RecyclerView of short-video posts and ad slots from the entities list, picking
 * the item layout from each entity's type. onBindViewHolder fans out to the bind methods, which
 * fill a VideoViewHolder from its PaiNewDetailEntity and attach click and gesture handlers. Those
 * handlers open login, reward, gift and comment screens, or run follow and like requests that
 * update the entity and the holder in place. Attach callbacks refresh the follow state and post a
 * layout pass for videos, or load ads. Pending-login flags, the progress dialog, the reward
 * adapter and the latest comment views are shared by all items.
 */
package com.pelmevex.app130937.fragment.pai.adapter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Forum.RankListActivity;
import com.pelmevex.app130937.activity.Forum.SystemPostActivity;
import com.pelmevex.app130937.activity.Forum.UserIdHelper;
import com.pelmevex.app130937.activity.GiftListActivity;
import com.pelmevex.app130937.activity.LoginActivity;
import com.pelmevex.app130937.activity.Pai.LikeDrawableHelper;
import com.pelmevex.app130937.activity.Pai.LocationMapHelper;
import com.pelmevex.app130937.activity.Pai.RewardActivity;
import com.pelmevex.app130937.activity.adapter.LeaderboardAdapter;
import com.pelmevex.app130937.entity.live.userBean;
import com.pelmevex.app130937.fragment.pai.NewDetailVideoFragment;
import com.pelmevex.app130937.util.AppNavigator;
import com.pelmevex.app130937.util.AppIntentHelper;
import com.pelmevex.app130937.webviewlibrary.RedirectLinkUtil;
import com.pelmevex.app130937.wedgit.VideoGestureListener;
import com.pelmevex.app130937.wedgit.VideoLikeView;
import com.pelmevex.app130937.wedgit.previewredpacket.CircleTaskProgress;
import com.pelmevex.app130937.wedgit.video.ExpandTextView;
import com.pelmevex.app130937.wedgit.video.JsCommentListView;
import com.pelmevex.app130937.wedgit.video.VideoCommentListView;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.MapAddressResultData;
import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.cyrofen.base.entity.common.CommonUserEntity;
import com.cyrofen.base.entity.forum.ThumbsUpEntity;
import com.cyrofen.base.entity.gdt.GdtAdEntity;
import com.cyrofen.base.entity.gift.GiftSourceEntity;
import com.cyrofen.base.entity.pai.TopicEntity;
import com.cyrofen.base.entity.pai.newpai.PaiNewDetailEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.pelmevex.app130937.entity.reward.RewardDataEntity;
import com.cyrofen.base.gdt.GDTNativeADUnifiedListener;
import com.cyrofen.base.util.DigitsUtils;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.NavigationBarUtil;
import com.cyrofen.base.util.PaiStateNotifier;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.DrawableUtils;
import com.cyrofen.base.wedgit.JsReplyView;
import com.cyrofen.base.wedgit.VideoCommentView;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.base.wedgit.custom.ReplyConfig;
import com.cyrofen.base.wedgit.dialog.gift.GiftDialog;
import com.cyrofen.base.wedgit.playvideo.ExoRenderView;
import com.cyrofen.base.wedgit.playvideo.PlayMedia3Util;
import com.cyrofen.qfui.rlayout.RTextView;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.ColorUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.LoginStateUtil;
import com.wangjing.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import advert.GdtAdManager;
import arith.ArithUtil;
import callback.ApiCallback;
import dialog.ProgressDialogFactory;
import dialog.ThumbsUpRewardHelper;
import image.ImageLoader;
import network.ApiClient;
import account.UserSession;
import tracking.AppLoginTracker;

import retrofit2.Call;

public class NewDetailVideoAdapter extends RecyclerView.Adapter {
    public RecyclerView recyclerView;
    public LayoutInflater layoutInflater;
    public Context context;
    /**
     * Receives full-screen entry and ad-load failure events; the full-screen path checks it for
     * null before calling, the ad failure path calls it directly.
     */
    public FullScreenCallback callback;
    /**
     * Set through setItemClickListener and handed to each share layout by bindShareClick, so
     * holders bound before it is set receive a null listener.
     */
    public View.OnClickListener itemClickListener;
    public Activity activity;
    public FragmentManager fragmentManager;
    /**
     * Tinted like icon, built on the first liked item bindLikeButton sees and then reused for
     * every later liked item.
     */
    public Drawable likeDrawable;
    /**
     * Backing list for every position; replaced, appended to or trimmed by the data methods and
     * searched by target id, and handed out live by getData.
     */
    public List<PaiNewDetailEntity> entities = new ArrayList<>();
    public LinearLayout.LayoutParams spaceLayoutParams;
    /**
     * Created lazily by showProgress and reused by every follow request; only its message changes
     * between uses.
     */
    public ProgressDialog progressDialog;
    public CircleTaskProgress circleTaskProgress;
    /**
     * Set by markPublishFailed and read when the interceptor overlay is tapped, so it picks the
     * failure toast over the in-progress toast; nothing in this class sets it back to false.
     */
    public boolean publishFailed = false;
    /**
     * Set when a follow tap sends a signed-out user to login; the caller reads it through
     * isPendingFollowLogin and clears it with resetLoginFlags.
     */
    public boolean pendingFollowLogin = false;
    /**
     * Same role as pendingFollowLogin but only for taps on the like icon; the double-tap path
     * opens login without setting it.
     */
    public boolean pendingLikeLogin = false;
    /**
     * Passed to JsCommentListView when a post has its own reply URL.
     */
    public String pageKey;
    /**
     * Overwritten on every bindRewardList call, so it refers to the reward adapter of the most
     * recently bound item; bindRewardAvatars writes into this one.
     */
    public LeaderboardAdapter rewardAdapter;
    /**
     * Forwarded to the native comment list when it is shown.
     */
    public int sourcePage;
    public GestureDetector gestureDetector;

    /**
     * Takes effect for overlay taps after this call, because the tap handler reads the field at
     * tap time rather than at bind time.
     */
    public void markPublishFailed() {
        this.publishFailed = true;
    }

    public NewDetailVideoAdapter(Context context, RecyclerView recyclerView, CircleTaskProgress circleTaskProgress, Activity activity, FragmentManager fragmentManager, FullScreenCallback callback) {
        this.context = context;
        this.circleTaskProgress = circleTaskProgress;
        this.recyclerView = recyclerView;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        layoutInflater = LayoutInflater.from(context);
        this.callback = callback;
        // The height is then set to twice the navigation bar height, so a 48px bar gives 96px. Every holder's spaceView shares this
        // one LayoutParams instance.
        spaceLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        spaceLayoutParams.height = 2 * NavigationBarUtil.getNavigationBarHeight(activity);
    }

    public void setPageKey(String pageKey) {
        this.pageKey = pageKey;
    }

    public void setSourcePage(int sourcePage) {
        this.sourcePage = sourcePage;
    }

    /**
     * Copies the given items into the adapter's own list rather than keeping the caller's list,
     * then forces a full rebind of every visible item.
     */
    public void replaceEntities(List<PaiNewDetailEntity> data) {
        this.entities.clear();
        this.entities.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends and reports only the new range; for example, 10 existing items plus 5 new ones
     * notify an insert at positions 10 to 14 and leave bound items untouched.
     */
    public void addData(List<PaiNewDetailEntity> data) {
        int oldSize = this.entities.size();
        this.entities.addAll(data);
        this.notifyItemRangeInserted(oldSize, data.size());
    }

    /**
     * Looks up the first item with this target id; when none matches, the lookup gives -1 and
     * nothing changes.
     */
    public void deletePai(int targetId) {
        int position = findPositionByTargetId(targetId);
        if (position < 0) return;
        removeAt(position);

    }

    /**
     * Drops every item and keeps only the given one, followed by a full refresh.
     */
    public void replaceWithSingle(PaiNewDetailEntity entity) {
        entities.clear();
        entities.add(entity);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 127:
                viewHolder = new VideoViewHolder(layoutInflater.inflate(R.layout.item_pai_detail_video_list, parent, false));
                break;
            case 501:
                viewHolder = new GdtViewHolder(layoutInflater.inflate(R.layout.layout_video_detail_ad, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        if (null == entities || null == entities.get(position)) {
            return 127;
        } else {
            return entities.get(position).getType();
        }
    }

    /**
     * Only the first attachment is consulted; with no attachments, or a null list, the height is
     * 0.
     */
    public int getAttachHeight(int position) {
        List<CommonAttachEntity> attaches = entities.get(position).getAttaches();
        if (attaches != null && attaches.size() != 0) {
            return attaches.get(0).getHeight();
        } else {
            return 0;
        }
    }

    /**
     * Same rule as getAttachHeight: the first attachment's width, or 0 when there is none.
     */
    public int getAttachWidth(int position) {
        List<CommonAttachEntity> attaches = entities.get(position).getAttaches();
        if (attaches != null && attaches.size() != 0) {
            return attaches.get(0).getWidth();
        } else {
            return 0;
        }
    }

    /**
     * The first attachment's play URL, or an empty string when the entity has no attachments.
     */
    public String getPlayUrl(int position) {
        List<CommonAttachEntity> attaches = entities.get(position).getAttaches();
        if (attaches != null && attaches.size() != 0) {
            return attaches.get(0).getPlay_url();
        } else {
            return "";
        }
    }

    public PaiNewDetailEntity getItem(int position) {
        return entities.get(position);
    }

    /**
     * Linear scan that returns the first index with a matching target id, or -1; with duplicate
     * ids only the first is found.
     */
    public int findPositionByTargetId(int targetId) {
        for (int i = 0; i < entities.size(); i++) {
            if (entities.get(i).getTarget_id() == targetId) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoViewHolder) {
            final VideoViewHolder videoHolder = ((VideoViewHolder) holder);
            final PaiNewDetailEntity entity = entities.get(position);
            videoHolder.setEntity(entity);
            if (entity.getTarget_id() <= 0) {
                showInterceptor(videoHolder);
                videoHolder.decorLayout.setVisibility(View.GONE);
            } else {
                hideInterceptor(videoHolder);
                videoHolder.decorLayout.setVisibility(View.VISIBLE);
            }
            bindVideoGesture(videoHolder, entity);
            bindActions(videoHolder, entity);
            bindVideoItem(videoHolder, entity);
            bindRewardButton(videoHolder, entity);
            bindRewardList(videoHolder, entity);
            bindLinkInfo(videoHolder, entity);
            // Status 1 shows share; other values use INVISIBLE rather than GONE, so the space
            // stays reserved and the neighbouring controls do not shift.
            if (entity.getStatus() == 1) {
                videoHolder.shareLayout.setVisibility(View.VISIBLE);
                videoHolder.shareText.setVisibility(View.VISIBLE);
            } else {
                videoHolder.shareLayout.setVisibility(View.INVISIBLE);
                videoHolder.shareText.setVisibility(View.INVISIBLE);
            }
            // Only landscape videos, whose first attachment is wider than it is tall, get the
            // full-screen button. For example, 1920x1080 shows it, while 1080x1920 and a square
            // video hide it. holder and videoHolder passed here are the same object.
            if (entity.getAttaches().size() > 0) {
                if (entity.getAttaches().get(0).getWidth() > entity.getAttaches().get(0).getHeight()) {
                    videoHolder.fullscreenIcon.setVisibility(View.VISIBLE);
                    videoHolder.fullscreenIcon.setOnClickListener(new FullScreenClickListener(this, entity, holder, videoHolder));
                } else {
                    videoHolder.fullscreenIcon.setVisibility(View.GONE);
                }
            } else {
                videoHolder.fullscreenIcon.setVisibility(View.GONE);
            }
        } else if (holder instanceof GdtViewHolder) {
            GdtViewHolder gdtViewHolder = ((GdtViewHolder) holder);
            // Ad holders keep their ad entity and position so onViewAttachedToWindow can load the
            // ad later and report a failure by position.
            gdtViewHolder.setAdEntity(entities.get(position).getGdtAdEntity());
            gdtViewHolder.setAdPosition(position);
        }
    }

    /**
     * Binds the text and author block of a video item; the action column, rewards and link row are
     * bound separately from onBindViewHolder.
     */
    public final void bindVideoItem(VideoViewHolder videoHolder, PaiNewDetailEntity entity) {
        bindLocation(videoHolder, entity);
        bindContent(videoHolder, entity);
        bindAiMark(videoHolder, entity);
        bindAvatar(videoHolder, entity);
        bindAuthor(videoHolder, entity);
        bindIpLocation(videoHolder, entity);
        bindFollowButton(videoHolder, entity);
        bindTopic(videoHolder, entity);
    }

    /**
     * A null or empty IP text hides the label, so recycled holders do not keep an earlier value.
     */
    public final void bindIpLocation(VideoViewHolder videoHolder, PaiNewDetailEntity entity) {
        String ipLocation = entity.getIp_location();
        if (TextUtils.isEmpty(ipLocation)) {
            videoHolder.ipText.setVisibility(View.GONE);
        } else {
            videoHolder.ipText.setVisibility(View.VISIBLE);
            videoHolder.ipText.setText(ipLocation);
        }
    }


    /**
     * A null location hides the label; otherwise tapping it opens the map helper with latitude and
     * longitude turned into strings and the location text as the title.
     */
    public final void bindLocation(VideoViewHolder videoHolder, PaiNewDetailEntity entity) {
        if (entity.getLocation() == null) {
            videoHolder.locationText.setVisibility(View.GONE);
        } else {
            videoHolder.locationText.setVisibility(View.VISIBLE);
            videoHolder.locationText.setText(entity.getLocation().getString() + "");
            videoHolder.locationText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LocationMapHelper.openMap(context, entity.getLocation().getLat() + "", entity.getLocation().getLng() + "", entity.getLocation().getString(), true,
                            "", new GetDataListener<MapAddressResultData>() {
                                @Override
                                public void getData(MapAddressResultData mapAddressResultData) {
                                }
                            });
                }
            });
        }
    }

    /**
     * Builds the styled content span and gives ExpandTextView a 290 dp width, the saved expand
     * state, and whether in-place expansion applies (target type 2). For type 2 the expand state
     * is written back to the entity, so a rebind restores it; other types open the thread page
     * instead of expanding.
     */
    public final void bindContent(VideoViewHolder videoHolder, PaiNewDetailEntity entity) {
        if (StringUtils.isEmpty(entity.getContent())) {
            videoHolder.contentText.setVisibility(View.GONE);
        } else {
            videoHolder.contentText.setVisibility(View.VISIBLE);
            videoHolder.contentText.setExpandText(DigitsUtils.getContentSpan(context, videoHolder.contentText, entity.getContent() + "", true, entity.getTags(), entity.getFrom(), 1, entity.getAuthor().getUser_id(), true, R.color.white_ffffff, false), DensityUtil.dp2px(context, 290), entity.isExpand(), entity.getTarget_type() == 2);
            videoHolder.contentText.setExpandListener(new ExpandTextView.OnExpandListener() {
                @Override
                public void onExpand(ExpandTextView expandTextView) {
                    if (entity.getTarget_type() == 2) {
                        entity.setExpand(true);
                    } else {
                        LoginStateUtil.finishActivity(SystemPostActivity.class);
                        // Closes any open SystemPostActivity before opening the thread link built
                        // from the app scheme string and the target id, with reply id 0.
                        AppNavigator.openUrlWithLogin(context, context.getString(R.string.app_name_pinyin) + "://thread/?tid=" + entity.getTarget_id() + "&replyid=" + 0, false);
                    }
                }

                @Override
                public void onCollapse(ExpandTextView expandTextView) {
                    if (entity.getTarget_type() == 2) {
                        entity.setExpand(false);
                    }
                }
            });
            // Only target type 1 makes the whole text tappable to open the thread, the same
            // destination as the expand callback.
            if (entity.getTarget_type() == 1) {
                videoHolder.contentText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LoginStateUtil.finishActivity(SystemPostActivity.class);
                        AppNavigator.openUrlWithLogin(context, context.getString(R.string.app_name_pinyin) + "://thread/?tid=" + entity.getTarget_id() + "&replyid=" + 0, false);
                    }
                });

            }
        }
    }


    /**
     * A missing mark, or a mark id of zero or below, hides the AI hint.
     */
    public final void bindAiMark(VideoViewHolder videoHolder, PaiNewDetailEntity entity) {
        if (entity.getAi_mark() == null || entity.getAi_mark().getMark_id() <= 0) {
            videoHolder.aiHintText.setVisibility(View.GONE);
        } else {
            videoHolder.aiHintText.setVisibility(View.VISIBLE);
            videoHolder.aiHintText.setText(entity.getAi_mark().getMark());
        }
    }

    /**
     * Both the avatar and the username open the author's direct link through openUrlWithLogin.
     */
    public final void bindAvatar(VideoViewHolder videoHolder, PaiNewDetailEntity entity) {
        ImageLoader.loadAvatar(videoHolder.avatarImage, entity.getAuthor().getAvatar() + "");
        videoHolder.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppNavigator.openUrlWithLogin(context, entity.getAuthor().getDirect(), false);
            }
        });
    }

    public final void bindAuthor(VideoViewHolder videoHolder, PaiNewDetailEntity entity) {
        videoHolder.usernameText.setText("@" + entity.getAuthor().getUsername());
        videoHolder.usernameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppNavigator.openUrlWithLogin(context, entity.getAuthor().getDirect(), false);
            }
        });
    }

    /**
     * Only the first tag is shown and opened; with a null or empty tag list the topic row is
     * hidden.
     */
    public final void bindTopic(VideoViewHolder videoHolder, PaiNewDetailEntity entity) {
        if (entity.getTags() != null && entity.getTags().size() > 0) {
            TopicEntity.DataEntity topic = entity.getTags().get(0);
            videoHolder.topicLayout.setVisibility(View.VISIBLE);
            videoHolder.topicText.setText(topic.getName() + "");
            videoHolder.topicLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppNavigator.openUrlWithLogin(context, topic.getDirect(), false);
                }
            });
        } else {
            videoHolder.topicLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Hidden when is_followed is -1 or 1, or when the author is the signed-in user. Otherwise the
     * button gets the unfollowed look and opens toggleFollow, or login with pendingFollowLogin set
     * when signed out. Because onViewAttachedToWindow calls this again, an item followed earlier
     * hides its button the next time it attaches.
     */
    public final void bindFollowButton(VideoViewHolder videoHolder, PaiNewDetailEntity entity) {
        if (entity.getAuthor().getIs_followed() == -1 || entity.getAuthor().getIs_followed() == 1 || entity.getAuthor().getUser_id() == UserSession.getInstance().getUid()) {
            //已关注或自己发的，不展示
            videoHolder.followButton.setVisibility(View.GONE);
            videoHolder.followBgButton.setVisibility(View.GONE);
            return;
        }
        videoHolder.setFollowState(0, false, null, null);
        videoHolder.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserSession.getInstance().isLogin()) {
                    toggleFollow(entity, videoHolder);
                } else {
                    AppIntentHelper.openLogin(context);
                    pendingFollowLogin = true;
                }
            }
        });
    }

    /**
     * Creates a new GestureDetector on each bind and routes every touch on the video view through
     * it. A long press switches the shared player to 2x and shows the speed badge, and the touch
     * listener drops back to 1x on the finger-up that ends it. Items without attachments return
     * right after hiding the badge.
     */
    public final void bindVideoGesture(final VideoViewHolder videoHolder, final PaiNewDetailEntity entity) {
        videoHolder.speedLayout.setVisibility(View.GONE);
        if (entity.getAttaches() == null || entity.getAttaches().size() <= 0) return;
        final GestureDetector gestureDetector = new GestureDetector(this.context, new VideoGestureListener(0) {

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(@Nullable MotionEvent e) {
                PlayMedia3Util.INSTANCE.setSpeed(2.0F);
                videoHolder.speedLayout.setVisibility(View.VISIBLE);
                videoHolder.speedText.setText("2.0X");
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (NewDetailVideoFragment.isPlaying) {
                    PlayMedia3Util.INSTANCE.pause();
                    videoHolder.playIcon.setVisibility(View.VISIBLE);
                } else {
                    PlayMedia3Util.INSTANCE.resume();
                    videoHolder.playIcon.setVisibility(View.GONE);
                }

                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent event) {
                if (!entity.likeEnable()) return false;
                //★★★★★双击点赞
                if (null != videoHolder.likeHintStub) {
                    videoHolder.likeHintStub.setVisibility(View.GONE);
                }
                if (!UserSession.getInstance().isLogin()) {//未登录，直接用登录页启动
                    AppIntentHelper.openLogin(context);
                } else {
                    //暂时不考虑取消赞的情况
                    videoHolder.videoLikeView.setX(event.getX() - videoHolder.videoLikeView.getWidth() / 2);
                    videoHolder.videoLikeView.setY(event.getY() - videoHolder.videoLikeView.getHeight() / 2);
                    videoHolder.videoLikeView.playLikeAnimation();
                    if (entity.getIs_liked() == 0 && videoHolder.likeIcon.isEnabled()) {
                        animateLike(entity, videoHolder, false);
                    }
                }
                return false;
            }
        });
        videoHolder.videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // ACTION_UP while the speed badge is showing ends a long press, so speed returns
                // to 1x before the event reaches the detector.
                if (videoHolder.speedLayout.getVisibility() == View.VISIBLE && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    PlayMedia3Util.INSTANCE.setSpeed(1.0F);
                    videoHolder.speedLayout.setVisibility(View.GONE);
                }
                return gestureDetector.onTouchEvent(motionEvent);
            }
        });

    }

    /**
     * Sets up two entry points. The hint text opens the composer through handleCommentClick, and
     * the reply icon opens the comment list: the native list when the post has no reply URL,
     * otherwise the web-based list, guarded against fast repeat taps. Each reply reported by
     * either list adds one to reply_num and refreshes the holder's count.
     */
    public final void bindReplyButton(VideoViewHolder videoHolder, PaiNewDetailEntity entity) {
        //点击评论输入提示
        videoHolder.commentHintText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleCommentClick(videoHolder, entity, false);
            }
        });
        //点击评论数
        videoHolder.replyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(entity.getReply_url())) {
                    //原生评论弹窗
                    videoHolder.setCommentListView(new VideoCommentListView());
                    videoHolder.commentListView.onReplyListener = new VideoCommentListView.OnReplyListener() {
                        @Override
                        public void onReply(PaiReplyCallBackEntity paiReplyCallBackEntity) {
                            int replyNum = entity.getReply_num() + 1;
                            entity.setReply_num(replyNum);
                            videoHolder.setReplyCount(replyNum + "");
                        }
                    };
                    // The author name gets a suffix marking them as the original poster, used as
                    // the list's default reply target.
                    videoHolder.commentListView.show(context, fragmentManager, entity.getTarget_id(), entity.getReply_num(), sourcePage, entity.getContent(), entity.getReply_anonymous_type(), entity.getAuthor().getUsername() + "(楼主)", entity.getAuthor());
                } else if (!ClickUtil.isFastClick()) {
                    final JsCommentListView jsCommentListView = new JsCommentListView(context, fragmentManager, entity.getReply_num(), entity.getTarget_id(), pageKey, entity.getReply_url());
                    jsCommentListView.forumId = entity.getForum_id();
                    LogUtil.d("小视频帖子实体" + JSON.toJSONString(entity));
                    jsCommentListView.setOnReplySuccess(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            int replyNum = entity.getReply_num() + 1;
                            entity.setReply_num(replyNum);
                            videoHolder.setReplyCount(replyNum + "");
                            return null;
                        }
                    });
                    jsCommentListView.show();
                }
            }
        });

        // Shows the starting count; setReplyCount turns 0 or unparsable text into a label instead
        // of a number.
        videoHolder.setReplyCount(entity.getReply_num() + "");
    }

    /**
     * Uses the adapter-wide itemClickListener, so share taps from every item reach the same
     * handler, which must read the clicked item itself.
     */
    public final void bindShareClick(VideoViewHolder videoHolder) {
        //分享点击事件
        videoHolder.shareLayout.setOnClickListener(itemClickListener);
    }

    /**
     * Reward mode 1 shows the tip icon and opens RewardActivity, mode 2 shows the gift icon and
     * opens GiftDialog, and any other mode hides the icon. Both modes refuse when the author is
     * the signed-in user and send signed-out users to login. Target type 1 maps to type 1; every
     * other value maps to 2.
     */
    public final void bindRewardButton(final VideoViewHolder videoHolder, final PaiNewDetailEntity entity) {
        //是否显示打赏送礼按钮
        if (entity.getReward_mode() == 1) {
            //打赏
            videoHolder.giftIcon.setVisibility(View.VISIBLE);
            videoHolder.giftIcon.setImageResource(R.mipmap.video_send_reward);
            videoHolder.giftIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserSession.getInstance().isLogin()) {
                        CommonUserEntity user = entity.getAuthor();
                        if (user.getUser_id() == UserSession.getInstance().getUid()) {
                            Toast.makeText(context, "不能给自己打赏哦", Toast.LENGTH_SHORT).show();
                        } else {
                            // Payload carried in the intent extra named data: receiver id, target
                            // type, thread id, an empty link, source 0 and needUrl set to true.
                            RewardDataEntity data = new RewardDataEntity();
                            data.setToUid(user.getUser_id());
                            if (entity.getTarget_type() == 1) {
                                data.setTargetType(1);
                            } else {
                                data.setTargetType(2);
                            }
                            data.setTargetLink("");
                            data.setTargetTid(entity.getTarget_id());
                            data.setTargetSource(0);
                            data.setNeedUrl(true);
                            Intent intent = new Intent(context, RewardActivity.class);
                            intent.putExtra("data", data);
                            context.startActivity(intent);
                        }
                    } else {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                }
            });
        } else if (entity.getReward_mode() == 2) {
            //送礼物
            videoHolder.giftIcon.setVisibility(View.VISIBLE);
            videoHolder.giftIcon.setImageResource(R.mipmap.video_send_gift);
            videoHolder.giftIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserSession.getInstance().isLogin()) {
                        int uid = UserSession.getInstance().getUid();
                        if (uid == entity.getAuthor().getUser_id()) {
                            Toast.makeText(context, "不能给自己送礼哦~", Toast.LENGTH_SHORT).show();
                        } else {
                            GiftDialog giftDialog = new GiftDialog();
                            GiftSourceEntity data = new GiftSourceEntity();
                            data.setTargetId(entity.getTarget_id());
                            data.setToUid(entity.getAuthor().getUser_id());
                            if (entity.getTarget_type() == 1) {
                                data.setType(1);
                            } else {
                                data.setType(2);
                            }
                            giftDialog.show(fragmentManager, data);
                        }
                    } else {
                        AppIntentHelper.openLogin(context);
                    }
                }
            });
        } else {
            videoHolder.giftIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Creates a new horizontal list with reversed layout and a fresh LeaderboardAdapter on each
     * bind, storing the adapter in rewardAdapter. The total comes from reward_str when it parses:
     * "12" gives 12. An empty string keeps 0, and unparsable text falls back to the reward list
     * size, or 0 for a null list.
     */
    public final void bindRewardList(final VideoViewHolder holder, final PaiNewDetailEntity entity) {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        layoutManager.setStackFromEnd(false);
        holder.rewardList.setLayoutManager(layoutManager);
        rewardAdapter = new LeaderboardAdapter(context, new HashMap<>(), true);
        holder.rewardList.setAdapter(rewardAdapter);
        int total = 0;
        try {
            if (!TextUtils.isEmpty(entity.getReward_str())) {
                total = Integer.parseInt(entity.getReward_str());
            }
        } catch (Exception e) {
            total = entity.getReward_list() != null ? entity.getReward_list().size() : 0;
        }
        // bindRewardAvatars writes into the rewardAdapter field just assigned above, so it must
        // run after that assignment.
        bindRewardAvatars(entity.getReward_list(), total);
        // Tapping the list opens the ranking screen for reward mode 1, or the gift list for mode 2
        // started for a result with request code 564; other modes do nothing.
        rewardAdapter.setOnItemClick(new Function0<Unit>() {
            @Override
            public Unit invoke() {

                if (entity.getReward_mode() == 1) {
                    //打赏
                    Intent intent = new Intent(context, RankListActivity.class);
                    intent.putExtra("tid", entity.getTarget_id());
                    final RewardDataEntity dataTemp = new RewardDataEntity();
                    dataTemp.setToUid(entity.getAuthor().getUser_id());
                    if (entity.getTarget_type() == 1) {
                        dataTemp.setTargetType(1);
                        intent.putExtra("type", 1);
                    } else {
                        dataTemp.setTargetType(2);
                        intent.putExtra("type", 2);
                    }
                    dataTemp.setTargetLink("");
                    dataTemp.setTargetTid(entity.getTarget_id());
                    dataTemp.setTargetSource(0);
                    dataTemp.setNeedUrl(true);
                    intent.putExtra("data", dataTemp);
                    context.startActivity(intent);
                } else if (entity.getReward_mode() == 2) {
                    Intent intent = new Intent(context, GiftListActivity.class);
                    intent.putExtra("target_id", entity.getTarget_id());
                    intent.putExtra("author_id", entity.getAuthor().getUser_id());
                    if (entity.getTarget_type() == 1) {
                        intent.putExtra("from_type", 1);
                    } else {
                        intent.putExtra("from_type", 2);
                    }
                    activity.startActivityForResult(intent, 564);
                }
                return null;
            }
        });
    }

    /**
     * Clears both pending-login flags together; the caller runs this after it has acted on them.
     */
    public void resetLoginFlags() {
        pendingFollowLogin = false;
        pendingLikeLogin = false;
    }

    public void setItemClickListener(View.OnClickListener listener) {
        this.itemClickListener = listener;
    }

    public boolean isPendingLikeLogin() {
        return pendingLikeLogin;
    }

    /**
     * Shows the tinted icon for is_liked 1 and the white icon otherwise. The click handler blocks
     * clicks first and restores them on each branch that does not call animateLike; after a
     * request, its onAfter restores them. When likes are disabled, both the like and reply
     * controls become INVISIBLE.
     */
    public final void bindLikeButton(VideoViewHolder videoHolder, PaiNewDetailEntity entity) {
        if (entity.getIs_liked() == 1) {
            if (likeDrawable == null) {
                likeDrawable = DrawableUtils.tintDrawable(ContextCompat.getDrawable(context, R.mipmap.video_zan), ConfigHelper.getColorMainInt(context));
            }
            videoHolder.likeIcon.setImageDrawable(likeDrawable);
        } else {
            videoHolder.likeIcon.setImageResource(R.mipmap.video_zan_white);
        }

        videoHolder.setLikeCount(entity.getLike_num() + "");
        //点赞
        videoHolder.likeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videoHolder.likeIcon.setClickable(false);
                if (UserSession.getInstance().isLogin()) {
                    // Fast repeat taps are dropped, but clickability is restored so the next
                    // normal tap still works.
                    if (!ClickUtil.isFastClick()) {
                        animateLike(entity, videoHolder, false);
                    } else {
                        videoHolder.likeIcon.setClickable(true);
                    }
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    videoHolder.likeIcon.setClickable(true);
                    // Unlike the follow and double-tap paths, this path opens LoginActivity
                    // directly and records a pending like for the caller.
                    pendingLikeLogin = true;
                }
            }
        });

        if (!entity.likeEnable()) {
            videoHolder.likeIcon.setVisibility(View.INVISIBLE);
            videoHolder.likeCountText.setVisibility(View.INVISIBLE);
        } else {
            videoHolder.likeCountText.setVisibility(View.VISIBLE);
            videoHolder.likeIcon.setVisibility(View.VISIBLE);
        }

        // The reply controls follow the same likeEnable flag as the like controls.
        if (!entity.likeEnable()) {
            videoHolder.replyIcon.setVisibility(View.INVISIBLE);
            videoHolder.replyCountText.setVisibility(View.INVISIBLE);
        } else {
            videoHolder.replyIcon.setVisibility(View.VISIBLE);
            videoHolder.replyCountText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds the action column: replies, likes, the shared share handler, and the red packet icon
     * driven by has_package.
     */
    public final void bindActions(VideoViewHolder holder, PaiNewDetailEntity entity) {
        bindReplyButton(holder, entity);
        bindLikeButton(holder, entity);
        bindShareClick(holder);
        bindRedPacket(holder, entity.getHas_package());
    }

    /**
     * An empty link URL hides the whole link row. With a URL, the row opens it through the web
     * page helper, and the icon is hidden separately when no icon URL is given.
     */
    public final void bindLinkInfo(VideoViewHolder holder, PaiNewDetailEntity entity) {
        final String linkUrl = entity.getLink_url();
        String linkImage = entity.getLink_icon();
        String linkTitle = entity.getLink_text();
        if (TextUtils.isEmpty(linkUrl)) {
            holder.linkLayout.setVisibility(View.GONE);
        } else {
            holder.linkLayout.setVisibility(View.VISIBLE);
            holder.linkLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppIntentHelper.openWebPage(context, linkUrl, null);
                }
            });

            if (TextUtils.isEmpty(linkImage)) {
                holder.linkIcon.setVisibility(View.GONE);
            } else {
                holder.linkIcon.setVisibility(View.VISIBLE);
                ImageLoader.INSTANCE.load(holder.linkIcon, linkImage);
            }
            holder.linkText.setText(linkTitle);
        }
    }

    /**
     * 0 hides the red packet icon; any other value shows it.
     */
    public void bindRedPacket(VideoViewHolder holder, int hasRedPacket) {
        if (hasRedPacket == 0) {
            holder.redPacketIcon.setVisibility(View.GONE);
        } else {
            holder.redPacketIcon.setVisibility(View.VISIBLE);
            holder.redPacketIcon.setImageResource(R.mipmap.icon_pai_red_packet);
        }
    }

    /**
     * The inflate listener is set before the stub is made visible, because making an uninflated
     * ViewStub visible inflates it, and the tap toast must be wired at that moment. After the
     * first inflation, setVisibility on the stub applies to the inflated view.
     */
    public final void showInterceptor(VideoViewHolder holder) {
        holder.interceptorStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                inflated.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (publishFailed) {
                            Toast.makeText(context, "发布失败，请前往草稿箱查看", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "正在发布中，请稍后点击", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        holder.interceptorStub.setVisibility(View.VISIBLE);
    }

    /**
     * Guards against a layout without the stub; only visibility changes, the inflated overlay
     * stays in the hierarchy.
     */
    public final void hideInterceptor(VideoViewHolder holder) {
        if (holder.interceptorStub != null) {
            holder.interceptorStub.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoHolder = ((VideoViewHolder) holder);
            bindFollowButton(videoHolder, videoHolder.entity);
            // Items without attachments skip the layout pass, because updateVideoLayout reads the
            // first attachment.
            if (videoHolder.entity.getAttaches() == null || videoHolder.entity.getAttaches().size() == 0)
                return;
            updateVideoLayoutLater(videoHolder, videoHolder.entity);
        } else if (holder instanceof GdtViewHolder) {
            GdtViewHolder gdtViewHolder = ((GdtViewHolder) holder);
            loadGdtAd(gdtViewHolder, gdtViewHolder.getAdEntity().getAndroid_ad_id(), gdtViewHolder.getAdPosition());
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoHolder = ((VideoViewHolder) holder);
            videoHolder.setCommentListView(null);//评论弹窗对象释放
        } else if (holder instanceof GdtViewHolder) {
            GdtAdManager.getInstance().videoAdPause();
        }
    }

    /**
     * Posts to the RecyclerView so the update runs after the current layout pass, when the list
     * and the bottom row have measured sizes; at attach time those sizes may still be zero.
     */
    public final void updateVideoLayoutLater(VideoViewHolder videoHolder, PaiNewDetailEntity entity) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                updateVideoLayout(videoHolder, entity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * Chooses the cover scale type. Tablets and landscape or square videos fit inside. A portrait
     * video is scaled to screen width and cropped when that height plus 32 dp no longer fits the
     * screen height minus 85 dp. Example at density 3 on a 1080x2340 screen: the space is
     * 2340-255=2085, a 720x1280 video scales by 1.5 to 1920, and 1920+96=2016 fits, so it uses
     * FIT_CENTER.
     */
    public final void bindCover(final VideoViewHolder videoHolder, CommonAttachEntity videoInfoEntity, int containerWidth, int containerHeight) {
        if (DensityUtil.isTablet(context)) {
            videoHolder.coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            if (videoInfoEntity.getWidth() >= videoInfoEntity.getHeight()) {
                videoHolder.coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                //视频宽度缩放到容器宽度，计算高度
                int scaleVideoWidth = DensityUtil.getScreenWidth(activity);
                int allPublishHeight = DensityUtil.getScreenHeight(activity) - DensityUtil.dp2px(context, 32f + 53f);
                double scaleVideoHeight = ArithUtil.INSTANCE.div(scaleVideoWidth, videoInfoEntity.getWidth(), 1) * videoInfoEntity.getHeight();
                if (scaleVideoHeight + DensityUtil.dp2px(context, 32f) < allPublishHeight) {
                    videoHolder.coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else {
                    videoHolder.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }
        }
        // No image load is started once the activity is destroyed; any exception from the load is
        // ignored.
        try {
            if (activity.isDestroyed()) return;
            //加载视频封面图
            ImageLoader.INSTANCE.load(videoHolder.coverImage, videoInfoEntity.getThumb_url() + "");
        } catch (Exception e) {
        }

    }

    /**
     * Compares the RecyclerView's height to its width: true at 2:1 or taller. For example,
     * 1080x2160 gives 2.0 and counts, while 1080x1920 gives about 1.78 and does not. A zero width
     * with non-zero height gives infinity, which counts; 0x0 gives NaN, which does not.
     */
    public final boolean isTallVideo() {
        int recyclerWidth = recyclerView.getWidth();
        int recyclerHeight = recyclerView.getHeight();
        float ratio = (recyclerHeight / (float) recyclerWidth);
        return ratio >= 2;
    }

    public boolean isFullVideoAt(int position) {
        PaiNewDetailEntity entity = entities.get(position);
        return entity.isFullVideo();
    }

    /**
     * In full screen the container's bottom margin is set to 0 and nothing else changes.
     * Otherwise, tall lists or tablets reserve the bottom row's height below the video and other
     * devices use 0. The params are applied only when the margin changed, which avoids an extra
     * relayout, and the cover is then rebound from the first attachment.
     */
    public final void updateVideoLayout(VideoViewHolder videoHolder, PaiNewDetailEntity entity) {
        if (entity.isFullVideo()) {
            int screenWidth = DensityUtil.getScreenWidth(activity);
            int screenHeight = DensityUtil.getScreenHeight(activity);
            ConstraintLayout.LayoutParams containerLayoutParam = (ConstraintLayout.LayoutParams) videoHolder.videoContainer.getLayoutParams();
            containerLayoutParam.bottomMargin = 0;
            videoHolder.videoContainer.setLayoutParams(containerLayoutParam);
        } else {
            ConstraintLayout.LayoutParams containerLayoutParam = (ConstraintLayout.LayoutParams) videoHolder.videoContainer.getLayoutParams();
            int bottomMarginTemp = containerLayoutParam.bottomMargin;
            //判断是否是平板
            if (isTallVideo() || DensityUtil.isTablet(context)) {
                // The row's height is 0 until it has been measured, which is why the attach path
                // posts this method instead of calling it directly.
                containerLayoutParam.bottomMargin = videoHolder.bottomRow.getHeight();
            } else {
                containerLayoutParam.bottomMargin = 0;
            }
            if (bottomMarginTemp != containerLayoutParam.bottomMargin) {
                videoHolder.videoContainer.setLayoutParams(containerLayoutParam);
            }
            int videoContainerWidth = recyclerView.getWidth();
            int videoContainerHeight = recyclerView.getHeight() - containerLayoutParam.bottomMargin;
            bindCover(videoHolder, entity.getAttaches().get(0), videoContainerWidth, videoContainerHeight);
        }


    }

    /**
     * Sends follow 1 when is_followed is 0 and 0 otherwise, keeping the button disabled with a
     * progress dialog until onAfter. On ret 0 it flips the clicked entity and holder, then copies
     * the new state to every entity by the same author, so their buttons agree when rebound. Other
     * results and failures change no state.
     */
    public void toggleFollow(final PaiNewDetailEntity entity, final VideoViewHolder holder) {
        holder.followButton.setEnabled(false);
        int follow = 0;
        //0未关注，1已关注
        if (entity.getAuthor().getIs_followed() == 0) {
            follow = 1;
            showProgress("关注中...");
        } else {
            showProgress("取关中...");
        }
        ApiClient.getInstance().create(UserService.class)
                .followUser(entity.getAuthor().getUser_id() + "", follow)
                .enqueue(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> data) {
                        if (data.getRet() == 0) {
                            if (entity.getAuthor().getIs_followed() == 0) {
                                Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                                holder.setFollowState(1, false, null, null);
                                entity.getAuthor().setIs_followed(1);
                            } else {
                                Toast.makeText(context, "取关成功", Toast.LENGTH_SHORT).show();
                                holder.setFollowState(0, false, null, null);
                                entity.getAuthor().setIs_followed(0);
                            }

                            //同步列表中同一作者的关注状态
                            int userId = entity.getAuthor().getUser_id();

                            for (int i = 0; i < entities.size(); i++) {
                                PaiNewDetailEntity dataEntity = entities.get(i);
                                CommonUserEntity user = dataEntity.getAuthor();
                                // Entities with a null author are skipped; the clicked entity
                                // itself is also matched and set again to the same value.
                                if (user != null && user.getUser_id() == userId) {
                                    if (entity.getAuthor().getIs_followed() == 1) {
                                        dataEntity.getAuthor().setIs_followed(1);
                                    } else {
                                        dataEntity.getAuthor().setIs_followed(0);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> data, int ret) {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int errcode) {

                    }

                    @Override
                    public void onAfter() {
                        // Undoes the disabled state set at the start and closes the shared dialog.
                        if (holder.followButton != null) {
                            holder.followButton.setEnabled(true);
                        }
                        dismissProgressDialog();
                    }
                });

    }

    /**
     * One spinner dialog is reused for the whole adapter and created on first use; each call only
     * replaces its message and shows it.
     */
    public final void showProgress(String message) {
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.create(context);

            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public final void dismissProgressDialog() {
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
    }

    /**
     * Latest native composer, JavaScript-backed composer and its config, replaced on each
     * handleCommentClick.
     */
    public VideoCommentView commentView;
    public JsReplyView replyView;
    public ReplyConfig replyConfig;

    /**
     * Signed-out users go to login, and the method returns early when FaceAuthLimitUtil reports a
     * limit. Posts without a reply URL open the native VideoCommentView; others open the
     * JsReplyView configured by a ReplyConfig. Each reply adds one to reply_num, and the native
     * path also passes the new reply to PaiStateNotifier.
     */
    public final void handleCommentClick(final VideoViewHolder videoHolder, final PaiNewDetailEntity entity, boolean isFullScreen) {
        if (UserSession.getInstance().isLogin()) {
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) return;
            if (TextUtils.isEmpty(entity.getReply_url())) {
                //原生评论弹窗
                commentView = new VideoCommentView();
                commentView.show(fragmentManager, entity.getTarget_id(), 0, entity.getAuthor().getUsername() + "(楼主)", entity.getContent(), isFullScreen, entity.getReply_anonymous_type());
                commentView.setOnReplyListener(new Function1<PaiReplyCallBackEntity, Unit>() {
                    @Override
                    public Unit invoke(PaiReplyCallBackEntity res) {
                        int replyNum = entity.getReply_num() + 1;
                        videoHolder.setReplyCount(replyNum + "");
                        entity.setReply_num(replyNum);
                        PaiStateNotifier.notifyReplyAdded(entity.getTarget_id(), res.getReply().getData());
                        return null;
                    }
                });
            } else {
                replyView = new JsReplyView();
                // The local config is also stored in the field, and the show call below reads the
                // field, so both names refer to one object.
                ReplyConfig replyConfig = new ReplyConfig();
                this.replyConfig = replyConfig;
                replyConfig.page_title_pre = "回复 ";
                replyConfig.page_title_after = entity.getAuthor().getUsername() + "(楼主)";
                // An empty comment hint from base settings falls back to the string resource, the
                // same rule the holder uses for its hint text.
                if (TextUtils.isEmpty(BaseSettingUtils.getInstance().getCommentHint())) {
                    replyConfig.contentPlaceholder = context.getResources().getString(R.string.video_comment_hint);
                } else {
                    replyConfig.contentPlaceholder = BaseSettingUtils.getInstance().getCommentHint();
                }
                replyConfig.hideUser = entity.getReply_anonymous_type();
                replyConfig.login = 0;
                replyConfig.content = 1;
                replyConfig.style = 0;
                replyConfig.emoticon = 1;
                replyConfig.at = 1;
                replyConfig.attach = 3;
                replyConfig.filter_type = 1;
                replyConfig.callBackName = "";
                // Attachment options are handed to the web composer as a JSON string.
                replyConfig.attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}";
                // Passes the forum id, target id and author uid as strings, with the post content
                // as quoted text.
                replyView.show(fragmentManager, this.replyConfig, RedirectLinkUtil.getReplyUrl(context), true, 0, entity.getForum_id(),
                        entity.getTarget_id(), "0",
                        entity.getAuthor().getUid() + "", "0", entity.getContent(), null);
                replyView.setOnReplyListener(new JsReplyView.OnReplyListener() {
                    @Override
                    public void onReply(PaiReplyCallBackEntity paiReplyCallBackEntity) {
                        int replyNum = entity.getReply_num() + 1;
                        videoHolder.setReplyCount(replyNum + "");
                        entity.setReply_num(replyNum);
                    }
                });
            }
        } else {
            AppIntentHelper.openLogin(context);
        }
    }

    /**
     * Any exception, such as an out-of-range position or a null author, returns an empty string.
     */
    public String getAuthorDirect(int position) {
        try {
            return entities.get(position).getAuthor().getDirect();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Negative positions are ignored; a position past the end throws from List.remove before
     * anything is notified.
     */
    public void removeAt(int position) {
        if (position >= 0) {
            entities.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Implemented by the host: onEnterFullScreen runs before the full-screen switch, and
     * onAdLoadFail receives the adapter position of the ad slot that failed.
     */
    public interface FullScreenCallback {
        void onEnterFullScreen();

        void onAdLoadFail(int position);
    }

    /**
     * Optimistic like toggle. It disables the icon and plays the click animation; when the
     * animation ends, it flips is_liked and moves like_num one step. Unliking at 5 shows 4, liking
     * at 0 shows 1, and the count never goes below 0. It then calls requestLike. likeCount keeps
     * the count from before the change, so requestLike can restore it if the request is rejected.
     */
    public void animateLike(final PaiNewDetailEntity entity, final VideoViewHolder holder, final boolean ifCancelToast) {

        int tid = entity.getTarget_id();

        // Items still being published, with target id 0 or below, cannot be liked.
        if (tid <= 0) return;

        final String likeCount = entity.getLike_num() + "";

        holder.likeIcon.setEnabled(false);
        final int isLike = entity.getIs_liked();
        // The listener is added after start(); a listener added to a running animator still
        // receives onAnimationEnd.
        AnimatorSet likeAnim = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.btn_like_click);
        likeAnim.setTarget(holder.likeIcon);
        likeAnim.start();
        likeAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Count update errors are swallowed, so the icon and is_liked still flip below.
                try {
                    if (!(entity.getLike_num() + "").contains("w")) {
                        int num = entity.getLike_num();
                        if (isLike == 1) {
                            num -= 1;
                        } else if (isLike == 0) {
                            num += 1;
                        }
                        if (num < 0) {
                            num = 0;
                        }

                        entity.setLike_num(num);
                        holder.setLikeCount(num + "");
                    }
                } catch (Exception e) {
                }
                // Only 0 and 1 are handled; any other is_liked value leaves the icon and state
                // unchanged.
                if (isLike == 1) {
                    holder.likeIcon.setImageResource(R.mipmap.video_zan_white);
                    entity.setIs_liked(0);
                } else if (isLike == 0) {
                    ImageView imageView = holder.likeIcon;
                    Drawable d = ContextCompat.getDrawable(context, R.mipmap.video_zan);
                    LikeDrawableHelper.setTintedDrawable(context, d, imageView);
                    entity.setIs_liked(1);
                }

                requestLike(entity, holder, likeCount, ifCancelToast);
            }
        });
    }


    /**
     * isLike is the state animateLike has just set, i.e. the state the server is asked to apply.
     * Target type 1 uses the forum ping call and other types the pai like call. On success it
     * notifies PaiStateNotifier and logs a thumbs-up event. A rejected or failed call restores the
     * old count and flips is_liked and the icon back, and onAfter re-enables the icon.
     */
    public final void requestLike(final PaiNewDetailEntity entity, final VideoViewHolder holder, final String likeCount, final boolean ifCancelToast) {
        final int isLike = entity.getIs_liked();
        //禁用点赞按钮
        holder.likeIcon.setEnabled(false);
        if (entity.getTarget_type() == 1) {
            //帖子
            ApiClient.getInstance().create(ForumService.class)
                    .requestPingForum(isLike, "" + entity.getAuthor().getUser_id(), entity.getTarget_id() + "", "" + entity.getContent(), 3)
                    .enqueue(new ApiCallback<BaseEntity<ThumbsUpEntity>>() {
                        @Override
                        public void onSuc(BaseEntity<ThumbsUpEntity> data) {
                            if (entity.getTarget_type() == 1) {
                                PaiStateNotifier.notifyLikeChanged(entity.getTarget_id(), isLike == 1);
                            } else {
                                //动态
                                if (ifCancelToast) {
                                    if (data.getData() != null) {
                                        //展示点赞数 动态
                                        holder.setLikeCount(likeCount);
                                        int likeNum = Integer.parseInt(likeCount);
                                        if (likeNum < 0) {
                                            likeNum = 0;
                                        }
                                        entity.setLike_num(likeNum);
                                    }
                                } else {
                                    PaiStateNotifier.notifyLikeChanged(entity.getTarget_id(), isLike == 1);
                                }
                            }
                            // Action 1 is logged when the new state is liked and 2 when it is
                            // unliked; a new like may also show a reward popup built from the
                            // response data.
                            if (isLike == 1) {
                                //点赞
                                //埋入ThumbsUp事件
                                AppLoginTracker.getTracker().thumbsUpLogV2(UserIdHelper.getCurrentUserId(), entity.getTarget_id() + "", entity.getContent(), 1, "6");
                            } else {
                                AppLoginTracker.getTracker().thumbsUpLogV2(UserIdHelper.getCurrentUserId(), entity.getTarget_id() + "", entity.getContent(), 2, "6");
                            }
                            if (isLike == 1) {
                                ThumbsUpRewardHelper.show(data.getData());
                            }
                        }

                        @Override
                        public void onOtherRet(BaseEntity<ThumbsUpEntity> data, int ret) {
                            //展示点赞数 动态
                            holder.setLikeCount(likeCount);
                            //计算点赞数
                            int likeNum = Integer.parseInt(likeCount);
                            if (likeNum < 0) {
                                likeNum = 0;
                            }
                            entity.setLike_num(likeNum);
                            //改变状态
                            if (entity.getIs_liked() == 1) {
                                entity.setIs_liked(0);
                                holder.likeIcon.setImageResource(R.mipmap.video_zan_white);
                            } else {
                                entity.setIs_liked(1);
                                ImageView imageView = holder.likeIcon;
                                Drawable d = ContextCompat.getDrawable(context, R.mipmap.video_zan);
                                LikeDrawableHelper.setTintedDrawable(context, d, imageView);
                            }
                        }

                        @Override
                        public void onFail(Call<BaseEntity<ThumbsUpEntity>> call, Throwable t, int errcode) {
                            // A network failure reuses the rejection path with a null body, so the
                            // rollback is identical.
                            onOtherRet(null, errcode);
                        }

                        @Override
                        public void onAfter() {
                            holder.likeIcon.setEnabled(true);
                            holder.likeIcon.setClickable(true);
                        }
                    });
        } else {
            //动态
            ApiClient.getInstance().create(PaiService.class).requestPaiLike(entity.getTarget_id() + "", ifCancelToast ? 1 : 0, 1).enqueue(new ApiCallback<BaseEntity<Void>>() {
                @Override
                public void onSuc(BaseEntity<Void> data) {
                    if (entity.getTarget_type() == 1) {
                        PaiStateNotifier.notifyLikeChanged(entity.getTarget_id(), isLike == 1);
                    } else {
                        //动态
                        if (ifCancelToast) {
                            if (data.getData() != null) {
                                //展示点赞数 动态
                                holder.setLikeCount(likeCount);
                                int likeNum = Integer.parseInt(likeCount);
                                if (likeNum < 0) {
                                    likeNum = 0;
                                }
                                entity.setLike_num(likeNum);
                            }
                        } else {
                            PaiStateNotifier.notifyLikeChanged(entity.getTarget_id(), isLike == 1);
                        }
                    }
                    if (isLike == 0) {
                        //点赞
                        //埋入ThumbsUp事件
                        AppLoginTracker.getTracker().thumbsUpLogV2(UserIdHelper.getCurrentUserId(), entity.getTarget_id() + "", entity.getContent(), 2, "6");
                    } else {
                        AppLoginTracker.getTracker().thumbsUpLogV2(UserIdHelper.getCurrentUserId(), entity.getTarget_id() + "", entity.getContent(), 1, "6");
                    }
                }

                @Override
                public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errcode) {
                    // As in the forum branch, a failure rolls back exactly like a rejected result.
                    onOtherRet(null, errcode);
                }

                @Override
                public void onOtherRet(BaseEntity<Void> data, int ret) {
                    //展示点赞数 动态
                    holder.setLikeCount(likeCount);
                    //计算点赞数
                    int likeNum = Integer.parseInt(likeCount);
                    if (likeNum < 0) {
                        likeNum = 0;
                    }
                    entity.setLike_num(likeNum);
                    //改变状态
                    if (entity.getIs_liked() == 1) {
                        entity.setIs_liked(0);
                        holder.likeIcon.setImageResource(R.mipmap.video_zan_white);
                    } else {
                        entity.setIs_liked(1);
                        ImageView imageView = holder.likeIcon;
                        Drawable d = ContextCompat.getDrawable(context, R.mipmap.video_zan);
                        LikeDrawableHelper.setTintedDrawable(context, d, imageView);
                    }
                }

                @Override
                public void onAfter() {
                    holder.likeIcon.setEnabled(true);
                    holder.likeIcon.setClickable(true);
                }
            });
        }
    }

    /**
     * Returns the live backing list, not a copy, so changes made through it skip the notify calls.
     */
    public List<PaiNewDetailEntity> getData() {
        return entities;
    }

    public boolean isPendingFollowLogin() {
        return pendingFollowLogin;
    }

    /**
     * Looks up all item views once at construction; entity is replaced on every bind and read by
     * the attach and full-screen code.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public PaiNewDetailEntity entity;
        public TextView shareText;
        public RelativeLayout bottomLayout;
        public ConstraintLayout outerParent;
        public ConstraintLayout bodyLayout;
        public LinearLayout speedLayout;
        public TextView speedText;
        public ImageView coverImage;
        public FrameLayout videoContainer;
        public ProgressBar loadingProgress;
        public ExoRenderView videoView;
        public ConstraintLayout decorLayout;
        public ImageView likeIcon;
        public TextView likeCountText;
        public ImageView replyIcon;
        public TextView replyCountText;
        public RelativeLayout shareLayout;
        public RTextView locationText;
        public ExpandTextView contentText;
        public ImageView avatarImage;
        public TextView usernameText;
        public VariableStateButton followButton;
        public VariableStateButton followBgButton;
        public LinearLayout topicLayout;
        public TextView topicText;
        public ImageView giftIcon;
        public RecyclerView rewardList;
        public ImageView playIcon;
        public VideoLikeView videoLikeView;
        public ImageView redPacketIcon;
        public ImageView fullscreenIcon;
        public ImageView tinyIcon;
        public ViewStub interceptorStub;
        public ViewStub scrollHintStub;
        public LinearLayout pileLayout;
        public TextView ipText;
        public ViewStub likeHintStub;
        public TextView commentHintText;
        public VideoCommentListView commentListView;
        public LinearLayout infoLayout;
        public LinearLayout optionLayout;
        public AppCompatSeekBar seekBar;
        public RelativeLayout bottomRow;
        public TextView durationText;
        public View spaceView;
        public LinearLayout linkLayout;
        public ImageView linkIcon;
        public TextView linkText;
        public TextView aiHintText;

        public void setEntity(PaiNewDetailEntity entity) {
            this.entity = entity;
        }

        public VideoViewHolder(View itemView) {
            super(itemView);
            shareText = itemView.findViewById(R.id.tv_share);
            bottomLayout = itemView.findViewById(R.id.ll_bottom);
            outerParent = itemView.findViewById(R.id.out_parent);
            bodyLayout = itemView.findViewById(R.id.body);
            speedLayout = itemView.findViewById(R.id.ll_speed);
            speedText = itemView.findViewById(R.id.tv_speed);
            coverImage = itemView.findViewById(R.id.sdv_cover);
            videoContainer = itemView.findViewById(R.id.fl_video_container);
            loadingProgress = itemView.findViewById(R.id.progressBar_loading);
            videoView = itemView.findViewById(R.id.videoView);
            // Keeps the screen on while the video view is attached to the window.
            videoView.setKeepScreenOn(true);
            decorLayout = itemView.findViewById(R.id.cl_decor);
            likeIcon = itemView.findViewById(R.id.imv_like);
            likeCountText = itemView.findViewById(R.id.tv_like_num);
            replyIcon = itemView.findViewById(R.id.imv_reply);
            replyCountText = itemView.findViewById(R.id.tv_reply_num);
            shareLayout = itemView.findViewById(R.id.imv_share);
            locationText = itemView.findViewById(R.id.tv_location);
            contentText = itemView.findViewById(R.id.tv_content);
            avatarImage = itemView.findViewById(R.id.ca_avatar);
            usernameText = itemView.findViewById(R.id.tv_username);
            followButton = itemView.findViewById(R.id.btn_follow);
            followBgButton = itemView.findViewById(R.id.btn_follow_bg);
            topicLayout = itemView.findViewById(R.id.ll_topic);
            topicText = itemView.findViewById(R.id.tv_topic);
            giftIcon = itemView.findViewById(R.id.imv_gift);
            rewardList = itemView.findViewById(R.id.rv_reward_list_player);
            playIcon = itemView.findViewById(R.id.imv_play);
            videoLikeView = itemView.findViewById(R.id.videoLikeView);
            redPacketIcon = itemView.findViewById(R.id.imv_red_packet);
            fullscreenIcon = itemView.findViewById(R.id.iv_full_look);
            tinyIcon = itemView.findViewById(R.id.iv_tiny);
            interceptorStub = itemView.findViewById(R.id.stub_interceptor);
            scrollHintStub = itemView.findViewById(R.id.stub_scroll_hint);
            pileLayout = itemView.findViewById(R.id.pileLayout);
            ipText = itemView.findViewById(R.id.tv_ip_address);
            likeHintStub = itemView.findViewById(R.id.stub_like_hint);
            infoLayout = itemView.findViewById(R.id.ll_info);
            optionLayout = itemView.findViewById(R.id.layout_option_list_player);
            seekBar = itemView.findViewById(R.id.seek_list_player);
            bottomRow = itemView.findViewById(R.id.ll_bottom);//跟bottomLayout同一个
            durationText = itemView.findViewById(R.id.duration_list_player);
            commentHintText = itemView.findViewById(R.id.ll_say_something);
            if (TextUtils.isEmpty(BaseSettingUtils.getInstance().getCommentHint())) {
                commentHintText.setText(R.string.video_comment_hint);
            } else {
                commentHintText.setText(BaseSettingUtils.getInstance().getCommentHint());
            }
            spaceView = itemView.findViewById(R.id.space_video_list);
            spaceView.setLayoutParams(spaceLayoutParams);
            ConstraintLayout.LayoutParams pileLayoutParams = (ConstraintLayout.LayoutParams) pileLayout.getLayoutParams();
            // Shifts the reward avatar pile right when the task progress ring is visible, 105 dp
            // instead of 44 dp. This is decided once per holder at creation, so existing holders
            // do not follow later changes of the ring.
            if (circleTaskProgress.getVisibility() == View.GONE) {
                pileLayoutParams.leftMargin = DensityUtil.dp2px(context, 44);
            } else {
                pileLayoutParams.leftMargin = DensityUtil.dp2px(context, 105);
            }
            pileLayout.setLayoutParams(pileLayoutParams);
            linkLayout = itemView.findViewById(R.id.ll_video_link);
            linkIcon = itemView.findViewById(R.id.imv_video_link);
            linkText = itemView.findViewById(R.id.tv_video_link);
            aiHintText = itemView.findViewById(R.id.tv_ai_hint);
        }

        public void setCommentListView(VideoCommentListView listView) {
            commentListView = listView;
        }

        /**
         * Shows a text label instead of a number for 0 or for text that does not parse: "0" and
         * "abc" both show the label, and "15" shows 15.
         */
        public void setReplyCount(String count) {
            try {
                if (Integer.parseInt(count) == 0) {
                    replyCountText.setText("评论");
                } else {
                    replyCountText.setText(count + "");
                }
            } catch (Exception e) {
                replyCountText.setText("评论");
            }

        }

        /**
         * Same rule as setReplyCount with the like label: 0 or unparsable text shows the label,
         * other numbers show as given.
         */
        public void setLikeCount(String count) {
            try {
                if (Integer.parseInt(count) == 0) {
                    likeCountText.setText("点赞");
                } else {
                    likeCountText.setText(count + "");
                }
            } catch (Exception e) {
                likeCountText.setText("点赞");
            }
        }

        /**
         * followed 1 shows the followed label on the main colour at 60% alpha and reveals the
         * background button; any other value shows the follow label on the full main colour.
         * needBindClick also wires the toggle handler with the given entity and holder; the
         * callers here pass false with null for both.
         */
        public void setFollowState(int followed, boolean needBindClick, PaiNewDetailEntity entity, VideoViewHolder videoHolder) {
            followButton.setVisibility(View.VISIBLE);
            if (followed == 1) {
                followButton.setText("已关注");
                followButton.setBgColor(ColorUtil.INSTANCE.applyAlpha(ConfigHelper.getColorMainInt(context), 0.6f));
                followBgButton.setVisibility(View.VISIBLE);
            } else {
                followButton.setText("关注");
                followButton.setBgColor(ConfigHelper.getColorMainInt(context));
                followBgButton.setVisibility(View.GONE);
            }
            if (needBindClick) {
                followButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (UserSession.getInstance().isLogin()) {
                            toggleFollow(entity, videoHolder);
                        } else {
                            AppIntentHelper.openLogin(context);
                            pendingFollowLogin = true;
                        }
                    }
                });
            }
        }
    }

    /**
     * Shows up to three reward avatars plus one trailing empty entry, so five rewarders give four
     * entries. A null or empty list returns early, leaving the fresh adapter from bindRewardList
     * without data.
     */
    public void bindRewardAvatars(List<CommonUserEntity> imageUrls, int total) {
        if (null == imageUrls || imageUrls.size() <= 0) return;
        int limitSize = 3;
        int size = imageUrls.size();
        if (imageUrls.size() > limitSize) {
            size = limitSize;
        }
        ArrayList<userBean> apiUrls = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            CommonUserEntity bean = imageUrls.get(i);
            apiUrls.add(new userBean(bean.getUser_id(), bean.getUser_id(), bean.getAvatar(), null, null,
                    null, null, null, null, null, null));
        }
        apiUrls.add(new userBean(null, null, null, null, null,
                null, null, null, null, null, null));
        rewardAdapter.setData(apiUrls, total);
    }

    /**
     * Keeps the ad entity and list position set in onBindViewHolder for the load that runs on
     * attach.
     */
    public class GdtViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout adContainer;
        public int adPosition;
        public GdtAdEntity adEntity;
        public FrameLayout adRoot;

        public GdtViewHolder(@NonNull View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.fl_video_detail_ad);
            adRoot = itemView.findViewById(R.id.root_video_detail_ad);
        }

        public void setAdPosition(int position) {
            this.adPosition = position;
        }

        public void setAdEntity(GdtAdEntity adEntity) {
            this.adEntity = adEntity;
        }

        public int getAdPosition() {
            return adPosition;
        }

        public GdtAdEntity getAdEntity() {
            return adEntity;
        }
    }

    /**
     * Clears the container before each load, so repeated attaches do not stack ad views. On
     * success the ad root is made visible; on failure the slot's position goes to
     * callback.onAdLoadFail.
     */
    public final void loadGdtAd(final GdtViewHolder holder, String gdtToken, final int position) {
        holder.adContainer.removeAllViews();
        //视频广告实现
        GdtAdManager.getInstance().loadNativeADUnifiedVideoAd(context, gdtToken, holder.adContainer, new GDTNativeADUnifiedListener() {
            @Override
            public void loadSucess() {
                //加载成功时展示Feed广告，否则不显示
                holder.adRoot.setVisibility(View.VISIBLE);

            }

            @Override
            public void loadFail() {
                callback.onAdLoadFail(position);
            }

            @Override
            public void onClick() {

            }

            @Override
            public void onClose() {


            }
        });
    }
}
