/*
 * Gives typed, final references to the views of the item_pai_detail_video_list layout, so callers
 * can reach a video item's player surface, cover, seek bar, counters, buttons and stubs without
 * their own findViewById calls. Control flows one way. An inflate overload builds the view tree
 * from the layout resource, may add it to a parent, and then hands the root to bind. bind looks up
 * each required child by ID and passes all of them to the constructor. bind can also be called
 * alone on a tree inflated elsewhere, and each instance holds only the views it was given.
 */
package com.pelmevex.app130937.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.wedgit.VideoLikeView;
import com.pelmevex.app130937.wedgit.video.ExpandTextView;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.base.wedgit.playvideo.ExoRenderView;
import com.cyrofen.qfui.rlayout.RLinearLayout;
import com.cyrofen.qfui.rlayout.RTextView;

/**
 * Instances are immutable holders: every field is final and set once in the constructor, so
 * reaching a different view tree means building a new binding through bind or inflate.
 */
public final class ItemPaiDetailVideoListBinding implements ViewBinding {
    /**
     * The layout's root, which is also the object held in containerLayout, because bind casts the
     * same root view for both constructor arguments.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final VariableStateButton btnFollow;

    @NonNull
    public final VariableStateButton btnFollowBg;

    @NonNull
    public final ImageView caAvatar;

    @NonNull
    public final ConstraintLayout clDecor;

    @NonNull
    public final TextView durationListPlayer;

    @NonNull
    public final FrameLayout flVideoContainer;

    @NonNull
    public final ImageView imvGift;

    @NonNull
    public final ImageView imvLike;

    @NonNull
    public final ImageView imvPlay;

    @NonNull
    public final ImageView imvRedPacket;

    @NonNull
    public final ImageView imvReply;

    @NonNull
    public final RelativeLayout imvShare;

    @NonNull
    public final ImageView imvVideoLink;

    @NonNull
    public final ImageView ivFullLook;

    @NonNull
    public final ImageView ivTiny;

    @NonNull
    public final FrameLayout layoutBottom;

    @NonNull
    public final LinearLayout layoutOptionListPlayer;

    @NonNull
    public final RelativeLayout llBottom;

    @NonNull
    public final LinearLayout llInfo;

    @NonNull
    public final TextView llSaySomething;

    @NonNull
    public final RLinearLayout llSpeed;

    @NonNull
    public final LinearLayout llTopic;

    @NonNull
    public final LinearLayout llVideoLink;

    /**
     * Unlike the other child fields this is not found by ID: bind passes the root view itself
     * here, so this field and rootView refer to one ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final LinearLayout pileLayout;

    @NonNull
    public final ProgressBar progressBarLoading;

    @NonNull
    public final RecyclerView rvRewardListPlayer;

    @NonNull
    public final ImageView sdvCover;

    @NonNull
    public final AppCompatSeekBar seekListPlayer;

    @NonNull
    public final View spaceVideoList;

    /**
     * The ViewStub fields keep the stubs as found at bind time; inflating a stub removes it from
     * the hierarchy, so after that these references no longer point at a view in the tree.
     */
    @NonNull
    public final ViewStub stubInterceptor;

    @NonNull
    public final ViewStub stubLikeHint;

    @NonNull
    public final ViewStub stubScrollHint;

    @NonNull
    public final TextView tvAiHint;

    @NonNull
    public final ExpandTextView tvContent;

    @NonNull
    public final TextView tvIpAddress;

    @NonNull
    public final TextView tvLikeNum;

    @NonNull
    public final RTextView tvLocation;

    @NonNull
    public final TextView tvReplyNum;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final TextView tvTopic;

    @NonNull
    public final TextView tvUsername;

    @NonNull
    public final TextView tvVideoLink;

    @NonNull
    public final VideoLikeView videoLikeView;

    @NonNull
    public final ExoRenderView videoView;

