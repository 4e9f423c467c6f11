/*
 * Lists the legal and information pages and opens the one that is tapped. init sets the layout,
 * and initViews finds the rows, makes this activity their shared listener, and shows the
 * credentials row only when BaseSettingUtils holds at least one credential image. onClick
 * dispatches by view id to one of these: going back, the service terms or privacy policy through
 * AppIntentHelper, the credential image screen, a bundled permission HTML page chosen by
 * AppConfig.flavorId, or a third-party SDK page built on HostManager.HOST. The last two open
 * through SystemWebviewActivity.jump with the same argument list.
 */
package com.pelmevex.app130937.activity.Setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import config.AppConfig;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.base.retrofit.HostManager;
import com.pelmevex.app130937.util.AppIntentHelper;
import com.pelmevex.app130937.webviewlibrary.SystemWebviewActivity;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;

public class ExplainActivity extends BaseActivity implements View.OnClickListener {
    public RelativeLayout rlPermissionDesc;
    public RelativeLayout rlPrivacy;
    public RelativeLayout rlFinish;
    public Toolbar toolbar;
    public RelativeLayout rlUserAgreement;
    public RelativeLayout rlCredentials;
    public RelativeLayout rlSdkCollectInfo;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_explain);
        initViews();
    }

    public final void initViews() {
        rlFinish = findViewById(R.id.rl_finish);
        toolbar = findViewById(R.id.tool_bar);
        rlUserAgreement = findViewById(R.id.explain_xieyi);
        rlPrivacy = findViewById(R.id.explain_yinsi);
        rlCredentials = findViewById(R.id.explain_credentials);
        rlPermissionDesc = findViewById(R.id.setting_permission_des);
        rlSdkCollectInfo = findViewById(R.id.setting_sdk_collect_info);

        rlFinish.setOnClickListener(this);
        rlUserAgreement.setOnClickListener(this);
        rlPrivacy.setOnClickListener(this);
        rlCredentials.setOnClickListener(this);
        rlPermissionDesc.setOnClickListener(this);
        rlSdkCollectInfo.setOnClickListener(this);

        // A null or empty list hides the row. This is the same source CredentialsImageActivity
        // displays, so the row is shown only when that screen would have images.
        if (BaseSettingUtils.getInstance().getCredentialsImages() != null && BaseSettingUtils.getInstance().getCredentialsImages().size() > 0) {
            rlCredentials.setVisibility(View.VISIBLE);
        } else {
            rlCredentials.setVisibility(View.GONE);
        }
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.explain_xieyi:
                AppIntentHelper.openServiceProvision(this);
                break;
            case R.id.explain_yinsi:
                AppIntentHelper.openPrivacyPolicy(this);
                break;
            case R.id.explain_credentials:
                CredentialsImageActivity.naveToActivity(this);
                break;
            case R.id.setting_permission_des:
                // The default asset page; only the two flavor ids checked below get their own
                // file, and every other id keeps this one.
                String path = "file:///android_asset/apppermissiondes.html";
                if (AppConfig.flavorId == 35) {
                    path = "file:///android_asset/apppermissiondes_35.html";
                } else if (AppConfig.flavorId == 4880) {
                    path = "file:///android_asset/apppermissiondes_4880.html";
                }
                // Apart from the URL, these arguments are the same as in the SDK page call below.
                SystemWebviewActivity.jump(this, path, "", false, false, true, 0, false, "");
                break;
            case R.id.setting_sdk_collect_info:
                // HOST is joined directly to a path with no leading slash, so the full URL depends
                // on HOST ending in one.
                String urlDes = HostManager.HOST + "wap/download/third-party-sdk-instruction";
                SystemWebviewActivity.jump(this, urlDes, "", false, false, true, 0, false, "");
                break;
        }
    }
}
