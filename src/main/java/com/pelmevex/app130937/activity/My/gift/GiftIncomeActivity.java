/*
 * Shows the user's gift income as a cash balance and a gold balance, and lets the user convert
 * either one. init builds two dialogs and starts loadIncome. The income reply shows or hides each
 * balance row, enables that row's convert button only when the amount is not zero, and stores the
 * tip text for the info icons. A convert click calls convertCash; on success it shows the server's
 * title and message, reloads the balances through loadIncome and posts a GiftConvertEvent on the
 * app bus. The detail links open CashDetailActivity with the matching cash type.
 */
package com.pelmevex.app130937.activity.My.gift;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.wedgit.TripleTextDialog;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.gift.GiftCashEntity;
import com.cyrofen.base.entity.gift.GiftIncomeDetailEntity;
import com.cyrofen.base.entity.gift.GiftIncomeEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.wangjing.utilslibrary.ClickUtil;

import dialog.CommonDialog;

import event.GiftConvertEvent;

import retrofit2.Call;

import network.ApiClient;

import callback.ApiCallback;

/**
 * @className：礼物兑现金页面
 */
public class GiftIncomeActivity extends BaseActivity {
    @BindView(R.id.ll_money)
    LinearLayout ll_money;
    @BindView(R.id.ll_gold)
    LinearLayout ll_gold;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_money_unit)
    TextView tv_money_unit;
    @BindView(R.id.tv_gold)
    TextView tv_gold;
    @BindView(R.id.tv_gold_unit)
    TextView tv_gold_unit;
    @BindView(R.id.tv_cash_gold)
    TextView tv_cash_gold;
    @BindView(R.id.tv_cash_money)
    TextView tv_cash_money;
    @BindView(R.id.tv_gold_text)
    TextView tv_gold_text;
    /**
     * One dialog is reused for every successful conversion, and its OK button listener is set
     * again each time a result arrives.
     */
    public CommonDialog cashResultDialog;
    /**
     * Both tip icons share this dialog; only the message text changes between the cash tip and the
     * gold tip.
     */
    public TripleTextDialog tipDialog;
    /**
     * Filled by loadIncome from the gold entry's text, and stays null until a reply with an open
     * gold section has arrived.
     */
    public String goldTipText;
    public String moneyTipText;
    /**
     * Intent extra key under which the detail links pass CASH_TYPE_GOLD or CASH_TYPE_MONEY.
     */
    public static final String CASH_TYPE = "cash_type";
    /**
     * The same two values also go to giftConvert as the request argument, so the server and the
     * detail page share one type code.
     */
    public static final int CASH_TYPE_GOLD = 0;//金币
    public static final int CASH_TYPE_MONEY = 1;//现金

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gift_income);
        ButterKnife.bind(this);
        setSlideBack();

        // The dialogs are built before the first load so they exist whenever a click or a reply
        // needs them.
        tipDialog = new TripleTextDialog(this);
        tipDialog.getSecondTextView().setTextColor(getResources().getColor(R.color.color_007aff));
        tipDialog.setCanceledOnTouchOutside(false);

        cashResultDialog = new CommonDialog(this);
        cashResultDialog.setCanceledOnTouchOutside(false);
        cashResultDialog.getContentTextView().setGravity(Gravity.CENTER);
        //显示中部loading
        mLoadingView.showLoading();
        // loadIncome dismisses this loading view when a success or other-ret reply arrives, or
        // replaces it with a retry view on failure.
        loadIncome();
    }

    /**
     * All seven ids route through this one method, and the binding class wraps each of them in a
     * debouncing listener.
     */
    @OnClick({R.id.rl_finish, R.id.tv_cash_gold, R.id.tv_cash_money, R.id.iv_money_tips, R.id.iv_gold_tips, R.id.tv_money_cash_detail, R.id.tv_gold_cash_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_cash_gold:
                convertCash(CASH_TYPE_GOLD);
                break;
            case R.id.tv_cash_money:
                convertCash(CASH_TYPE_MONEY);
                break;
            case R.id.iv_money_tips:
                tipDialog.showTwoItems(moneyTipText, getResources().getString(R.string.i_know));
                tipDialog.show();
                tipDialog.setSecondClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                break;
            case R.id.iv_gold_tips:
                tipDialog.showTwoItems(goldTipText, getResources().getString(R.string.i_know));
                tipDialog.show();
                tipDialog.setSecondClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                break;
            case R.id.tv_money_cash_detail:
                // The fast double-click check keeps a quick second tap from opening the detail
                // page twice.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                startActivity(new Intent(this, CashDetailActivity.class).putExtra(CASH_TYPE, CASH_TYPE_MONEY));
                break;
            case R.id.tv_gold_cash_detail:
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                startActivity(new Intent(this, CashDetailActivity.class).putExtra(CASH_TYPE, CASH_TYPE_GOLD));
                break;

            default:
                break;
        }
    }

    /**
     * 礼物兑现接口
     */
    public final void convertCash(int recivedType) {
        // Sends the chosen type to giftConvert. Only onSuc acts, and only when ret is 0 and data
        // is present; the fail and other-ret callbacks have empty bodies, so the screen stays as
        // it was.
        ApiClient.getInstance().create(UserService.class).giftConvert(recivedType).enqueue(new ApiCallback<BaseEntity<GiftCashEntity.DataEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<GiftCashEntity.DataEntity>> call, Throwable t, int code) {
            }

            @Override
            public void onOtherRet(BaseEntity<GiftCashEntity.DataEntity> response, int code) {
            }

            @Override
            public void onSuc(BaseEntity<GiftCashEntity.DataEntity> response) {
                if (response.getRet() == 0 && response.getData() != null) {
                    cashResultDialog.showInfo(response.getData().getTitle(), response.getData().getMsg(), getResources().getString(R.string.i_know));
                    // The listener is set on every result, replacing the one from any earlier
                    // conversion.
                    cashResultDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cashResultDialog.dismiss();
                        }
                    });

                    loadIncome();//重新刷新礼物兑现当前信息
                    // Posts GiftConvertEvent with 0 so subscribers on the app bus can react to the
                    // conversion.
                    MyApplication.getBus().post(new GiftConvertEvent(0));
                }
            }
        });
    }

    /**
     * 礼物兑现获取收益接口
     */
    private void loadIncome() {
        // Fetches both balances from giftConvertIndex. It runs on start, after each successful
        // conversion and from the retry click, and each reply overwrites the views' content.
        ApiClient.getInstance().create(UserService.class).giftConvertIndex().enqueue(new ApiCallback<BaseEntity<GiftIncomeEntity.DataEntity>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<GiftIncomeEntity.DataEntity>> call, Throwable t, int code) {
                // A failure replaces the loading view with a failed state whose click calls
                // loadIncome again, so every retry goes through this same path.
                mLoadingView.showFailed(code);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadIncome();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<GiftIncomeEntity.DataEntity> response, int code) {
                // A reply with a non-success code shows an empty state with blank text and no
                // retry action.
                mLoadingView.dismissLoadingView();
                mLoadingView.showEmpty("");
            }

            @Override
            public void onSuc(BaseEntity<GiftIncomeEntity.DataEntity> response) {
                // Any exception while filling the views is caught and the failed view with retry
                // is shown again.
                try {
                    mLoadingView.dismissLoadingView();
                    // With ret 0 and null data, the loading view is dismissed and no row is
                    // touched.
                    if (response.getRet() == 0 && response.getData() != null) {
                        GiftIncomeDetailEntity cash = response.getData().getCash();
                        // A row is shown only when is_open is exactly 1. Any other value hides the
                        // row, and its tip text and button state keep their last values.
                        if (cash.getIs_open() == 1) {
                            ll_money.setVisibility(View.VISIBLE);
                            tv_money.setText(cash.getNum());
                            // Zero is detected by exact string match, so "0.00", "0.0" and "0"
                            // disable the button. By contrast, "12.50" or "0.000" enable it with
                            // dark text.
                            if("0.00".equals(cash.getNum()) || "0.0".equals(cash.getNum()) || "0".equals(cash.getNum())){
                                tv_cash_money.setEnabled(false);
                                tv_cash_money.setBackgroundResource(R.drawable.corner_unenable_25);
                                tv_cash_money.setTextColor(getResources().getColor(R.color.color_999999));
                            } else {
                                tv_cash_money.setEnabled(true);
                                tv_cash_money.setBackgroundResource(R.drawable.corner_transparent_25);
                                tv_cash_money.setTextColor(getResources().getColor(R.color.color_222222));
                            }
                            // Saved for the iv_money_tips dialog.
                            moneyTipText = cash.getText();
                        } else {
                            ll_money.setVisibility(View.GONE);
                        }

                        // The gold label is filled from the configured gold name even when the
                        // gold row ends up hidden.
                        GiftIncomeDetailEntity gold = response.getData().getGold();
                        //使用本地动态货币单位
                        tv_gold_text.setText(getResources().getString(R.string.cash_gold_text, BaseSettingUtils.getInstance().getGoldName()));

                        if (gold.getIs_open() == 1) {
                            ll_gold.setVisibility(View.VISIBLE);
                            tv_gold.setText(gold.getNum());
                            // The unit label uses the same configured gold name, so the gold
                            // currency name comes from settings rather than from the reply.
                            tv_gold_unit.setText(getResources().getString(R.string.cash_gold_unit, BaseSettingUtils.getInstance().getGoldName()));
                            // The same zero rule as the cash row decides whether gold conversion
                            // is allowed.
                            if("0.00".equals(gold.getNum()) || "0.0".equals(gold.getNum()) || "0".equals(gold.getNum())){
                                tv_cash_gold.setEnabled(false);
                                tv_cash_gold.setBackgroundResource(R.drawable.corner_unenable_25);
                                tv_cash_gold.setTextColor(getResources().getColor(R.color.color_999999));
                            } else{
                                tv_cash_gold.setEnabled(true);
                                tv_cash_gold.setBackgroundResource(R.drawable.corner_transparent_25);
                                tv_cash_gold.setTextColor(getResources().getColor(R.color.color_222222));
                            }
                            goldTipText = gold.getText();
                        } else {
                            ll_gold.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The failed view here gets the server ret code rather than the code passed to
                    // onFail.
                    mLoadingView.showFailed(response.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadIncome();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back press only finishes, the same as tapping rl_finish.
        finish();
    }

    @Override
    public void setAppTheme() {

    }
}
