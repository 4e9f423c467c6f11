/*
 * Shows the details of a received red packet from the EnvelopeDetail passed in the launch intent,
 * picking one of three header layouts: a story banner when story items exist, otherwise a cover
 * layout whose setup depends on custom_cover. init binds the views and sizes the top area as a
 * fraction of screen width. It then fills the texts and images and picks exactly one reward panel
 * from the status, the empty notice, the coupon or the plain award fields. A MoveGroupView
 * listener links the open, close and drag state to the alpha of the background, banner and brand
 * row, and to banner looping. navToActivity stores the caller's listener in a static field, and
 * onDestroy calls it once with an empty string.
 */
package com.pelmevex.app130937.activity.redpacket;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.LoginActivity;
import com.pelmevex.app130937.activity.My.RedPacketListActivity;
import com.pelmevex.app130937.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app130937.activity.coupon.CouponDesActivity;
import com.pelmevex.app130937.util.AppNavigator;
import com.pelmevex.app130937.wedgit.AlignedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qfui.banner.indicator.NormalIndicator;
import com.qfui.banner.view.BannerViewPager;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.my.EnvelopeDetail;
import com.wangjing.utilslibrary.SpanUtils;
import com.wangjing.utilslibrary.LoginStateUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.StringUtils;

import imagetarget.ImageLoadTarget;

import imagetransition.ImageTransition;

import imagefilter.BlurFilter;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import account.UserSession;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Implements CustomAdapt so AndroidAutoSize applies this screen's own sizing settings; clicks on
 * the five registered views all go through the shared onClick.
 */
public class RewardRedPackDetailActivity extends BaseActivity implements View.OnClickListener, CustomAdapt {

    public ImageView ivBack;
    public AlignedImageView bgImage;
    public ImageView logoImage;
    public ImageView blueImage;
    public ImageView ivShare;
    public ImageView brandNameImage;
    public TextView brandDescText, brandNameText;
    public TextView storyDescText, awardDescText;
    public TextView storyTitleText;

    public RelativeLayout rlTop;
    public LinearLayout goToAccountLayout,bottomBodyLayout;
    public TextView packetNameText, moneyText, otherAwardText, awardNameMiddleText, expireText, replyText;
    /**
     * Set up over bodyLayout in init; its open, close and drag callbacks drive the alpha and
     * banner-loop changes registered near the end of init.
     */
    public MoveGroupView moveGroupView;
    public RelativeLayout rlHistory, bodyLayout, brandNameLayout, topBodyLayout;
    public BannerViewPager bannerPager;
    public NormalIndicator indicator;
    public EnvelopeDetail envelopeDetail;
    /**
     * Static so navToActivity can pass the listener without putting it in the intent; all
     * instances share it, so a second launch replaces the first caller's listener, and onDestroy
     * clears it after one call.
     */
    public static GetDataListener<String> dataListener;
    public LinearLayout redCouponLayout;
    public TextView redCouponPriceText,redCouponNameText,redCouponDesText;

    /**
     * Pixel width of the screen, set at the start of init; every header, margin and banner size
     * below is a fraction of it, so it must be read before any sizing.
     */
    public int screenWidth = 0;

    /**
     * init reads the detail back under the same "data" key and uses it without a null check, so
     * envelopeDetail must be non-null and Serializable.
     */
    public static void navToActivity(Context context, EnvelopeDetail envelopeDetail, GetDataListener<String> getDataListener) {
        Intent intent = new Intent(context, RewardRedPackDetailActivity.class);
        intent.putExtra("data", envelopeDetail);
        dataListener = getDataListener;
        context.startActivity(intent);
    }

