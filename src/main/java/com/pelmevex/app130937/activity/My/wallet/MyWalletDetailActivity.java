/*
 * Shows the logged-in user's wallet screen: balance, gold, reward coin, an optional rebate income
 * card, and a tips banner. `init` binds the views and wires the listeners. When a loading view
 * exists, it sends a user who is not logged in to login. Otherwise it requests base settings, and
 * `onBaseSettingReceived` starts `getData` on success. `getData` fetches the wallet detail, fills
 * the views and stores the URLs and the `walletData` that the click handlers in `onClick` rely on.
 * It runs again on pull-to-refresh, on a failed-view retry, on pay-result bus events, on result
 * code 109, and from `onResume` while the loading view is still showing.
 */
package com.pelmevex.app130937.activity.My.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.LoginActivity;
import com.pelmevex.app130937.activity.My.BindPhoneActivity;
import com.pelmevex.app130937.activity.My.RedPacketListActivity;
import com.pelmevex.app130937.activity.VerifySetPayPwdActivity;
import com.pelmevex.app130937.activity.login.OneClickVerifyPhoneActivity;
import com.pelmevex.app130937.util.AppIntentHelper;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.BaseSettingDataEntity;
import com.cyrofen.base.entity.event.my.PayResultEvent;
import com.cyrofen.base.entity.wallet.MyWalletDetailEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.LoginModeHelper;
import com.cyrofen.base.wedgit.LoadingView;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.SpanUtils;
import com.wangjing.utilslibrary.StringUtils;

import api.WalletService;

import retrofit2.Call;

import account.UserSession;

import event.PayResultRefreshEvent;

import network.ApiClient;

import callback.ApiCallback;

/**
 * Acts as the click listener for every tappable view and as the base-setting observer, so
 * `requestBaseSetting(this)` reports back through `onBaseSettingReceived`.
 */