    /**
     * Assigns each argument to its field without any checks, so it relies on the caller, normally
     * bind, having already resolved every view from one tree.
     */
    public ItemPaiDetailVideoListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bodyLayout, @NonNull VariableStateButton btnFollow,
            @NonNull VariableStateButton btnFollowBg, @NonNull ImageView caAvatar,
            @NonNull ConstraintLayout clDecor, @NonNull TextView durationListPlayer,
            @NonNull FrameLayout flVideoContainer, @NonNull ImageView imvGift,
            @NonNull ImageView imvLike, @NonNull ImageView imvPlay, @NonNull ImageView imvRedPacket,
            @NonNull ImageView imvReply, @NonNull RelativeLayout imvShare,
            @NonNull ImageView imvVideoLink, @NonNull ImageView ivFullLook, @NonNull ImageView ivTiny,
            @NonNull FrameLayout layoutBottom, @NonNull LinearLayout layoutOptionListPlayer,
            @NonNull RelativeLayout llBottom, @NonNull LinearLayout llInfo,
            @NonNull TextView llSaySomething, @NonNull RLinearLayout llSpeed,
            @NonNull LinearLayout llTopic, @NonNull LinearLayout llVideoLink,
            @NonNull ConstraintLayout containerLayout, @NonNull LinearLayout pileLayout,
            @NonNull ProgressBar progressBarLoading, @NonNull RecyclerView rvRewardListPlayer,
            @NonNull ImageView sdvCover, @NonNull AppCompatSeekBar seekListPlayer,
            @NonNull View spaceVideoList, @NonNull ViewStub stubInterceptor,
            @NonNull ViewStub stubLikeHint, @NonNull ViewStub stubScrollHint,
            @NonNull TextView tvAiHint, @NonNull ExpandTextView tvContent,
            @NonNull TextView tvIpAddress, @NonNull TextView tvLikeNum,
            @NonNull RTextView tvLocation, @NonNull TextView tvReplyNum, @NonNull TextView tvShare,
            @NonNull TextView tvSpeed, @NonNull TextView tvTopic, @NonNull TextView tvUsername,
            @NonNull TextView tvVideoLink, @NonNull VideoLikeView videoLikeView,
            @NonNull ExoRenderView videoView) {
        this.rootView = rootView;
        this.bodyLayout = bodyLayout;
        this.btnFollow = btnFollow;
        this.btnFollowBg = btnFollowBg;
        this.caAvatar = caAvatar;
        this.clDecor = clDecor;
        this.durationListPlayer = durationListPlayer;
        this.flVideoContainer = flVideoContainer;
        this.imvGift = imvGift;
        this.imvLike = imvLike;
        this.imvPlay = imvPlay;
        this.imvRedPacket = imvRedPacket;
        this.imvReply = imvReply;
        this.imvShare = imvShare;
        this.imvVideoLink = imvVideoLink;
        this.ivFullLook = ivFullLook;
        this.ivTiny = ivTiny;
        this.layoutBottom = layoutBottom;
        this.layoutOptionListPlayer = layoutOptionListPlayer;
        this.llBottom = llBottom;
        this.llInfo = llInfo;
        this.llSaySomething = llSaySomething;
        this.llSpeed = llSpeed;
        this.llTopic = llTopic;
        this.llVideoLink = llVideoLink;
        this.containerLayout = containerLayout;
        this.pileLayout = pileLayout;
        this.progressBarLoading = progressBarLoading;
        this.rvRewardListPlayer = rvRewardListPlayer;
        this.sdvCover = sdvCover;
        this.seekListPlayer = seekListPlayer;
        this.spaceVideoList = spaceVideoList;
        this.stubInterceptor = stubInterceptor;
        this.stubLikeHint = stubLikeHint;
        this.stubScrollHint = stubScrollHint;
        this.tvAiHint = tvAiHint;
        this.tvContent = tvContent;
        this.tvIpAddress = tvIpAddress;
        this.tvLikeNum = tvLikeNum;
        this.tvLocation = tvLocation;
        this.tvReplyNum = tvReplyNum;
        this.tvShare = tvShare;
        this.tvSpeed = tvSpeed;
        this.tvTopic = tvTopic;
        this.tvUsername = tvUsername;
        this.tvVideoLink = tvVideoLink;
        this.videoLikeView = videoLikeView;
        this.videoView = videoView;
    }

    /**
     * Returns the root with its concrete ConstraintLayout type, while getRoot below returns the
     * same object as a plain View to satisfy ViewBinding.
     */
    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater cannot turn the root's layout_ attributes into LayoutParams,
     * and the view is returned detached for the caller to add later.
     */
    @NonNull
    public static ItemPaiDetailVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater only so it can build LayoutParams from the root's layout_
     * attributes. attachToRoot is always false there and attaching is done separately, so bind
     * always receives the layout's own root rather than the parent that an attached inflate would
     * return.
     */
    @NonNull
    public static ItemPaiDetailVideoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pai_detail_video_list, parent, false);
        // addView appends the root as the parent's last child and keeps the LayoutParams created
        // during inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so if a required child is missing, bind throws while the
        // root may already sit inside parent.
        return bind(root);
    }

    /**
     * Looks up the required views in a fixed order and stops at the first one that is absent, so
     * only that one ID is reported even when several are missing. Every view field except
     * containerLayout must exist below the root, and the root must be a ConstraintLayout or the
     * casts below throw ClassCastException.
     */
    @NonNull
    public static ItemPaiDetailVideoListBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress and is declared outside the labeled block, so the
        // error code after the block can still read which ID failed.
        int id;
        // A labeled block used as a single exit: any failed lookup breaks out of it to the shared
        // error code, while full success returns from inside and never reaches that code.
        missingId: {
            id = R.id.body;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when nothing matches. The result is assigned to the declared type, so a view
            // with the right ID but the wrong class fails with ClassCastException instead of null.
            ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = R.id.btn_follow;
            VariableStateButton btnFollow = ViewBindings.findChildViewById(rootView, id);
            if (btnFollow == null) {
                break missingId;
            }

            id = R.id.btn_follow_bg;
            VariableStateButton btnFollowBg = ViewBindings.findChildViewById(rootView, id);
            if (btnFollowBg == null) {
                break missingId;
            }

            id = R.id.ca_avatar;
            ImageView caAvatar = ViewBindings.findChildViewById(rootView, id);
            if (caAvatar == null) {
                break missingId;
            }

            id = R.id.cl_decor;
            ConstraintLayout clDecor = ViewBindings.findChildViewById(rootView, id);
            if (clDecor == null) {
                break missingId;
            }

            id = R.id.duration_list_player;
            TextView durationListPlayer = ViewBindings.findChildViewById(rootView, id);
            if (durationListPlayer == null) {
                break missingId;
            }

            id = R.id.fl_video_container;
            FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
            if (flVideoContainer == null) {
                break missingId;
            }

            id = R.id.imv_gift;
            ImageView imvGift = ViewBindings.findChildViewById(rootView, id);
            if (imvGift == null) {
                break missingId;
            }

            id = R.id.imv_like;
            ImageView imvLike = ViewBindings.findChildViewById(rootView, id);
            if (imvLike == null) {
                break missingId;
            }

            id = R.id.imv_play;
            ImageView imvPlay = ViewBindings.findChildViewById(rootView, id);
            if (imvPlay == null) {
                break missingId;
            }

            id = R.id.imv_red_packet;
            ImageView imvRedPacket = ViewBindings.findChildViewById(rootView, id);
            if (imvRedPacket == null) {
                break missingId;
            }

            id = R.id.imv_reply;
            ImageView imvReply = ViewBindings.findChildViewById(rootView, id);
            if (imvReply == null) {
                break missingId;
            }

            id = R.id.imv_share;
            RelativeLayout imvShare = ViewBindings.findChildViewById(rootView, id);
            if (imvShare == null) {
                break missingId;
            }

            id = R.id.imv_video_link;
            ImageView imvVideoLink = ViewBindings.findChildViewById(rootView, id);
            if (imvVideoLink == null) {
                break missingId;
            }

            id = R.id.iv_full_look;
            ImageView ivFullLook = ViewBindings.findChildViewById(rootView, id);
            if (ivFullLook == null) {
                break missingId;
            }

            id = R.id.iv_tiny;
            ImageView ivTiny = ViewBindings.findChildViewById(rootView, id);
            if (ivTiny == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            FrameLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_option_list_player;
            LinearLayout layoutOptionListPlayer = ViewBindings.findChildViewById(rootView, id);
            if (layoutOptionListPlayer == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_info;
            LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
            if (llInfo == null) {
                break missingId;
            }

            id = R.id.ll_say_something;
            TextView llSaySomething = ViewBindings.findChildViewById(rootView, id);
            if (llSaySomething == null) {
                break missingId;
            }

            id = R.id.ll_speed;
            RLinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
            if (llSpeed == null) {
                break missingId;
            }

            id = R.id.ll_topic;
            LinearLayout llTopic = ViewBindings.findChildViewById(rootView, id);
            if (llTopic == null) {
                break missingId;
            }

            id = R.id.ll_video_link;
            LinearLayout llVideoLink = ViewBindings.findChildViewById(rootView, id);
            if (llVideoLink == null) {
                break missingId;
            }

            // No lookup or null check here: the root is reused as containerLayout, so its ID is
            // never searched for, and a root that is not a ConstraintLayout throws
            // ClassCastException at this line.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = R.id.pileLayout;
            LinearLayout pileLayout = ViewBindings.findChildViewById(rootView, id);
            if (pileLayout == null) {
                break missingId;
            }

            id = R.id.progressBar_loading;
            ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLoading == null) {
                break missingId;
            }

            id = R.id.rv_reward_list_player;
            RecyclerView rvRewardListPlayer = ViewBindings.findChildViewById(rootView, id);
            if (rvRewardListPlayer == null) {
                break missingId;
            }

            id = R.id.sdv_cover;
            ImageView sdvCover = ViewBindings.findChildViewById(rootView, id);
            if (sdvCover == null) {
                break missingId;
            }

            id = R.id.seek_list_player;
            AppCompatSeekBar seekListPlayer = ViewBindings.findChildViewById(rootView, id);
            if (seekListPlayer == null) {
                break missingId;
            }

            id = R.id.space_video_list;
            View spaceVideoList = ViewBindings.findChildViewById(rootView, id);
            if (spaceVideoList == null) {
                break missingId;
            }

            // A stub is found only while it is still in the tree; once inflated it is removed, so
            // binding such a tree ends in the missing-view error unless another view now carries
            // this ID.
            id = R.id.stub_interceptor;
            ViewStub stubInterceptor = ViewBindings.findChildViewById(rootView, id);
            if (stubInterceptor == null) {
                break missingId;
            }

            id = R.id.stub_like_hint;
            ViewStub stubLikeHint = ViewBindings.findChildViewById(rootView, id);
            if (stubLikeHint == null) {
                break missingId;
            }

            id = R.id.stub_scroll_hint;
            ViewStub stubScrollHint = ViewBindings.findChildViewById(rootView, id);
            if (stubScrollHint == null) {
                break missingId;
            }

            id = R.id.tv_ai_hint;
            TextView tvAiHint = ViewBindings.findChildViewById(rootView, id);
            if (tvAiHint == null) {
                break missingId;
            }

            id = R.id.tv_content;
            ExpandTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_ip_address;
            TextView tvIpAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvIpAddress == null) {
                break missingId;
            }

            id = R.id.tv_like_num;
            TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeNum == null) {
                break missingId;
            }

            id = R.id.tv_location;
            RTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_reply_num;
            TextView tvReplyNum = ViewBindings.findChildViewById(rootView, id);
            if (tvReplyNum == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tv_speed;
            TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            id = R.id.tv_topic;
            TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
            if (tvTopic == null) {
                break missingId;
            }

            id = R.id.tv_username;
            TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }

            id = R.id.tv_video_link;
            TextView tvVideoLink = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoLink == null) {
                break missingId;
            }

            id = R.id.videoLikeView;
            VideoLikeView videoLikeView = ViewBindings.findChildViewById(rootView, id);
            if (videoLikeView == null) {
                break missingId;
            }

            // Last required lookup; reaching the return below means every earlier check has
            // passed.
            id = R.id.videoView;
            ExoRenderView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly, because many
            // parameters share a type and a swapped pair would still compile but bind the wrong
            // view to a field.
            return new ItemPaiDetailVideoListBinding((ConstraintLayout) rootView, bodyLayout,
                    btnFollow, btnFollowBg, caAvatar, clDecor, durationListPlayer, flVideoContainer,
                    imvGift, imvLike, imvPlay, imvRedPacket, imvReply, imvShare, imvVideoLink,
                    ivFullLook, ivTiny, layoutBottom, layoutOptionListPlayer, llBottom, llInfo,
                    llSaySomething, llSpeed, llTopic, llVideoLink, containerLayout, pileLayout,
                    progressBarLoading, rvRewardListPlayer, sdvCover, seekListPlayer,
                    spaceVideoList, stubInterceptor, stubLikeHint, stubScrollHint, tvAiHint,
                    tvContent, tvIpAddress, tvLikeNum, tvLocation, tvReplyNum, tvShare, tvSpeed,
                    tvTopic, tvUsername, tvVideoLink, videoLikeView, videoView);
        }
        // Reached only through a break, with id still holding the failed lookup. For example, if
        // the layout lacked tv_share, every check through tv_reply_num passes, id becomes
        // R.id.tv_share, and getResourceName turns it into a package:id/tv_share style name.
        // getResourceName throws Resources.NotFoundException if the ID cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is raised as an unchecked NullPointerException, so inflate and other callers
        // need no throws clause but can meet it at runtime.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
