/*
 * Lets the user type how many gold to buy while showing the wallet balance and the gold name. The
 * title and unit label first use the name from BaseSettingUtils, and the wallet detail reply
 * overwrites them when it carries data. Each edit goes through readNum, which enables the next
 * button only for a positive whole number and fills in a summary line. Pressing next only shows
 * the wallet_unpaid toast. Failed calls leave the local defaults in place.
 */
package com.pelmevex.app130937.activity.My.wallet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.wallet.MyWalletDetailEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.databinding.ActivityMyWalletPurchaseBinding;

import api.WalletService;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Buys gold with the wallet balance (the wallet detail's purchase button, the gold_recharge link):
 * the balance from the wallet, the number of gold to buy, and next, which pays. Paying is the
 * payment service's part, which this build does not have: it ends unpaid and the balance stays.
 */
public class MyWalletPurchaseActivity extends BaseActivity {

    public ActivityMyWalletPurchaseBinding binding;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding = ActivityMyWalletPurchaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Taking the name from local settings keeps the title from being blank until the wallet
        // detail reply arrives.
        String goldName = BaseSettingUtils.getInstance().getGoldName();
        binding.tvTitle.setText("购买" + goldName);
        binding.tvGold.setText(goldName);
        binding.rlFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, "12" gives 12, enables next and shows a summary. "0", "-3", an
                // empty field or "abc" all give 0, which disables the button and clears the
                // summary.
                int num = readNum();
                binding.btnNext.setEnabled(num > 0);
                // The summary reads tvGold's current text, so once the wallet reply renames the
                // gold, new summaries use the server's name.
                binding.tvPrice.setText(num > 0 ? "购买" + num + "个" + binding.tvGold.getText() : "");
            }
        });
        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(MyWalletPurchaseActivity.this, R.string.wallet_unpaid, Toast.LENGTH_SHORT).show();
            }
        });
        ApiClient.getInstance().create(WalletService.class).getWalletDetail()
                .enqueue(new ApiCallback<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>>() {
                    @Override
                    public void onSuc(BaseEntity<MyWalletDetailEntity.MyWalletDetailData> response) {
                        // With null data the balance line keeps its layout text and the gold name
                        // stays the local setting's.
                        if (response.getData() != null) {
                            binding.tvMoney.setText("余额：" + response.getData().getBalance() + "元");
                            binding.tvGold.setText(response.getData().getGold_name());
                            binding.tvTitle.setText("购买" + response.getData().getGold_name());
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>> call, Throwable t, int httpCode) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<MyWalletDetailEntity.MyWalletDetailData> response, int ret) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /** The number of gold typed, 0 when it is no positive whole number. */
    public int readNum() {
        try {
            // Spaces around the number are trimmed, and a negative value is raised to 0. Text too
            // long for an int, such as "99999999999", throws and also gives 0.
            return Math.max(Integer.parseInt(binding.etNum.getText().toString().trim()), 0);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
