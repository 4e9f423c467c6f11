/*
 * Edits a reward text and saves it to the server. initView loads the current text from
 * MyApplication and falls back to empty on an exception or a blank value. A TextWatcher restyles
 * the save button as the field switches between empty and non-empty. submitReward rejects blank
 * input with a toast, shows a spinner dialog and sends the text through UserService; on success
 * the text is also stored in MyApplication and the screen closes. The annotated views are set by
 * ButterKnife in init and are null before the bind.
 */
package com.pelmevex.app130937.activity.Setting;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.ActivityLauncher;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;
import com.wangjing.utilslibrary.StringUtils;

import dialog.ProgressDialogFactory;

import network.ApiClient;

import callback.ApiCallback;

import retrofit2.Call;

public class SettingRewardActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.reward_content)
    EditText reward_content;
    /**
     * Created once in initView and reused for every save; submitReward and the callback null-check
     * it.
     */
    public ProgressDialog progressDialog;
    /**
     * Holds the loaded text first, then the text being submitted; onSuc writes this value back to
     * MyApplication.
     */
    public String rewardText;

    /**
     * Static entry point for other screens; the start itself is done by ActivityLauncher.
     */
    public static void navToActivity(Context context) {
        ActivityLauncher.start(context, SettingRewardActivity.class);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_reward);
        // Must follow setContentView so the annotated fields can be found in the inflated layout.
        ButterKnife.bind(this);
        setSlideBack();
        initView();
        initListener();
    }

    @Override
    public void setAppTheme() {

    }

    private void initListener() {
        rl_finish.setOnClickListener(this);
        btn_save.setOnClickListener(this);
    }

    private void initView() {
        // Any exception from the getter leaves an empty string instead.
        try {
            rewardText = MyApplication.getRewardTxt();
        } catch (Exception e) {
            rewardText = "";
        }
        // Whitespace-only text such as "  " is also reduced to empty.
        if (StringUtils.isEmpty(rewardText) || StringUtils.isEmpty(rewardText.trim())) {
            rewardText = "";
        }
        // Added before the setText below, so the loaded text already sets the initial button
        // style.
        reward_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a truly empty string gets the grey style; a spaces-only entry counts as
                // non-empty here, although submitReward refuses it.
                if (StringUtils.isEmpty(s.toString())) {
                    btn_save.setBackgroundResource(R.drawable.bg_pai_detail_coner);
                    btn_save.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                } else {
                    btn_save.setBackgroundResource(R.drawable.shape_can_send_btn);
                    btn_save.setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext, R.drawable.shape_can_send_btn));
                    btn_save.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                }
            }
        });
        reward_content.setText(rewardText);
        progressDialog = ProgressDialogFactory.create(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在修改...");

        tv_toolbar_title.setText("打赏设置");
        btn_save.setText("保存");

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_finish) {
            finish();
        } else if (id == R.id.btn_save) {
            submitReward();
        }
    }

    public final void submitReward() {
        // Read at submit time, so whatever was typed after loading is what gets sent.
        rewardText = reward_content.getText().toString();
        // Blank or spaces-only input stops here, before any request or dialog.
        if (StringUtils.isEmpty(rewardText) || StringUtils.isEmpty(rewardText.trim())) {
            Toast.makeText(mContext, "请输入文案", Toast.LENGTH_SHORT).show();
            return;
        }
        // A dialog already showing is dismissed and then shown again.
        if (progressDialog != null) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            progressDialog.show();
        }
        // enqueue sends the request asynchronously; results come back through the ApiCallback
        // methods below.
        ApiClient.getInstance().create(UserService.class).settingRewardTitle(rewardText).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                if (progressDialog != null) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    // The local copy changes only after the server accepted the text, so reopening
                    // the screen shows the saved value.
                    MyApplication.setRewardTxt(rewardText);
                    finish();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int code) {

            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errorType) {

            }

            @Override
            public void onAfter() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
