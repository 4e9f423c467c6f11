/*
 * Connects the views of the activity_set_private_info layout to typed fields, so callers can reach
 * each view without looking it up themselves. Either inflate overload turns the layout resource
 * into a view tree and passes its root to bind. bind casts that root to LinearLayout, looks up
 * each required child by id in a fixed order, and hands them all to the constructor. All fields
 * are final and set once, so a binding keeps pointing at the tree it was built from. If any
 * required id is not found, bind throws instead of returning a partly filled binding.
 */
package com.pelmevex.app130937.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.wedgit.ToggleButton;
import com.cyrofen.qfui.rlayout.RLinearLayout;
import com.cyrofen.qfui.rlayout.RRelativeLayout;
import com.cyrofen.qfui.rlayout.RTextView;

/**
 * Holds one final reference per view the screen uses. An instance is normally obtained from
 * inflate or bind rather than built with the constructor.
 */
public final class ActivitySetPrivateInfoBinding implements ViewBinding {
  /**
   * Top of the inflated tree. getRoot and getRootLayout both return it, and bind passes this same
   * object as containerLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Not a separate child: bind fills it by casting the root itself. It is therefore the same
   * instance as rootView, and a change made through either field shows in both.
   */
  @NonNull
  public final LinearLayout containerLayout;

  /**
   * Filled from R.id.btn_back. Here and below, field names differ from their ids, so when
   * renaming, search the layout by the id that bind looks up rather than by the field name.
   */
  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final ImageView checkExitImage;

  @NonNull
  public final ImageView checkFriendImage;

  @NonNull
  public final ImageView checkOpenImage;

  @NonNull
  public final ImageView checkPrivateImage;

  /**
   * Bound to R.id.ll_black_list. The other ll_* ids feed the layouts that follow, with ll_private
   * as the only one typed as a plain LinearLayout.
   */
  @NonNull
  public final RLinearLayout blackListLayout;

  @NonNull
  public final RLinearLayout friendLayout;

  @NonNull
  public final RLinearLayout homePageLayout;

  @NonNull
  public final RLinearLayout meetBlackListLayout;

  @NonNull
  public final LinearLayout privateLayout;

  @NonNull
  public final RLinearLayout timeRangeLayout;

  @NonNull
  public final RLinearLayout videoDownloadLayout;

  /**
   * Bound to R.id.pai_participate_title and typed as a plain TextView. Any TextView subclass
   * placed in the layout under this id passes the cast in bind.
   */
  @NonNull
  public final TextView participateTitle;

  @NonNull
  public final RRelativeLayout friendExitLayout;

  @NonNull
  public final RRelativeLayout friendOnlyLayout;

  @NonNull
  public final RRelativeLayout friendOpenLayout;

  @NonNull
  public final RRelativeLayout friendPrivateLayout;

  @NonNull
  public final RelativeLayout privateMsgTipsLayout;

  @NonNull
  public final RelativeLayout protectLayout;

  /**
   * Bound to R.id.tb_protect and typed as the ToggleButton from the app's wedgit package, not the
   * platform class of the same name. The import therefore decides which class the cast in bind
   * expects.
   */
  @NonNull
  public final ToggleButton protectToggle;

  /**
   * The androidx appcompat Toolbar, bound to R.id.toolbar. A view of another class under this id
   * fails the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RTextView accountLogoutText;

  @NonNull
  public final RTextView allUserText;

  @NonNull
  public final RTextView allowDownText;

  @NonNull
  public final RTextView blackListText;

  @NonNull
  public final RTextView chatAllText;

  @NonNull
  public final RTextView chatFollowText;

  @NonNull
  public final RTextView chatFollowFansText;

  @NonNull
  public final RTextView chatNoneText;

  /**
   * The four des* fields are plain TextViews bound to the tv_des_* ids. They are separate views
   * from the matching friend*Text and meetBlackListText fields.
   */
  @NonNull
  public final TextView desFriendOnlyText;

  @NonNull
  public final TextView desFriendOpenText;

  @NonNull
  public final TextView desFriendPrivateText;

  @NonNull
  public final TextView desMeetBlackListText;

