package com.pelmevex.app130937.activity;

import android.content.Context;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.adapter.LoginPagerAdapter;
import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.event.LoginFinishEvent;
import com.pelmevex.app130937.event.LoginSwitchEvent;
import com.pelmevex.app130937.util.EventBusManager;
import com.pelmevex.app130937.wedgit.PaiViewPager;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Login;
import com.wangjing.dbhelper.model.UserDataEntity;

import account.UserSession;
import app.api.ChatInitApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Two-tab login screen; password login is tab 0 and SMS login is tab 1 (extra ret: the server
 * code that sent the user here). It closes on the finish button, Back, or a LoginFinishEvent.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tl_tab)
    TabLayout tl_tab;
    @BindView(R.id.vp_content)
    PaiViewPager vp_content;

    /**
     * Order matters: LoginSwitchEvent jumps to index 1, which must stay the SMS login title.
     */
    private String[] tabTitles = {"密码登录", "短信快捷登录"};
    private LoginPagerAdapter pagerAdapter;


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        EventBusManager.getInstance().unregister(this);//解绑定
        setSlideBack();
        // Binding must follow setContentView; the toolbar and pager fields stay null until this
        // runs.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy.
        MyApplication.getBus().register(this);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setContentInsetsAbsolute(0, 0);
        initViewPager();
    }

    private void initViewPager() {
        // With only two pages, a limit of 2 keeps both fragments alive while switching tabs.
        vp_content.setOffscreenPageLimit(2);
        pagerAdapter = new LoginPagerAdapter(getSupportFragmentManager(), tabTitles);
        vp_content.setAdapter(pagerAdapter);
        tl_tab.setupWithViewPager(vp_content);
        tl_tab.setTabsFromPagerAdapter(pagerAdapter);
        rl_finish.setOnClickListener(this);
    }

    @Override
    public void setAppTheme() {
        setTransparencyBar(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        EventBusManager.getInstance().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume; the unregister calls sit in initView and onDestroy.
        EventBusManager.getInstance().register(this);//绑定接收事件通道
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public void onEvent(LoginFinishEvent loginFinishEvent) {
        finish();
    }
    /**
     * Index 1 is the SMS login tab in tabTitles.
     */
    public void onEvent(LoginSwitchEvent loginSwitchEvent) {
        vp_content.setCurrentItem(1);
    }

    /** The login screens' style from the skin configuration ("1": without background image); "" when none is set. */
    public static String getLoginStyle(Context context) {
        try {
            Login login = ConfigProvider.getInstance(context).getConfig().getBase_setting().getLogin();
            return login == null || login.getStyle() == null ? "" : login.getStyle();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * After a login: asks the server for the chat (IM) account of user uid and keeps it in the
     * session's user data; with refresh false, an account the session already holds stays.
     */
    public static void getImAccount(boolean refresh, final int uid) {
        UserDataEntity current = UserSession.getInstance().getUserData();
        if (current == null || current.getUser_id() != uid || (!refresh && current.getIm_account() != null && !current.getIm_account().isEmpty())) {
            return;
        }
        ApiClient.getInstance().create(ChatInitApi.class).getImAccount().enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> response) {
                UserDataEntity userData = UserSession.getInstance().getUserData();
                if (userData != null && userData.getUser_id() == uid) {
                    userData.setIm_account(response.getData());
                    UserSession.getInstance().saveUserData(userData);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<String> response, int ret) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /** Closes the login screen after a login, with result code 1001 for the caller. */
    public void finishActivity() {
        setResult(1001);
        finish();
    }
}
