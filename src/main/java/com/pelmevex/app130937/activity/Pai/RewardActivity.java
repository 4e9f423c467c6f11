package com.pelmevex.app130937.activity.Pai;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.google.android.material.tabs.TabLayout;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.entity.VideoRewardEntity;
import com.pelmevex.app130937.entity.reward.RewardDataEntity;

import java.util.List;

import butterknife.ButterKnife;
import callback.ApiCallback;
import image.ImageLoader;
import network.ApiClient;
import retrofit2.Call;

/**
 * Rewards the author of a thread (PostActivity's RewardClickEvent) or of a video (the video
 * detail's reward button). The extra "data" (RewardDataEntity) names the receiver and the target;
 * handed only the receiver's uid (needUrl), the screen asks reward/user-info for the receiver,
 * the steps and what is open. The gold and cash tabs (those open) show up to five step amounts; a
 * step puts its amount into the own-amount input. A reward is a payment, which this build does
 * not have: it ends unpaid and no gold or cash moves.
 */
public class RewardActivity extends BaseActivity {

    LinearLayout llRoot;
    ImageView imvFinish;
    RelativeLayout btnFinish;
    TextView tvTitle;
    ImageView sdvUserHead;
    TextView tvUserName;
    TextView tvRewardPublish;
    TabLayout tabLayout;
    EditText etGoldNum;
    LinearLayout llEtGoldNum;
    EditText etRewardDes;
    Button btnReward;
    List<LinearLayout> llGoldNums;
    List<TextView> tvSteps;
    List<TextView> tvGoldCashNames;

    public RewardDataEntity data;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reward);
        ButterKnife.bind(this);
        setSlideBack();
        data = (RewardDataEntity) getIntent().getSerializableExtra("data");
        tvTitle.setText(R.string.forum_reward);
        btnFinish.setOnClickListener(v -> finish());
        for (int i = 0; i < llGoldNums.size(); i++) {
            final TextView step = tvSteps.get(i);
            llGoldNums.get(i).setOnClickListener(v -> etGoldNum.setText(step.getText()));
        }
        // the step whose amount stands in the own-amount input is the one chosen
        etGoldNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < llGoldNums.size(); i++) {
                    llGoldNums.get(i).setSelected(tvSteps.get(i).getText().toString().equals(s.toString().trim()));
                }
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showSteps((Boolean) tab.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        btnReward.setOnClickListener(v -> reward());
        if (data.getNeedUrl()) {
            loadReceiver();
        } else {
            showReceiver();
        }
    }

    /** Fills data with the receiver's reward settings, then shows them. */
    private void loadReceiver() {
        ApiClient.getInstance().create(PaiService.class).reward(data.getToUid())
                .enqueue(new ApiCallback<BaseEntity<VideoRewardEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<VideoRewardEntity> response) {
                        VideoRewardEntity receiver = response.getData();
                        data.setUserName(receiver.getUsername());
                        data.setFaceUrl(receiver.getAvatar());
                        data.setDesc(receiver.getReward_beg_txt());
                        data.setDefaultReply(receiver.getReward_default_txt());
                        data.setGoldStep(receiver.getGold_cfg() == null ? "" : TextUtils.join(",", receiver.getGold_cfg()));
                        data.setCashStep(receiver.getCash_cfg() == null ? "" : TextUtils.join(",", receiver.getCash_cfg()));
                        data.setOpenGold(receiver.getOpen_gold() == 1);
                        data.setOpenCash(receiver.getOpen_cash() == 1);
                        showReceiver();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<VideoRewardEntity>> call, Throwable t, int httpCode) {
                        Toast.makeText(RewardActivity.this, R.string.loading_failed, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<VideoRewardEntity> response, int ret) {
                        Toast.makeText(RewardActivity.this, R.string.loading_failed, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /** The receiver, the default reply, and a tab for gold and for cash where open. */
    private void showReceiver() {
        ImageLoader.loadAvatar(sdvUserHead, data.getFaceUrl());
        tvUserName.setText(data.getUserName());
        tvRewardPublish.setText(data.getDesc());
        if (!TextUtils.isEmpty(data.getDefaultReply())) {
            etRewardDes.setHint(data.getDefaultReply());
        }
        tabLayout.removeAllTabs();
        if (data.getOpenGold()) {
            tabLayout.addTab(tabLayout.newTab().setText(BaseSettingUtils.getInstance().getGoldName()).setTag(false));
        }
        if (data.getOpenCash()) {
            tabLayout.addTab(tabLayout.newTab().setText(R.string.reward_cash).setTag(true));
        }
    }

    /** The steps of gold or of cash, each with its unit; the own amount starts empty. */
    private void showSteps(boolean cash) {
        String steps = cash ? data.getCashStep() : data.getGoldStep();
        String[] amounts = TextUtils.isEmpty(steps) ? new String[0] : steps.split(",");
        String unit = cash ? getString(R.string.reward_cash_unit) : BaseSettingUtils.getInstance().getGoldName();
        for (int i = 0; i < llGoldNums.size(); i++) {
            llGoldNums.get(i).setVisibility(i < amounts.length ? View.VISIBLE : View.GONE);
            tvSteps.get(i).setText(i < amounts.length ? amounts[i].trim() : "");
            tvGoldCashNames.get(i).setText(unit);
        }
        etGoldNum.setText("");
    }

    /** An empty or zero own amount is refused; any other goes to the payment, which is not had here. */
    private void reward() {
        double amount;
        try {
            amount = Double.parseDouble(etGoldNum.getText().toString().trim());
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            Toast.makeText(this, R.string.reward_amount_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, R.string.wallet_unpaid, Toast.LENGTH_SHORT).show();
    }
}