    @Override
    public boolean isSecureScreen() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reward_red_pack_detail);
        setSlideBack();
        // The loading view is shown here and hidden again by getData at the very end of init.
        if (null != mLoadingView) {
            mLoadingView.showLoading();
        }
        // For example, a width of 1080 px gives an 810 px story header or a 486 px cover header
        // below.
        screenWidth = DensityUtil.getScreenWidth(LoginStateUtil.getTopActivity());
        rlTop = this.findViewById(R.id.rl_top);
        goToAccountLayout = this.findViewById(R.id.tv_go_to_account);
        ivShare = this.findViewById(R.id.iv_share);
        brandNameImage = this.findViewById(R.id.iv_brand_name);
        storyTitleText = this.findViewById(R.id.tv_story_title);
        bodyLayout = this.findViewById(R.id.ll_body);
        bottomBodyLayout = this.findViewById(R.id.ll_bottom_body);
        ivBack = this.findViewById(R.id.iv_back);
        bgImage = this.findViewById(R.id.iv_pic_bg);
        logoImage = this.findViewById(R.id.iv_logger);
        blueImage = this.findViewById(R.id.iv_pic_blue);
        moveGroupView = this.findViewById(R.id.move_group_view);
        topBodyLayout = this.findViewById(R.id.rl_top_body);
        rlHistory = this.findViewById(R.id.rl_history);
        brandNameLayout = this.findViewById(R.id.rl_brand_name);
        brandDescText = this.findViewById(R.id.tv_brand_desc);
        storyDescText = this.findViewById(R.id.tv_story_desc);
        awardDescText = this.findViewById(R.id.tv_award_desc);
        brandNameText = this.findViewById(R.id.tv_brand_name);
        packetNameText = this.findViewById(R.id.tv_packet_name);
        awardNameMiddleText = this.findViewById(R.id.tv_award_name_middle);
        otherAwardText = this.findViewById(R.id.tv_other_jiangli);
        replyText = this.findViewById(R.id.tv_reply_jiangli);
        expireText = this.findViewById(R.id.tv_expire);
        goToAccountLayout = this.findViewById(R.id.tv_go_to_account);
        moneyText = this.findViewById(R.id.tv_money);
        bannerPager = this.findViewById(R.id.banner);
        indicator = this.findViewById(R.id.indicator_item_headline);
        // Must be read before the branch below, which dereferences it at once.
        envelopeDetail = (EnvelopeDetail) getIntent().getSerializableExtra("data");
        redCouponLayout = this.findViewById(R.id.ll_red_coupon);
        redCouponPriceText = this.findViewById(R.id.tv_price_red_coupon);
        redCouponNameText = this.findViewById(R.id.tv_name_red_coupon);
        redCouponDesText = this.findViewById(R.id.tv_des_red_coupon);
        awardNameMiddleText.getPaint().setFakeBoldText(true);
        // Fully opaque by default; the story branch sets it to 0 so the banner is seen first, and
        // onDragProgress fades it back in.
        bgImage.setAlpha(1);
        // Story items present: the header is 0.75 of the width (1080 px gives 810 px), the banner
        // is configured and loops, the brand row is hidden and the bottom body is dimmed to half
        // alpha, the same state that open() in the listener sets.
        if (null != envelopeDetail.getStory_items() && envelopeDetail.getStory_items().size() > 0) {//情景
            moveGroupView.setup(bodyLayout, 2, 0);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topBodyLayout.getLayoutParams();
            layoutParams.height = (int) (screenWidth * 0.75);
            topBodyLayout.setLayoutParams(layoutParams);
            brandNameImage.setVisibility(View.VISIBLE);
            adjustStoryLayout();
            brandNameLayout.setVisibility(View.GONE);
            bottomBodyLayout.setAlpha(0.5f);
            bannerPager.startLoop();
            bgImage.setAlpha(0);
            // Tapping the dimmed bottom area closes the group only when it is open, which brings
            // back the state that close() sets.
            bottomBodyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (moveGroupView.isOpen()){
                        moveGroupView.close();
                    }
                }
            });
        } else {
            brandNameImage.setVisibility(View.GONE);
            // A custom_cover of 0 hides the brand row and passes a negative offset of 0.3 screen
            // width (1080 px gives -324) to setup; any other value uses setup mode 1 with no
            // offset. Both cases use a 0.45 header, so 1080 px gives 486 px.
            if (envelopeDetail.getCustom_cover() == 0) {
                brandNameLayout.setVisibility(View.GONE);
                moveGroupView.setup(bodyLayout, 0, -(int) (DensityUtil.getScreenWidth(LoginStateUtil.instance.getContext()) * 0.3));

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topBodyLayout.getLayoutParams();
                layoutParams.height = (int) (screenWidth * 0.45);
                topBodyLayout.setLayoutParams(layoutParams);
            } else {
                moveGroupView.setup(bodyLayout, 1, 0);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topBodyLayout.getLayoutParams();
                layoutParams.height = (int) (screenWidth * 0.45);
                topBodyLayout.setLayoutParams(layoutParams);

            }
        }
        // Shown only when award_desc is non-empty; the coupon reward branch later overwrites this
        // view with the coupon's expiry text.
        if (StringUtils.isEmpty(envelopeDetail.getAward_desc())) {
            awardDescText.setVisibility(View.GONE);
        } else {
            awardDescText.setVisibility(View.VISIBLE);
            awardDescText.setText(envelopeDetail.getAward_desc());
        }
        // The logo is hidden only when both the brand logo and the coupon's store icon are empty;
        // when both exist the store icon is used. Either image is drawn with 3 dp rounded corners.
        boolean hasNoBrandLogo = StringUtils.isEmpty(envelopeDetail.getBrand_logo());
        boolean hasNoStoreLogo = true;
        if (envelopeDetail.getAward_coupon() != null && !TextUtils.isEmpty(envelopeDetail.getAward_coupon().getStore_icon())){
            hasNoStoreLogo =false;
        }
        if (hasNoBrandLogo && hasNoStoreLogo) {
            logoImage.setVisibility(View.GONE);
        } else {
            logoImage.setVisibility(View.VISIBLE);
            if (envelopeDetail.getAward_coupon() != null && !TextUtils.isEmpty(envelopeDetail.getAward_coupon().getStore_icon())) {
                Glide.with(mContext).load("" + envelopeDetail.getAward_coupon().getStore_icon())
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtil.dp2px(mContext, 3), 0)))
                        .into(logoImage);
            }else {
                Glide.with(mContext).load("" + envelopeDetail.getBrand_logo())
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtil.dp2px(mContext, 3), 0)))
                        .into(logoImage);
            }
        }
        // INVISIBLE, unlike the GONE used for the other texts, still keeps the description's
        // layout space.
        if (StringUtils.isEmpty(envelopeDetail.getStory_desc())) {
            storyDescText.setVisibility(View.INVISIBLE);
        } else {
            storyDescText.setVisibility(View.VISIBLE);
            storyDescText.setText(envelopeDetail.getStory_desc());
        }
        if (StringUtils.isEmpty(envelopeDetail.getBrand_name())) {
            // With no brand name the app's own name is shown instead.
            brandNameText.setText(getResources().getString(R.string.app_name));
        } else {
            brandNameText.setText(envelopeDetail.getBrand_name());
        }
        if (StringUtils.isEmpty(envelopeDetail.getStory_title())) {
            storyTitleText.setVisibility(View.GONE);
        } else {
            storyTitleText.setVisibility(View.VISIBLE);
            storyTitleText.setText(envelopeDetail.getStory_title());
        }
        // A coupon, when present, supplies both texts in place of the brand description and packet
        // name.
        if (envelopeDetail.getAward_coupon() != null) {
            brandDescText.setText(envelopeDetail.getAward_coupon().getRemark());
            packetNameText.setText(envelopeDetail.getAward_coupon().getName());
        } else {
            brandDescText.setText(envelopeDetail.getBrand_desc());
            packetNameText.setText(envelopeDetail.getPacketName());
        }
        packetNameText.getPaint().setFakeBoldText(true);
        // The reward panel is chosen in a fixed order: status 7 first, then a non-empty
        // award_empty_notice, then a coupon, then the plain award fields. So a status-7 packet
        // never shows the empty notice, even when one is set.
        if (envelopeDetail.getStatus() == 7) {//过期
            moneyText.setVisibility(View.GONE);
            otherAwardText.setVisibility(View.GONE);
            redCouponLayout.setVisibility(View.GONE);
            goToAccountLayout.setVisibility(View.GONE);
            expireText.setVisibility(View.VISIBLE);
            // LinkMovementMethod is needed for the clickable span below to react to taps.
            expireText.setMovementMethod(LinkMovementMethod.getInstance());
            expireText.setText(new SpanUtils().append("该红包已过期。如已领取，\n可在“")
                    .append("红包记录").setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            Intent intent = new Intent(getActivityContext(RewardRedPackDetailActivity.this), RedPacketListActivity.class);
                            intent.putExtra("type", 0);
                            LoginStateUtil.getTopActivity().startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#507DAF"));
                            ds.setUnderlineText(false);
                        }
                    })
                    .append("”中查看。").create());
        } else if (!StringUtils.isEmpty(envelopeDetail.getAward_empty_notice())) {
            // Unlike the status-7 branch, this one also hides awardNameMiddleText.
            moneyText.setVisibility(View.GONE);
            awardNameMiddleText.setVisibility(View.GONE);
            otherAwardText.setVisibility(View.GONE);
            redCouponLayout.setVisibility(View.GONE);
            goToAccountLayout.setVisibility(View.GONE);
            expireText.setVisibility(View.VISIBLE);
            expireText.setText(envelopeDetail.getAward_empty_notice());
        } else {
            expireText.setVisibility(View.GONE);
            goToAccountLayout.setVisibility(View.VISIBLE);
            // With a coupon, the coupon panel replaces the money and sub-award texts.
            if (envelopeDetail.getAward_coupon() != null){
                redCouponLayout.setVisibility(View.VISIBLE);
                moneyText.setVisibility(View.GONE);
                otherAwardText.setVisibility(View.GONE);
                redCouponPriceText.setText(envelopeDetail.getAward_coupon().getCash());
                String couponName = "";
                // Coupon types 1 to 4 map to fixed labels; any other type leaves the label empty.
                switch (envelopeDetail.getAward_coupon().getType()){
                    case 1:
                        couponName = "实物核销券";
                        break;
                    case 2:
                        couponName = "现金核销券";
                        break;
                    case 3:
                        couponName = "福利券";
                        break;
                    case 4:
                        couponName = "商城券";
                        break;
                }
                redCouponNameText.setText(couponName);
                redCouponDesText.setText(envelopeDetail.getAward_coupon().getRemark());
                // Forced visible even when award_desc was empty above, since the coupon's expiry
                // text replaces it.
                awardDescText.setVisibility(View.VISIBLE);
                awardDescText.setText(envelopeDetail.getAward_coupon().getExpire_text());
            } else {
                redCouponLayout.setVisibility(View.GONE);
                // Without a coupon, each of the three award texts is shown only when its field is
                // non-empty.
                if (StringUtils.isEmpty(envelopeDetail.getAward_name())) {
                    moneyText.setVisibility(View.GONE);
                } else {
                    moneyText.setVisibility(View.VISIBLE);
                    // The award name is marked bold, and the unit is appended at 13 dp through the
                    // SpanUtils fields; create() then builds the combined text for moneyText.
                    SpanUtils nameSpan = new SpanUtils().append(envelopeDetail.getAward_name());
                    nameSpan.isBold = true;
                    SpanUtils unitSpan = nameSpan.append(envelopeDetail.getAward_name_unit());
                    unitSpan.fontSize = 13;
                    unitSpan.fontSizeIsDp = true;
                    moneyText.setText(unitSpan.create());
                }
                if (StringUtils.isEmpty(envelopeDetail.getAward_sub_name())) {
                    otherAwardText.setVisibility(View.GONE);
                } else {
                    otherAwardText.setVisibility(View.VISIBLE);
                    otherAwardText.setText(envelopeDetail.getAward_sub_name());
                }
                if (StringUtils.isEmpty(envelopeDetail.getAward_name_middle())) {
                    awardNameMiddleText.setVisibility(View.GONE);
                } else {
                    awardNameMiddleText.setVisibility(View.VISIBLE);
                    awardNameMiddleText.setText(envelopeDetail.getAward_name_middle());
                }
            }
        }
        if (!StringUtils.isEmpty(envelopeDetail.getFoot())) {
            replyText.setVisibility(View.VISIBLE);
            replyText.setText(envelopeDetail.getFoot());
        } else {
            replyText.setVisibility(View.GONE);
        }
        // A non-empty link shows the history row, whose tap opens that link in onClick;
        // adjustStoryLayout also reads the link to choose a margin.
        if (!StringUtils.isEmpty(envelopeDetail.getLink())) {
            rlHistory.setVisibility(View.VISIBLE);
        } else {
            rlHistory.setVisibility(View.GONE);
        }
        // open() repeats the story branch's starting state and close() reverses it. onDragProgress
        // gets an alpha that is applied directly to the background and brand row and inverted for
        // the banner and indicator; at 0.3 the background shows at 0.3 and the banner at 0.7.
        moveGroupView.setViewStateListener(new MoveGroupView.ViewStateListener() {
            @Override
            public void open() {
                brandNameLayout.setVisibility(View.GONE);
                bottomBodyLayout.setAlpha(.5f);
                bannerPager.startLoop();
            }

            @Override
            public void close() {
                brandNameLayout.setVisibility(View.VISIBLE);
                bottomBodyLayout.setAlpha(1f);
                bannerPager.stopLoop();
            }

            @Override
            public void onDragStart() {
                bottomBodyLayout.setAlpha(1f);
            }

            @Override
            public void onDragProgress(float alpha) {
                bgImage.setAlpha(alpha);
                bannerPager.setAlpha(1 - alpha);
                indicator.setAlpha(1 - alpha);
                brandNameLayout.setAlpha(alpha);
            }
        });

        // The cover is loaded as a bitmap so the matrix scaling with bottom alignment can be
        // applied once it arrives.
        Glide.with(mContext).asBitmap().load(envelopeDetail.getCover()).into(new ImageLoadTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable ImageTransition<? super Bitmap> transition) {
                bgImage.setImageBitmap(resource);
                bgImage.setScaleType(ImageView.ScaleType.MATRIX);
                bgImage.setAlignType(AlignedImageView.AlignType.BOTTOM);
            }
        });

        ivShare.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        goToAccountLayout.setOnClickListener(this);
        brandNameLayout.setOnClickListener(this);
        rlHistory.setOnClickListener(this);

        // Ends init by dismissing the loading view shown at its start.
        getData();
    }

    /**
     * Static helper that returns mContext; the anonymous span uses it because inside the span,
     * this refers to the span itself.
     */
    public static Context getActivityContext(RewardRedPackDetailActivity activity) {
        return activity.mContext;
    }


    /**
     * storyitem的页数大于1，指示器才显示
     */
    public final void adjustStoryLayout() {
        // Called only from the story branch, so the story item list is non-null with at least one
        // item, which the get(0) call below needs.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerPager.getLayoutParams();
        // Story type 2: the banner fills its parent and the indicator sits 0.177 of the width from
        // the bottom (1080 px gives 191). The description margin is 0.056 (60 px) without a link
        // or 0.10 (108 px) with one.
        if (envelopeDetail.getStory_type() == 2) {
            layoutParams.topMargin = 0;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            bannerPager.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
            layoutParams1.bottomMargin = (int) (screenWidth * 0.177f);
            indicator.setLayoutParams(layoutParams1);

            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) storyDescText.getLayoutParams();
            if (StringUtils.isEmpty(envelopeDetail.getLink())) {
                layoutParams2.bottomMargin = (int) (screenWidth * 0.056f);
            } else {
                layoutParams2.bottomMargin = (int) (screenWidth * 0.10f);
            }
            storyDescText.setLayoutParams(layoutParams2);
        }
        // Story type 1: the banner becomes a band 0.19 of the width down (205 px at 1080) and
        // 0.346 tall (373 px). blueImage gets the first story image blurred with BlurFilter(25,
        // 8). Other story types keep the layout's own banner sizes.
        if (envelopeDetail.getStory_type() == 1) {
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
            layoutParams1.bottomMargin = (int) (screenWidth * 0.177f);
            indicator.setLayoutParams(layoutParams1);

            layoutParams.topMargin = (int) (screenWidth * 0.19f);
            layoutParams.height = (int) (screenWidth * 0.346f);
            bannerPager.setLayoutParams(layoutParams);

            Glide.with(mContext).load(envelopeDetail.getStory_items().get(0).url)
                    .apply(RequestOptions.bitmapTransform(new BlurFilter(25, 8)))
                    .into(blueImage);

            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) storyDescText.getLayoutParams();
            layoutParams2.bottomMargin = (int) (screenWidth * 0.10f);
            storyDescText.setLayoutParams(layoutParams2);
        }

        // The offscreen limit equals the item count, so every page stays created; three items give
        // a limit of 3.
        bannerPager.setOffscreenPageLimit(envelopeDetail.getStory_items().size());
        // Each page is inflated from red_packet_history_item and filled by loadHistoryImage, and
        // the indicator is attached. The cast needs mContext to be a BaseActivity so its lifecycle
        // can be passed.
        bannerPager.setData(((BaseActivity) this.mContext).getLifecycle(), envelopeDetail.getStory_items(), R.layout.red_packet_history_item, (view, item, position) -> {
            loadHistoryImage(view, item, position);
        }).setIndicator(indicator);
        if (envelopeDetail.getStory_items().size() > 1) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the URL of the story item at position into the page's iv_pic view.
     */
    public final void loadHistoryImage(View view, EnvelopeDetail.MyImage item, int position) {
        ImageView imageView = view.findViewById(R.id.iv_pic);
        Glide.with(mContext).load(envelopeDetail.getStory_items().get(position).url).into(imageView);
    }

    /**
     * Only dismisses the loading view; every shown value already came from the intent.
     */
    private void getData() {
        mLoadingView.dismissLoadingView();
    }

    @Override
    public void setAppTheme() {
    }

    /**
     * Returning false here, together with 0 from getSizeInDp, tells AndroidAutoSize to adapt by
     * height using the global design size.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            // With a coupon, opens the coupon detail for its user coupon id; otherwise opens the
            // red packet list with type 0. Both are started from the top activity.
            case R.id.tv_go_to_account:
                if (envelopeDetail.getAward_coupon() != null){
                    intent = new Intent(mContext, CouponDesActivity.class);
                    intent.putExtra("coupon_id", envelopeDetail.getAward_coupon().getUser_coupon_id());
                    LoginStateUtil.getTopActivity().startActivity(intent);
                }else {
                    intent = new Intent(mContext, RedPacketListActivity.class);
                    intent.putExtra("type", 0);
                    LoginStateUtil.getTopActivity().startActivity(intent);
                }
                break;
            // Sends logged-out users to the login screen and logged-in users to the wallet detail.
            case R.id.iv_share:
                if (!UserSession.getInstance().isLogin()) {
                    intent = new Intent(mContext, LoginActivity.class);
                } else {
                    intent = new Intent(mContext, MyWalletDetailActivity.class);
                }
                mContext.startActivity(intent);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            // Tapping the brand row opens the group, which fires open() in the listener.
            case R.id.rl_brand_name:
                moveGroupView.open();
                break;
            case R.id.rl_history:
                // Opens the packet's link through the navigator's login-aware URL helper.
                AppNavigator.openUrlWithLogin(mContext, envelopeDetail.getLink(), true);
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Delivers an empty string once and then clears the static reference, so the caller is
        // told this screen is gone and the listener is not kept afterwards.
        if (dataListener != null) {
            dataListener.getData("");
            dataListener = null;
        }
    }
}
