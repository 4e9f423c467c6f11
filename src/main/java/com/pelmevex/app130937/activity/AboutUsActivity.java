package com.pelmevex.app130937.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.util.AppIntentHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

/** About us: the app's name and version, and its disclaimer (opened as a web page). */
public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.name_and_version)
    TextView nameAndVersion;
    @BindView(R.id.ll_logo)
    LinearLayout llLogo;
    @BindView(R.id.chanel)
    EditText chanel;
    @BindView(R.id.send)
    Button send;
    @BindView(R.id.version)
    RelativeLayout version;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.disclaimer)
    TextView disclaimer;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.disclaimer_content)
    TextView tv_disclaimer_content;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about_us);
        // Binding must come after setContentView, because the annotated ids are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        // Starts empty, so a failed package lookup (the swallowed NameNotFoundException) leaves
        // the version blank instead of failing the screen.
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // PackageInfo.versionName may be null, hence the guard. For example, a version of 2.1
        // gives "<app name> 2.1", and a null version gives "<app name> " with a trailing space.
        nameAndVersion.setText(getString(R.string.app_name) + " " + (versionName == null ? "" : versionName));
        tv_disclaimer_content.setText("Copyright © " + getString(R.string.app_name));
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        disclaimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppIntentHelper.openDisclaimer(AboutUsActivity.this);
            }
        });
    }
}