  @NonNull
  public final RTextView followText;

  @NonNull
  public final RTextView followFansText;

  @NonNull
  public final RTextView forbidDownText;

  @NonNull
  public final TextView friendExitText;

  @NonNull
  public final TextView friendOnlyText;

  @NonNull
  public final TextView friendOpenText;

  @NonNull
  public final TextView friendPrivateText;

  @NonNull
  public final RTextView halfYearText;

  @NonNull
  public final RTextView loginText;

  /**
   * Bound to R.id.tv_meetblack_list. Do not confuse it with meetBlackListLayout, which comes from
   * R.id.ll_meetblack_list.
   */
  @NonNull
  public final RTextView meetBlackListText;

  @NonNull
  public final RTextView oneMonthText;

  @NonNull
  public final TextView openVipForPrivateMsgText;

  @NonNull
  public final TextView privateMsgTipsText;

  @NonNull
  public final RTextView selfText;

  @NonNull
  public final RTextView tenDayText;

  @NonNull
  public final RTextView timeAllText;

  /**
   * Takes the 51 views positionally, in the same order as the fields. bind is the only caller
   * shown, and it supplies them in exactly this order.
   */
  public ActivitySetPrivateInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull RelativeLayout btnBack,
      @NonNull ImageView checkExitImage, @NonNull ImageView checkFriendImage,
      @NonNull ImageView checkOpenImage, @NonNull ImageView checkPrivateImage,
      @NonNull RLinearLayout blackListLayout, @NonNull RLinearLayout friendLayout,
      @NonNull RLinearLayout homePageLayout, @NonNull RLinearLayout meetBlackListLayout,
      @NonNull LinearLayout privateLayout, @NonNull RLinearLayout timeRangeLayout,
      @NonNull RLinearLayout videoDownloadLayout, @NonNull TextView participateTitle,
      @NonNull RRelativeLayout friendExitLayout, @NonNull RRelativeLayout friendOnlyLayout,
      @NonNull RRelativeLayout friendOpenLayout, @NonNull RRelativeLayout friendPrivateLayout,
      @NonNull RelativeLayout privateMsgTipsLayout, @NonNull RelativeLayout protectLayout,
      @NonNull ToggleButton protectToggle, @NonNull Toolbar toolbar,
      @NonNull RTextView accountLogoutText, @NonNull RTextView allUserText,
      @NonNull RTextView allowDownText, @NonNull RTextView blackListText,
      @NonNull RTextView chatAllText, @NonNull RTextView chatFollowText,
      @NonNull RTextView chatFollowFansText, @NonNull RTextView chatNoneText,
      @NonNull TextView desFriendOnlyText, @NonNull TextView desFriendOpenText,
      @NonNull TextView desFriendPrivateText, @NonNull TextView desMeetBlackListText,
      @NonNull RTextView followText, @NonNull RTextView followFansText,
      @NonNull RTextView forbidDownText, @NonNull TextView friendExitText,
      @NonNull TextView friendOnlyText, @NonNull TextView friendOpenText,
      @NonNull TextView friendPrivateText, @NonNull RTextView halfYearText,
      @NonNull RTextView loginText, @NonNull RTextView meetBlackListText,
      @NonNull RTextView oneMonthText, @NonNull TextView openVipForPrivateMsgText,
      @NonNull TextView privateMsgTipsText, @NonNull RTextView selfText,
      @NonNull RTextView tenDayText, @NonNull RTextView timeAllText) {
    // Plain assignments with no checks. A null passed here is stored as is, because @NonNull is an
    // annotation read by tools and is not enforced at run time.
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.btnBack = btnBack;
    this.checkExitImage = checkExitImage;
    this.checkFriendImage = checkFriendImage;
    this.checkOpenImage = checkOpenImage;
    this.checkPrivateImage = checkPrivateImage;
    this.blackListLayout = blackListLayout;
    this.friendLayout = friendLayout;
    this.homePageLayout = homePageLayout;
    this.meetBlackListLayout = meetBlackListLayout;
    this.privateLayout = privateLayout;
    this.timeRangeLayout = timeRangeLayout;
    this.videoDownloadLayout = videoDownloadLayout;
    this.participateTitle = participateTitle;
    this.friendExitLayout = friendExitLayout;
    this.friendOnlyLayout = friendOnlyLayout;
    this.friendOpenLayout = friendOpenLayout;
    this.friendPrivateLayout = friendPrivateLayout;
    this.privateMsgTipsLayout = privateMsgTipsLayout;
    this.protectLayout = protectLayout;
    this.protectToggle = protectToggle;
    this.toolbar = toolbar;
    this.accountLogoutText = accountLogoutText;
    this.allUserText = allUserText;
    this.allowDownText = allowDownText;
    this.blackListText = blackListText;
    this.chatAllText = chatAllText;
    this.chatFollowText = chatFollowText;
    this.chatFollowFansText = chatFollowFansText;
    this.chatNoneText = chatNoneText;
    this.desFriendOnlyText = desFriendOnlyText;
    this.desFriendOpenText = desFriendOpenText;
    this.desFriendPrivateText = desFriendPrivateText;
    this.desMeetBlackListText = desMeetBlackListText;
    this.followText = followText;
    this.followFansText = followFansText;
    this.forbidDownText = forbidDownText;
    this.friendExitText = friendExitText;
    this.friendOnlyText = friendOnlyText;
    this.friendOpenText = friendOpenText;
    this.friendPrivateText = friendPrivateText;
    this.halfYearText = halfYearText;
    this.loginText = loginText;
    this.meetBlackListText = meetBlackListText;
    this.oneMonthText = oneMonthText;
    this.openVipForPrivateMsgText = openVipForPrivateMsgText;
    this.privateMsgTipsText = privateMsgTipsText;
    this.selfText = selfText;
    this.tenDayText = tenDayText;
    this.timeAllText = timeAllText;
  }

  /**
   * Returns the same object as getRoot, but typed as LinearLayout, so callers need no cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Implements the ViewBinding interface method. It returns the same root, widened to View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). No parent supplies layout parameters and nothing
   * is attached.
   */
  @NonNull
  public static ActivitySetPrivateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPrivateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. Passing parent
    // lets the inflater build layout parameters suited to it. false makes inflate return the
    // layout's own root instead of parent, and that root is the view bind needs.
    View root = inflater.inflate(R.layout.activity_set_private_info, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null on this path; a null
    // parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, root is already inside parent before bind runs. If bind then
    // throws for a missing view, the view stays attached.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere and does not inflate anything itself. Each call
   * builds a new binding over the same views.
   */
  @NonNull
  public static ActivitySetPrivateInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id that
    // failed. The exception message at the end reads it.
    int id;
    // Leaves the block with the id of the first child view that is missing.
    missingId: {
      // The root must itself be a LinearLayout. Otherwise this cast throws ClassCastException
      // before any child is looked up.
      LinearLayout containerLayout = (LinearLayout) rootView;

      // Each step sets id before the lookup, so a break reports exactly the id being checked.
      // findChildViewById searches the views below rootView, never rootView itself, which is why
      // the root is taken by cast above.
      id = R.id.btn_back;
      // A view that has this id but another class makes the cast throw ClassCastException. It does
      // not take the missing-view path.
      RelativeLayout btnBack = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.imv_check_exit;
      ImageView checkExitImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkExitImage == null) {
        break missingId;
      }

      id = R.id.imv_check_friend;
      ImageView checkFriendImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkFriendImage == null) {
        break missingId;
      }

      id = R.id.imv_check_open;
      ImageView checkOpenImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkOpenImage == null) {
        break missingId;
      }

      id = R.id.imv_check_private;
      ImageView checkPrivateImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkPrivateImage == null) {
        break missingId;
      }

      id = R.id.ll_black_list;
      RLinearLayout blackListLayout = (RLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (blackListLayout == null) {
        break missingId;
      }

      id = R.id.ll_friend;
      RLinearLayout friendLayout = (RLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (friendLayout == null) {
        break missingId;
      }

      id = R.id.ll_home_page;
      RLinearLayout homePageLayout = (RLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (homePageLayout == null) {
        break missingId;
      }

      id = R.id.ll_meetblack_list;
      RLinearLayout meetBlackListLayout = (RLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (meetBlackListLayout == null) {
        break missingId;
      }

      id = R.id.ll_private;
      LinearLayout privateLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (privateLayout == null) {
        break missingId;
      }

      id = R.id.ll_time_range;
      RLinearLayout timeRangeLayout = (RLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (timeRangeLayout == null) {
        break missingId;
      }

      id = R.id.ll_video_download;
      RLinearLayout videoDownloadLayout = (RLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoDownloadLayout == null) {
        break missingId;
      }

      // The lookup order follows the resource id names, grouped by prefix, and that order decides
      // which id an error names when several are absent.
      id = R.id.pai_participate_title;
      TextView participateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (participateTitle == null) {
        break missingId;
      }

      id = R.id.rl_friend_exit;
      RRelativeLayout friendExitLayout = (RRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (friendExitLayout == null) {
        break missingId;
      }

      id = R.id.rl_friend_only;
      RRelativeLayout friendOnlyLayout = (RRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (friendOnlyLayout == null) {
        break missingId;
      }

      id = R.id.rl_friend_open;
      RRelativeLayout friendOpenLayout = (RRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (friendOpenLayout == null) {
        break missingId;
      }

      id = R.id.rl_friend_private;
      RRelativeLayout friendPrivateLayout = (RRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (friendPrivateLayout == null) {
        break missingId;
      }

      id = R.id.rl_private_msg_tips;
      RelativeLayout privateMsgTipsLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (privateMsgTipsLayout == null) {
        break missingId;
      }

      id = R.id.rl_protect;
      RelativeLayout protectLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (protectLayout == null) {
        break missingId;
      }

      id = R.id.tb_protect;
      ToggleButton protectToggle = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (protectToggle == null) {
        break missingId;
      }

      // Unlike most fields, this id and the field share the name toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_account_logout;
      RTextView accountLogoutText = (RTextView) ViewBindings.findChildViewById(rootView, id);
      if (accountLogoutText == null) {
        break missingId;
      }

      id = R.id.tv_all_user;
      RTextView allUserText = (RTextView) ViewBindings.findChildViewById(rootView, id);
      if (allUserText == null) {
        break missingId;
      }

      id = R.id.tv_allow_down;
      RTextView allowDownText = (RTextView) ViewBindings.findChildViewById(rootView, id);
      if (allowDownText == null) {
        break missingId;
      }

      id = R.id.tv_black_list;
      RTextView blackListText = (RTextView) ViewBindings.findChildViewById(rootView, id);
      if (blackListText == null) {
        break missingId;
      }

      id = R.id.tv_chat_all;
      RTextView chatAllText = (RTextView) ViewBindings.findChildViewById(rootView, id);
      if (chatAllText == null) {
        break missingId;
      }

      id = R.id.tv_chat_follow;
      RTextView chatFollowText = (RTextView) ViewBindings.findChildViewById(rootView, id);
      if (chatFollowText == null) {
        break missingId;
      }

      id = R.id.tv_chat_follow_fans;
      RTextView chatFollowFansText = (RTextView) ViewBindings.findChildViewById(rootView, id);
      if (chatFollowFansText == null) {
        break missingId;
      }

      id = R.id.tv_chat_none;
      RTextView chatNoneText = (RTextView) ViewBindings.findChildViewById(rootView, id);
      if (chatNoneText == null) {
        break missingId;
      }

      id = R.id.tv_des_friend_only;
      TextView desFriendOnlyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (desFriendOnlyText == null) {
        break missingId;
      }

      id = R.id.tv_des_friend_open;
      TextView desFriendOpenText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (desFriendOpenText == null) {
        break missingId;
      }

      id = R.id.tv_des_friend_private;
      TextView desFriendPrivateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (desFriendPrivateText == null) {
        break missingId;
      }

      id = R.id.tv_des_meetblack_list;
      TextView desMeetBlackListText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (desMeetBlackListText == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      RTextView followText = (RTextView) ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.tv_follow_fans;
      RTextView followFansText = (RTextView) ViewBindings.findChildViewById(rootView, id);
      if (followFansText == null) {
        break missingId;
      }

      id = R.id.tv_forbid_down;
      RTextView forbidDownText = (RTextView) ViewBindings.findChildViewById(rootView, id);
      if (forbidDownText == null) {
        break missingId;
      }

      id = R.id.tv_friend_exit;
      TextView friendExitText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (friendExitText == null) {
        break missingId;
      }

      id = R.id.tv_friend_only;
      TextView friendOnlyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (friendOnlyText == null) {
        break missingId;
      }

      id = R.id.tv_friend_open;
      TextView friendOpenText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (friendOpenText == null) {
        break missingId;
      }

      id = R.id.tv_friend_private;
      TextView friendPrivateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (friendPrivateText == null) {
        break missingId;
      }

      id = R.id.tv_half_year;
      RTextView halfYearText = (RTextView) ViewBindings.findChildViewById(rootView, id);
      if (halfYearText == null) {
        break missingId;
      }

      id = R.id.tv_login;
      RTextView loginText = (RTextView) ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.tv_meetblack_list;
      RTextView meetBlackListText = (RTextView) ViewBindings.findChildViewById(rootView, id);
      if (meetBlackListText == null) {
        break missingId;
      }

      id = R.id.tv_one_month;
      RTextView oneMonthText = (RTextView) ViewBindings.findChildViewById(rootView, id);
      if (oneMonthText == null) {
        break missingId;
      }

      // Bound to R.id.tv_open_vip_for_private_msg. The next lookup fills privateMsgTipsText, a
      // separate view from the privateMsgTipsLayout found earlier.
      id = R.id.tv_open_vip_for_private_msg;
      TextView openVipForPrivateMsgText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (openVipForPrivateMsgText == null) {
        break missingId;
      }

      id = R.id.tv_private_msg_tips;
      TextView privateMsgTipsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privateMsgTipsText == null) {
        break missingId;
      }

      id = R.id.tv_self;
      RTextView selfText = (RTextView) ViewBindings.findChildViewById(rootView, id);
      if (selfText == null) {
        break missingId;
      }

      id = R.id.tv_ten_day;
      RTextView tenDayText = (RTextView) ViewBindings.findChildViewById(rootView, id);
      if (tenDayText == null) {
        break missingId;
      }

      // Last of the 49 child lookups. Getting past its check means every required child was found.
      id = R.id.tv_time_all;
      RTextView timeAllText = (RTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeAllText == null) {
        break missingId;
      }

      // rootView is cast again here because the parameter is typed View; the result is the same
      // object as containerLayout. The arguments must stay in constructor order. Many neighbours
      // share a type, so swapping two still compiles and silently wires the wrong views.
      return new ActivitySetPrivateInfoBinding((LinearLayout) rootView, containerLayout, btnBack,
          checkExitImage, checkFriendImage, checkOpenImage, checkPrivateImage, blackListLayout,
          friendLayout, homePageLayout, meetBlackListLayout, privateLayout, timeRangeLayout,
          videoDownloadLayout, participateTitle, friendExitLayout, friendOnlyLayout, friendOpenLayout,
          friendPrivateLayout, privateMsgTipsLayout, protectLayout, protectToggle, toolbar,
          accountLogoutText, allUserText, allowDownText, blackListText, chatAllText, chatFollowText,
          chatFollowFansText, chatNoneText, desFriendOnlyText, desFriendOpenText,
          desFriendPrivateText, desMeetBlackListText, followText, followFansText, forbidDownText,
          friendExitText, friendOnlyText, friendOpenText, friendPrivateText, halfYearText, loginText,
          meetBlackListText, oneMonthText, openVipForPrivateMsgText, privateMsgTipsText, selfText,
          tenDayText, timeAllText);
    }
    // Reached only through a break. Only the first missing id in lookup order is reported. For
    // example, with tv_chat_all and tv_login both absent, the message names tv_chat_all, because
    // it is checked first. getResourceName returns the full package:type/entry name, ending here
    // in id/tv_chat_all.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
