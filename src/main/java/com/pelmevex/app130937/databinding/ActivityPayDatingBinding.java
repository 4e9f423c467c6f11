/*
 * Holds typed references to the views of the activity_pay_dating layout so callers can reach them
 * without repeated lookups. Either inflate overload turns the layout into a view tree and hands
 * its root to bind. bind finds every required child by ID beneath that root and passes them, in
 * one fixed order, to the constructor. The constructor only stores them in public final fields, so
 * each binding stays tied to a single view tree once built. When any required child is absent,
 * bind throws an exception naming the first missing ID rather than returning a partly filled
 * binding.
 */
package com.pelmevex.app130937.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app130937.R;
import com.cyrofen.base.wedgit.CustomRecyclerView;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.qfui.rlayout.RLinearLayout;

/**
 * ViewBinding asks only for getRoot; the fields, getRootLayout and the static factories are
 * specific to this layout.
 */
public final class ActivityPayDatingBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts whatever view it is given to FrameLayout, so the
   * layout's top element must be a FrameLayout or that cast fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Each field below is assigned once in the constructor and never changes. Its declared type must
   * match the view class used in the layout, because bind stores the generic result of
   * findChildViewById in a variable of this type, and a mismatch shows up there as
   * ClassCastException.
   */
  @NonNull
  public final RImageView ivAvatarPayDating;

  @NonNull
  public final ImageView ivCheckAgreementVip;

  @NonNull
  public final ImageView ivOpenpayDating;

  @NonNull
  public final ImageView ivTimevipPayDating;

  @NonNull
  public final ImageView ivYearvipPayDating;

  /**
   * RLinearLayout, RImageView and CustomRecyclerView come from outside the Android framework; this
   * class only stores them and calls none of their methods.
   */
  @NonNull
  public final RLinearLayout llDesTimevip;

  @NonNull
  public final RLinearLayout llDesYearvip;

  @NonNull
  public final LinearLayout llMenuPayDating;

  @NonNull
  public final LinearLayout llTimevipPayDating;

  @NonNull
  public final LinearLayout llTimevipPriceDating;

  @NonNull
  public final LinearLayout llVipPayDating;

  @NonNull
  public final LinearLayout llYearvipPayDating;

  @NonNull
  public final LinearLayout llYearvipPriceDating;

  @NonNull
  public final RelativeLayout rlBackPayDating;

  @NonNull
  public final RelativeLayout rlMonthCard;

  @NonNull
  public final RelativeLayout rlQuarterCard;

  @NonNull
  public final RelativeLayout rlTime10Card;

  @NonNull
  public final RelativeLayout rlTime5Card;

  @NonNull
  public final RelativeLayout rlTimeCard;

  @NonNull
  public final RelativeLayout rlYearCard;

  /**
   * Kept only as a view reference; nothing here sets an adapter or layout manager, so that setup
   * belongs to whoever holds the binding.
   */
  @NonNull
  public final CustomRecyclerView rvYearvipDetail;

  @NonNull
  public final TextView titlePayDating;

  @NonNull
  public final TextView tvAgreementVip;

  @NonNull
  public final TextView tvCurrentValidityTime;

  @NonNull
  public final TextView tvMonthCardMonthlyAveragePrice;

  @NonNull
  public final TextView tvMonthCardName;

  @NonNull
  public final TextView tvMonthCardPrice;

  @NonNull
  public final TextView tvNamePayDating;

  @NonNull
  public final TextView tvNumCardPayPrivileges;

  @NonNull
  public final TextView tvQuarterCardMonthlyAveragePrice;

  @NonNull
  public final TextView tvQuarterCardName;

  @NonNull
  public final TextView tvQuarterCardPrice;

  @NonNull
  public final TextView tvTime10AveragePrice;

  @NonNull
  public final TextView tvTime10CardName;

  @NonNull
  public final TextView tvTime10Price;

  @NonNull
  public final TextView tvTime5AveragePrice;

  @NonNull
  public final TextView tvTime5CardName;

  @NonNull
  public final TextView tvTime5Price;

  @NonNull
  public final TextView tvTimeAveragePrice;

  @NonNull
  public final TextView tvTimeCardName;

  @NonNull
  public final TextView tvTimePrice;

  @NonNull
  public final TextView tvTimevipPayDating;

  @NonNull
  public final TextView tvYearCardMonthlyAveragePrice;

  @NonNull
  public final TextView tvYearCardName;

  @NonNull
  public final TextView tvYearCardPrice;

  @NonNull
  public final TextView tvYearvipPayDating;

  /**
   * Parameters must keep the same order as the argument list in bind. Most of them share the type
   * TextView, so swapping two of them still compiles but silently binds each field to the wrong
   * view. Adding a view to the layout means adding a field, a parameter, an assignment, a lookup
   * in bind and an argument in the matching position.
   */
  public ActivityPayDatingBinding(@NonNull FrameLayout rootView, @NonNull RImageView ivAvatarPayDating,
      @NonNull ImageView ivCheckAgreementVip, @NonNull ImageView ivOpenpayDating,
      @NonNull ImageView ivTimevipPayDating, @NonNull ImageView ivYearvipPayDating,
      @NonNull RLinearLayout llDesTimevip, @NonNull RLinearLayout llDesYearvip,
      @NonNull LinearLayout llMenuPayDating, @NonNull LinearLayout llTimevipPayDating,
      @NonNull LinearLayout llTimevipPriceDating, @NonNull LinearLayout llVipPayDating,
      @NonNull LinearLayout llYearvipPayDating, @NonNull LinearLayout llYearvipPriceDating,
      @NonNull RelativeLayout rlBackPayDating, @NonNull RelativeLayout rlMonthCard,
      @NonNull RelativeLayout rlQuarterCard, @NonNull RelativeLayout rlTime10Card,
      @NonNull RelativeLayout rlTime5Card, @NonNull RelativeLayout rlTimeCard,
      @NonNull RelativeLayout rlYearCard, @NonNull CustomRecyclerView rvYearvipDetail,
      @NonNull TextView titlePayDating, @NonNull TextView tvAgreementVip,
      @NonNull TextView tvCurrentValidityTime, @NonNull TextView tvMonthCardMonthlyAveragePrice,
      @NonNull TextView tvMonthCardName, @NonNull TextView tvMonthCardPrice,
      @NonNull TextView tvNamePayDating, @NonNull TextView tvNumCardPayPrivileges,
      @NonNull TextView tvQuarterCardMonthlyAveragePrice, @NonNull TextView tvQuarterCardName,
      @NonNull TextView tvQuarterCardPrice, @NonNull TextView tvTime10AveragePrice,
      @NonNull TextView tvTime10CardName, @NonNull TextView tvTime10Price,
      @NonNull TextView tvTime5AveragePrice, @NonNull TextView tvTime5CardName,
      @NonNull TextView tvTime5Price, @NonNull TextView tvTimeAveragePrice,
      @NonNull TextView tvTimeCardName, @NonNull TextView tvTimePrice,
      @NonNull TextView tvTimevipPayDating, @NonNull TextView tvYearCardMonthlyAveragePrice,
      @NonNull TextView tvYearCardName, @NonNull TextView tvYearCardPrice,
      @NonNull TextView tvYearvipPayDating) {
    // Plain assignments with no null checks. The @NonNull annotations document the contract but
    // are not enforced at run time, so bind is what actually guarantees non-null values.
    this.rootView = rootView;
    this.ivAvatarPayDating = ivAvatarPayDating;
    this.ivCheckAgreementVip = ivCheckAgreementVip;
    this.ivOpenpayDating = ivOpenpayDating;
    this.ivTimevipPayDating = ivTimevipPayDating;
    this.ivYearvipPayDating = ivYearvipPayDating;
    this.llDesTimevip = llDesTimevip;
    this.llDesYearvip = llDesYearvip;
    this.llMenuPayDating = llMenuPayDating;
    this.llTimevipPayDating = llTimevipPayDating;
    this.llTimevipPriceDating = llTimevipPriceDating;
    this.llVipPayDating = llVipPayDating;
    this.llYearvipPayDating = llYearvipPayDating;
    this.llYearvipPriceDating = llYearvipPriceDating;
    this.rlBackPayDating = rlBackPayDating;
    this.rlMonthCard = rlMonthCard;
    this.rlQuarterCard = rlQuarterCard;
    this.rlTime10Card = rlTime10Card;
    this.rlTime5Card = rlTime5Card;
    this.rlTimeCard = rlTimeCard;
    this.rlYearCard = rlYearCard;
    this.rvYearvipDetail = rvYearvipDetail;
    this.titlePayDating = titlePayDating;
    this.tvAgreementVip = tvAgreementVip;
    this.tvCurrentValidityTime = tvCurrentValidityTime;
    this.tvMonthCardMonthlyAveragePrice = tvMonthCardMonthlyAveragePrice;
    this.tvMonthCardName = tvMonthCardName;
    this.tvMonthCardPrice = tvMonthCardPrice;
    this.tvNamePayDating = tvNamePayDating;
    this.tvNumCardPayPrivileges = tvNumCardPayPrivileges;
    this.tvQuarterCardMonthlyAveragePrice = tvQuarterCardMonthlyAveragePrice;
    this.tvQuarterCardName = tvQuarterCardName;
    this.tvQuarterCardPrice = tvQuarterCardPrice;
    this.tvTime10AveragePrice = tvTime10AveragePrice;
    this.tvTime10CardName = tvTime10CardName;
    this.tvTime10Price = tvTime10Price;
    this.tvTime5AveragePrice = tvTime5AveragePrice;
    this.tvTime5CardName = tvTime5CardName;
    this.tvTime5Price = tvTime5Price;
    this.tvTimeAveragePrice = tvTimeAveragePrice;
    this.tvTimeCardName = tvTimeCardName;
    this.tvTimePrice = tvTimePrice;
    this.tvTimevipPayDating = tvTimevipPayDating;
    this.tvYearCardMonthlyAveragePrice = tvYearCardMonthlyAveragePrice;
    this.tvYearCardName = tvYearCardName;
    this.tvYearCardPrice = tvYearCardPrice;
    this.tvYearvipPayDating = tvYearvipPayDating;
  }

  /**
   * Returns the same object as getRoot, but typed as FrameLayout so callers can use FrameLayout
   * methods without a cast.
   */
  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  /**
   * Interface form of the root accessor; returns the FrameLayout that bind received, widened to
   * View.
   */
  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false. With no parent, LayoutInflater has nothing to build
   * LayoutParams from, so the root's layout_ attributes from the XML are not applied until a
   * caller adds the root to some container.
   */
  @NonNull
  public static ActivityPayDatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static ActivityPayDatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build LayoutParams for the root from its layout_
    // attributes. Attaching is still left false because inflate with attach set to true returns
    // the parent instead of the new root, and bind needs the new root.
    View root = inflater.inflate(R.layout.activity_pay_dating, parent, false);
    if (attachToParent) {
      // addView runs before bind. If bind then finds a required child missing, root is already a
      // child of parent when the exception propagates.
      parent.addView(root);
    }
    // Either returns a fully bound object or throws; no partly bound instance ever escapes.
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere, for example one returned by setContentView's
   * layout or an included layout. The view passed in must be the FrameLayout root itself, not one
   * of its children.
   */
  @NonNull
  public static ActivityPayDatingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the exception
    // code. id is declared outside the block so it can still be read after the break. Its first
    // use assigns it before any possible break, so the compiler's definite-assignment rule holds.
    missingId: {
      // The lookups run in ASCII order of the ID names, and that order decides which ID gets
      // reported. For example, if both tv_time_price and tv_yearCard_price were missing,
      // tv_time_price is checked first and would be the one named in the exception.
      id = R.id.iv_avatar_pay_dating;
      RImageView ivAvatarPayDating = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarPayDating == null) {
        // break leaves the block at once, skipping all later lookups and the constructor call,
        // with id still holding the ID that was not found.
        break missingId;
      }

      id = R.id.iv_check_agreement_vip;
      ImageView ivCheckAgreementVip = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAgreementVip == null) {
        break missingId;
      }

      id = R.id.iv_openpay_dating;
      ImageView ivOpenpayDating = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenpayDating == null) {
        break missingId;
      }

      id = R.id.iv_timevip_pay_dating;
      ImageView ivTimevipPayDating = ViewBindings.findChildViewById(rootView, id);
      if (ivTimevipPayDating == null) {
        break missingId;
      }

      id = R.id.iv_yearvip_pay_dating;
      ImageView ivYearvipPayDating = ViewBindings.findChildViewById(rootView, id);
      if (ivYearvipPayDating == null) {
        break missingId;
      }

      id = R.id.ll_des_timevip;
      RLinearLayout llDesTimevip = ViewBindings.findChildViewById(rootView, id);
      if (llDesTimevip == null) {
        break missingId;
      }

      id = R.id.ll_des_yearvip;
      RLinearLayout llDesYearvip = ViewBindings.findChildViewById(rootView, id);
      if (llDesYearvip == null) {
        break missingId;
      }

      id = R.id.ll_menu_pay_dating;
      LinearLayout llMenuPayDating = ViewBindings.findChildViewById(rootView, id);
      if (llMenuPayDating == null) {
        break missingId;
      }

      id = R.id.ll_timevip_pay_dating;
      LinearLayout llTimevipPayDating = ViewBindings.findChildViewById(rootView, id);
      if (llTimevipPayDating == null) {
        break missingId;
      }

      id = R.id.ll_timevip_price_dating;
      LinearLayout llTimevipPriceDating = ViewBindings.findChildViewById(rootView, id);
      if (llTimevipPriceDating == null) {
        break missingId;
      }

      id = R.id.ll_vip_pay_dating;
      LinearLayout llVipPayDating = ViewBindings.findChildViewById(rootView, id);
      if (llVipPayDating == null) {
        break missingId;
      }

      id = R.id.ll_yearvip_pay_dating;
      LinearLayout llYearvipPayDating = ViewBindings.findChildViewById(rootView, id);
      if (llYearvipPayDating == null) {
        break missingId;
      }

      id = R.id.ll_yearvip_price_dating;
      LinearLayout llYearvipPriceDating = ViewBindings.findChildViewById(rootView, id);
      if (llYearvipPriceDating == null) {
        break missingId;
      }

      id = R.id.rl_back_pay_dating;
      RelativeLayout rlBackPayDating = ViewBindings.findChildViewById(rootView, id);
      if (rlBackPayDating == null) {
        break missingId;
      }

      id = R.id.rl_month_card;
      RelativeLayout rlMonthCard = ViewBindings.findChildViewById(rootView, id);
      if (rlMonthCard == null) {
        break missingId;
      }

      id = R.id.rl_quarter_card;
      RelativeLayout rlQuarterCard = ViewBindings.findChildViewById(rootView, id);
      if (rlQuarterCard == null) {
        break missingId;
      }

      id = R.id.rl_time10_card;
      RelativeLayout rlTime10Card = ViewBindings.findChildViewById(rootView, id);
      if (rlTime10Card == null) {
        break missingId;
      }

      id = R.id.rl_time5_card;
      RelativeLayout rlTime5Card = ViewBindings.findChildViewById(rootView, id);
      if (rlTime5Card == null) {
        break missingId;
      }

      id = R.id.rl_time_card;
      RelativeLayout rlTimeCard = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeCard == null) {
        break missingId;
      }

      id = R.id.rl_year_card;
      RelativeLayout rlYearCard = ViewBindings.findChildViewById(rootView, id);
      if (rlYearCard == null) {
        break missingId;
      }

      // The only list view in the layout; a missing or differently typed element under this ID
      // fails here before any TextView is looked up.
      id = R.id.rv_yearvip_detail;
      CustomRecyclerView rvYearvipDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvYearvipDetail == null) {
        break missingId;
      }

      id = R.id.title_pay_dating;
      TextView titlePayDating = ViewBindings.findChildViewById(rootView, id);
      if (titlePayDating == null) {
        break missingId;
      }

      id = R.id.tv_agreement_vip;
      TextView tvAgreementVip = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementVip == null) {
        break missingId;
      }

      id = R.id.tv_current_validity_time;
      TextView tvCurrentValidityTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentValidityTime == null) {
        break missingId;
      }

      // The capital C in monthCard sorts before the underscore in ASCII. That is why
      // tv_monthCard_monthlyAverage_price is checked before tv_month_card_name, and
      // tv_monthCard_price only after it.
      id = R.id.tv_monthCard_monthlyAverage_price;
      TextView tvMonthCardMonthlyAveragePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthCardMonthlyAveragePrice == null) {
        break missingId;
      }

      id = R.id.tv_month_card_name;
      TextView tvMonthCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthCardName == null) {
        break missingId;
      }

      id = R.id.tv_monthCard_price;
      TextView tvMonthCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthCardPrice == null) {
        break missingId;
      }

      id = R.id.tv_name_pay_dating;
      TextView tvNamePayDating = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePayDating == null) {
        break missingId;
      }

      id = R.id.tv_num_card_pay_privileges;
      TextView tvNumCardPayPrivileges = ViewBindings.findChildViewById(rootView, id);
      if (tvNumCardPayPrivileges == null) {
        break missingId;
      }

      // The same ASCII ordering puts the two quarterCard IDs around tv_quarter_card_name, and the
      // yearCard IDs later follow the same pattern.
      id = R.id.tv_quarterCard_monthlyAverage_price;
      TextView tvQuarterCardMonthlyAveragePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarterCardMonthlyAveragePrice == null) {
        break missingId;
      }

      id = R.id.tv_quarter_card_name;
      TextView tvQuarterCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarterCardName == null) {
        break missingId;
      }

      id = R.id.tv_quarterCard_price;
      TextView tvQuarterCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarterCardPrice == null) {
        break missingId;
      }

      id = R.id.tv_time10_average_price;
      TextView tvTime10AveragePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTime10AveragePrice == null) {
        break missingId;
      }

      id = R.id.tv_time10_card_name;
      TextView tvTime10CardName = ViewBindings.findChildViewById(rootView, id);
      if (tvTime10CardName == null) {
        break missingId;
      }

      id = R.id.tv_time10_price;
      TextView tvTime10Price = ViewBindings.findChildViewById(rootView, id);
      if (tvTime10Price == null) {
        break missingId;
      }

      id = R.id.tv_time5_average_price;
      TextView tvTime5AveragePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTime5AveragePrice == null) {
        break missingId;
      }

      id = R.id.tv_time5_card_name;
      TextView tvTime5CardName = ViewBindings.findChildViewById(rootView, id);
      if (tvTime5CardName == null) {
        break missingId;
      }

      id = R.id.tv_time5_price;
      TextView tvTime5Price = ViewBindings.findChildViewById(rootView, id);
      if (tvTime5Price == null) {
        break missingId;
      }

      id = R.id.tv_time_average_price;
      TextView tvTimeAveragePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAveragePrice == null) {
        break missingId;
      }

      id = R.id.tv_time_card_name;
      TextView tvTimeCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCardName == null) {
        break missingId;
      }

      id = R.id.tv_time_price;
      TextView tvTimePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePrice == null) {
        break missingId;
      }

      id = R.id.tv_timevip_pay_dating;
      TextView tvTimevipPayDating = ViewBindings.findChildViewById(rootView, id);
      if (tvTimevipPayDating == null) {
        break missingId;
      }

      id = R.id.tv_yearCard_monthlyAverage_price;
      TextView tvYearCardMonthlyAveragePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearCardMonthlyAveragePrice == null) {
        break missingId;
      }

      id = R.id.tv_year_card_name;
      TextView tvYearCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvYearCardName == null) {
        break missingId;
      }

      id = R.id.tv_yearCard_price;
      TextView tvYearCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearCardPrice == null) {
        break missingId;
      }

      // Last lookup. Only when this one succeeds does control reach the constructor call, so
      // reaching the return means every required view was found.
      id = R.id.tv_yearvip_pay_dating;
      TextView tvYearvipPayDating = ViewBindings.findChildViewById(rootView, id);
      if (tvYearvipPayDating == null) {
        break missingId;
      }

      // The cast on rootView happens only here, after all lookups succeed. A root that is not a
      // FrameLayout therefore still reports a missing ID first if one exists, and otherwise fails
      // with ClassCastException at this point.
      return new ActivityPayDatingBinding((FrameLayout) rootView, ivAvatarPayDating,
          ivCheckAgreementVip, ivOpenpayDating, ivTimevipPayDating, ivYearvipPayDating,
          llDesTimevip, llDesYearvip, llMenuPayDating, llTimevipPayDating, llTimevipPriceDating,
          llVipPayDating, llYearvipPayDating, llYearvipPriceDating, rlBackPayDating, rlMonthCard,
          rlQuarterCard, rlTime10Card, rlTime5Card, rlTimeCard, rlYearCard, rvYearvipDetail,
          titlePayDating, tvAgreementVip, tvCurrentValidityTime, tvMonthCardMonthlyAveragePrice,
          tvMonthCardName, tvMonthCardPrice, tvNamePayDating, tvNumCardPayPrivileges,
          tvQuarterCardMonthlyAveragePrice, tvQuarterCardName, tvQuarterCardPrice,
          tvTime10AveragePrice, tvTime10CardName, tvTime10Price, tvTime5AveragePrice,
          tvTime5CardName, tvTime5Price, tvTimeAveragePrice, tvTimeCardName, tvTimePrice,
          tvTimevipPayDating, tvYearCardMonthlyAveragePrice, tvYearCardName, tvYearCardPrice,
          tvYearvipPayDating);
    }
    // The id always comes from R.id here, so the name resolves. It has the form
    // "package:type/entry", for example "com.pelmevex.app130937:id/tv_time_price".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so neither bind nor inflate declares it, and callers are not forced
    // to catch it. The message is the fixed prefix followed by the full resource name of the first
    // ID that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