public class MyWalletDetailActivity extends BaseActivity implements View.OnClickListener, BaseSettingObserver {
    private static final String TAG = MyWalletDetailActivity.class.getSimpleName();
    /**
     * Gold mall link from the last successful fetch; it stays null until then, so a tap before
     * data arrives shows the error toast in `openLinkOrShowError`.
     */
    private String storeUrl;
    private Button withdrawalButton;
    private Button rechargeButton;
    private Button purchaseButton;
    private TextView consumptionDetailView;
    private TextView rewardDetailView;
    private TextView assetDetailView;
    private TextView goldCenterView;
    private TextView goldMallView;
    private TextView balanceView;
    private TextView goldView;
    private TextView balanceView1;
    private TextView goldView1;
    private TextView tipsView;
    private RelativeLayout balanceLayout;
    private RelativeLayout goldLayout;
    private RelativeLayout walletLayout;
    private LinearLayout goldMallLayout;
    private LinearLayout goldCenterLayout;
    private LinearLayout tipsLayout;
    /**
     * Raw balance string from the response, passed to the withdrawal screen as the
     * "withdrawal_number" extra; it is null before the first successful fetch.
     */
    private String balance;
    private TextView titleView;
    private String recordUrl;
    /**
     * Set in `init` only for an `ACTION_VIEW` launch where this activity is the task root, so that
     * back goes to the main screen instead of leaving an empty task.
     */
    private boolean shouldGoToMain = false;
    private Toolbar toolbar;
    private String encourageDesc;
    private String goldUrl;
    private String encourageTransferUrl;
    private ConstraintLayout rebateLayout;
    private TextView rebateView;
    private TextView rebateDescView;
    private String tbkUrl;
    private BaseSettingDataEntity baseSettingData;
    private String goldName;
    private String goldUnit;
    private TextView rewardGoldView;
    private Button tbkUrlButton;
    private ImageView rewardQuestionIcon;
    private RelativeLayout rewardGoldLayout;
    /**
     * Created lazily on the first `bindTips` call and reused on every later refresh.
     */
    private ForegroundColorSpan tipsColorSpan;
    /**
     * Stored from the response, but the tips click listener reads the type from the data object it
     * captured, not from this field.
     */
    private int tipsType;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView goldTitleView;
    private TextView goldTitleView1;
    private ConstraintLayout redPacketRecordLayout;
    private LinearLayout bottomLayout;
    /**
     * Last successful response body; the asset-detail click falls back to the base-setting gold
     * name while this is null.
     */
    private MyWalletDetailEntity.MyWalletDetailData walletData;

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be inflated before `initViews`, because every `findViewById` there
        // depends on it.
        setContentView(R.layout.activity_my_wallet_detail);
        setSlideBack();
        // Registration lets the two `onEvent` methods receive pay results; `onDestroy` unregisters
        // it.
        MyApplication.getBus().register(this);
        initViews();
        // Removes the toolbar's default content insets; `toolbar` is only assigned in `initViews`,
        // so this must follow it.
        toolbar.setContentInsetsAbsolute(0, 0);
        initView();
        initListeners();
        // The login redirect sits inside the loading-view check, so it happens only when a loading
        // view exists. The `return` stops the base-setting request from being sent for an activity
        // that is finishing.
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
            if (!UserSession.getInstance().isLogin()) {
                startActivity(new Intent(mContext, LoginActivity.class));
                finish();
                return;
            }
        }
        // A deep-link launch with nothing under this activity in its task marks back navigation to
        // open the main screen.
        if (getIntent() != null) {
            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                shouldGoToMain = isTaskRoot();
            }
        }
        // The result comes back through `onBaseSettingReceived`, which triggers the first
        // `getData`.
        BaseSettingUtils.getInstance().requestBaseSetting(this);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public boolean isSecureScreen() {
        return true;
    }

    private void initView() {
        // Pull-to-refresh simply reruns `getData`; the spinner is stopped in the request's
        // `onAfter`.
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        // These are provisional labels built from the base-setting gold name plus a suffix. A
        // successful fetch replaces the mall label with the server's gold store name when that
        // name is non-empty.
        goldMallView.setText(BaseSettingUtils.getInstance().getGoldName().concat("商城"));
        goldCenterView.setText(BaseSettingUtils.getInstance().getGoldName().concat("中心"));
        // Fixed width of screen width divided by 2.7; for example, a 1080 px wide screen gives
        // (int) 400.0 = 400 px.
        balanceView1.setWidth((int) (DensityUtil.getScreenWidth(mContext) / 2.7f));
        setUniversalTitle(titleView);
    }

    /**
     * Must run before `initView` and `initListeners`, since both use the fields assigned here.
     */
    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        withdrawalButton = (Button) findViewById(R.id.btn_withdrawal);
        rechargeButton = (Button) findViewById(R.id.btn_recharge);
        purchaseButton = (Button) findViewById(R.id.btn_purchase);
        goldCenterLayout = (LinearLayout) findViewById(R.id.ll_gold_center);
        goldMallLayout = (LinearLayout) findViewById(R.id.ll_gold_mall);
        tipsLayout = (LinearLayout) findViewById(R.id.ll_tips);
        balanceLayout = (RelativeLayout) findViewById(R.id.rl_balance);
        goldLayout = (RelativeLayout) findViewById(R.id.rl_gold);
        walletLayout = (RelativeLayout) findViewById(R.id.rl_wallet);
        consumptionDetailView = (TextView) findViewById(R.id.tv_consumption_detail);
        rewardDetailView = (TextView) findViewById(R.id.tv_reward_detail);
        assetDetailView = (TextView) findViewById(R.id.tv_asset_detail);
        goldCenterView = (TextView) findViewById(R.id.tv_gold_center);
        goldMallView = (TextView) findViewById(R.id.tv_gold_mall);

        balanceView = (TextView) findViewById(R.id.tv_balance);
        goldView = (TextView) findViewById(R.id.tv_gold);
        balanceView1 = (TextView) findViewById(R.id.tv_balance1);
        goldView1 = (TextView) findViewById(R.id.tv_gold1);
        tipsView = (TextView) findViewById(R.id.tv_tips);
        goldTitleView = (TextView) findViewById(R.id.tv_gold_title);
        goldTitleView1 = (TextView) findViewById(R.id.tv_gold_title1);
        redPacketRecordLayout = (ConstraintLayout) findViewById(R.id.cl_red_packet_record);
        bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);

        titleView = (TextView) findViewById(R.id.tv_title);

        rewardGoldLayout = (RelativeLayout) findViewById(R.id.rl_jingli_gold);
        rewardGoldView = (TextView) findViewById(R.id.tv_jiangli_gold);
        tbkUrlButton = (Button) findViewById(R.id.btn_tixian);
        rewardQuestionIcon = (ImageView) findViewById(R.id.tv_jiangli_question);

        rebateLayout = (ConstraintLayout) findViewById(R.id.cl_rebate);
        rebateView = (TextView) findViewById(R.id.tv_rebate);
        rebateDescView = (TextView) findViewById(R.id.des_rebate);

    }

    /**
     * The balance, gold and reward amount views are not registered here; `onSuc` attaches them
     * only after data has loaded.
     */
    private void initListeners() {
        purchaseButton.setOnClickListener(this);
        rechargeButton.setOnClickListener(this);
        withdrawalButton.setOnClickListener(this);
        goldCenterLayout.setOnClickListener(this);
        goldMallLayout.setOnClickListener(this);
        assetDetailView.setOnClickListener(this);
        consumptionDetailView.setOnClickListener(this);
        rewardDetailView.setOnClickListener(this);
        redPacketRecordLayout.setOnClickListener(this);
        tbkUrlButton.setOnClickListener(this);
        rewardQuestionIcon.setOnClickListener(this);
        rebateLayout.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        if (shouldGoToMain) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    /**
     * Sends one wallet-detail request. A success fills the screen, while a non-success ret or a
     * transport failure puts the loading view into its failed state with tap-to-retry.
     */
    private void getData() {
        ApiClient.getInstance().create(WalletService.class).getWalletDetail()
                .enqueue(new ApiCallback<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>>() {
                    @Override
                    public void onOtherRet(BaseEntity<MyWalletDetailEntity.MyWalletDetailData> ent, int code) {
                        if (mLoadingView != null) {
                            mLoadingView.showFailed(ent.getRet());
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getData();
                                }
                            });
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<MyWalletDetailEntity.MyWalletDetailData> ent) {
                        if (mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                        }
                        // A success with null data leaves every view and stored URL as it was.
                        if (ent.getData() != null) {
                            MyWalletDetailEntity.MyWalletDetailData myWalletDetailData = ent.getData();
                            walletData = ent.getData();
                            encourageDesc = myWalletDetailData.getEncourage_desc();
                            // The coin amount is followed by the unit "元", so "8.50" is shown as
                            // "8.50元". The balance and gold spans below are built the same way,
                            // with "元" and "个".
                            SpanUtils rewardSpan = new SpanUtils().append(myWalletDetailData.getEncourage_coin())
                                    .append("元");
                            rewardSpan.fontSize = 12;
                            rewardSpan.fontSizeIsDp = true;
                            rewardGoldView.setText(rewardSpan.create());

                            // An empty tips string hides the banner; otherwise `bindTips` styles
                            // the text and sets the banner's click action.
                            if (TextUtils.isEmpty(myWalletDetailData.getTips())) {
                                tipsLayout.setVisibility(View.GONE);
                            } else {
                                bindTips(myWalletDetailData);
                            }
                            if (!TextUtils.isEmpty(myWalletDetailData.getGold_store_name())) {
                                goldMallView.setText(myWalletDetailData.getGold_store_name());
                            }
                            goldUrl = myWalletDetailData.getGold_url();
                            storeUrl = myWalletDetailData.getStore_url();
                            encourageTransferUrl = myWalletDetailData.getEncourage_transfer_url();
                            // Swaps the generic wallet block for the separate balance and gold
                            // blocks once real figures exist.
                            walletLayout.setVisibility(View.GONE);
                            balanceLayout.setVisibility(View.VISIBLE);
                            goldLayout.setVisibility(View.VISIBLE);

                            goldTitleView.setText(myWalletDetailData.getGold_name());
                            SpanUtils balanceSpan = new SpanUtils()
                                    .append(myWalletDetailData.getBalance())
                                    .append("元");
                            balanceSpan.fontSize = 12;
                            balanceSpan.fontSizeIsDp = true;
                            balanceView.setText(balanceSpan.create());
                            SpanUtils goldSpan = new SpanUtils()
                                    .append(myWalletDetailData.getGold())
                                    .append("个");
                            goldSpan.fontSize = 12;
                            goldSpan.fontSizeIsDp = true;
                            goldView.setText(goldSpan.create());
                            balance = myWalletDetailData.getBalance();
                            // Each action button is hidden when its flag is 0; nothing in this
                            // class sets these three buttons back to VISIBLE on a later refresh.
                            if (myWalletDetailData.getBuy_gold() == 0) {
                                purchaseButton.setVisibility(View.GONE);
                            }
                            if (myWalletDetailData.getCash() == 0) {
                                withdrawalButton.setVisibility(View.GONE);
                            }
                            if (myWalletDetailData.getCharge() == 0) {
                                rechargeButton.setVisibility(View.GONE);
                            }
                            // The transfer button is shown only when the response carries a
                            // transfer URL, matching the link that `btn_tixian` opens.
                            if (StringUtils.isEmpty(myWalletDetailData.getEncourage_transfer_url())) {
                                tbkUrlButton.setVisibility(View.GONE);
                            } else {
                                tbkUrlButton.setVisibility(View.VISIBLE);
                            }

                            // Attaching these listeners here means that a tap on an amount always
                            // happens after `walletData` has been assigned.
                            balanceView.setOnClickListener(MyWalletDetailActivity.this);
                            goldView.setOnClickListener(MyWalletDetailActivity.this);
                            rewardGoldView.setOnClickListener(MyWalletDetailActivity.this);
                            if (myWalletDetailData.getShow_store_entry() == 1) {
                                bottomLayout.setVisibility(View.VISIBLE);
                            } else {
                                bottomLayout.setVisibility(View.GONE);
                            }
                            recordUrl = myWalletDetailData.getRecord();
                            // The rebate card appears only when `open_tbk` is 1. For example,
                            // profit "3.2" yields "今日预估收益：3.2元". `tbkUrl` is set only in this
                            // branch, so otherwise the card's link stays null.
                            if (1 == myWalletDetailData.getOpen_tbk()) {
                                rebateLayout.setVisibility(View.VISIBLE);
                                rebateView.setText(myWalletDetailData.getTbk_name() + "收益");
                                rebateDescView.setText("今日预估收益：" + myWalletDetailData.getTbk_today_profit() + "元");
                                tbkUrl = myWalletDetailData.getTbk_url();
                            }
                        }
                    }

                    @Override
                    public void onAfter() {
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>> call, Throwable t, int ret) {
                        if (mLoadingView != null) {
                            mLoadingView.showFailed(ret);
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getData();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Sends this close through `onBackPressed`, so the deep-link rule in `shouldGoToMain` still
     * applies.
     */
    public void finish(View view) {
        onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_purchase:
                // Only the purchase, recharge, withdrawal, gold center, gold mall and transfer
                // cases are guarded against rapid repeat taps.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                startActivity(new Intent(this, MyWalletPurchaseActivity.class));
                break;
            case R.id.btn_recharge:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                startActivity(new Intent(this, MyWalletRechargeActivity.class));
                break;
            case R.id.btn_withdrawal:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(this, MyWalletWithdrawalActivity.class);
                intent.putExtra("withdrawal_number", balance);
                startActivity(intent);
                break;
            case R.id.tv_consumption_detail:
                openLinkOrShowError(recordUrl);
                break;
            case R.id.tv_asset_detail:
                // Asset detail opens with type 0. The label is the fetched gold name, or the
                // base-setting gold name before any data has arrived.
                MyAssetDetailActivity.navToActivity(this, 0, walletData != null ? walletData.getGold_name() : BaseSettingUtils.getInstance().getGoldName());
                break;
            case R.id.tv_reward_detail:
                startActivity(new Intent(this, MyRewardDetailActivity.class));
                break;
            case R.id.tv_jiangli_question:
                // The explanation dialog opens only when the response supplied a description; its
                // confirm button just closes it.
                if (!StringUtils.isEmpty(encourageDesc)) {
                    Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                    dialog.tvContent.setGravity(Gravity.LEFT);
                    dialog.showInfo("" + encourageDesc, "确定");
                    dialog.btnConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.tv_jiangli_gold:
                // Detail type 1 is used for the reward amount, 0 for the balance views and 2 for
                // the gold views.
                MyAssetDetailActivity.navToActivity(this, 1, walletData.getGold_name());
                break;
            case R.id.ll_gold_center:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                openLinkOrShowError(goldUrl);
                break;
            case R.id.ll_gold_mall:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                openLinkOrShowError(storeUrl);
                break;
            case R.id.btn_tixian:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                openLinkOrShowError(encourageTransferUrl);
                break;
            case R.id.cl_rebate:
                openLinkOrShowError(tbkUrl);
                break;
            case R.id.cl_red_packet_record:
                // The red packet list is opened with the extra "type" set to 1.
                startActivity(new Intent(mContext, RedPacketListActivity.class).putExtra("type", 1));
                break;
            case R.id.tv_balance:
            case R.id.tv_balance1:
                MyAssetDetailActivity.navToActivity(this, 0, walletData.getGold_name());
                break;
            case R.id.tv_gold:
            case R.id.tv_gold1:
                MyAssetDetailActivity.navToActivity(this, 2, walletData.getGold_name());
                break;

            default:
                break;
        }
    }

    /**
     * A null or empty URL means the fetch that supplies it has not succeeded, or did not include
     * it, so a toast is shown instead of a page.
     */
    private void openLinkOrShowError(String url) {
        if (!StringUtils.isEmpty(url)) {
            AppIntentHelper.openWebPage(mContext, url, null);
        } else {
            Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * For type 1 the last occurrence of the 5-character "绑定手机号" is colored; for type 2, the
     * 3-character "去设置". For example, "请先绑定手机号" gives index 2 and a span of [2, 7). The tips text
     * must contain the keyword, since `lastIndexOf` returns -1 otherwise and `setSpan` rejects a
     * negative start.
     */
    private void bindTips(MyWalletDetailEntity.MyWalletDetailData myWalletDetailData) {
        if (tipsColorSpan == null) {
            tipsColorSpan = new ForegroundColorSpan(Color.parseColor("#3d8ec1"));
        }
        tipsType = myWalletDetailData.getTips_type();
        String originalString = myWalletDetailData.getTips();
        // 创建带样式的字符串
        SpannableString spannableString = new SpannableString(originalString);
        // 高亮指定 【关键词】
        // 通过lastIndexOf函数设置要高亮的字符串在TextView的原文中的起点
        switch (myWalletDetailData.getTips_type()) {
            case 1:
                int indexTips1 = originalString.lastIndexOf("绑定手机号");
                spannableString.setSpan(tipsColorSpan, indexTips1, indexTips1 + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 2:
                int indexTips2 = myWalletDetailData.getTips().lastIndexOf("去设置");
                spannableString.setSpan(tipsColorSpan, indexTips2, indexTips2 + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 3:
                break;
            default:
                // An unknown type shows a toast with the type number, and the text is still
                // displayed without highlight.
                Toast.makeText(mContext, "提示语类型错误" + myWalletDetailData.getTips_type(), Toast.LENGTH_SHORT).show();
                break;
        }
        tipsView.setText(spannableString);
        // Type 1 starts the bind-phone flow and type 2 starts the verify-phone-to-set-pay-password
        // flow. Each uses the one-click screen with a matching "comeType" when one-click login is
        // available, with request code 100, and type 3 does nothing.
        tipsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (myWalletDetailData.getTips_type()) {
                    case 1:
                        if (LoginModeHelper.canOneClickLogin(mContext)) {
                            Intent intent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                            intent.putExtra("comeType", "bind_newphone");
                            startActivityForResult(intent, 100);
                        } else {
                            startActivityForResult(new Intent(mContext, BindPhoneActivity.class), 100);
                        }
                        break;
                    case 2:
                        if (LoginModeHelper.canOneClickLogin(mContext)) {
                            Intent intent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                            intent.putExtra("comeType", "verify_phone_setpaypwd");
                            startActivityForResult(intent, 100);
                        } else {
                            startActivityForResult(new Intent(mContext, VerifySetPayPwdActivity.class), 100);
                        }
                        break;
                    case 3:
                        break;
                    default:
                        Toast.makeText(mContext, "提示语类型错误" + myWalletDetailData.getTips_type(), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on the result code, not the request code: 108 hides the tips banner, 109
        // refetches the wallet, and any other result is ignored.
        switch (resultCode) {
            case 108:
                tipsLayout.setVisibility(View.GONE);
                break;
            case 109:
                getData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in `init`, so the bus stops delivering events to this
        // destroyed activity.
        MyApplication.getBus().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Acts only while the loading view is still showing, meaning no data has been shown yet,
        // for example after returning from login. If settings are already loaded, it refreshes the
        // labels and fetches; otherwise it requests them and the fetch follows from the callback.
        if (mLoadingView != null && mLoadingView.isShowing()) {
            if (UserSession.getInstance().isLogin()) {
                mLoadingView.showLoading(false);
                if (BaseSettingUtils.getInstance().isBaseSettingLoaded()) {
                    goldMallView.setText(BaseSettingUtils.getInstance().getGoldName().concat("商城"));
                    goldCenterView.setText(BaseSettingUtils.getInstance().getGoldName().concat("中心"));
                    getData();
                } else {
                    BaseSettingUtils.getInstance().requestBaseSetting(this);
                }
            }
        }
    }

    /**
     * A pay-result refresh event refetches the wallet, so the balance and gold reflect the
     * payment.
     */
    public void onEvent(PayResultRefreshEvent refreshEvent) {
        LogUtil.e(TAG, "onEvent---PayResultRefreshEvent");
        getData();
    }

    /**
     * A plain pay-result event triggers the same refetch.
     */
    public void onEvent(PayResultEvent resultEvent) {
        LogUtil.e(TAG, "onEvent---PayResultEvent");
        getData();
    }

    @Override
    public void onBaseSettingReceived(boolean isBaseSettingSucceed) {
        LogUtil.e("onBaseSettingReceived", "收到onBaseSettingSucceed ==" + isBaseSettingSucceed);
        // On success the wallet is fetched only for a logged-in user. On failure the loading view
        // shows code 9998, and its retry requests base settings again rather than calling
        // `getData` directly.
        if (isBaseSettingSucceed) {
            if (UserSession.getInstance().isLogin()) {
                getData();
            }
        } else {
            if (mLoadingView != null) {
                mLoadingView.showFailed(9998);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseSettingUtils.getInstance().requestBaseSetting(MyWalletDetailActivity.this);
                    }
                });
            }
        }
    }
}
